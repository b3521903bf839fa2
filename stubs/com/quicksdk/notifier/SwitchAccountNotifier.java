/*
 * Stand-in for QuickSDK's SwitchAccountNotifier, through which the SDK answers the game.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String code, String message);
	void onCancel();
}
