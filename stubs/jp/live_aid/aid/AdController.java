package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * Stand-in for the Aid SDK (an ad service, not rebuilt): its exit dialog is a plain dialog with
 * the SDK id, and preloading only logs.
 */
public class AdController {

	public enum DialogType { ON_EXIT }

	private final String mSdkId;
	private final Activity mActivity;
	private AlertDialog mDialog;

	public AdController(String sdkId, Activity activity) {
		mSdkId = sdkId;
		mActivity = activity;
	}

	public boolean isDialogShown() {
		return mDialog != null && mDialog.isShowing();
	}

	public void showDialog(DialogType type) {
		mDialog = new AlertDialog.Builder(mActivity).setTitle("Aid " + type)
			.setMessage(mSdkId).setPositiveButton("Close", null).show();
	}

	public void startPreloading() {
		Log.d("Aid", "preloading started for " + mSdkId);
	}

	public void stopPreloading() {
		Log.d("Aid", "preloading stopped for " + mSdkId);
	}
}
