package com.obteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Holds the games client for MyPlayServices: connects it on start, disconnects it on stop, and
 * tells the listener how a user-initiated sign-in went.
 */
public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	// Request code of a sign-in resolution, whose result comes back through onActivityResult.
	static final int RC_RESOLVE = 9001;

	private Activity mActivity;
	private GoogleApiClient mGoogleApiClient;
	private GameHelperListener mListener;

	// clientMode 1 is the games client, the only one this helper makes.
	public GameHelper(Activity activity, int clientMode) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		mGoogleApiClient = new GoogleApiClient(mActivity);
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void onStart(Activity activity) {
		mActivity = activity;
		mGoogleApiClient.connect();
	}

	public void onStop() {
		mGoogleApiClient.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		mGoogleApiClient.signIn();
		notifyListener();
	}

	public void signOut() {
		Games.signOut(mGoogleApiClient);
		mGoogleApiClient.disconnect();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode == RC_RESOLVE) {
			if (responseCode == Activity.RESULT_OK) {
				mGoogleApiClient.connect();
			}
			notifyListener();
		}
	}

	public void showAlert(String message) {
		new AlertDialog.Builder(mActivity).setMessage(message)
			.setNeutralButton(android.R.string.ok, null).create().show();
	}

	private void notifyListener() {
		if (isSignedIn()) {
			mListener.onSignInSucceeded();
		} else {
			mListener.onSignInFailed();
		}
	}
}
