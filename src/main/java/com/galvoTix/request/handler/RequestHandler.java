/*
 * One request step, reading and filling the shared BusinessDataContext.
 */
package com.galvoTix.request.handler;

import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;

public interface RequestHandler<T extends AdInfo> {
	void onRequest(BusinessDataContext<T> businessDataContext);
}
