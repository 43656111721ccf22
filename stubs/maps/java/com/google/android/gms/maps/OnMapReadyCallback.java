// Plain stand-in for Google Maps' OnMapReadyCallback (Maps can't run here): receives the map once
// SupportMapFragment has it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

	void onMapReady(GoogleMap googleMap);
}
