package com.amazon.device.ads;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): the kind of a loaded ad. */
public class AdProperties {

	private final String mAdType;

	AdProperties(String adType) {
		mAdType = adType;
	}

	public String getAdType() {
		return mAdType;
	}
}
