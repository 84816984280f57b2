package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the LY platform analytics SDK (an analytics service, not rebuilt): once init has
 * run, it logs each event with its parameters.
 */
public class LYPlatformAnalytics {

	private static final String TAG = "LYPlatformAnalytics";
	private static String sAppId;

	public static void init(Context context, String appKey, String appId, String channel,
			String version, String deviceId) {
		sAppId = appId;
		Log.i(TAG, "init " + appId + " channel=" + channel + " version=" + version + " device=" + deviceId);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onEvent(String eventId, Map<String, Object> params) {
		if (sAppId != null) {
			Log.i(TAG, "event " + eventId + " " + params);
		}
	}
}
