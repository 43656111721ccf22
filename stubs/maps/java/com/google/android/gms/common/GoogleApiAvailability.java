// Plain stand-in for Play services' GoogleApiAvailability (Play services can't run here): the
// availability check always answers available (0, ConnectionResult.SUCCESS).
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {

	private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

	private GoogleApiAvailability() {
	}

	public static GoogleApiAvailability getInstance() {
		return INSTANCE;
	}

	/**
	 * Ignores the context, while Play services checks the device.
	 */
	public int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}
}
