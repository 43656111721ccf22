/*
 * Geocodes place names and coordinates through the Google geocode web API and turns the first
 * result into an android Address. Both lookups build a request URL and send it with
 * HttpRequestManager.get using short timeouts. The response body then goes to parseJson. Name
 * lookups serialize on one instance's lock, while coordinate lookups validate ranges and check a
 * rate-limit time stored in SharedPreferences first. Most failures are printed and come back as
 * null or an empty list rather than thrown.
 */
package com.dranetro.common.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.util.Log;

import com.dranetro.common.utils.AppSettings;
import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.services.mapping.GsonMapper;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.ConnectionSettings;
import com.dranetro.gsimobilewslib.services.responses.GeocodeWebApiResponse;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class GsiGeoCoder { 

	/**
	 * This monitor belongs to the instance, so only lookups on the same GsiGeoCoder object wait
	 * for each other.
	 */
	Object lock = new Object();  
	private Context context;
	
	/**
	 * Inside this class the simple name LimitExceededException means this nested type, not the
	 * top-level class of the same name in this package. Callers of getFromLocation must therefore
	 * catch GsiGeoCoder.LimitExceededException.
	 */
	public static final class LimitExceededException extends Exception {
	    private static final long serialVersionUID = -1243645207607944474L;
	}
	 
	public GsiGeoCoder(Context context) {
		this.context = context;
	}
	
	/**
	 * Parses a Google geocode JSON response into addresses.
	 *
	 * @param jsonString the JSON response body
	 * @return ArrayList<Address> list holding the first match, or empty
	 */
	private ArrayList<Address> parseJson(String jsonString) {
		// Each Log.d in this class runs only when AppSettings reports isPaid.
		if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson --- START");
		ArrayList<Address> searchResults = new ArrayList<Address>();
		try {
			GsonMapper mapper = new GsonMapper();
			if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "json:" + (jsonString != null ? jsonString : ""));
			GeocodeWebApiResponse googleResponse = mapper.fromJson(jsonString, GeocodeWebApiResponse.class);
			if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson --- response:" + (googleResponse != null ? googleResponse.toString() : ""));
			if(googleResponse == null) return searchResults;
			if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson - status:" + (googleResponse.getStatus() != null ? googleResponse.getStatus() : ""));
			// Only status OK yields an Address. A null status, or any status other than
			// OVER_QUERY_LIMIT, falls through to the empty list.
			if(googleResponse.getStatus() != null && googleResponse.getStatus().equalsIgnoreCase("OK")) {
				if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson - status is good");
				if(googleResponse.getResults() != null && googleResponse.getResults().size() > 0) {
					if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson - getResults size greater than 0");
					// Only the first result is used, so the list holds at most one Address.
					GeocodeWebApiResponse.Result place = googleResponse.getResults().get(0);
					Address result = new Address(Locale.getDefault());
					// Without geometry, the Address is returned with no latitude or longitude set.
					if(place.getGeometry() != null && place.getGeometry().getLocation() != null) {
						result.setLatitude(place.getGeometry().getLocation().getLat());
						result.setLongitude(place.getGeometry().getLocation().getLng());
					}
					// The guard checks only element 0 for null; later null components are skipped
					// inside the loop.
					if(place.getAddressComponents() != null && place.getAddressComponents().size() > 0 && place.getAddressComponents().get(0) != null) {
						if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson - getAddress_components exist");
						Iterator<GeocodeWebApiResponse.AddressComponent> itr = place.getAddressComponents().iterator();
						while(itr.hasNext()) {
							GeocodeWebApiResponse.AddressComponent addressComponent = itr.next();
							// Only the first type of each component is compared, so a locality,
							// state or postal_code listed second is ignored. Components with no
							// types are skipped.
							if(addressComponent != null && addressComponent.getTypes() != null && addressComponent.getTypes().length != 0 && addressComponent.getTypes()[0] != null) {
								if(addressComponent.getTypes()[0].equals("locality")) {
									result.setLocality(addressComponent.getName());
								}
								else if(addressComponent.getTypes()[0].equals("administrative_area_level_1")) {
									result.setAdminArea(addressComponent.getName());
								}
								else if(addressComponent.getTypes()[0].equals("postal_code")) {
									result.setPostalCode(addressComponent.getName());
								}
							}
						}
					}
					searchResults.add(result);
				}							
			}
			else if(googleResponse.getStatus() != null && googleResponse.getStatus().equalsIgnoreCase("OVER_QUERY_LIMIT")) {
				// This is caught by the first catch below, so the caller gets an empty list rather
				// than the exception.
				throw new LimitExceededException();
			}
		} catch (LimitExceededException limitExceeded) {
			limitExceeded.printStackTrace();
		} catch(JsonSyntaxException jse) {
			jse.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson - Exception caught" + (e != null ? e.getClass().getName() : ""));
		}
		if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "parseJson - END");
		return searchResults;
	}
	
	/**
	 * A call is limited while the current time is at or before the stored allow time. With nothing
	 * stored, the default of 0 never limits.
	 */
	private static boolean isRateLimited (Context context) {
        return System.currentTimeMillis() <= getAllowTime(context);
	}
	
    private static long getAllowTime(Context context) {
        // Both the preferences file name and the key are built from this class's full name plus a
        // suffix.
        SharedPreferences sharedpref = context.getSharedPreferences(GsiGeoCoder.class.getName() + ".GEOCODER", Context.MODE_PRIVATE);
        return sharedpref.getLong(GsiGeoCoder.class.getName() + ".KEY_ALLOW", 0);
    }
	
	/**
	 * Sends a forward-geocode request and returns the first parsed Address. It returns null when
	 * the name is null, the body is missing or blank, or nothing matched.
	 * UnsupportedEncodingException can come only from the UTF-8 URL encoding.
	 */
	private Address getAddressByLocationName(String locationName, 
	        int maxResults, boolean convertToUserPreferedLanguage) throws UnsupportedEncodingException {
		Address addressLatLng = null;
		if(locationName != null) {
			ArrayList<Address> addresses = new ArrayList<Address>();
			StringBuilder url = new StringBuilder("http://maps.googleapis.com/maps/api/geocode/json?sensor=false");
			// True requests the device language and false requests English; getFromLocation's flag
			// works the other way round.
			url.append("&language=").append(convertToUserPreferedLanguage ? Locale.getDefault().getLanguage() : "en");
			url.append("&address=").append(URLEncoder.encode(locationName, "UTF-8"));			
			BaseRequest request = new BaseRequest();
			ConnectionSettings connspec = new ConnectionSettings(url.toString());
			connspec.setResponseTimeout(250);
			connspec.setConnectionTimeout(500);
			request.setBaseHttpRequest(connspec);
			HttpResponse response = HttpRequestManager.get(request);
			// A null response is treated like an empty body, so parsing is skipped and null is
			// returned.
			String responseString = (response != null ? response.getResponseData() : "");
	        if (responseString != null && !"".equals(responseString.trim())) {						
				try {
					addresses = parseJson(responseString);				
					if(addresses != null && addresses.size() > 0 && addresses.get(0) != null) {
						if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "getAddressByLocationName is instanceof Address");
						addressLatLng = addresses.get(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }
		}
		return addressLatLng;
	}
	
	/**
	 * Null or blank names return null without any request. Because of the return inside the
	 * synchronized try, the END log runs only when the lookup threw, and null is returned in that
	 * case.
	 */
	public Address getAddressFromLocationName(String locationName, 
	        int maxResults, boolean convertToUserPreferedLanguage) {		
		Address addrs = null;
		if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "getAddressFromLocationName --- START");
		if((locationName != null) && !"".equals(locationName.trim())) {
			synchronized (lock) {
				try {					
					if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "getAddressFromLocationName --- getAddressByLocationName");
					addrs = getAddressByLocationName(locationName, maxResults, convertToUserPreferedLanguage); 
					return addrs;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(AppSettings.getInstance().isPaid()) Log.d("GsiGeoCoder", "getAddressFromLocationName --- END");
		}
		return addrs;
	}
	
	/**
	 * Looks up addresses for coordinates using the Google geocode API.
	 *
	 * @param latitude latitude in degrees, -90 to 90
	 * @param longitude longitude in degrees, -180 to 180
	 * @param convertToEnglish request English results instead of the device language
	 * @return ArrayList<Address> list of matches
	 */
	public ArrayList<Address> getFromLocation(double latitude, double longitude, boolean convertToEnglish) throws LimitExceededException {
		// Both checks are inclusive, so exactly ±90 and ±180 pass.
		if (latitude < -90 || latitude > 90) {
	        throw new IllegalArgumentException("latitude == " + latitude);
	    }
	    if (longitude < -180.0 || longitude > 180.0) {
	        throw new IllegalArgumentException("longitude == " + longitude);
	    }
		// The check runs before any network work, so a limited call sends no request.
		if(isRateLimited(context)) {
            throw new LimitExceededException();
        }
        // Coordinates use Java's default double text, e.g. 40.5 and -73.25 give
        // latlng=40.5,-73.25. Magnitudes below 0.001 come out in E notation, such as 1.0E-4.
        StringBuilder url = new StringBuilder("http://maps.googleapis.com/maps/api/geocode/json?sensor=true&latlng=");
        url.append(latitude).append(',').append(longitude);
        // Here true means English and false means the device language.
        url.append("&language=").append(convertToEnglish ? "en" : Locale.getDefault().getLanguage());
        BaseRequest request = new BaseRequest();
        ConnectionSettings connspec = new ConnectionSettings(url.toString());
        connspec.setResponseTimeout(250);
        connspec.setConnectionTimeout(500);
        request.setBaseHttpRequest(connspec);
        HttpResponse response = HttpRequestManager.get(request);
        // A null response becomes an empty string and still reaches parseJson; null is returned
        // only for a null body.
        String jsonString = (response != null ? response.getResponseData() : "");
        if (jsonString != null) 
            return parseJson(jsonString);
        else
            return null;
	}
}
