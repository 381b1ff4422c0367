/*
 * Request-end step that saves the response the request produced; a null response, or one without a
 * setting, changes nothing.
 */
package com.galvoTix.request.handler;

import com.galvoTix.db.AdDatabase;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;

public class DefaultAdRequest<T extends AdInfo> implements RequestEndHandler<T> {
	@Override
	public void onRequestEnd(BusinessDataContext<T> businessData) {
		new AdDatabase<T>(businessData.getContext()).saveResponse(businessData.getAdType(), businessData.getResponseData());
	}
}
