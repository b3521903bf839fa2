/*
 * Stand-in for QuickSDK's LoginNotifier, through which the SDK answers the game.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String code, String message);
	void onCancel();
}
