// Plain stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (Maps can't run here):
// a marker image, kept as the drawable resource id it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	private final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
