/*
 * Delivers a fixed ad list as if it were a response. run builds a fresh BusinessDataContext that
 * reuses the request data, and wraps the list in an AdNode carrying the request's category under a
 * new RootNode. It then hands this to the AdBusiness for the request's context and ad type through
 * onResult. PlaqueAdBusiness posts it with ThreadPool.post.
 */
package com.galvoTix.plaque;

import com.ads.core.AdBusiness;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.node.AdNode;
import com.galvoTix.model.node.RootNode;
import com.galvoTix.request.AdCallback;

import java.util.List;

class PlaqueCallbackRunnable implements Runnable {
    final PlaqueAdBusiness business;
    final BusinessDataContext requestContext;
    final List adList;

    PlaqueCallbackRunnable(PlaqueAdBusiness adBusiness, BusinessDataContext businessDataContext, List adList) {
        business = adBusiness;
        requestContext = businessDataContext;
        this.adList = adList;
    }

    @Override
    public void run() {
        BusinessDataContext businessDataContext = new BusinessDataContext<>();
        businessDataContext.setRequestData(requestContext.getRequestData());
        RootNode resultData = new RootNode<>();
        AdNode adNode = new AdNode<>();
        adNode.setAdList(adList);
        adNode.setCategory(requestContext.getRequestData().getAd().getCategory());
        resultData.setAd(adNode);
        businessDataContext.setResponseData(resultData);
        // When getBusiness returns null, the list is dropped without delivery.
        AdCallback callback = AdBusiness.getBusiness(requestContext.getContext(), requestContext.getAdType());
        if (callback != null) {
            callback.onResult(businessDataContext);
        }
    }
}
