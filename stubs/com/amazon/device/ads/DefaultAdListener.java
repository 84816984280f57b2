package com.amazon.device.ads;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): a listener whose methods do nothing until overridden. */
public class DefaultAdListener {

	public void onAdLoaded(Ad ad, AdProperties adProperties) {
	}

	public void onAdFailedToLoad(Ad ad, AdError error) {
	}

	public void onAdExpanded(Ad ad) {
	}

	public void onAdCollapsed(Ad ad) {
	}
}
