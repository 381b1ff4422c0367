/*
 * Network request step: unless the request is interrupted or already answered, it fetches the ads
 * for its type and category from the configured server and decodes the JSON into the response. An
 * I/O failure leaves the response unset.
 */
package com.galvoTix.request.handler;

import com.ads.core.AdBusiness;
import com.galvoTix.config.EncryptedStrings;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.model.bean.FullScreenAdInfo;
import com.galvoTix.model.bean.TableplaqueAdInfo;
import com.galvoTix.model.node.RootNode;
import com.galvoTix.util.ChannelUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

public class FirstChainHandler<T extends AdInfo> implements RequestHandler<T> {
	@Override
	public void onRequest(BusinessDataContext<T> businessData) {
		if (businessData.isInterrupt() || businessData.getResponseData() != null) {
			return;
		}
		int adType = businessData.getAdType();
		Class<?> bean = adType == AdBusiness.TYPE_PLAQUE ? TableplaqueAdInfo.class : FullScreenAdInfo.class;
		String url = ChannelUtil.getMetaData(businessData.getContext(), EncryptedStrings.META_SERVER) + "ads?type=" + adType + "&category=";
		try (InputStreamReader reader = new InputStreamReader(new URL(url + URLEncoder.encode(businessData.getRequestData().getAd().getCategory(), "UTF-8")).openStream(), "UTF-8")) {
			// TypeToken builds RootNode<bean>, so list entries decode as the chosen subclass
			// rather than plain AdInfo.
			businessData.setResponseData(new Gson().fromJson(reader, TypeToken.getParameterized(RootNode.class, bean).getType()));
		} catch (IOException e) {
		}
	}
}
