package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for the Adfurikun SDK's ad view (an ad service, not rebuilt): a plain view that shows
 * the app key it holds.
 */
public class AdfurikunLayout extends TextView {

	private String mAppKey;

	public AdfurikunLayout(Context context) {
		super(context);
	}

	public void setAdfurikunAppKey(String appKey) {
		mAppKey = appKey;
		setText("Adfurikun ad: " + appKey);
	}

	public void startRotateAd() {
		Log.d("Adfurikun", "rotating ads for " + mAppKey);
	}

	public void onResume() {
		Log.d("Adfurikun", "resumed " + mAppKey);
	}
}
