/*
 * Plaque ad layout: the ad image fills the frame and a Close button sits at the top end. Tapping
 * the image opens WebActivity with the ad and the plaque type. The image loads on the worker
 * thread and is set on the main thread when ready.
 */
package com.galvoTix.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ads.core.AdBusiness;
import com.galvoTix.activity.WebActivity;
import com.galvoTix.config.EncryptedStrings;
import com.galvoTix.model.bean.TableplaqueAdInfo;
import com.galvoTix.request.thread.ThreadPool;
import com.galvoTix.util.DensityUtil;

public class AdView extends FrameLayout {
	private CloseListener closeListener;

	public AdView(Context context, TableplaqueAdInfo adInfo, String imageUrl) {
		super(context);
		ImageView image = new ImageView(context);
		image.setOnClickListener(v -> context.startActivity(new Intent(context, WebActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra(EncryptedStrings.EXTRA_AD_INFO, adInfo).putExtra(EncryptedStrings.EXTRA_AD_TYPE, AdBusiness.TYPE_PLAQUE)));
		addView(image);
		Button close = new Button(context);
		close.setText("Close");
		// closeListener is read only at click time, so setCloseListener must be called before the
		// button is tapped.
		close.setOnClickListener(v -> closeListener.onClose());
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
		ThreadPool.execute(() -> DensityUtil.loadImage(context, imageUrl, image));
	}

	public void setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
	}
}
