/*
 * Loads an image through a file cache and, when given a view, sets the image on the main thread.
 */
package com.galvoTix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.galvoTix.request.thread.ThreadPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class DensityUtil {
	public static Bitmap loadImage(Context context, String url, ImageView view) {
		if (url == null) {
			return null;
		}
		// The cache file is named by url.hashCode(), so each URL is downloaded once; a failed
		// download deletes the partial file and returns null.
		File file = new File(context.getCacheDir(), "" + url.hashCode());
		if (!file.exists()) {
			try (InputStream in = new URL(url).openStream()) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				file.delete();
				return null;
			}
		}
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		if (view != null && bitmap != null) {
			ThreadPool.post(() -> view.setImageBitmap(bitmap));
		}
		return bitmap;
	}
}
