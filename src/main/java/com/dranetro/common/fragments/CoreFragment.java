package com.dranetro.common.fragments;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dranetro.common.utils.AppSettings;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.google.android.gms.maps.model.LatLng;

public class CoreFragment extends Fragment {

	protected LatLng userLocation = null;
	
	protected LatLng fallbackLocation = null;

	public LatLng getUserLocation() {
		return userLocation;
	}
	
	// no-op by default; subclasses react to menu state changes
	public void onMenuStateChanged(int state){

	}
	
	// no task by default; fragments that run tasks report them under their own flags
	public boolean isTaskRunning(){
		return false;
	}

	protected void addUserLocationToRequest(BaseRequest request) {

		if(AppSettings.getInstance().isPaid()) {
			Log.d("CoreFragment","addUserLocationToRequest --- START --- userLocation:" + (userLocation!=null ? "isAvailable" : "null"));
		}
		// The request is left without coordinates when no location is known. The log line appears
		// only when isPaid is set.
		if(userLocation!=null)
			request.setUserLatLng(new GeoPoint(userLocation.latitude,userLocation.longitude));

	}
	
	public void setUserLocation(LatLng location){
		
		// Only the first non-null location is kept. Later calls never overwrite it.
		if(location!=null&&userLocation==null) // only set if previously null
			userLocation = location;
		
	}//end setUserLocation
	
	protected void setLocationTracking(boolean start){
		setUserVisibleHint(start);
	}

}
