/*
 * Robolectric tests for GameSdkActivity, run against the QuickSDK and Cocos2d-x stubs. The stubs
 * log each SDK call under Sdk.TAG and each Lua answer under Cocos2dxLuaJavaBridge.TAG, and they
 * post SDK answers to the main looper. So each test calls a method, runs idle, then compares the
 * logged lines. Logs pile up within a test, so list indexes count what launch already wrote:
 * "init", "onStart" and "onResume" for the SDK, and "sdkBackInit(1#)" for Lua. GameActivityTest
 * shares launch and idle.
 */
package com.game.sdkkn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameSdkActivityTest {
	private ActivityController<? extends GameSdkActivity> controller;
	private GameSdkActivity activity;

	/** Launches the app as Android does: the manifest's launch intent names the activity. */
	@SuppressWarnings("unchecked")
	public static ActivityController<? extends GameSdkActivity> launch() throws Exception {
		// The launcher class is found through the package manager and loaded by name. setup() runs
		// the activity up to resumed, and idle then delivers the init answer the stub posted.
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends GameSdkActivity> cls =
				(Class<? extends GameSdkActivity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends GameSdkActivity> launched = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return launched;
	}

	/**
	 * Runs every task queued on the main looper. The stubs' answers go there, and so do
	 * runOnGLThread tasks posted from other threads.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * Builds a '#'-joined role string of 14 fields with the given type first, for example
	 * "2#s1#Server One#r9#...#Guild".
	 */
	static String role(String type) {
		return type + "#s1#Server One#r9#Hero#1700000000#30#x#5#1234#a#b#c#Guild";
	}

	@Before
	public void setUp() throws Exception {
		controller = launch();
		activity = controller.get();
	}

	@Test
	public void startInitsProduct102AndAnswersLua() {
		// Package 102 inits with PRODUCT_CODE_102 and PRODUCT_KEY_102. The success answer reaches
		// Lua as code 1 with empty params, hence "1#".
		assertEquals(List.of("init PRODUCT_CODE_102 PRODUCT_KEY_102", "onStart", "onResume"), logs(Sdk.TAG));
		assertTrue(activity.initSuc);
		assertEquals(List.of("sdkBackInit(1#)"), logs(Cocos2dxLuaJavaBridge.TAG));
	}

	/** A package outside 101-105 has no product code or key, so its init fails. */
	public static class OtherPackageActivity extends GameSdkActivity {
		@Override
		public int getGame_pkg() {
			return 106;
		}
	}

	@Test
	public void sdkInitRetriesOnlyAfterAFailedInit() {
		// After a successful init, sdkInit must not call Sdk.init again: the only "init" line is
		// the one from launch.
		activity.sdkInit();
		idle();
		assertEquals(1, logs(Sdk.TAG).stream().filter(msg -> msg.startsWith("init")).count());

		ShadowLog.reset();
		// Package 106 has an empty code and key, so the stub fails init and initSuc stays false. A
		// second sdkInit retries, which gives two "init" lines, and a failed init answers Lua
		// nothing.
		GameSdkActivity failed = Robolectric.buildActivity(OtherPackageActivity.class).setup().get();
		idle();
		assertFalse(failed.initSuc);
		failed.sdkInit();
		idle();
		assertEquals(List.of("init  ", "init  "),
				logs(Sdk.TAG).stream().filter(msg -> msg.startsWith("init")).collect(Collectors.toList()));
		assertEquals(List.of(), logs(Cocos2dxLuaJavaBridge.TAG));
	}

	@Test
	public void loginAnswersLuaAndASecondLoginIsAnAccountSwitch() {
		// Login leaves userId as three '#' fields, the second being the first with "7_" in front
		// (guest1 gives 7_guest1). Its Lua answer is the second bridge line.
		activity.login();
		idle();
		String[] fields = activity.userId.split("#");
		assertEquals(3, fields.length);
		assertEquals("7_" + fields[0], fields[1]);
		assertTrue(activity.isSwitchAccount());
		assertEquals("sdkBackLogin(1#" + activity.userId + ")", logs(Cocos2dxLuaJavaBridge.TAG).get(1));

		// A login while signed in counts as an account switch. It clears userId and the flag and
		// tells Lua "sdkOnSwitchAccount(1#)".
		activity.login();
		idle();
		assertNull(activity.userId);
		assertFalse(activity.isSwitchAccount());
		assertEquals("sdkOnSwitchAccount(1#)", logs(Cocos2dxLuaJavaBridge.TAG).get(2));
	}

	@Test
	public void switchAccountLogsOutAndAnswersLua() {
		activity.login();
		idle();
		// switchAccount logs out through the stub, whose success clears the user and answers Lua
		// "sdkBackSwitchAccount(1#)".
		activity.switchAccount();
		idle();
		assertNull(activity.userId);
		assertFalse(activity.isSwitchAccount());
		assertEquals("sdkBackSwitchAccount(1#)", logs(Cocos2dxLuaJavaBridge.TAG).get(2));
	}

	@Test
	public void quickSdkAccountSwitchAnswersLuaOnTheGlThread() throws Exception {
		// Plays the SDK calling the switch-account notifier from a thread of its own. join makes
		// sure the call is over before the count.
		Thread sdkThread = new Thread(() -> QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2")));
		sdkThread.start();
		sdkThread.join();
		// Only sdkBackInit is logged at this point, so the Lua call must have been posted, not
		// made on the SDK's thread; idle then runs it.
		assertEquals(1, logs(Cocos2dxLuaJavaBridge.TAG).size());
		idle();
		assertEquals("sdkBackSwitchAccount(1#)", logs(Cocos2dxLuaJavaBridge.TAG).get(1));
	}

	@Test
	public void submitExtraDataSubmitsTheRoleByType() {
		// Type 2 stores the role and reports it twice, first with isCreate true and then false.
		// Those are the two lines after the three launch lines.
		activity.submitExtraData(role("2"));
		assertEquals("r9", activity.roleInfo.getGameRoleID());
		List<String> submitted = logs(Sdk.TAG).subList(3, logs(Sdk.TAG).size());
		assertEquals(2, submitted.size());
		assertTrue(submitted.get(0), submitted.get(0).contains("serverID=s1, serverName=Server One, gameRoleName=Hero"));
		assertTrue(submitted.get(0), submitted.get(0).contains("partyName=Guild"));
		assertTrue(submitted.get(0).endsWith(" true") && submitted.get(1).endsWith(" false"));

		// Types 3 to 5 and a string with too few fields add exactly two more lines between them,
		// both false. The short string must not throw.
		activity.submitExtraData(role("3"));
		activity.submitExtraData(role("4"));
		activity.submitExtraData(role("5"));
		activity.submitExtraData("2#s1#too few fields");
		submitted = logs(Sdk.TAG).subList(5, logs(Sdk.TAG).size());
		assertEquals(2, submitted.size());
		assertTrue(submitted.get(0).endsWith(" false") && submitted.get(1).endsWith(" false"));
	}

	@Test
	public void payOrdersFromTheFieldsWithTheSubmittedRole() {
		activity.submitExtraData(role("3"));
		// Expected: cpOrderID is "ord7" plus digits, extrasParams is the whole "ord7$$x" field,
		// "6" becomes amount and price 6.0 with count 1, and the callback URL wraps the last field
		// with the product key. The order goes out with the submitted role, r9.
		activity.pay("g1#Gem#100 gems#6#4#5#6#7#8#9#10#11#ord7$$x#localhost:8080");
		List<String> sdk = logs(Sdk.TAG);
		String pay = sdk.get(sdk.size() - 1);
		assertTrue(pay, pay.matches("pay \\{cpOrderID=ord7\\d+, goodsName=Gem, count=1, amount=6.0, goodsID=g1, "
				+ "goodsDesc=100 gems, price=6.0, extrasParams=ord7\\$\\$x, "
				+ "callbackUrl=http://localhost:8080/api.php/pf/qk_PRODUCT_KEY_102/pay\\} role r9"));

		// A price that is not a number must add no pay line.
		activity.pay("g1#Gem#100 gems#six#4#5#6#7#8#9#10#11#ord7$$x#localhost:8080");
		assertEquals(sdk.size(), logs(Sdk.TAG).size());
	}

	@Test
	public void exitAsksFirstAndCancelOnlyClosesTheDialog() {
		// The stub has no exit dialog, so the game shows its own. Cancel must only close it,
		// leaving the activity running.
		activity.sdkexit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// A back key press must open a new exit dialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog && ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void checkConfigAnswersForPackage102() {
		// For package 102 these two keys answer true and any other key answers false.
		assertTrue(activity.checkConfig("CHECKDATAISGAME"));
		assertTrue(activity.checkConfig("IS_PLATFORM_LOGIN"));
		assertFalse(activity.checkConfig("OTHER"));
	}

	@Test
	public void lifecycleEventsReachTheSdk() {
		// Drops the launch lines, so that only the forwarded lifecycle events are compared, in
		// order.
		ShadowLog.reset();
		controller.pause().stop().restart().resume().newIntent(new Intent()).pause().stop().destroy();
		assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
				"onPause", "onStop", "onDestroy"), logs(Sdk.TAG));
	}
}
