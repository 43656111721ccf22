// Plain stand-in for Google Maps' GoogleMap (Maps can't run here), with its listener interfaces
// OnCameraChangeListener, OnInfoWindowClickListener, OnMapClickListener and OnMarkerClickListener.
// It draws no tiles: it keeps its markers, circles, camera, map type and switches as plain state,
// moves the camera at once (a move and an animation are the same), and tells the camera listener
// after each move.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	/** Markers and circles in the order they were added; clear() empties both. */
	public final List<Marker> markers = new ArrayList<Marker>();
	public final List<Circle> circles = new ArrayList<Circle>();
	public int mapType = 1;
	/** The switch set by a(boolean); which GoogleMap setter the caller means is not known (most likely setMyLocationEnabled). */
	public boolean myLocationEnabled = false;

	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
	private final UiSettings uiSettings = new UiSettings();
	private OnCameraChangeListener cameraListener = null;
	private OnInfoWindowClickListener infoWindowListener = null;
	private OnMapClickListener mapClickListener = null;
	private OnMarkerClickListener markerClickListener = null;
	private int nextMarkerId = 0;
	/** The view that shows this map, for its size; null until SupportMapFragment has made it. */
	View view = null;

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void moveCamera(CameraUpdate update) {
		// The move is applied and reported before this returns, whereas Maps moves the camera over
		// frames and calls the camera listener later, on the main thread.
		camera = update.applyTo(camera, width(), height());
		changed();
		if (cameraListener != null) {
			cameraListener.onCameraChange(camera);
		}
	}

	/** The camera gets there at once. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	/** Removes every marker and circle. */
	public void clear() {
		markers.clear();
		circles.clear();
		changed();
	}

	public void setMapType(int type) {
		mapType = type;
	}

	/** See myLocationEnabled. */
	public void a(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public Marker addMarker(MarkerOptions options) {
		// Only the position, title and snippet reach the marker, while Maps also keeps the icon,
		// the anchor and the other options.
		Marker marker = new Marker("m" + (nextMarkerId++), options.getPosition(), options.getTitle(),
				options.getSnippet());
		markers.add(marker);
		changed();
		return marker;
	}

	public Circle addCircle(CircleOptions options) {
		Circle circle = new Circle(options.getCenter(), options.getRadius(), options.getStrokeWidth(),
				options.getStrokeColor());
		circles.add(circle);
		changed();
		return circle;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/**
	 * A tap on the map view at (x, y): a marker within touchSlop pixels gets the marker click (and,
	 * when that listener does not consume it, the info-window click, as the info window opens on the
	 * marker); anywhere else the map click.
	 */
	void tap(float x, float y, float touchSlop) {
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker marker = markers.get(i);
			double[] p = toScreen(marker.getPosition());
			if (Math.abs(p[0] - x) <= touchSlop && Math.abs(p[1] - y) <= touchSlop) {
				boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
				// In Maps, an unconsumed marker click opens the info window and centres the
				// camera, and the info-window click waits for a tap on that window; here the
				// camera stays where it is and this click comes at once.
				if (!consumed && infoWindowListener != null) {
					infoWindowListener.onInfoWindowClick(marker);
				}
				return;
			}
		}
		if (mapClickListener != null) {
			mapClickListener.onMapClick(getProjection().fromScreenLocation(new android.graphics.Point((int) x, (int) y)));
		}
	}

	int width() {
		return view != null ? view.getWidth() : 0;
	}

	int height() {
		return view != null ? view.getHeight() : 0;
	}

	private void changed() {
		if (view != null) {
			view.invalidate();
		}
	}

	/** Screen position of a point, in pixels of the map view (Web Mercator, 256-pixel world at zoom 0). */
	double[] toScreen(LatLng point) {
		double scale = Math.pow(2, camera.zoom);
		return new double[] {
				(worldX(point.longitude) - worldX(camera.target.longitude)) * scale + width() / 2.0,
				(worldY(point.latitude) - worldY(camera.target.latitude)) * scale + height() / 2.0 };
	}

	/** The point at a screen position of the map view. */
	LatLng fromScreen(double x, double y) {
		double scale = Math.pow(2, camera.zoom);
		double wx = worldX(camera.target.longitude) + (x - width() / 2.0) / scale;
		double wy = worldY(camera.target.latitude) + (y - height() / 2.0) / scale;
		return new LatLng(latitudeOf(wy), wx / 256.0 * 360.0 - 180.0);
	}

	static double worldX(double longitude) {
		return (longitude + 180.0) / 360.0 * 256.0;
	}

	static double worldY(double latitude) {
		double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256.0;
	}

	static double latitudeOf(double worldY) {
		double n = Math.PI - 2 * Math.PI * worldY / 256.0;
		return Math.toDegrees(Math.atan(Math.sinh(n)));
	}
}
