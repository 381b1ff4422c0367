/*
 * Builds a web screen for one ad. onCreate reads the AdInfo and ad type from the intent, puts a
 * ProgressWebView in a vertical layout, registers a JsInterface bound to that ad and to the
 * AdBusiness for the type, and loads the ad's URL. A back press just finishes the activity.
 */
package com.galvoTix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galvoTix.config.EncryptedStrings;
import com.ads.core.AdBusiness;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.widget.ProgressWebView;

public class WebActivityLogic {

    private AdInfo adInfo;

    private int adType;

    Activity context;

    public void onBackPressed(Activity activity) {
        activity.finish();
    }

    @SuppressLint("JavascriptInterface")
    public void onCreate(Bundle savedInstanceState, Activity context) {
        this.context = context;
        Intent intent = context.getIntent();
        // The AdInfo extra is required, because getUrl is called on it directly below.
        adInfo = (AdInfo) intent.getSerializableExtra(EncryptedStrings.EXTRA_AD_INFO);
        // The ad type defaults to 0 when the extra is missing, and it selects which AdBusiness
        // receives the JavaScript events.
        adType = intent.getIntExtra(EncryptedStrings.EXTRA_AD_TYPE, 0);
        String url = adInfo.getUrl();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebView webView = new ProgressWebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        webView.addJavascriptInterface(new JsInterface<>(context, adInfo, AdBusiness.getBusiness(context, adType)), EncryptedStrings.JS_INTERFACE_NAME);
        webView.loadUrl(url);
        webView.setWebViewClient(new AdWebViewClient(this));
        linearLayout.addView(webView);
        context.setContentView(linearLayout);
    }
}
