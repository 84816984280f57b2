package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt): it answers the app's
 * package name and the engine's writable path, the app's files folder.
 */
public class Cocos2dxHelper {

	private static String sPackageName;
	private static String sFileDirectory;

	public static void init(Activity activity) {
		sPackageName = activity.getApplicationInfo().packageName;
		sFileDirectory = activity.getFilesDir().getAbsolutePath();
	}

	public static String getCocos2dxPackageName() {
		return sPackageName;
	}

	public static String getCocos2dxWritablePath() {
		return sFileDirectory;
	}
}
