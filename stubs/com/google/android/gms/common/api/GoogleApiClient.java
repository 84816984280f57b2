package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Google Play services' client (a sign-in service, not rebuilt). The device's
 * signed-in account is kept here: connect() succeeds once the user has signed in, until
 * Games.signOut.
 */
public class GoogleApiClient {

	static boolean sAccountSignedIn;
	private boolean mConnected;

	public GoogleApiClient(Context context) {
	}

	/** The user picks an account in the sign-in UI, and the client connects with it. */
	public void signIn() {
		sAccountSignedIn = true;
		connect();
	}

	public void connect() {
		mConnected = sAccountSignedIn;
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	/** Forgets the signed-in account; called by Games.signOut. */
	public static void clearAccount() {
		sAccountSignedIn = false;
	}
}
