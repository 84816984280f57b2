/*
 * Checks the launch-time work of AppActivity. One part is the analytics report of whether one
 * market app is installed. The other is the rating prompt, which appears on the third launch and
 * is not shown again on the next launch once rated or dismissed.
 */
package com.galridex.herodefender1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.galridex.gameengine.CommonFunction;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AnalyticsRatingTest extends AppTest {

	@Test
	public void startReportsWhetherTheMarketIsInstalled() {
		// The launch in AppTest's start already logged the not-installed value; a new launch after
		// installing the package logs the installed one.
		assertTrue(logged("LYPlatformAnalytics", "YYH_INSTALLED {YYH_INSTALLED=notinstalled_yyh}"));
		PackageInfo market = new PackageInfo();
		market.packageName = "com.yingyonghui.market";
		shadowOf(activity.getPackageManager()).installPackage(market);
		Robolectric.buildActivity(AppActivity.class).setup();
		assertTrue(logged("LYPlatformAnalytics", "YYH_INSTALLED {YYH_INSTALLED=installed_yyh}"));
	}

	@Test
	public void thirdLaunchPromptsUntilTheGameIsRated() {
		assertNull(latestDialog());
		Robolectric.buildActivity(AppActivity.class).setup();
		// The launch in start is the first and this is the second; the prompt only comes with the
		// third.
		assertNull(latestDialog());
		Robolectric.buildActivity(AppActivity.class).setup();
		AlertDialog prompt = latestDialog();
		assertTrue(dialogMessage().contains("Hero Defender"));

		assertTrue(CommonFunction.rateItNow());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.galridex.herodefender1"), nextStarted().getData());
		assertTrue(activity.getSharedPreferences("com.galridex.herodefender1.appirater", 0).getBoolean("rateclicked", false));
		Robolectric.buildActivity(AppActivity.class).setup();
		// The latest dialog is still the old prompt, so the fourth launch showed no new one.
		assertSame(prompt, latestDialog());
	}

	@Test
	public void neverStopsThePrompt() {
		Robolectric.buildActivity(AppActivity.class).setup();
		Robolectric.buildActivity(AppActivity.class).setup();
		AlertDialog prompt = latestDialog();
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(prompt.isShowing());
		Robolectric.buildActivity(AppActivity.class).setup();
		// After dismissing, the next launch shows no new prompt and starts no activity.
		assertSame(prompt, latestDialog());
		assertNull(nextStarted());
	}
}
