package com.sbstrm.appirater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stand-in for the Appirater rating library (not served here): it counts launches in the
 * preferences file named after the package plus ".appirater" and, from LAUNCHES_UNTIL_PROMPT on,
 * offers a rate dialog until the user has rated or declined.
 */
public class Appirater {

	public static final int LAUNCHES_UNTIL_PROMPT = 3;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(context.getPackageName() + ".appirater", 0);
	}

	public static void appLaunched(final Context context, String appName, String storeUrl) {
		final SharedPreferences prefs = prefs(context);
		if (prefs.getBoolean("rateclicked", false) || prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		int launches = prefs.getInt("launch_count", 0) + 1;
		prefs.edit().putInt("launch_count", launches).putString("store_url", storeUrl).commit();
		// The prompt here depends on the launch count alone, with no check of days passed since
		// the first launch, which the Appirater library also waits for.
		if (launches >= LAUNCHES_UNTIL_PROMPT) {
			new AlertDialog.Builder(context)
				.setTitle("Rate " + appName)
				.setMessage("If you enjoy playing " + appName + ", would you take a moment to rate it?")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						RateIt(context, prefs.edit());
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("Never", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				})
				.show();
		}
	}

	public static void RateIt(Context context, SharedPreferences.Editor editor) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs(context).getString("store_url", "")));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		editor.putBoolean("rateclicked", true).commit();
	}
}
