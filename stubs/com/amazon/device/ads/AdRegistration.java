package com.amazon.device.ads;

import android.util.Log;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): it keeps the app key that its ads show. */
public class AdRegistration {

	static String sAppKey;
	static boolean sLogging;

	public static void enableLogging(boolean enable) {
		sLogging = enable;
	}

	public static void enableTesting(boolean enable) {
		if (sLogging) {
			Log.d("AmazonAds", "testing " + enable);
		}
	}

	public static void setAppKey(String appKey) {
		if (appKey == null || appKey.isEmpty()) {
			throw new IllegalArgumentException("The app key must not be empty");
		}
		sAppKey = appKey;
	}
}
