/*
 * Serves ads from the local database. onRequest lets the subclass's loadAds pick ads using the
 * stored hinge and, if any come back, wraps them as the response; onRequestEnd then saves that
 * response and calls the empty onRequestFinish hook.
 */
package com.galvoTix.request.handler;

import com.ads.core.AdBusiness;
import com.galvoTix.db.AdDatabase;
import com.galvoTix.db.dao.AdHinge;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.model.node.AdNode;
import com.galvoTix.model.node.RootNode;

import java.util.List;

public abstract class BaseAdBusiness<T extends AdInfo> extends AdBusiness<T> implements AdRequest<T> {
	@Override
	public void onRequest(BusinessDataContext<T> businessData) {
		// loadAds must return a list, not null, since isEmpty is called on it.
		List<T> adList = loadAds(businessData, new AdDatabase<T>(businessData.getContext()).queryHinge(businessData.getAdType()));
		if (!adList.isEmpty()) {
			AdNode<T> adNode = new AdNode<>();
			adNode.setAdList(adList);
			// The category is copied from requestData, so it and its ad node must be set.
			adNode.setCategory(businessData.getRequestData().getAd().getCategory());
			RootNode<T> response = new RootNode<>();
			response.setAd(adNode);
			businessData.setResponseData(response);
		}
	}

	@Override
	public void onRequestEnd(BusinessDataContext<T> businessData) {
		AdDatabase<T> adDatabase = new AdDatabase<>(businessData.getContext());
		onResponse(businessData, adDatabase);
		onRequestFinish(businessData, adDatabase);
	}

	protected void onResponse(BusinessDataContext<T> businessData, AdDatabase<T> database) {
		// A response built by onRequest carries no setting, so saveResponse leaves the stored ads
		// as they are.
		database.saveResponse(businessData.getAdType(), businessData.getResponseData());
	}

	protected void onRequestFinish(BusinessDataContext<T> businessData, AdDatabase<T> database) {
	}

	protected abstract List<T> loadAds(BusinessDataContext<T> businessData, AdHinge adHinge);

	protected void saveHinge(AdDatabase<T> adDatabase, AdHinge adHinge, int maxId, T adInfo) {
		adHinge.setAdId(adInfo.getId());
		adDatabase.saveHinge(adHinge);
	}
}
