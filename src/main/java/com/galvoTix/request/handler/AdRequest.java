/*
 * Joins the request step and the request-end step in one type.
 */
package com.galvoTix.request.handler;

import com.galvoTix.model.bean.AdInfo;

public interface AdRequest<T extends AdInfo> extends RequestHandler<T>, RequestEndHandler<T> {
}
