/*
 * Connects the game to QuickSDK. onCreate picks a product code and key from getGame_pkg,
 * initialises the SDK and registers notifiers. Those notifiers report results to Lua through
 * GameHelper.callLuaFunction, posted to the GL thread. Game-side calls (login, pay,
 * submitExtraData, sdkexit) are posted to the UI thread before they reach the SDK. userId holds
 * the login string and acts as the logged-in flag. roleInfo, filled by submitExtraData, is reused
 * by pay, so role data should be submitted before paying. Lifecycle callbacks are forwarded to Sdk
 * after the superclass call.
 */
package com.game.sdkkn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.game.core.GameActivity;
import com.game.core.GameHelper;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Date;

public class GameSdkActivity extends GameActivity {
	/**
	 * Set true right after init in onCreate and cleared by InitNotifier.onFailed; sdkInit calls
	 * init again only while it is false.
	 */
	public boolean initSuc = false;
	public String product_Key = "";
	public String product_Code = "";
	/**
	 * Assigned this in onCreate; before that, the runOnUiThread calls throw and are caught by
	 * their try blocks.
	 */
	public GameSdkActivity activity;
	/**
	 * Login string "uid#channel_uid#token"; a non-empty value means logged in.
	 */
	public String userId;
	/**
	 * Starts as an empty role; submitExtraData replaces it, and pay passes the current one to
	 * Payment.
	 */
	GameRoleInfo roleInfo = new GameRoleInfo();
	public void login() {
		try {
			// Posted so the SDK login UI starts on the UI thread, whichever thread calls login.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					User.getInstance().login(activity);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 public void sdkInit() {
		 if (!initSuc) {
			 Sdk.getInstance().init(this, product_Code, product_Key);
		 }
     }
	
	
	public boolean checkConfig(String key){
		 System.out.println("GameSdkActivity checkConfig :"+key);
		 if("CHECKDATAISGAME".equals(key)){
			 return true;
		 }else if("IS_PLATFORM_LOGIN".equals(key)){
			 // True for every package except 105; with getGame_pkg fixed at 102 it is true here.
			 return getGame_pkg()!=105;
		 }
		return false; 
	}
	public void sdkexit() {
		try {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// When QuickSDK shows its own exit dialog, exit goes straight to it. Otherwise
					// a confirm dialog calls Sdk.exit on OK, and Cancel only closes the dialog.
					// ExitNotifier then finishes the app.
					if (QuickSDK.getInstance().isShowExitDialog()) {
						Sdk.getInstance().exit(activity);
					} else {
						new AlertDialog.Builder(GameSdkActivity.this)
								.setTitle("退出")
								.setMessage("是否退出游戏?")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												Sdk.getInstance().exit(GameSdkActivity.this);
											}
										}).setNegativeButton("取消", null).show();
					}
				}
			});
		} catch (Exception e) {
			System.out.println("GameSdkActivity sdkexit 报错3");
			e.printStackTrace();
			System.out.println("GameSdkActivity sdkexit 报错4");
		}
	}

	@Override
	public boolean isSwitchAccount(){
		return  userId != null && !userId.equals("");
	}
	public void  switchAccount(){
		System.out.println("GameSdkActivity switchAccount");
            try {
				// The switch is a logout: LogoutNotifier clears userId and tells Lua, and the next
				// login starts fresh.
				User.getInstance().logout(activity);
			} catch (Exception e) {
            	e.printStackTrace();
			}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("启动");		
		activity=this;
		
		  // With getGame_pkg returning 102, the 102 key and code are chosen; any value outside
		  // 101–105 leaves both as empty strings.
		  int game_pkg = getGame_pkg();
		  if(game_pkg==101){
			  product_Key="PRODUCT_KEY_101";
	            product_Code="PRODUCT_CODE_101";
		    }else if(game_pkg==102){
		    	product_Key="PRODUCT_KEY_102";
	            product_Code="PRODUCT_CODE_102";
		    }else if(game_pkg==103){
		    	product_Key="PRODUCT_KEY_103";
	            product_Code="PRODUCT_CODE_103";
		    }else if(game_pkg==104){
		    	product_Key="PRODUCT_KEY_104";
	            product_Code="PRODUCT_CODE_104";
		    }
		    else if(game_pkg==105){
				product_Key="PRODUCT_KEY_105";
				product_Code="PRODUCT_CODE_105";
			}
		  // Sdk.onCreate runs before init. initSuc is set at once so sdkInit will not init again,
		  // and InitNotifier.onFailed clears it to allow a retry.
		  Sdk.getInstance().onCreate(this);
		  Sdk.getInstance().init(this, product_Code, product_Key);
		  initSuc = true;
		  // QuickSDK初始化回调
		  QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				initSuc = true;
				activity.runOnGLThread(new Runnable(){
					@Override
					public void run(){
						System.out.println("初始化成功");
						GameHelper.callLuaFunction("sdkBackInit", 1, "");
					}
				});
			}

			@Override
			public void onFailed(String code, String message) {
				initSuc = false;
			}
		});


		// QuickSDK登录回调
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				System.out.println("登陆成功");
                // An existing userId makes this success count as an account switch: userId is
                // cleared and Lua gets sdkOnSwitchAccount without the new credentials, so the
                // following login takes the else branch.
                if(userId!=null){
					userId = null;
					System.out.println( "存在账号 先切换到首页");
					activity.runOnGLThread(new Runnable(){
						@Override
						public void run(){
							GameHelper.callLuaFunction("sdkOnSwitchAccount", 1, "");
						}
					});
				}else{
					String channel = Extend.getInstance().getExtrasConfig("channel");
					// Example: UID "42", channel "7", token "t" give "42#7_42#t".
					userId=userInfo.getUID()+"#"+channel + "_" + userInfo.getUID()+"#"+userInfo.getToken();
					System.out.println("进行成功");
					final String params = userId;
					activity.runOnGLThread(new Runnable(){
						@Override
						public void run(){
							GameHelper.callLuaFunction("sdkBackLogin", 1, params);
						}
					});
				}
			}

			@Override
			public void onFailed(String code, String message) {

			}

			@Override
			public void onCancel() {

			}
		});

		// QuickSDK支付回调

		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderId, String cpOrderId, String extra) {
			}

			@Override
			public void onFailed(String sdkOrderId, String cpOrderId, String extra) {

			}

			@Override
			public void onCancel(String cpOrderId) {

			}
		});

		// QuickSDK退出游戏回调

		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				finish();
				// finish alone would leave the process alive; System.exit(0) ends it.
				System.exit(0);
			}

			@Override
			public void onFailed(String code, String message) {

			}
		});

		// QuickSDK切换用户回调
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onCancel() {

			}
			@Override
			public void onSuccess(UserInfo userInfo) {
				activity.runOnGLThread(new Runnable(){
					@Override
					public void run(){
						GameHelper.callLuaFunction("sdkBackSwitchAccount",1,""); 
					}
				});
			}

			@Override
			public void onFailed(String code, String message) {

			}

		});

		// QuickSDK退出登录回调
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				System.out.println("注销成功");
				// Clearing userId makes isSwitchAccount false and lets the next login send
				// credentials.
				userId = null;
				activity.runOnGLThread(new Runnable(){
					@Override
					public void run(){
						GameHelper.callLuaFunction("sdkBackSwitchAccount",1,""); 
					}
				});
				
				
			}
			@Override
			public void onFailed(String code, String message) {

			}
		});
	}
	
	
	@Override
	public void submitExtraData(final String extraData) {
		System.out.println("GameSdkActivity submitExtraData");
		System.out.println(extraData);
		try {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					roleInfo=new GameRoleInfo();
					// Fields split on "#": 0 event type, 1 server id, 2 server name, 3 role id, 4
					// role name, 5 create time, 6 level, 8 VIP, 9 power, 13 party name. At least
					// 14 fields are needed.
					String[] stringArray = extraData.split("#");
					roleInfo.setServerID(stringArray[1]);
					roleInfo.setServerName(stringArray[2]);
					roleInfo.setGameRoleName(stringArray[4]);
					roleInfo.setGameRoleID(stringArray[3]);
					roleInfo.setGameBalance("0");
					roleInfo.setVipLevel(stringArray[8]);
					roleInfo.setGameUserLevel(stringArray[6]);
					roleInfo.setPartyName(stringArray[13]);
					roleInfo.setRoleCreateTime(stringArray[5]);
					roleInfo.setGameRolePower(stringArray[9]);
					roleInfo.setProfessionId("-1");
					roleInfo.setProfession("-1");
					roleInfo.setGameRoleGender("-1");
					roleInfo.setPartyId("-1");
					roleInfo.setPartyRoleId("-1");
					roleInfo.setPartyRoleName("-1");
					// Type 2 submits the role twice, first with the flag true and then false.
					// Types 3 and 4 submit once with false. Any other type only rebuilds roleInfo.
					if(stringArray[0].equals("2")){
						User.getInstance().setGameRoleInfo(activity, roleInfo, true);
						User.getInstance().setGameRoleInfo(activity, roleInfo, false);
					}
					if(stringArray[0].equals("3")){
						User.getInstance().setGameRoleInfo(activity, roleInfo, false);
					}
					if(stringArray[0].equals("4")){
						User.getInstance().setGameRoleInfo(activity, roleInfo, false);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void  pay(final String payInfo) {
		System.out.println("GameSdkActivity pay");
		System.out.println(payInfo);
		try {
			activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Fields split on "#": 0 goods id, 1 name, 2 description, 3 integer amount (used
				// for both amount and price), 12 extras, 13 callback host; at least 14 fields are
				// needed.
				String[] stringArray = payInfo.split("#");
				String[] order = stringArray[12].split("\\$\\$");
				OrderInfo orderInfo = new OrderInfo();
				// The part of field 12 before "$$" plus the current millisecond time forms the
				// order id; for example, "abc$$x" at time 1000 gives "abc1000".
				orderInfo.setCpOrderID(order[0]+ (new Date()).getTime());			
				orderInfo.setGoodsName(stringArray[1]);
				orderInfo.setCount(1);
				// Integer.valueOf throws NumberFormatException when field 3 is not a whole number.
				orderInfo.setAmount(Integer.valueOf(stringArray[3]));
				orderInfo.setGoodsID(stringArray[0]);
				orderInfo.setGoodsDesc(stringArray[2]);
				orderInfo.setPrice(Integer.valueOf(stringArray[3]));
				orderInfo.setExtrasParams(stringArray[12]);
				// The callback address is built from the host in field 13 and this package's
				// product key.
				String callbackUrl = "http://"+stringArray[13] + "/api.php/pf/qk_"+product_Key+"/pay";
				System.out.println("GameSdkActivity pay STR"+callbackUrl);
				orderInfo.setCallbackUrl(callbackUrl);
					Payment.getInstance().pay(activity, orderInfo, roleInfo);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle hook below calls super first, then forwards the same event to the SDK.
		Sdk.getInstance().onStart(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, responseCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back-key presses go through onBackPressed, which asks to exit through the SDK instead of
		// finishing directly; the event is still passed on to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			System.out.println("点击返回??");
			onBackPressed();
		}
		return super.dispatchKeyEvent(event);
	}
	@Override
	public void onBackPressed() {
		sdkexit();
		System.out.println("点击退出！");
	}

	public  void exit(){
		// finishAffinity, on API 16 and up, closes every activity in the task; older versions
		// finish only this one. Sdk.exit and a process exit follow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			finishAffinity();
		}else{
			finish();
		}
		Sdk.getInstance().exit(this);
		System.exit(0);
	}

	@Override
	public int getGame_pkg(){
		// Fixed at 102, which selects the 102 product settings and makes IS_PLATFORM_LOGIN true.
		return  102;
	}
}
