/*
 * Forwards creation and back presses to WebActivityLogic, whose context field AdWebViewClient uses
 * to open non-http links.
 */
package com.galvoTix.activity;

import android.app.Activity;
import android.os.Bundle;

public class WebActivity extends Activity {
	private final WebActivityLogic logic = new WebActivityLogic();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logic.onCreate(savedInstanceState, this);
	}

	@Override
	public void onBackPressed() {
		logic.onBackPressed(this);
	}
}
