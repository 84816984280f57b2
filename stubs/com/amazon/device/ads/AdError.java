package com.amazon.device.ads;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): why an ad failed to load. */
public class AdError {

	private final int mCode;
	private final String mMessage;

	AdError(int code, String message) {
		mCode = code;
		mMessage = message;
	}

	public int getCode() {
		return mCode;
	}

	public String getMessage() {
		return mMessage;
	}
}
