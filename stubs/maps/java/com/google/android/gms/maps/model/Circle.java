// Plain stand-in for Google Maps' com.google.android.gms.maps.model.Circle (Maps can't run here): a
// circle the map stand-in holds, made from the CircleOptions given to addCircle.
package com.google.android.gms.maps.model;

public final class Circle {

	private final LatLng center;
	private final double radius;
	private final float strokeWidth;
	private final int strokeColor;

	/**
	 * This constructor is public and there are no setters or remove(), unlike Maps.
	 */
	public Circle(LatLng center, double radius, float strokeWidth, int strokeColor) {
		this.center = center;
		this.radius = radius;
		this.strokeWidth = strokeWidth;
		this.strokeColor = strokeColor;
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
