/*
 * Activity shell that forwards creation, back presses and destruction to a CPActivityLogic; in
 * onDestroy the logic runs before the framework's own teardown.
 */
package com.galvoTix.activity;

import android.app.Activity;
import android.os.Bundle;

public class CPActivity extends Activity {
	private final CPActivityLogic logic = new CPActivityLogic();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logic.onCreate(savedInstanceState, this);
	}

	@Override
	public void onBackPressed() {
		logic.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		logic.onDestroy();
		super.onDestroy();
	}
}
