/*
 * Robolectric tests for GameActivity, the device and app values it reads and its screen wake lock.
 * Each test starts from the activity that GameSdkActivityTest.launch builds from the manifest's
 * launch intent. That activity is stored as a GameActivity, which compiles only because
 * GameSdkActivity is a GameActivity. The tests feed Android state in through Robolectric shadows,
 * drain the main looper, then read the static getters or the activity's own.
 */
package com.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.TelephonyManager;

import com.game.sdkkn.GameSdkActivity;
import com.game.sdkkn.GameSdkActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private ActivityController<? extends GameSdkActivity> controller;
	private GameActivity activity;

	@Before
	public void setUp() throws Exception {
		controller = GameSdkActivityTest.launch();
		activity = controller.get();
	}

	@Test
	public void batteryLevelIsTheRawLevelOfTheStickyBroadcast() {
		// Level 40 on a scale of 50 is 80 percent, yet the test expects 40: getBatteryLevel must
		// give the raw "level" extra, not level * 100 / scale. idle lets the broadcast's delivery
		// run before the read.
		activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 50));
		GameSdkActivityTest.idle();
		assertEquals(40, GameActivity.getBatteryLevel());
	}

	@Test
	public void signalStrengthComesFromThePhoneStateListener() {
		// GSM gives dBm = 2 * ASU - 113, so an RSSI of 2 * 17 - 113 = -79 dBm is 17 ASU, the value
		// the phone state listener must report.
		CellSignalStrengthGsm gsm = CellSignalStrengthGsmBuilder.newBuilder().setRssi(2 * 17 - 113).build();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(gsm)).build());
		GameSdkActivityTest.idle();
		assertEquals(17, GameActivity.getSignalStrength());
	}

	@Test
	public void nameMetaDataAndWifiComeFromTheApp() {
		// "Game" and channel 7 are the test app's label and manifest meta-data. The Wi-Fi manager
		// must be the very object the application context gives.
		assertEquals("Game", activity.getApplicationName());
		assertEquals(7, activity.getBundle().get("channel"));
		assertSame(activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE), activity.getWifiManager());
	}

	@Test
	public void screenWakeLockIsHeldOnlyWhileResumed() throws Exception {
		// The latest wake lock is the one made most recently; after launch it must be held.
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		assertTrue(first.isHeld());
		controller.pause();
		assertFalse(first.isHeld());
		controller.resume();
		// Resuming must make a new lock, not reacquire the one released on pause.
		PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
		assertNotSame(first, second);
		assertTrue(second.isHeld());
		controller.destroy();
		assertFalse(second.isHeld());
		// A fresh activity is taken down step by step to check that this path also leaves its lock
		// released.
		controller = GameSdkActivityTest.launch();
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
