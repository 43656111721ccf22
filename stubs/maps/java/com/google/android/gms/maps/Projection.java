// Plain stand-in for Google Maps' Projection (Maps can't run here): screen pixels of the map view to
// map points for the camera the map has now.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {

	private final GoogleMap map;

	Projection(GoogleMap map) {
		this.map = map;
	}

	public LatLng fromScreenLocation(Point point) {
		// Reads the live camera, while a Maps projection is a snapshot.
		return map.fromScreen(point.x, point.y);
	}
}
