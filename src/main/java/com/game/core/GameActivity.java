/*
 * Keeps device status and offers default SDK hooks for a Cocos2d-x game activity. A battery
 * broadcast receiver writes static fields, and static getters read them. A wake lock keeps the
 * screen bright from onResume until onPause or onDestroy. The account, payment and config hooks
 * only print or return fixed defaults (false, "", 0), so callers still get a value when a subclass
 * does not override them.
 */
package com.game.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity{
  
    /**
     * Static so getBatteryLevel can be read without an instance; stays 0 until the battery
     * receiver first fires.
     */
    private static int m_battery_level;
	/**
	 * Written only by SignalStrengthListener, so it stays 0 until that listener gets a callback.
	 */
	private static int m_signal_strength;
	/**
	 * Non-null only while held; the null checks in onPause, onDestroy and onResume rely on this so
	 * the lock is never released twice or acquired twice.
	 */
	private PowerManager.WakeLock m_WakeLock;
	private SignalStrengthListener m_signalListener;
	private TelephonyManager m_tel_mgr;
    private WifiManager m_wifiManager;
	private BatteryBroadcastReceiver mBatteryReceiver;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		Log.d(TAG, "===================onCreate()=======start====");
		// Runs with this activity before super.onCreate, so it comes ahead of the Cocos2d-x base
		// setup.
		GameHelper.init(this);

		super.onCreate(savedInstanceState);
		AudioRecorder.getInstance().setCurrentActivity(this);
		mBatteryReceiver = new BatteryBroadcastReceiver();
		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
		// battery state soon after creation, not only on the next change.
		registerReceiver(mBatteryReceiver, batteryFilter);

		m_signalListener=new SignalStrengthListener();

		m_tel_mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		m_tel_mgr.listen(m_signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        m_wifiManager=(WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		   Log.d(TAG, "===================onCreate()=======end====");
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		unregisterReceiver(mBatteryReceiver);
		m_tel_mgr.listen(m_signalListener, PhoneStateListener.LISTEN_NONE);
		if(m_WakeLock!=null) {
			m_WakeLock.release();
			m_WakeLock = null;
		}
	}

	@Override
	protected void onPause(){
		super.onPause();
		if(m_WakeLock!=null) {
			m_WakeLock.release();
			m_WakeLock = null;
		}

	}

    @SuppressLint("InvalidWakeLockTag")
	@Override
	protected void onResume(){
		super.onResume();
		if(m_WakeLock == null){
			// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness; acquired without a
			// timeout, so it stays held until onPause or onDestroy releases it.
			m_WakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyTag");
			m_WakeLock.acquire();
		}
	}

	@Override
	protected void onLoadNativeLibraries() {
		super.onLoadNativeLibraries();
	}

	public Bundle getBundle(){
		try {
			// Reads the manifest's application meta-data; returns null when the lookup throws, and
			// metaData itself is null when none is declared.
			ApplicationInfo appInfo=getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData;
		} catch (Exception e) {
			return null;
		}

	}

	public static int getSignalStrength(){
		return m_signal_strength;
	}
    public WifiManager getWifiManager(){
		return m_wifiManager;
	}

	public static int getBatteryLevel(){
		return m_battery_level;
	}

	public String getApplicationName() {
		try{
			final PackageManager packageManager = getApplicationContext().getPackageManager();
			final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
			return (String) packageManager.getApplicationLabel(applicationInfo);
		}catch(Exception e){
			// Any lookup failure yields an empty name rather than an exception.
			return "";
		}
	}
	class BatteryBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			if(action.equals(Intent.ACTION_BATTERY_CHANGED)){
				// Stores the raw level on the range given by the "scale" extra, which is not read,
				// so it is a percentage only when the scale is 100; an absent extra gives 0.
				m_battery_level=intent.getIntExtra("level", 0);
			}
		}
	}
	private class SignalStrengthListener extends PhoneStateListener {
        
        @Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
	
			super.onSignalStrengthsChanged(signalStrength);
			// getGsmSignalStrength reports an ASU value in 0–31, or 99 when unknown.
			m_signal_strength = signalStrength.getGsmSignalStrength();
		}

	}

    public void sdkInit() {
		System.out.println("TEST  sdkInit");
	}

	public void sdkexit() {
	}

	public  void login() {
		System.out.println("TEST  login");
	}

	public void switchAccount(){
		System.out.println("TEST  switchAccount");
	}
	public  void exit() {
	}
	public boolean  isSwitchAccount()
	{
		return  false;
	}
	public boolean isShowAccountCenter(){
		return  false;
	}

	public  void  showAccountCenter(){
	}

	public  String getBindPhone(){
		return  "";
	}

	public void  bindPhone(String phone, String verifyCode){
	}

	public String getChannel(){

		return  "";
	}



	/**
	 * Subclasses override this to choose per-package settings; the base value 0 matches no package
	 * there.
	 */
	public int getGame_pkg(){
		return  0;
	}

	public void  pay(String cParams) {
		System.out.println("TEST  pay:"+cParams);
	}

	public String callFunc(String funcName,String aclass,int aFuncId,float aFuncid,String aCmd) {
		return  "";
	}

	public void submitExtraData(String value) {
		
	}


	public void trackingIOEvent(String eventName, String value) {
	}

	public boolean checkConfig(String key){
		return false;
	}
	
}
