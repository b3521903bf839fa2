/*
 * Stand-in for QuickSDK's ExitNotifier, through which the SDK answers the game.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String code, String message);
}
