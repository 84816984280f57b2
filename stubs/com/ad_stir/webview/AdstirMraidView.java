package com.ad_stir.webview;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdStir SDK's ad view (an ad service, not rebuilt): a plain view that shows the
 * media id and spot it holds.
 */
public class AdstirMraidView extends LinearLayout {

	public enum AdSize { Size300x250 }

	public AdstirMraidView(Activity activity, String media, int spot, AdSize size, long interval) {
		super(activity);
		TextView label = new TextView(activity);
		label.setText("AdStir ad " + size + ": " + media + " spot " + spot);
		addView(label);
	}
}
