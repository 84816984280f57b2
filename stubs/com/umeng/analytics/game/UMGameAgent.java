package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng game analytics SDK (an analytics service, not rebuilt): it logs what it
 * would report.
 */
public class UMGameAgent {

	private static final String TAG = "UMGameAgent";
	private static boolean sDebug;

	public static void setDebugMode(boolean debug) {
		sDebug = debug;
	}

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName() + " debug=" + sDebug);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session resumed: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session paused: " + context.getClass().getName());
	}
}
