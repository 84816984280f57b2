package com.android.vending.billing.util;

/** Stand-in for a billing purchase (billing is not rebuilt): the item, its payload and its state (0: bought). */
public class Purchase {

	private final String mSku;
	private final String mDeveloperPayload;

	public Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	public int getPurchaseState() {
		return 0;
	}
}
