package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the Adfurikun SDK's interstitial (an ad service, not rebuilt): show(frequency)
 * shows a plain dialog with its app key on every frequency-th call.
 */
public class AdfurikunIntersAd {

	private final Activity mActivity;
	private final String mAppKey;
	private int mCalls;

	public AdfurikunIntersAd(Activity activity, String appKey) {
		mActivity = activity;
		mAppKey = appKey;
	}

	public void show(int frequency) {
		if (++mCalls % Math.max(frequency, 1) == 0) {
			new AlertDialog.Builder(mActivity).setTitle("Adfurikun interstitial")
				.setMessage(mAppKey).setPositiveButton("Close", null).show();
		}
	}
}
