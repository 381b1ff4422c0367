/*
 * Step run after a request, to act on its final result.
 */
package com.galvoTix.request.handler;

import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;

public interface RequestEndHandler<T extends AdInfo> {
	void onRequestEnd(BusinessDataContext<T> businessDataContext);
}
