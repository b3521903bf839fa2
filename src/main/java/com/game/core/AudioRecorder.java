/*
 * The game's audio recorder, one for the app; it keeps the activity that is current.
 */
package com.game.core;

import android.app.Activity;

public class AudioRecorder {
	private static final AudioRecorder sInstance = new AudioRecorder();
	private Activity mCurrentActivity;

	public static AudioRecorder getInstance() {
		return sInstance;
	}

	public void setCurrentActivity(Activity activity) {
		mCurrentActivity = activity;
	}
}
