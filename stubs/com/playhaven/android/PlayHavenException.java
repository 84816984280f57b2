package com.playhaven.android;

/** Stand-in for the PlayHaven SDK (an ad service, not rebuilt): a refused configuration. */
public class PlayHavenException extends Exception {

	public PlayHavenException(String message) {
		super(message);
	}
}
