package net.nend.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the Nend SDK's interstitial (an ad service, not rebuilt): loadAd keeps the api key
 * and spot, and showAd shows them in a plain dialog once loaded.
 */
public class NendAdInterstitial {

	public enum NendAdInterstitialShowResult {
		AD_SHOW_SUCCESS, AD_LOAD_INCOMPLETE, AD_FREQUENCY_NOT_RECHABLE, AD_SHOW_ALREADY
	}

	public enum NendAdInterstitialStatusCode {
		SUCCESS, FAILED_AD_DOWNLOAD, FAILED_AD_INCOMPLETE, FAILED_AD_REQUEST, INVALID_RESPONSE_TYPE
	}

	private static String sLoaded;
	private static AlertDialog sDialog;

	public static void loadAd(Context context, String apiKey, int spotId) {
		sLoaded = apiKey + " spot " + spotId;
	}

	public static NendAdInterstitialShowResult showAd(Activity activity) {
		if (sLoaded == null) {
			return NendAdInterstitialShowResult.AD_LOAD_INCOMPLETE;
		}
		if (sDialog != null && sDialog.isShowing()) {
			return NendAdInterstitialShowResult.AD_SHOW_ALREADY;
		}
		sDialog = new AlertDialog.Builder(activity).setTitle("Nend interstitial")
			.setMessage(sLoaded).setPositiveButton("Close", null).show();
		return NendAdInterstitialShowResult.AD_SHOW_SUCCESS;
	}
}
