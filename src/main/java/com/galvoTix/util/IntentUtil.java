/*
 * Opens a URL with an ACTION_VIEW intent in a new task, so a non-activity context can start it.
 */
package com.galvoTix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
