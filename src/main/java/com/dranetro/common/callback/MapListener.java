/*
 * Combines the selection, result, tab and row callbacks with map events. A tap gives coordinates
 * and a boxed index that can be null. Camera moves and map readiness both report whether jobs and
 * one-stops exist.
 */
package com.dranetro.common.callback;

import com.google.android.gms.maps.model.LatLng;

public interface MapListener extends SelectionListener, ItemResultListener, TabListener, RowListener {

	public void onMapTapped(LatLng coordinates, Integer index);
	
	public void onCameraMoved(LatLng coordinates, boolean hasJobs, boolean hasOneStops);

	public void onMapReady(boolean hasJobs, boolean hasOneStops, String errorMessage);

}
