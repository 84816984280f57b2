/*
 * Tests the in-game web page, the web view icon ads and the cross-promotion dialog through
 * CommonFunction, checking visibility, loaded URLs, layout margins and started intents.
 */
package com.galridex.herodefender1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galridex.gameengine.CommonFunction;
import com.galridex.gameengine.MyWebView;
import com.galridex.gameengine.MyWebViewIconAds;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

import java.lang.reflect.Method;

public class WebAndDialogTest extends AppTest {

	@Test
	public void inGameWebPageOpensAndTheBackKeyClosesIt() throws Exception {
		CommonFunction.initWebView();
		assertFalse(CommonFunction.isWebViewVisible());
		CommonFunction.OpenURL("http://example.com/news", true);
		assertEquals("http://example.com/news", shadowOf(MyWebView.getInstance().myWebView).getLastLoadedUrl());
		assertTrue(CommonFunction.isWebViewVisible());
		// Robolectric's WebView refuses focus requests, so the page takes focus as a plain view does.
		Method focus = View.class.getDeclaredMethod("requestFocusNoSearch", int.class, Rect.class);
		focus.setAccessible(true);
		focus.invoke(MyWebView.getInstance().myWebView, View.FOCUS_DOWN, null);

		// With the page focused, the back key is handled: the page hides and focus returns to the
		// game's GL view.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(CommonFunction.isWebViewVisible());
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());

		CommonFunction.OpenURL("http://example.com/news", true);
		CommonFunction.hideWebView();
		assertFalse(CommonFunction.isWebViewVisible());
		// With false, no page is loaded in the web view; an activity starts with the URL as its
		// data.
		CommonFunction.OpenURL("http://example.com/shop", false);
		assertEquals(Uri.parse("http://example.com/shop"), nextStarted().getData());
	}

	@Test
	public void webViewIconAdsArePlacedShownAndHidden() {
		CommonFunction.initWebViewIconAds();
		MyWebViewIconAds ads = MyWebViewIconAds.getInstance();
		assertEquals(View.INVISIBLE, ads.getVisibility());
		String page = shadowOf(ads).getLastLoadedUrl();
		assertTrue(page.startsWith("https://"));
		// Starting the ad's own page starts nothing, while any other URL starts an activity with
		// that URL as its data.
		shadowOf(ads).getWebViewClient().onPageStarted(ads, page, null);
		assertNull(nextStarted());
		shadowOf(ads).getWebViewClient().onPageStarted(ads, "https://example.com/game", null);
		assertEquals(Uri.parse("https://example.com/game"), nextStarted().getData());
		CommonFunction.setWebViewIconAdsPos(100, 200);
		CommonFunction.showWebViewIconAds();
		assertEquals(View.VISIBLE, ads.getVisibility());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ads.getLayoutParams();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// The left margin scales the x position and a fixed 180 by screen width over 960, each
		// rounded down, and adds them. At width 960 it is 100 + 180 = 280, and at width 480 it is
		// 50 + 90 = 140.
		assertEquals((int) (100f * width / 960f) + (int) (180f * width / 960f), params.leftMargin);
		CommonFunction.hideWebViewIconAds();
		assertEquals(View.INVISIBLE, ads.getVisibility());
	}

	@Test
	public void crossPromotionDialogInstallsOrCancels() {
		// The title and message come first, then the two button texts and the link; the positive
		// button opens the link.
		CommonFunction.showDialogAds("New game", "Try it", "No", "Install", "market://details?id=com.example.game");
		AlertDialog dialog = latestDialog();
		assertEquals("New game", shadowOf(dialog).getTitle().toString());
		assertEquals("Try it", dialogMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Uri.parse("market://details?id=com.example.game"), nextStarted().getData());

		CommonFunction.showDialogAds("New game", "Try it", "No", "Install", "market://details?id=com.example.game");
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button only closes the dialog and starts nothing.
		assertFalse(latestDialog().isShowing());
		assertNull(nextStarted());
	}
}
