/*
 * Stand-in for the Cocos2d-x engine's Java-to-Lua bridge: there is no Lua here, so each call is
 * logged, the trace that the game was answered.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaGlobalFunctionWithString(String functionName, String value) {
		Log.d(TAG, functionName + "(" + value + ")");
	}
}
