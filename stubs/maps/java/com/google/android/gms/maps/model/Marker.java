// Plain stand-in for Google Maps' com.google.android.gms.maps.model.Marker (Maps can't run here): a
// marker the map stand-in holds, made from the MarkerOptions given to addMarker.
package com.google.android.gms.maps.model;

/**
 * Immutable here, unlike the Maps Marker with its setPosition and setTitle.
 */
public final class Marker {

	private final String id;
	private final LatLng position;
	private final String title;
	private final String snippet;

	public Marker(String id, LatLng position, String title, String snippet) {
		this.id = id;
		this.position = position;
		this.title = title;
		this.snippet = snippet;
	}

	public String getId() {
		return id;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
