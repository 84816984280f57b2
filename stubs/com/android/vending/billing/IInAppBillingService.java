package com.android.vending.billing;

import android.os.IBinder;

/**
 * Stand-in for Google Play's billing service interface (billing is not rebuilt): no service is
 * bound here, so Stub.asInterface answers null for a null binder.
 */
public interface IInAppBillingService {

	abstract class Stub implements IInAppBillingService {
		public static IInAppBillingService asInterface(IBinder binder) {
			return binder == null ? null : new Stub() {};
		}
	}
}
