/*
 * Holds a pair fixed by the constructor. Neither value is range-checked, so any double, including
 * NaN, is kept as given.
 */
package com.dranetro.gsimobilewslib.model;

/**
 * A latitude and longitude in degrees, as sent in the Location header ("lat,lng").
 */
public class GeoPoint {

	/** Latitude in degrees */
	private double lat = 0.0;

	/** Longitude in degrees */
	private double lng = 0.0;

	/** Constructor */
	public GeoPoint(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	/**
	 * For example, latitude 51.5 and longitude -0.12 print as "...GeoPoint[lat=51.5, lng=-0.12]".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[lat=");  sb.append(lat);
		sb.append(", lng="); sb.append(lng);
		sb.append("]");
		return sb.toString();
	}
}
