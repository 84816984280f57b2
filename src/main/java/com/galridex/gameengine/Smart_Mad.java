/*
 * Adds a SmartMad banner on the UI thread. A full-screen vertical layout is laid over the
 * activity's content, with its children pulled to the bottom centre, and the banner is its only
 * child, full width and as tall as it needs.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smartmad.ads.SmartMadBanner;

/**
 * Puts one SmartMad banner for an app and ad space at the bottom, over the activity's content.
 */
public class Smart_Mad {

	public void initSmartMad(final String appId, final String adSpaceId, final Activity act, final boolean debug) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LinearLayout layout = new LinearLayout(act.getApplicationContext());
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
				// Each call adds another overlay layout on top of the content.
				act.addContentView(layout, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				layout.addView(new SmartMadBanner(act, appId, adSpaceId, debug), new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		});
	}
}
