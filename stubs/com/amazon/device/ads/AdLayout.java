package com.amazon.device.ads;

import android.app.Activity;
import android.widget.TextView;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): a banner is a plain view that, once loaded, shows the app key it was loaded with. */
public class AdLayout extends TextView implements Ad {

	private final AdSize mSize;
	private DefaultAdListener mListener;

	public AdLayout(Activity activity, AdSize size) {
		super(activity);
		mSize = size;
	}

	public void setListener(DefaultAdListener listener) {
		mListener = listener;
	}

	public boolean loadAd() {
		if (AdRegistration.sAppKey == null) {
			mListener.onAdFailedToLoad(this, new AdError(1, "No app key is set"));
			return false;
		}
		setText("Amazon ad " + mSize.width + "x" + mSize.height + ": " + AdRegistration.sAppKey);
		mListener.onAdLoaded(this, new AdProperties("BANNER"));
		return true;
	}
}
