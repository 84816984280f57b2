/*
 * Keeps one shared Facebook session for the game: the activity's lifecycle callbacks restore and
 * save it, openSessionWithAllowLoginUI opens it, and the user and friend getters read from it.
 * Each user getter checks for a missing or closed session first and answers with an empty string.
 * The friend list reads as empty without a session, so the count is then 0 and a lookup by ID
 * gives -1.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Wraps the Facebook session for login, the user and the user's friends. init must be called
 * before any other method, since _activity is null until then.
 */
public class MyFacebook {

	private static final String TAG = "MyFacebook";

	private static MyFacebook _instance = null;

	private Activity _activity = null;

	private Session _session = null;

	/**
	 * The instance is created on the first call and returned on every later one, so all callers
	 * share the same activity and session.
	 */
	public static MyFacebook getInstance() {
		if (_instance == null) {
			_instance = new MyFacebook();
		}
		return _instance;
	}

	public void init(Activity pActivity) {
		_activity = pActivity;
	}

	public void onCreate(Bundle savedInstanceState) {
		// A session saved with the activity's state is taken up again.
		Session restored = Session.restoreSession(_activity, savedInstanceState);
		// When nothing was saved, the session already held is kept rather than cleared.
		if (restored != null) {
			_session = restored;
		}
	}

	public void onStart() {
		Log.d(TAG, "onStart, logged in: " + isLogin());
	}

	public void onStop() {
		Log.d(TAG, "onStop, logged in: " + isLogin());
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onSaveInstanceState(Bundle outState) {
		Session.saveSession(_session, outState);
	}

	/**
	 * The returned session replaces the old one even when login is cancelled, so isLogin then
	 * reports on the new one.
	 */
	public void openSessionWithAllowLoginUI(boolean allowLoginUI) {
		_session = Session.openActiveSession(_activity, allowLoginUI);
		Log.d(TAG, "login " + (isLogin() ? "succeeded" : "cancelled"));
	}

	public void logout() {
		// The session reference is not cleared here, so later calls still reach this session
		// through isOpened and getFriends.
		if (_session != null) {
			_session.closeAndClearTokenInformation();
		}
	}

	public boolean isLogin() {
		return _session != null && _session.isOpened();
	}

	public String getFacebookID() {
		return isLogin() ? _session.getUser().getId() : "";
	}

	public String getUserName() {
		return isLogin() ? _session.getUser().getName() : "";
	}

	public String getAccessToken() {
		return isLogin() ? _session.getAccessToken() : "";
	}

	public int getFriendCount() {
		return getFriends().size();
	}

	public String getFriendID(int index) {
		return getFriends().get(index).getId();
	}

	/**
	 * A linear scan returns the position of the first friend with that ID, or -1; with friends 201
	 * and 202, ID 202 gives 1.
	 */
	public int findFriendID(String friendID) {
		List<Session.User> friends = getFriends();
		for (int i = 0; i < friends.size(); i++) {
			if (friends.get(i).getId().equals(friendID)) {
				return i;
			}
		}
		return -1;
	}

	public String getFriendName(int index) {
		return getFriends().get(index).getName();
	}

	/**
	 * Without a session this is an empty list, so getFriendCount gives 0 and getFriendID or
	 * getFriendName throw IndexOutOfBoundsException.
	 */
	private List<Session.User> getFriends() {
		return _session == null ? Collections.<Session.User>emptyList() : _session.getFriends();
	}
}
