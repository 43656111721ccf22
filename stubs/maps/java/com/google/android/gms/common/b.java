// Plain stand-in for Play services' GoogleApiAvailability (Play services can't run here), under the
// name its caller uses (com.google.android.gms.common.b): the availability check always answers
// available (0, ConnectionResult.SUCCESS).
package com.google.android.gms.common;

import android.content.Context;

public final class b {

	private static final b INSTANCE = new b();

	private b() {
	}

	/** getInstance() */
	public static b a() {
		return INSTANCE;
	}

	/** isGooglePlayServicesAvailable(Context) */
	public int a(Context context) {
		return 0;
	}
}
