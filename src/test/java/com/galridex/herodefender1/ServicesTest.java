/*
 * Exercises CommonFunction's bridges to Play Games, Facebook and in-app billing, using test hooks
 * on Session and IabHelper to set the account and what has been bought. Results are read from the
 * intents the bridges start, the dialogs they show and their return values.
 */
package com.galridex.herodefender1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.android.vending.billing.util.IabHelper;
import com.facebook.Session;
import com.galridex.gameengine.CommonFunction;

import org.junit.Test;

import java.util.Arrays;

public class ServicesTest extends AppTest {

	@Test
	public void playGamesSignInLeaderboardsAndAchievements() {
		CommonFunction.initPlayServices();
		assertFalse(CommonFunction.hasSignedInGooglePlayServices());
		CommonFunction.signInGooglePlayServices();
		assertTrue(CommonFunction.hasSignedInGooglePlayServices());

		CommonFunction.addRanking(120, "board");
		// Of the two scores sent to the same board, only 120 appears in the scores extra.
		CommonFunction.addRanking(80, "board");
		CommonFunction.showLeaderboard("board");
		Intent leaderboards = nextStarted();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", leaderboards.getAction());
		assertEquals("{board=120}", leaderboards.getStringExtra("scores"));
		CommonFunction.addAchievement("first");
		CommonFunction.addAchievementWithPercentage("half", 50);
		CommonFunction.showAchievements();
		Intent achievements = nextStarted();
		assertEquals("[first]", achievements.getStringExtra("unlocked"));
		// Unlocked achievements arrive as a list, and incremental ones as a map from name to
		// steps.
		assertEquals("{half=50}", achievements.getStringExtra("steps"));

		CommonFunction.signOutGooglePlayServices();
		assertFalse(CommonFunction.hasSignedInGooglePlayServices());
		CommonFunction.showLeaderboard("board");
		// When signed out, showLeaderboard shows the not-available message; with no active
		// network, showAchievements shows the no-connection message.
		assertEquals(activity.getString(R.string.leaderboards_not_available), dialogMessage());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		CommonFunction.showAchievements();
		assertEquals(activity.getString(R.string.achievements_no_connection), dialogMessage());
	}

	@Test
	public void facebookLoginUserAndFriends() {
		Session.registerAccount(new Session.User("100", "Me"),
				Arrays.asList(new Session.User("201", "Ann"), new Session.User("202", "Bob")));
		CommonFunction.initFacebook(false);
		// Without the login UI no session opens for a fresh account; with it, the registered user
		// logs in.
		assertFalse(CommonFunction.isFacebookLogin());
		CommonFunction.initFacebook(true);
		assertTrue(CommonFunction.isFacebookLogin());
		assertEquals("100", CommonFunction.getFacebookID());
		assertEquals("Me", CommonFunction.getFacebookUserName());
		String token = CommonFunction.getFacebookAccessToken();
		assertFalse(token.isEmpty());
		assertEquals(2, CommonFunction.getFacebookFriendCount());
		// Friends keep their registration order: index 0 is Ann (201) and index 1 is Bob (202).
		assertEquals("202", CommonFunction.getFacebookFriendID(1));
		assertEquals("Ann", CommonFunction.getFacebookFriendName(0));
		assertEquals(1, CommonFunction.findFacebookFriendID("202"));
		assertEquals(-1, CommonFunction.findFacebookFriendID("999"));

		CommonFunction.initFacebook(false);
		// Opening again without the login UI keeps the same token. After logout, that call no
		// longer logs in and the friend count drops to 0.
		assertEquals(token, CommonFunction.getFacebookAccessToken());
		CommonFunction.logoutFacebook();
		assertFalse(CommonFunction.isFacebookLogin());
		CommonFunction.initFacebook(false);
		assertFalse(CommonFunction.isFacebookLogin());
		assertEquals(0, CommonFunction.getFacebookFriendCount());
	}

	@Test
	public void inGamePurchaseIsUnpaidUntilBought() {
		CommonFunction.addInGamePurchaseItem("gems");
		CommonFunction.addInGamePurchaseItem("coins");
		IabHelper.setBoughtForTest("gems", true);
		CommonFunction.setIGPItemID("gems");
		// Before initInGamePurchase is called, an item marked as bought still reads as unpaid.
		assertFalse(CommonFunction.isPaymentProduct());
		IabHelper.setBoughtForTest("gems", false);

		CommonFunction.initInGamePurchase("key");
		CommonFunction.setIGPItemID("gems");
		assertFalse(CommonFunction.isPaymentProduct());
		IabHelper.setBoughtForTest("gems", true);
		CommonFunction.setIGPItemID("gems");
		assertTrue(CommonFunction.isPaymentProduct());
		assertEquals("gems", CommonFunction.getPaymentProductByItemID());
		CommonFunction.completePurchase();
		// completePurchase turns the product back to unpaid.
		assertFalse(CommonFunction.isPaymentProduct());
	}
}
