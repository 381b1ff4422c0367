/*
 * Single-method callback that receives a finished request's BusinessDataContext.
 */
package com.galvoTix.request;

import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;

public interface AdCallback<T extends AdInfo> {
    void onResult(BusinessDataContext<T> businessDataContext);
}
