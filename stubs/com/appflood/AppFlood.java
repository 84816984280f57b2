package com.appflood;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the AppFlood SDK (an ad service, not rebuilt): after initialize, its full-screen ad
 * is a plain dialog with the app key.
 */
public class AppFlood {

	private static String sAppKey;

	public static void initialize(Activity activity, String appKey, String secretKey, int adType) {
		sAppKey = appKey;
	}

	public static void showFullScreen(Activity activity) {
		if (sAppKey != null) {
			new AlertDialog.Builder(activity).setTitle("AppFlood")
				.setMessage(sAppKey).setPositiveButton("Close", null).show();
		}
	}
}
