/*
 * Exposes methods that page JavaScript can call to report events for one AdInfo to an AdBusiness.
 * Clicks report event 4 and installs report event 7 through notifyAdEvent, and the one-argument
 * click first opens the given URL.
 */
package com.galvoTix.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ads.core.AdBusiness;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.util.IntentUtil;

public class JsInterface<T extends AdInfo> {
    /**
     * 广告
     */
    private AdInfo adInfo;
    private AdBusiness<T> callback;
    private Context context;


    public JsInterface(Context context, AdInfo adInfo, AdBusiness<T> callback) {
        this.adInfo = adInfo;
        this.callback = callback;
        this.context = context;
    }

    //点击广告
    @JavascriptInterface
    public void onAdClicked() {
        if (callback != null) {
            callback.notifyAdEvent(context, adInfo, 4);
        }
    }

    //点击广告
    @JavascriptInterface
    public void onAdClicked(String url) {
        // The URL is opened even when callback is null, and only the event report is skipped.
        IntentUtil.openUrl(context, url);
        if (callback != null) {
            callback.notifyAdEvent(context, adInfo, 4);
        }
    }

    @JavascriptInterface
    public void onAdInstall() {
        if (callback != null) {
            callback.notifyAdEvent(context, adInfo, 7);
        }
    }
}
