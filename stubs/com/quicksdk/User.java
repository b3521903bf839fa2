/*
 * Stand-in for QuickSDK's User: each login signs in a new guest, with the stand-in's own uid and
 * a fresh random token; logout answers success; role data is logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User sInstance = new User();
	private int mGuests;

	public static User getInstance() {
		return sInstance;
	}

	public void login(Activity activity) {
		final UserInfo guest = new UserInfo("guest" + (++mGuests), UUID.randomUUID().toString());
		QuickSDK.answer(() -> QuickSDK.getInstance().getLoginNotifier().onSuccess(guest));
	}

	public void logout(Activity activity) {
		QuickSDK.answer(() -> QuickSDK.getInstance().getLogoutNotifier().onSuccess());
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		Log.d(Sdk.TAG, "setGameRoleInfo " + role + " " + isCreate);
	}
}
