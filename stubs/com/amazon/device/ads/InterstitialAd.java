package com.amazon.device.ads;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): an interstitial loads at once when an app key is set, and shows as a plain dialog. */
public class InterstitialAd implements Ad {

	private final Activity mActivity;
	private DefaultAdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Activity activity) {
		mActivity = activity;
	}

	public void setListener(DefaultAdListener listener) {
		mListener = listener;
	}

	/** Loading ends within loadAd, so no load is ever pending. */
	public boolean isLoading() {
		return false;
	}

	public boolean loadAd() {
		mLoaded = AdRegistration.sAppKey != null;
		if (mLoaded) {
			mListener.onAdLoaded(this, new AdProperties("INTERSTITIAL"));
		} else {
			mListener.onAdFailedToLoad(this, new AdError(1, "No app key is set"));
		}
		return mLoaded;
	}

	public boolean showAd() {
		if (!mLoaded) {
			return false;
		}
		mLoaded = false;
		new AlertDialog.Builder(mActivity).setTitle("Amazon interstitial")
			.setMessage(AdRegistration.sAppKey).setPositiveButton("Close", null).show();
		return true;
	}
}
