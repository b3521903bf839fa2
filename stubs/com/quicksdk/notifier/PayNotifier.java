/*
 * Stand-in for QuickSDK's PayNotifier, through which the SDK answers the game.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderId, String cpOrderId, String extra);
	void onFailed(String sdkOrderId, String cpOrderId, String extra);
	void onCancel(String cpOrderId);
}
