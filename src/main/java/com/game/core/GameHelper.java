/*
 * The game's bridge between Java and Lua. init keeps the activity that runs the game;
 * callLuaFunction answers the game through one of its Lua global functions.
 */
package com.game.core;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GameHelper {
	private static Activity sActivity;

	public static void init(Activity activity) {
		sActivity = activity;
	}

	/**
	 * Runs the Lua global function funcName with one string: the code and the params joined with
	 * '#', as the game's other field strings are; for example code 1 and "a#b" give "1#a#b".
	 */
	public static void callLuaFunction(String funcName, int code, String params) {
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funcName, code + "#" + params);
	}
}
