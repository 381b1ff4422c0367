/*
 * Forwards creation and back presses to FullScreenActivityLogic; since super.onBackPressed is
 * never called, back does only what that logic does.
 */
package com.galvoTix.activity;

import android.app.Activity;
import android.os.Bundle;

public class FullScreenActivity extends Activity {
	private final FullScreenActivityLogic logic = new FullScreenActivityLogic();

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
