/*
 * Stand-in for QuickSDK, a channel login and payment SDK that is not rebuilt here: it keeps the
 * notifiers that the game sets, and the stand-in's Sdk, User and Payment answer through them.
 * Every answer is posted to the main looper, as the SDK answers later.
 */
package com.quicksdk;

import android.os.Handler;
import android.os.Looper;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
	private static final QuickSDK sInstance = new QuickSDK();
	private InitNotifier mInitNotifier;
	private LoginNotifier mLoginNotifier;
	private LogoutNotifier mLogoutNotifier;
	private PayNotifier mPayNotifier;
	private ExitNotifier mExitNotifier;
	private SwitchAccountNotifier mSwitchAccountNotifier;

	public static QuickSDK getInstance() {
		return sInstance;
	}

	static void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	/** The stand-in has no exit dialog of its own: the game shows its own. */
	public boolean isShowExitDialog() {
		return false;
	}

	public void setInitNotifier(InitNotifier notifier) { mInitNotifier = notifier; }
	public void setLoginNotifier(LoginNotifier notifier) { mLoginNotifier = notifier; }
	public void setLogoutNotifier(LogoutNotifier notifier) { mLogoutNotifier = notifier; }
	public void setPayNotifier(PayNotifier notifier) { mPayNotifier = notifier; }
	public void setExitNotifier(ExitNotifier notifier) { mExitNotifier = notifier; }
	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { mSwitchAccountNotifier = notifier; }

	public InitNotifier getInitNotifier() { return mInitNotifier; }
	public LoginNotifier getLoginNotifier() { return mLoginNotifier; }
	public LogoutNotifier getLogoutNotifier() { return mLogoutNotifier; }
	public PayNotifier getPayNotifier() { return mPayNotifier; }
	public ExitNotifier getExitNotifier() { return mExitNotifier; }
	/** The SDK's own account switch starts from its UI, which the stand-in lacks: a caller plays it. */
	public SwitchAccountNotifier getSwitchAccountNotifier() { return mSwitchAccountNotifier; }
}
