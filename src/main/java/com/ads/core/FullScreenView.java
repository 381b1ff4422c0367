/*
 * Splash image view that reports exactly one outcome to its listener: a failed load, or the
 * timeout before the image appears, gives onSplashLoadFailed, while a tap, or showTime elapsing
 * after the image appears, gives onSplashDismiss.
 */
package com.ads.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galvoTix.model.bean.FullScreenAdInfo;
import com.galvoTix.request.thread.ThreadPool;
import com.galvoTix.util.DensityUtil;

public class FullScreenView extends ImageView {
	private final SplashAdListener listener;
	private final long showTime;
	private boolean shown;
	private boolean ended;

	public FullScreenView(Activity activity, SplashAdListener listener, int timeout, long showTime, boolean unused1, boolean unused2,
			String mainImg, FullScreenAdInfo adInfo) {
		super(activity);
		this.listener = listener;
		this.showTime = showTime;
		setOnClickListener(v -> end(true));
		postDelayed(() -> end(false), timeout);
		ThreadPool.execute(() -> {
			if (DensityUtil.loadImage(activity, mainImg, this) == null) {
				ThreadPool.post(() -> end(false));
			}
		});
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// An image arriving after the splash has ended is still drawn but reported to no one.
		if (!ended) {
			shown = true;
			listener.onSplashPresent();
			postDelayed(() -> end(true), showTime);
		}
	}

	private void end(boolean dismissed) {
		// A timeout after the image is shown passes dismissed false with shown true, so it is
		// ignored.
		if (!ended && (dismissed || !shown)) {
			ended = true;
			if (dismissed) {
				listener.onSplashDismiss();
			} else {
				listener.onSplashLoadFailed();
			}
		}
	}
}
