/*
 * Plaque ad handler: onResult builds an AdView for the first ad, with an image URL derived from
 * the stored plaque setting, adds it to the static viewQueue and then starts CPActivity in a new
 * task.
 */
package com.ads.core;

import android.content.Intent;

import com.galvoTix.activity.CPActivity;
import com.galvoTix.db.AdDatabase;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.TableplaqueAdInfo;
import com.galvoTix.plaque.PlaqueAdBusiness;
import com.galvoTix.view.AdView;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class InterstitialBusiness extends PlaqueAdBusiness<TableplaqueAdInfo> {
	/**
	 * A thread-safe queue shared through the static field by every caller.
	 */
	public static final Queue<AdView> viewQueue = new ConcurrentLinkedQueue<>();

	@Override
	public void onResult(BusinessDataContext<TableplaqueAdInfo> businessData) {
		TableplaqueAdInfo adInfo = firstAd(businessData);
		if (adInfo != null) {
			viewQueue.add(new AdView(context, adInfo, buildPlaqueImageUrl(adInfo, new AdDatabase<>(context).querySetting(TYPE_PLAQUE))));
			context.startActivity(new Intent(context, CPActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
