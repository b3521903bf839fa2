/*
 * Stand-in for QuickSDK's Extend: the extra settings are the application's manifest meta-data.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.pm.PackageManager;

public class Extend {
	private static final Extend sInstance = new Extend();

	public static Extend getInstance() {
		return sInstance;
	}

	/** The value of key in the manifest meta-data of the activity given to Sdk.onCreate. */
	public String getExtrasConfig(String key) {
		Activity activity = Sdk.getInstance().mActivity;
		try {
			return String.valueOf(activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
