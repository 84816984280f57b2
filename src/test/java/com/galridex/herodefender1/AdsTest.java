/*
 * Drives each ad network's entry points in CommonFunction against a running activity and checks
 * the result where it shows: in the view tree, in the latest dialog, in an activity start or in
 * the log. Views are located by searching the window for a TextView whose text contains the key
 * passed in, and their visibility is then checked as show and hide calls toggle it.
 */
package com.galridex.herodefender1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galridex.gameengine.Adfurikun;
import com.galridex.gameengine.Amazon;
import com.galridex.gameengine.CommonFunction;
import com.playhaven.android.view.FullScreen;

import org.junit.Test;

public class AdsTest extends AppTest {

	/** The shown view whose text holds the given part, or null. */
	private View find(View view, String part) {
		// The search is depth-first over the view tree, and the first matching TextView in child
		// order wins. A ViewGroup is searched only through its children.
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), part);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private View find(String part) {
		return find(activity.getWindow().getDecorView(), part);
	}

	@Test
	public void amazonBannerAndInterstitial() {
		CommonFunction.initAmazon("amazon-key", true);
		// Loading the banner leaves it hidden; only showAmazon makes it visible.
		assertEquals(View.INVISIBLE, Amazon.adView.getVisibility());
		assertTrue(logged("AmazonAds", "BANNER ad loaded successfully."));
		CommonFunction.showAmazon();
		// The view in the window that carries the key is the very object held in Amazon.adView.
		assertSame(Amazon.adView, find("amazon-key"));
		assertEquals(View.VISIBLE, Amazon.adView.getVisibility());
		CommonFunction.hideAmazon();
		assertEquals(View.INVISIBLE, Amazon.adView.getVisibility());
		CommonFunction.showAmazonDialog();
		assertEquals("amazon-key", dialogMessage());
	}

	@Test
	public void adfurikunIcons() {
		CommonFunction.initAdfurikun();
		CommonFunction.addAdfurikun("icon-key", 100, 200);
		// The first icon added sits in slot 0 of the array, while showAdfurikun and hideAdfurikun
		// below address it as 1.
		View icon = Adfurikun.myAdfurikunViewArray[0];
		assertSame(icon, find("icon-key"));
		CommonFunction.showAdfurikun(1);
		assertEquals(View.VISIBLE, icon.getVisibility());
		CommonFunction.hideAdfurikun(1);
		assertEquals(View.INVISIBLE, icon.getVisibility());
	}

	@Test
	public void adfurikunInterstitial() {
		CommonFunction.initAdfurikunInterstitial("pop-key");
		CommonFunction.showAdfurikunInterstitial();
		assertEquals("pop-key", dialogMessage());
	}

	@Test
	public void adfurikunBanner() {
		CommonFunction.addAdfurikunbanner("banner-key");
		View banner = find("banner-key");
		assertEquals(View.INVISIBLE, banner.getVisibility());
		CommonFunction.showAdfurikunbanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		CommonFunction.hideAdfurikunbanner();
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	@Test
	public void adStirBanner() {
		CommonFunction.showAdStirBanner("media", "3", 0, 10);
		// Before initAdStir is called, showAdStirBanner puts nothing in the window.
		assertNull(find("media"));
		CommonFunction.initAdStir();
		CommonFunction.showAdStirBanner("media", "three", 0, 10);
		// The banner is the parent of the text view, so the parent's visibility is what
		// showAdStirAds toggles.
		View banner = (View) find("media spot 0").getParent();
		CommonFunction.showAdStirAds(false);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		CommonFunction.showAdStirAds(true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		CommonFunction.removeAdStir();
		assertNull(find("media"));
	}

	@Test
	public void appExTradeTellsItsCallback() {
		CommonFunction.initAppExTrade(1, "code");
		CommonFunction.showAppExTrade(7);
		assertEquals("Ad space 7", dialogMessage());
		// Showing the ad space also logs the callback's receive status of 0.
		assertTrue(logged("AppExTradeCallback", "onReceiveAd: status is 0"));
	}

	@Test
	public void aidExitDialogOnceAndPreloading() {
		CommonFunction.initAidSDK("aid-key");
		CommonFunction.showAidSDKDialog();
		AlertDialog exit = latestDialog();
		assertEquals("aid-key", dialogMessage());
		CommonFunction.showAidSDKDialog();
		// A second showAidSDKDialog call opens no new dialog, since the latest dialog is still the
		// first one.
		assertSame(exit, latestDialog());
		CommonFunction.startAidSDKLoading();
		CommonFunction.stopAidSDKLoading();
		assertTrue(logged("Aid", "preloading started for aid-key"));
		assertTrue(logged("Aid", "preloading stopped for aid-key"));
	}

	@Test
	public void gameFeatOfferWall() {
		CommonFunction.showGameFeat("site-id");
		assertEquals("site-id", dialogMessage());
	}

	@Test
	public void smartMadBanner() {
		CommonFunction.initSmartMad("app-id", "space-id", false);
		assertTrue(find("app-id / space-id").isShown());
	}

	@Test
	public void playHavenFullScreenAndARefusedConfiguration() {
		CommonFunction.showPlayHaven("", "secret", "level_end");
		// An empty token leads to no activity start; with a token, PlayHaven's FullScreen activity
		// starts with the placement as an extra.
		assertNull(nextStarted());
		CommonFunction.showPlayHaven("token", "secret", "level_end");
		Intent shown = nextStarted();
		assertEquals(FullScreen.class.getName(), shown.getComponent().getClassName());
		assertEquals("level_end", shown.getStringExtra("placement"));
	}

	@Test
	public void appFloodFullScreen() {
		CommonFunction.initAppFlood("flood-key", "secret");
		CommonFunction.showAppFloodFullScreen();
		assertEquals("flood-key", dialogMessage());
	}

	@Test
	public void nendInterstitialShowsOnceLoaded() {
		CommonFunction.initNendInterstitial("api-key", "123");
		CommonFunction.showNendInterstitial();
		assertEquals("api-key spot 123", dialogMessage());
		assertTrue(logged("NEND = ", "AD_SHOW_SUCCESS"));
		// Showing again after a successful show logs AD_SHOW_ALREADY.
		CommonFunction.showNendInterstitial();
		assertTrue(logged("NEND = ", "AD_SHOW_ALREADY"));
	}
}
