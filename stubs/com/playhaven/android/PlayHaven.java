package com.playhaven.android;

import android.content.Context;

/**
 * Stand-in for the PlayHaven SDK (an ad service, not rebuilt): it keeps the token and secret and
 * refuses empty ones.
 */
public class PlayHaven {

	public static String sToken;

	public static void configure(Context context, String token, String secret) throws PlayHavenException {
		if (token == null || token.isEmpty() || secret == null || secret.isEmpty()) {
			throw new PlayHavenException("A token and a secret are needed");
		}
		sToken = token;
	}
}
