/*
 * Stand-in for QuickSDK's LogoutNotifier, through which the SDK answers the game.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String code, String message);
}
