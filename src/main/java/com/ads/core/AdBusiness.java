/*
 * Base for the ad kinds. getBusiness hands out one shared handler per type, bound to the
 * application context. Subclasses override onResult to show the ad that firstAd picks, and
 * notifyAdEvent reports events to the server on the worker thread.
 */
package com.ads.core;

import android.content.Context;

import com.galvoTix.config.EncryptedStrings;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.model.node.RootNode;
import com.galvoTix.request.AdCallback;
import com.galvoTix.request.thread.ThreadPool;
import com.galvoTix.util.ChannelUtil;

import java.io.IOException;
import java.net.URL;

public abstract class AdBusiness<T extends AdInfo> implements AdCallback<T> {
	public static final int TYPE_PLAQUE = 1;
	public static final int TYPE_FULL_SCREEN = 2;

	private static final InterstitialBusiness INTERSTITIAL = new InterstitialBusiness();

	protected Context context;

	public static AdBusiness getBusiness(Context context, int adType) {
		// Type 1 gives the static interstitial, type 2 the full-screen singleton and any other
		// type null; each call rebinds the shared instance's context.
		AdBusiness business = adType == TYPE_PLAQUE ? INTERSTITIAL : adType == TYPE_FULL_SCREEN ? FullScreenBusiness.getInstance() : null;
		if (business != null) {
			business.context = context.getApplicationContext();
		}
		return business;
	}

	@Override
	public void onResult(BusinessDataContext<T> businessData) {
	}

	public void notifyAdEvent(Context context, AdInfo adInfo, int event) {
		String url = ChannelUtil.getMetaData(context, EncryptedStrings.META_SERVER) + "event?id=" + adInfo.getId() + "&event=" + event;
		ThreadPool.execute(() -> {
			try {
				// Opening and closing the stream is enough to send the GET; the response body is
				// never read.
				new URL(url).openStream().close();
			} catch (IOException e) {
			}
		});
	}

	protected T firstAd(BusinessDataContext<T> businessData) {
		RootNode<T> response = businessData.getResponseData();
		return response == null || response.getAd().getAdList().isEmpty() ? null : response.getAd().getAdList().get(0);
	}
}
