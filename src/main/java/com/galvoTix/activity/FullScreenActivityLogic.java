/*
 * Drives a full-screen ad activity. onCreate drops the title bar, sets the fullscreen flags, reads
 * the main image, timeout and ad info from the intent extras, and adds a FullScreenView that fills
 * the window. The view reports back through FullScreenSplashListener, which finishes the activity.
 * The back key is swallowed and all other keys go to the activity.
 */
package com.galvoTix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galvoTix.config.EncryptedStrings;
import com.ads.core.FullScreenView;
import com.galvoTix.model.bean.FullScreenAdInfo;

public class FullScreenActivityLogic {

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {

	}

	public void onPause(Activity activity) {

	}

	public void onDestroy(Activity activity) {

	}

	public void onBackPressed(Activity activity) {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event, Activity activity) {
		// Returning true consumes the back key, so it cannot close the ad, while the other
		// lifecycle hooks here do nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return activity.onKeyDown(keyCode, event);
		}
	}

	public void onCreate(Bundle savedInstanceState, Activity activity) {
		init(activity);
	}

	private void init(Activity activity) {
		// requestWindowFeature has to run before any content is added, so both window calls come
		// before addContentView.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Bundle ex = activity.getIntent().getExtras();
		String mainImg = ex.getString(EncryptedStrings.EXTRA_MAIN_IMG);
		int timeout = ex.getInt(EncryptedStrings.EXTRA_TIMEOUT, 288);
		FullScreenAdInfo item = (FullScreenAdInfo) activity.getIntent().getSerializableExtra(EncryptedStrings.EXTRA_FULL_SCREEN_AD_INFO);

		// A missing or empty image, or missing ad info, finishes the activity without building a
		// view.
		if(TextUtils.isEmpty(mainImg) || item == null) {
			activity.finish();
			return;
		}

		final FullScreenView full = new FullScreenView(activity, new FullScreenSplashListener(this, activity), timeout, 3600000L, false, true, mainImg, item);
		activity.addContentView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
