// Plain stand-in for Google Maps' UiSettings (Maps can't run here): the map's UI switches as plain
// state. Which setter is which was inferred from the parameters of the caller's configMapUi, which
// passes each switch to one setter.
package com.google.android.gms.maps;

public final class UiSettings {

	/**
	 * These switches are only stored: no control is hidden and no gesture is blocked, unlike Maps.
	 */
	public boolean zoomControlsEnabled = true;
	public boolean scrollGesturesEnabled = true;
	public boolean tiltGesturesEnabled = true;
	public boolean rotateGesturesEnabled = true;
	public boolean compassEnabled = true;
	public boolean mapToolbarEnabled = true;

	UiSettings() {
	}

	public void setMapToolbarEnabled(boolean enabled) {
		mapToolbarEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setTiltGesturesEnabled(boolean enabled) {
		tiltGesturesEnabled = enabled;
	}

	public void setScrollGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
	}
}
