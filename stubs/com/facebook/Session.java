package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's login session (a sign-in service, not rebuilt). A caller
 * registers the account (id, name, friends) that a login signs into. A login opens with the login
 * UI allowed when an account is registered, and without it only when a token from an earlier
 * login is kept; otherwise it stays closed, as a cancelled login does. Tokens are made here.
 */
public class Session {

	public static final class User {
		private final String mId;
		private final String mName;

		public User(String id, String name) {
			mId = id;
			mName = name;
		}

		public String getId() {
			return mId;
		}

		public String getName() {
			return mName;
		}
	}

	private static final String PREFS = "com.facebook.stand-in";
	private static final String TOKEN_KEY = "access_token";
	private static User sAccount;
	private static List<User> sFriends = new ArrayList<User>();

	private final Context mContext;
	private String mAccessToken;

	private Session(Context context, String accessToken) {
		mContext = context;
		mAccessToken = accessToken;
	}

	public static void registerAccount(User account, List<User> friends) {
		sAccount = account;
		sFriends = new ArrayList<User>(friends);
	}

	public static Session openActiveSession(Context context, boolean allowLoginUI) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
		String token = prefs.getString(TOKEN_KEY, null);
		if (sAccount == null || (token == null && !allowLoginUI)) {
			return new Session(context, null);
		}
		if (token == null) {
			token = UUID.randomUUID().toString();
			prefs.edit().putString(TOKEN_KEY, token).commit();
		}
		return new Session(context, token);
	}

	/** The session saved in the bundle by saveSession, or null. */
	public static Session restoreSession(Context context, Bundle bundle) {
		String token = bundle == null ? null : bundle.getString(TOKEN_KEY);
		return token == null ? null : new Session(context, token);
	}

	public static void saveSession(Session session, Bundle bundle) {
		if (session != null && session.isOpened()) {
			bundle.putString(TOKEN_KEY, session.mAccessToken);
		}
	}

	public boolean isOpened() {
		return mAccessToken != null;
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void closeAndClearTokenInformation() {
		mAccessToken = null;
		mContext.getSharedPreferences(PREFS, 0).edit().remove(TOKEN_KEY).commit();
	}

	public User getUser() {
		return isOpened() ? sAccount : null;
	}

	public List<User> getFriends() {
		return isOpened() ? sFriends : new ArrayList<User>();
	}
}
