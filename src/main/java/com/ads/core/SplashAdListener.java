/*
 * Callbacks through which FullScreenView reports its single splash outcome.
 */
package com.ads.core;

public interface SplashAdListener {
	void onSplashDismiss();

	void onSplashLoadFailed();

	void onSplashPresent();
}
