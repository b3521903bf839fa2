/*
 * Stand-in for QuickSDK's signed-in user.
 */
package com.quicksdk.entity;

public class UserInfo {
	private final String mUID;
	private final String mToken;

	public UserInfo(String uid, String token) {
		mUID = uid;
		mToken = token;
	}

	public String getUID() { return mUID; }
	public String getToken() { return mToken; }
}
