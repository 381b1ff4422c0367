/*
 * WebView with JavaScript enabled and a thin horizontal progress bar over its top edge; the bar
 * follows page loading and hides at 100 percent.
 */
package com.galvoTix.widget;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
	public ProgressWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// WebView.LayoutParams(width, 8 px height, x 0, y 0) pins the bar to the top-left corner.
		addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
			}
		});
	}
}
