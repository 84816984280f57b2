package jp.co.voyagegroup.android.appextradesdk.jar;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the AppExTrade SDK (an ad service, not rebuilt): showAd shows a plain dialog for
 * the ad space and tells the callback that the ad was received.
 */
public class AppExTradeSDK {

	public interface AppExTradeCallback {
		void onReceiveAd(int status);

		void onReceiveAdInfo();

		void onFailReceiveAdInfo(AETGetAdInfoErrorCode error);
	}

	public enum AETGetAdInfoErrorCode { NETWORK_ERROR, NO_AD }

	public static final int STATUS_RECEIVED = 0;

	private AppExTradeCallback mCallback;

	public AppExTradeSDK(Context context) {
	}

	public void setAppExTradeCallback(AppExTradeCallback callback) {
		mCallback = callback;
	}

	public void showAd(Context context, int adSpaceId) {
		new AlertDialog.Builder(context).setTitle("AppExTrade")
			.setMessage("Ad space " + adSpaceId).setPositiveButton("Close", null).show();
		if (mCallback != null) {
			mCallback.onReceiveAdInfo();
			mCallback.onReceiveAd(STATUS_RECEIVED);
		}
	}
}
