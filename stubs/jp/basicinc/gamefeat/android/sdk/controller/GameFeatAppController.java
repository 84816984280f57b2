package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the GameFeat SDK (an ad service, not rebuilt): its offer wall is a plain dialog with the site id. */
public class GameFeatAppController {

	public static void show(Context context, String siteId) {
		new AlertDialog.Builder(context).setTitle("GameFeat")
			.setMessage(siteId).setPositiveButton("Close", null).show();
	}
}
