/*
 * Reads string values from the app's manifest meta-data. A missing package, bundle or key gives
 * null, and isDisabled treats a missing channel value as disabled.
 */
package com.galvoTix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galvoTix.config.EncryptedStrings;

public class ChannelUtil {
	public static boolean isDisabled(Context context) {
		return getMetaData(context, EncryptedStrings.META_CHANNEL) == null;
	}

	public static String getMetaData(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
