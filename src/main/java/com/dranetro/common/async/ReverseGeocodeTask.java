/*
 * Turns a map coordinate into an Address via LocationUtils in the background, passing along the
 * mode and cache choice given at construction.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.location.Address;
import android.os.AsyncTask;

import com.dranetro.common.utils.LocationUtils;
import com.google.android.gms.maps.model.LatLng;

public class ReverseGeocodeTask extends AsyncTask<LatLng, Integer, Address> {
	protected Context context = null;
	private boolean useCache = true;
	private int mode = 0;
	
	public ReverseGeocodeTask(Context context, int mode) {
		// Caching is on unless the three-argument constructor turns it off.
		this(context, mode, true);
	}
	
	public ReverseGeocodeTask(Context context, int mode, boolean useCache) {
		super();
		this.context = context;
		this.useCache = useCache;
		this.mode = mode;
	}
	
	/**
	 * Only the first coordinate is used. Null, empty or failing input returns null, so callers
	 * must handle a null Address.
	 */
	protected Address geocode(final LatLng... params) {
		Address result = null;
		
        try {
	    	if (params != null && params.length != 0 && params[0] != null)
				result = LocationUtils.getAddress(context, params[0], mode, useCache);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
    	return result;
	}
	
	@Override
    protected Address doInBackground(final LatLng... params) {
		return geocode(params);
    }
}
