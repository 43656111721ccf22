// Plain stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory (Maps can't run here).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	/**
	 * Needs no Maps initialization, unlike the real factory.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
