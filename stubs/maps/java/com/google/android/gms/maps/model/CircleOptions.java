// Plain stand-in for Google Maps' com.google.android.gms.maps.model.CircleOptions (Maps can't run here):
// a circle on the map (the search area), set through chained calls.
package com.google.android.gms.maps.model;

public final class CircleOptions {

	private LatLng center;
	private double radius;
	private float strokeWidth = 10f;
	private int strokeColor = 0xff000000;

	public CircleOptions center(LatLng center) {
		this.center = center;
		return this;
	}

	/** Radius in meters. */
	public CircleOptions radius(double radius) {
		this.radius = radius;
		return this;
	}

	public CircleOptions strokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		return this;
	}

	public CircleOptions strokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		return this;
	}

	public LatLng getCenter() {
		return center;
	}

	/** Radius in meters. */
	public double getRadius() {
		return radius;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public int getStrokeColor() {
		return strokeColor;
	}
}
