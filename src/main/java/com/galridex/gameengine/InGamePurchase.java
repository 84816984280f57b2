/*
 * Wraps an in-app billing helper so the game can buy items and learn whether one of its registered
 * products is owned. The call order is init with the key, addInGamePurchaseItem for each product,
 * then startSetUp. A successful setup queries the inventory and opens purchases.
 * PayItemByGooglePlay runs one purchase at a time, and the host activity must pass its results to
 * onActivityResult for the flow to finish. A successful purchase triggers another inventory query,
 * which sets the owned flag the game reads with PaymentItem and clears with reSetPaymentItem. Most
 * state is static and shared by all instances and listeners.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;

import java.util.ArrayList;
import java.util.List;

public class InGamePurchase {

	IInAppBillingService mService;

	// The helper object
	static IabHelper mHelper;

	/**
	 * Cast to Activity when a purchase starts, so init needs an Activity for purchases to launch.
	 */
	static Context C;

	static final String TAG = "MY_START_UP_ITEM_TAG";

	/**
	 * Set only after billing setup succeeds. Until then PayItemByGooglePlay does nothing.
	 */
	static boolean LoginGooglePlay = false;

	static String MY_ITEM = "";

	/**
	 * Owned flag set after an inventory query or a successful consume. It stays true until
	 * reSetPaymentItem is called.
	 */
	static boolean IsPaymentItem = false;

	/**
	 * Product IDs checked after each inventory query, in the order they were added. Duplicates are
	 * kept.
	 */
	static List<String> myItemList;

	/**
	 * Blocks overlapping purchase flows. The purchase listener clears it on failure or on a
	 * purchase of MY_ITEM.
	 */
	static boolean myIsPurchasing = false;

	public void init(Context myContext, String key) {
		C = myContext;
		mHelper = new IabHelper(C, key);
	}

	public void addInGamePurchaseItem(String productID) {
		if (myItemList == null) {
			myItemList = new ArrayList<String>();
		}
		myItemList.add(productID);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHelper != null)
			mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public void PayItemByGooglePlay(String itemid)

	{
		// A call made while another purchase is pending, or before setup succeeded, is ignored
		// silently.
		if (myIsPurchasing == false && LoginGooglePlay == true) 
		{
			myIsPurchasing = true;
			MY_ITEM = itemid;
			Log.d("MY_ITEM", " is " + MY_ITEM);
			// The helper matches request code 10001 in handleActivityResult, and the last argument
			// is sent as the developer payload.
			if (mHelper != null)
				mHelper.launchPurchaseFlow((Activity) C, MY_ITEM, 10001,
						mPurchaseFinishedListener, "MY_ITEM");
		}

	}

	public boolean PaymentItem() {
		return IsPaymentItem;

	}

	public String MyItemName() {
		return MY_ITEM;

	}

	public void reSetPaymentItem() {
		IsPaymentItem = false;
	}

	public void startSetUp() {
		if (mHelper != null) {

			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					final String TAG = "IGP";
					if (!result.isSuccess()) {
						Log.d(TAG, "In-app Billing setup failed: " + result);
					} else {
						Log.d(TAG, "In-app Billing is set up OK" + result);
						Log.d(TAG,
								"Setup successful. Querying inventory."); 
						// The query and the LoginGooglePlay flag are both set only on this success
						// path, so a failed setup leaves purchases closed.
						mHelper.queryInventoryAsync(mGotInventoryListener);
						LoginGooglePlay = true;
					}
				}
			});
		}
	}

	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {
				myIsPurchasing = false;
				Log.d("MY_ITEM", "Error purchasing: " + result);
				return;
			} else if (purchase.getSku().equals(MY_ITEM)) {
				myIsPurchasing = false;
				Log.d("MY_ITEM", " is " + "mGotInventoryListener");
				mHelper.queryInventoryAsync(mGotInventoryListener);
				return;
			}

		}
	};

	/**
	 * Reads the payload but returns true for every purchase.
	 */
	static boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		return true;
	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");
			if (mHelper == null)
				return;
			if (result.isFailure()) {
				return;
			}
			Log.d(TAG, "Query inventory was successful.");
			// Stops at the first registered product present in the inventory, and sets the flag
			// only if its purchase state is 0. For example, with items [a, b] and only b owned, a
			// is skipped and b decides the flag.
			for (int i = 0; i < myItemList.size(); i++) {
				Purchase gasPurchase = inventory.getPurchase(myItemList.get(i));
				if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
					Log.d(TAG, "have " + myItemList.get(i) + " Consuming it.");
					if (gasPurchase.getPurchaseState() == 0) {
						IsPaymentItem = true;
					}
					return;
				}
			}
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");

		}
	};

	// Listener that's called when a consumption finishes
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// A successful consume also sets the owned flag.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) 
			{
				Log.d("MY_ITEM", " is " + "IsPaymentItem");
				IsPaymentItem = true;
			}
		}

	};

	/**
	 * Holds the raw billing service interface while bound, and clears it on disconnect.
	 */
	public ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
		}
	};
}
