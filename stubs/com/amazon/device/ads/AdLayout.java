package com.amazon.device.ads;

import android.app.Activity;
import android.widget.TextView;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): a banner is a plain view that shows the app key it holds. */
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

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setText("Amazon ad " + mSize.width + "x" + mSize.height + ": " + AdRegistration.sAppKey);
	}
}
