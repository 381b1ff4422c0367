/*
 * Mutable state for one ad request as it passes through the request steps: the context and ad
 * type, the request carrying the category, and the response a step fills. FirstChainHandler skips
 * its fetch when interrupt is set or a response already exists. Both shown request steps read the
 * request's category, so requestData and its ad node must be set before they run.
 */
package com.galvoTix.model;

import android.content.Context;

import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.model.node.RootNode;

public class BusinessDataContext<T extends AdInfo> {
	private Context context;
	private int adType;
	private RootNode<T> requestData;
	private RootNode<T> responseData;
	private boolean interrupt;
	private boolean noNeedCallback;

	public Context getContext() { return context; }
	public void setContext(Context context) { this.context = context; }
	public int getAdType() { return adType; }
	public void setAdType(int adType) { this.adType = adType; }
	public RootNode<T> getRequestData() { return requestData; }
	public void setRequestData(RootNode<T> requestData) { this.requestData = requestData; }
	public RootNode<T> getResponseData() { return responseData; }
	public void setResponseData(RootNode<T> responseData) { this.responseData = responseData; }
	public boolean isInterrupt() { return interrupt; }
	public void setInterrupt(boolean interrupt) { this.interrupt = interrupt; }
	public boolean isNoNeedCallback() { return noNeedCallback; }
	public void setNoNeedCallback(boolean noNeedCallback) { this.noNeedCallback = noNeedCallback; }
}
