/*
 * Stand-in for QuickSDK's Payment, a billing service that is not rebuilt here: it logs the order
 * and the role, and answers unpaid.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment sInstance = new Payment();

	public static Payment getInstance() {
		return sInstance;
	}

	public void pay(Activity activity, final OrderInfo order, GameRoleInfo role) {
		Log.d(Sdk.TAG, "pay " + order + " role " + role.getGameRoleID());
		QuickSDK.answer(() -> QuickSDK.getInstance().getPayNotifier().onFailed("", order.getCpOrderID(), "unpaid"));
	}
}
