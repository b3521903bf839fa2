/*
 * Stand-in for QuickSDK's Sdk: init answers success when the product code and key are both
 * given, exit answers success, and each lifecycle event is logged, with nothing else to do here.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
	public static final String TAG = "QuickSDK";
	private static final Sdk sInstance = new Sdk();
	Activity mActivity;

	public static Sdk getInstance() {
		return sInstance;
	}

	public void onCreate(Activity activity) {
		mActivity = activity;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.d(TAG, "init " + productCode + " " + productKey);
		final boolean given = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
		QuickSDK.answer(() -> {
			if (given) {
				QuickSDK.getInstance().getInitNotifier().onSuccess();
			} else {
				QuickSDK.getInstance().getInitNotifier().onFailed("-1", "product code or key is empty");
			}
		});
	}

	public void exit(Activity activity) {
		QuickSDK.answer(() -> QuickSDK.getInstance().getExitNotifier().onSuccess());
	}

	public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
	public void onRestart(Activity activity) { Log.d(TAG, "onRestart"); }
	public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
	public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
	public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
	public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent"); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { Log.d(TAG, "onActivityResult"); }
}
