/*
 * Keeps http and https links inside the WebView by returning false, and hands any other scheme,
 * such as market:, to the system through an ACTION_VIEW intent.
 */
package com.galvoTix.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvoTix.util.IntentUtil;

public class AdWebViewClient extends WebViewClient {
	private final WebActivityLogic logic;

	public AdWebViewClient(WebActivityLogic logic) {
		this.logic = logic;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http")) {
			return false;
		}
		IntentUtil.openUrl(logic.context, url);
		return true;
	}
}
