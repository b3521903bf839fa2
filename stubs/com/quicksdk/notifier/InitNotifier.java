/*
 * Stand-in for QuickSDK's InitNotifier, through which the SDK answers the game.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String code, String message);
}
