/*
 * Checks CommonFunction's device and app queries, sharing, and local notifications against
 * Robolectric's package, alarm and notification managers. The sharing tests register a Twitter
 * client and write a captured screen file. The notification test fires the scheduled alarm by hand
 * and inspects the posted notification.
 */
package com.galridex.herodefender1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.galridex.gameengine.CommonFunction;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

public class DeviceShareNotificationTest extends AppTest {

	@Test
	public void deviceAndAppFacts() {
		ShadowBuild.setModel("A Model Name Of Thirty Chars!!");
		assertEquals("1.0", CommonFunction.getPackageVersion());
		assertEquals("English (United States)", CommonFunction.getApplicationLanguage());
		assertEquals("15", CommonFunction.getOSVersion());
		// The 30-character model name comes back cut to its first 25 characters.
		assertEquals("A Model Name Of Thirty Ch", CommonFunction.getModelName());
		// getCurrentTime is in seconds, and the check allows one second of drift from the clock
		// read here.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000L - CommonFunction.getCurrentTime()) <= 1);
		assertFalse(CommonFunction.isTablet());
	}

	@Test
	@Config(qualifiers = "large")
	public void aLargeScreenIsATablet() {
		// The large-screen qualifier turns isTablet true; the default configuration above gives
		// false.
		assertTrue(CommonFunction.isTablet());
	}

	@Test
	public void isAppInstalledLooksForThePackage() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.other";
		shadowOf(activity.getPackageManager()).installPackage(info);
		assertTrue(CommonFunction.isAppInstalled("com.example.other"));
		assertFalse(CommonFunction.isAppInstalled("com.example.missing"));
	}

	@Test
	public void textShareStartsAChooser() {
		CommonFunction.setGameShareInfo("Share title", "Play it", "http://example.com/game", "icon.png");
		CommonFunction.showGameShare();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share title", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The sent text is the message and the link joined by one space, while the chooser's title
		// is the share title.
		assertEquals("Play it http://example.com/game", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void screenshotTweetGoesToTheTwitterClient() throws Exception {
		ResolveInfo twitter = new ResolveInfo();
		twitter.activityInfo = new ActivityInfo();
		twitter.activityInfo.name = "com.twitter.android.composer.ComposerActivity";
		twitter.activityInfo.packageName = "com.twitter.android";
		twitter.activityInfo.applicationInfo = activity.getApplicationInfo();
		twitter.activityInfo.applicationInfo.packageName = "com.twitter.android";
		// Registers a Twitter composer as a handler for image sends, so gettwitter finds it.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("image/*"), twitter);
		// Writes a 4 by 2 PNG as captureScene.png in the engine's writable path for gettwitter to
		// attach.
		FileOutputStream out = new FileOutputStream(new File(Cocos2dxHelper.getCocos2dxWritablePath(), "captureScene.png"));
		Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		CommonFunction.setGameShareInfo("t", "Tweet", "http://example.com", "");

		CommonFunction.gettwitter();
		Intent tweet = nextStarted();
		assertEquals("com.twitter.android.composer.ComposerActivity", tweet.getComponent().getClassName());
		assertEquals("Tweet http://example.com", tweet.getStringExtra(Intent.EXTRA_TEXT));
		Bitmap shot = BitmapFactory.decodeFile(((Uri) tweet.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// The attached image is 2048 by 1024, the same 2 to 1 shape as the 4 by 2 capture.
		assertEquals(1024, shot.getHeight());
		assertEquals(2048, shot.getWidth());
		// The share flag reads true once and false on the next read, so reading it clears it.
		assertTrue(CommonFunction.GetShareHitsFlag());
		assertFalse(CommonFunction.GetShareHitsFlag());

		// These are five more Twitter-only shares; the loop counter is not used inside the loop.
		for (int i = 2; i <= 6; i++) {
			CommonFunction.showGameShareOnlyTwitter(false);
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "com.galridex.herodefender");
		// After the six shares, the directory holds 2.png to 6.png and no 1.png.
		assertFalse(new File(dir, "1.png").exists());
		for (int i = 2; i <= 6; i++) {
			assertTrue(new File(dir, i + ".png").exists());
		}
		CommonFunction.ShareFileCourt = 0;
		Robolectric.buildActivity(AppActivity.class).setup();
		// A fresh launch sets ShareFileCourt back to 6 after it was zeroed here.
		assertEquals(6, CommonFunction.ShareFileCourt);
	}

	@Test
	public void withoutTwitterTheStorePageOpens() {
		// Reads the flag first so that it starts out false.
		CommonFunction.GetShareHitsFlag();
		CommonFunction.gettwitter();
		// With no Twitter client registered, the store page of the Twitter app opens and the flag
		// stays false.
		assertEquals(Uri.parse("market://details?id=com.twitter.android"), nextStarted().getData());
		assertFalse(CommonFunction.GetShareHitsFlag());
	}

	@Test
	public void notificationAlarmPostsAndResets() throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		long now = System.currentTimeMillis();
		CommonFunction.showNotification("Come back", 60, false);
		ShadowAlarmManager.ScheduledAlarm once = alarms.peekNextScheduledAlarm();
		// Sixty seconds ahead is 60000 ms, and the one-off alarm has no repeat interval.
		assertTrue(Math.abs(once.getTriggerAtMs() - (now + 60000)) < 1000);
		assertEquals(0, once.getIntervalMs());
		// A new launch starts with fresh statics; the daily alarm must not take over the first one.
		ReflectionHelpers.setStaticField(CommonFunction.class, "Timers", 0);
		Robolectric.buildActivity(AppActivity.class).setup();
		CommonFunction.showNotification("Daily", 5, true);
		ShadowAlarmManager.ScheduledAlarm daily = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
		// Both alarms are scheduled, so the daily one did not replace the one-off one.
		assertEquals(2, alarms.getScheduledAlarms().size());

		once.operation.send();
		idle();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Hero Defender", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TEXT));
		PendingIntent tap = posted.contentIntent;
		// Tapping the notification opens AppActivity.
		assertEquals(AppActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());

		CommonFunction.resetNotification();
		// resetNotification removes the posted notifications, and a new alarm still posts
		// afterwards.
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
		CommonFunction.showNotification("Again", 60, false);
		alarms.peekNextScheduledAlarm().operation.send();
		idle();
		assertEquals("Again", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
	}
}
