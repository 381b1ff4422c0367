/*
 * Singleton handler for full-screen ads. onResult opens FullScreenActivity for the first returned
 * ad, passing its image URL and the whole serialized ad as extras, and onDismissed forwards to
 * whatever object sits in the static listener.
 */
package com.ads.core;

import android.content.Context;
import android.content.Intent;

import com.galvoTix.activity.FullScreenActivity;
import com.galvoTix.config.EncryptedStrings;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.FullScreenAdInfo;
import com.galvoTix.util.ActionDispatcher;

public class FullScreenBusiness extends AdBusiness<FullScreenAdInfo> {
	private static final FullScreenBusiness INSTANCE = new FullScreenBusiness();

	/**
	 * Any object; only its public no-argument onDismissed method is used, called through
	 * ActionDispatcher.
	 */
	public static Object listener;

	public static FullScreenBusiness getInstance() {
		return INSTANCE;
	}

	@Override
	public void onResult(BusinessDataContext<FullScreenAdInfo> businessData) {
		FullScreenAdInfo adInfo = firstAd(businessData);
		if (adInfo != null) {
			Context context = businessData.getContext();
			context.startActivity(new Intent(context, FullScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra(EncryptedStrings.EXTRA_MAIN_IMG, adInfo.getMainImg()).putExtra(EncryptedStrings.EXTRA_FULL_SCREEN_AD_INFO, adInfo));
		}
	}

	public void onDismissed() {
		if (listener != null) {
			ActionDispatcher.wrap(listener).call("onDismissed");
		}
	}
}
