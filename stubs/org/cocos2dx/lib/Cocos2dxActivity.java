/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: only the members the
 * project calls. There is no native library to load and no GL thread, so GL tasks run on the UI
 * thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	protected static final String TAG = "Cocos2dxActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onLoadNativeLibraries();
	}

	protected void onLoadNativeLibraries() {
	}

	public void runOnGLThread(Runnable task) {
		runOnUiThread(task);
	}
}
