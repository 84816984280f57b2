package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the billing inventory (billing is not rebuilt): the purchases owned, by item. */
public class Inventory {

	final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}
}
