/*
 * Bridges FullScreenView callbacks to the host activity. A dismiss tells FullScreenBusiness it was
 * dismissed and then finishes the activity, a failed load only finishes it, and presenting does
 * nothing.
 */
package com.galvoTix.activity;

import android.app.Activity;

import com.ads.core.FullScreenBusiness;
import com.ads.core.SplashAdListener;

class FullScreenSplashListener implements SplashAdListener {
	final FullScreenActivityLogic logic;
	final Activity activity;

	FullScreenSplashListener(FullScreenActivityLogic logic, Activity activity) {
		this.logic = logic;
		this.activity = activity;
	}

	@Override
	public void onSplashDismiss() {
		FullScreenBusiness.getInstance().onDismissed();
		activity.finish();
	}

	@Override
	public void onSplashLoadFailed() {
		activity.finish();
	}

	@Override
	public void onSplashPresent() {
	}
}
