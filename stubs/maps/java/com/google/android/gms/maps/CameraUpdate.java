// Plain stand-in for Google Maps' CameraUpdate (Maps can't run here): a camera move made by
// CameraUpdateFactory and applied by GoogleMap. Each part left unset (null target, NaN zoom, null
// bounds) keeps the camera's current value.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

	final LatLng target;
	final float zoom;
	final LatLngBounds bounds;
	final int width;
	final int height;
	final int padding;

	CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
		this.width = width;
		this.height = height;
		this.padding = padding;
	}

	/** The camera after this update, for a map view of viewWidth x viewHeight pixels. */
	CameraPosition applyTo(CameraPosition current, int viewWidth, int viewHeight) {
		if (bounds != null) {
			// As in Maps: the bounds' centre, at the largest zoom (at most 21) that shows them whole
			// inside the given size, or the map view's size, less the padding on each side.
			int w = (width > 0 ? width : viewWidth) - 2 * padding;
			int h = (height > 0 ? height : viewHeight) - 2 * padding;
			// Falls back to 256 pixels when the area is empty, whereas Maps throws
			// IllegalStateException for a bounds update before the map view is laid out.
			if (w <= 0 || h <= 0) {
				w = 256;
				h = 256;
			}
			double west = GoogleMap.worldX(bounds.southwest.longitude);
			double east = GoogleMap.worldX(bounds.northeast.longitude);
			double north = GoogleMap.worldY(bounds.northeast.latitude);
			double south = GoogleMap.worldY(bounds.southwest.latitude);
			double fit = Math.min(w / Math.max(east - west, 1e-9), h / Math.max(south - north, 1e-9));
			float fitZoom = (float) Math.max(2.0, Math.min(21.0, Math.log(fit) / Math.log(2)));
			return new CameraPosition(new LatLng(GoogleMap.latitudeOf((north + south) / 2),
					(bounds.southwest.longitude + bounds.northeast.longitude) / 2), fitZoom);
		}
		return new CameraPosition(target != null ? target : current.target,
				Float.isNaN(zoom) ? current.zoom : zoom);
	}
}
