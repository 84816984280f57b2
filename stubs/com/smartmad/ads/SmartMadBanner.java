package com.smartmad.ads;

import android.app.Activity;
import android.widget.TextView;

/** Stand-in for the SmartMad SDK's banner (an ad service, not rebuilt): a plain view that shows its app and ad space. */
public class SmartMadBanner extends TextView {

	public SmartMadBanner(Activity activity, String appId, String adSpaceId, boolean debug) {
		super(activity);
		setText("SmartMad ad: " + appId + " / " + adSpaceId + (debug ? " (test)" : ""));
	}
}
