// Plain stand-in for Google Maps' OnMapReadyCallback (Maps can't run here), under the name its caller
// uses (com.google.android.gms.maps.e): receives the map once SupportMapFragment has it.
package com.google.android.gms.maps;

public interface e {

	/** onMapReady(GoogleMap) */
	void a(c googleMap);
}
