// Plain stand-in for Google Maps' UiSettings (Maps can't run here): the map's UI switches as plain
// state, under the one-letter setter names its caller uses. Which setter is which follows the order
// of the caller's configMapUi parameters (inferred).
package com.google.android.gms.maps;

public final class UiSettings {

	public boolean zoomControlsEnabled = true;
	public boolean scrollGesturesEnabled = true;
	public boolean tiltGesturesEnabled = true;
	public boolean rotateGesturesEnabled = true;
	public boolean compassEnabled = true;
	public boolean mapToolbarEnabled = true;

	UiSettings() {
	}

	/** setMapToolbarEnabled */
	public void a(boolean enabled) {
		mapToolbarEnabled = enabled;
	}

	/** setZoomControlsEnabled */
	public void b(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	/** setRotateGesturesEnabled */
	public void c(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	/** setCompassEnabled */
	public void d(boolean enabled) {
		compassEnabled = enabled;
	}

	/** setTiltGesturesEnabled */
	public void e(boolean enabled) {
		tiltGesturesEnabled = enabled;
	}

	/** setScrollGesturesEnabled */
	public void f(boolean enabled) {
		scrollGesturesEnabled = enabled;
	}
}
