// Plain stand-in for Google Maps' CameraUpdateFactory (Maps can't run here), under the name its
// caller uses (com.google.android.gms.maps.b).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class b {

	private b() {
	}

	/** zoomTo(float) */
	public static CameraUpdate a(float zoom) {
		return new CameraUpdate(null, zoom, null, 0, 0, 0);
	}

	/** newLatLng(LatLng) */
	public static CameraUpdate a(LatLng latLng) {
		return new CameraUpdate(latLng, Float.NaN, null, 0, 0, 0);
	}

	/** newLatLngZoom(LatLng, float) */
	public static CameraUpdate a(LatLng latLng, float zoom) {
		return new CameraUpdate(latLng, zoom, null, 0, 0, 0);
	}

	/** newLatLngBounds(LatLngBounds, int width, int height, int padding) */
	public static CameraUpdate a(LatLngBounds bounds, int width, int height, int padding) {
		return new CameraUpdate(null, Float.NaN, bounds, width, height, padding);
	}

	/** newLatLngBounds(LatLngBounds, int padding): fits the bounds into the map view. */
	public static CameraUpdate a(LatLngBounds bounds, int padding) {
		return new CameraUpdate(null, Float.NaN, bounds, 0, 0, padding);
	}
}
