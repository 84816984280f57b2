package com.galridex.gameengine;

import android.app.Activity;

import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;

/**
 * Prepares the Adfurikun interstitial for a key and shows it on the UI thread.
 */
public class AdfurikunPopView {

	private Activity myActivity;
	private AdfurikunIntersAd myIntersAd;

	public void addAdfurikunPopView(String publishID, Activity mainActivity) {
		myActivity = mainActivity;
		myIntersAd = new AdfurikunIntersAd(mainActivity, publishID);
	}

	public void showAdfurikunPopup(final int frequency) {
		myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				myIntersAd.show(frequency);
			}
		});
	}
}
