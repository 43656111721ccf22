/*
 * Runs a job search on a background thread and returns a JobsResponse. Only the first
 * SearchRequest is used, and it is changed in place. The city spelling is normalized, the radius
 * is clamped, and missing city, state, zip, county and lat/lng are filled by forward and reverse
 * geocoding. Complete requests are saved, the search area is re-derived, and the search service is
 * called only when the location is sufficient. The result count is recorded afterwards. Each step
 * reads the fields earlier steps wrote, so the call order in executeSearch matters. Failures come
 * back as a JobsResponse carrying an HttpResponse error, not as thrown exceptions.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.location.Address;
import android.os.AsyncTask;
import android.util.Log;

import com.dranetro.common.search.CountRecord;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.DataAccess;
import com.dranetro.common.utils.InputFormatter;
import com.dranetro.common.utils.LocationUtils;
import com.dranetro.common.utils.StateLookup;
import com.dranetro.common.utils.helpers.GsiGeoCoder;
import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.services.WebServiceManager;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Runs a job search in the background
 */
public class JobSearchTask extends AsyncTask<SearchRequest, Integer, JobsResponse> {
				
	/**
	 * Handed to StateLookup, GsiGeoCoder, LocationUtils and DataAccess by the helpers below, so it
	 * must be set before the task runs.
	 */
	protected Context context = null;
	
	public JobSearchTask(Context context){
		this.context = context;		
	}
	
	
	
	/**
	 * Runs on the AsyncTask worker thread. All the work lives in the protected executeSearch,
	 * which can also be called directly without executing the task.
	 */
	@Override
	protected JobsResponse doInBackground(SearchRequest... params) {	
		
		return executeSearch(params);
	}
	
	
	/**
	 * Returns null when params is null or empty, or when its first element is null; otherwise it
	 * always returns a response. Extra requests after params[0] are ignored.
	 */
	protected JobsResponse executeSearch(SearchRequest... params){
				
		JobsResponse response = null;
		
		if(params != null
			&& params.length != 0
			&& params[0] != null
			&& params[0] instanceof SearchRequest){				
						
			try {
						
				// Every Log call in this class runs only when AppSettings reports isPaid, so that
				// flag only controls logging here and never changes the search itself.
				if(AppSettings.getInstance().isPaid()){
					Log.d("VosJobSearchTask", "doInBackground --- request" + (params[0] != null ? params[0].toString() : ""));
				}
							
				//--------------------------------------------------------------------------------------				
				// Normalize the request
				//--------------------------------------------------------------------------------------	
				
				//normalize city
				normalizeCityName(params[0]);
				
				
				//default and cap the radius
				if(params[0].getRadius() <= 0){
					// Zero or a negative value such as -3 becomes 5, and a value such as 80
					// becomes 50 in the next branch; values from 1 through 50 pass unchanged.
					params[0].setRadius(5);
				}
				else if(params[0].getRadius() > 50){
					params[0].setRadius(50);
				}
				

				
				
				//----------------------------------------------------------
				//Check that we have all address values needed for the search
				//----------------------------------------------------------
				
				if(AppSettings.getInstance().isPaid()){
					Log.d("VosJobSearchTask", "doInBackground --- checkAddress");
				}
				
				// Must run before saving and searching, because it may fill zip, city, county,
				// state and lat/lng, and those decide whether the request is saved and whether the
				// service is called.
				checkAddress(params[0]);		
				
				//----------------------------------------------------------
				//Save the search
				//----------------------------------------------------------		
				if(AppSettings.getInstance().isPaid()){Log.d("VosJobSearchTask", "doInBackground --- saveThisSearch");
				}
				
				// May replace the state with its code and set the search key on this request;
				// saveJobCount reuses that key when the response's request carries it.
				saveThisSearch(params[0]);
								
				//----------------------------------------------------------
				//Request the response
				//----------------------------------------------------------				
				
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "doInBackground --- getJobSearchResponse");
				}

				// Either the service's real response or a locally built invalid-location response;
				// never null when no exception is thrown.
				response = getJobSearchResponse(params[0]);
				
				if(AppSettings.getInstance().isPaid()){
					Log.d("VosJobSearchTask", "doInBackground --- VosJobSearchResponse");
				}
				
				//----------------------------------------------------------
				//Handle the search results for the job count
				//----------------------------------------------------------	
				if(response != null && response.getResults() != null && response.getRequest() != null){
					
					if(AppSettings.getInstance().isPaid()){
						Log.d("VosJobSearchTask", "doInBackground --- now handleJobCount");
					}
					
					// Reads the request held by the response rather than params[0].
					saveJobCount(response);		
				}
				
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "doInBackground --- no exception");
				}

			 
			} catch (Exception e) {
				e.printStackTrace();

				HttpResponse httpResponse = null;

				// fill in with exception
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "getJobSearchResponse --- EXCEPTION"	+ (e != null && e.getClass().getName() != null ? e.getClass().getName() : "Anonymous Exception"));
				}
				
				// Any exception above, including one from the service call, lands here. An
				// exception thrown after the service answered, for example in saveJobCount,
				// replaces the received response with this error-only one.
				response = new JobsResponse();

				httpResponse = new HttpResponse();
				
				ErrorHandler.fillError(httpResponse, e);
				response.setHttpResponse(httpResponse);
				

			}			
		}

		// Null only when the params check above failed.
		return response;
	}
	
	
	
	/**
	 * Decides whether the request holds enough location to call the service. Search area codes
	 * follow setRequestType: 1 state, 2 city, 3 zip, 4 county. Examples: zip "12345" with area 3
	 * and no city or state gives true by the zip clause. City "Austin", state "TX" and area 2
	 * gives true by the last clause. A blank state with area 1 and no city or zip gives false.
	 */
	private boolean shouldUseService(SearchRequest request, boolean checkStateAbbreviation) {

		boolean bUseService = false;

		//Based off of the selected search type
		if (request.getState() != null
				&& !"".equals(request.getState().trim())
				&& request.getSearchArea() == 1) {
			// Only a state-wide search (area 1) with a state reaches here. With
			// checkStateAbbreviation it uses the service when StateLookup knows the state, without
			// it never. The zip, city and county rules below are not tried.
			if (checkStateAbbreviation) {
				// A state that StateLookup cannot resolve, returning null, blocks a state-wide
				// search.
				if (StateLookup.findStateCode(this.context,	request.getState()) == null) {
					bUseService = false;
				} else {
					bUseService = true;
				}
			} else {
				bUseService = false;
			}
		}
		// must have city, state and zip
		else if ((request.getZip() != null
					&& !"".equals(request.getZip().trim())
					&& request.getCity() != null
					&& !"".equals(request.getCity().trim())
					&& request.getState() != null
					&& !"".equals(request.getState().trim()))
					// zip is mandatory and requires a specific type of search 3
					|| (request.getZip() != null
					&& !"".equals(request.getZip().trim())
					&& request.getSearchArea() == 3)
								// city or county require a state
								|| (request.getCity() != null
								&& !"".equals(request.getCity().trim())
								&& request.getState() != null
								&& !"".equals(request.getState().trim())
								&& (request.getSearchArea() == 2 
								|| request.getSearchArea() == 4))) {

			// Any one of the three clauses is enough. The county field is never checked, so a
			// county-only request passes only after its county has been copied into the city
			// field, which geocoding modes 6, 7, 8, 9 and 10 do when the city is blank.
			bUseService = true;
		}

		return bUseService;
	}
	
	/**
	 * Persists the request through DataAccess after rewriting its state and search key. Any
	 * exception is logged and swallowed, so a failed save never stops the search.
	 */
	private void saveThisSearch(SearchRequest request) {
		
		//only a complete request (city, state and zip) that isn't a startup search is saved
		
		if(AppSettings.getInstance().isPaid()){
			Log.d("VosJobSearchTask", "saveThisSearch --- START, request:" + (request != null ? request.toString() : ""));
		}
		
		if (request != null
				&& !request.isStartup()
				&& request.getCity() != null
				&& !"".equals(request.getCity().trim())
				&& request.getState() != null
				&& !"".equals(request.getState().trim())
				&& request.getZip() != null
				&& !"".equals(request.getZip().trim())) {

			try {
				
				// The state is converted before the key is built, so the key and the saved record
				// use the code form whenever the lookup finds one.
				String stateCode = StateLookup.findStateCode(this.context, request.getState());
				if(stateCode != null && !"".equals(stateCode.trim())){
					request.setState(stateCode);
				}								
				
				String key = InputFormatter.buildRequestKey(request);		
				// A null key is stored as "", which saveJobCount treats as unset and rebuilds.
				request.setSearchKey(key != null ? key.trim() : "");
				DataAccess.saveRequest(this.context, request);
									
			} catch (Exception e) {				
				if(AppSettings.getInstance().isPaid()){
					Log.e("VosJobSearchTask", e.getMessage());				
				}
			}
		
			if(AppSettings.getInstance().isPaid()){
				Log.d("VosJobSearchTask", "saveThisSearch --- END");
			}
		}
	}
	
	
	/**
	 * Re-derives the search area, then asks shouldUseService whether to call the service. Because
	 * false is passed for bPreEnteredLocation, an area-1 request is always reclassified from its
	 * fields. For example, area 1 with zip "78701" becomes area 3.
	 */
	private JobsResponse getJobSearchResponse(SearchRequest request){
		
		if(AppSettings.getInstance().isPaid()){
			Log.d("VosJobSearchTask", "getJobSearchResponse --- START");
		}
		
		//if input is good use service otherwise show a message for invalid address
		JobsResponse response = null;		
		
		// determines the search area based on the variables contained in the
		// request
		setRequestType(request, false);

		// Must follow setRequestType, since the area codes tested here are the ones it just
		// assigned.
		boolean bUseService = shouldUseService(request, true);

		if (AppSettings.getInstance().isPaid()) {
			Log.d("VosJobSearchTask", "getJobSearchResponse --- bUseService:"
					+ bUseService + ", request:"
					+ (request != null ? request.toString() : "NULL OR BLANK"));
		}
	
		if(bUseService){			
		
			if(AppSettings.getInstance().isPaid()){
				Log.d("VosJobSearchTask", "getJobSearchResponse --- get response");
			}		
				
								
			// Exceptions from the service are not caught here; they reach executeSearch's catch
			// block.
			response = WebServiceManager.searchJobs(request);

		}
		else{			
			if(AppSettings.getInstance().isPaid()){
				Log.d("VosJobSearchTask", "getJobSearchResponse --- INVALID LOCATION");
			}			

			// Built without contacting the service. Its HttpResponse carries code 418 and the
			// INVALID_LOCATION_DATA markers, with the connection timeout set to false.
			response = new JobsResponse();
			
			HttpResponse httpResponse = new HttpResponse();
			httpResponse.setConnectionTimeout(false);
			httpResponse.setException("INVALID_LOCATION_DATA_EXCEPTION");
			httpResponse.setResponseCode(418);
			httpResponse.setResponseMessage("INVALID_LOCATION_DATA");
			httpResponse.setGeneralMessage("INVALID_LOCATION_DATA");

			response.setHttpResponse(httpResponse);
		}		
		
		if(AppSettings.getInstance().isPaid()){
			Log.d("VosJobSearchTask", "getJobSearchResponse --- END");
		}
		
		return response;
	}
		
	/**
	 * Builds a comma-joined query from two request fields chosen by which and geocodes it. Returns
	 * null for a null request, when the geocoder finds nothing, or when any exception is thrown.
	 */
	protected Address getForwardGeocodedAddress(SearchRequest request, int which){
		
		Address address = null;
		
		if(request != null){
			
			if(AppSettings.getInstance().isPaid()){
				Log.d("VosJobSearchTask", "getAddressUsingForwardGeoCoding --- START");
			}			
			
			GsiGeoCoder geocoder = new GsiGeoCoder(this.context);			
			
			//values for which
			//1 = CITY, STATE
			//2 = COUNTY, STATE
			//3 = ZIP, STATE
			//4 = first complete pair of CITY, ZIP or COUNTY with STATE, then CITY or COUNTY with ZIP
			//5 = CITY, ZIP
			
			String query = "";
			
			try{			
				switch(which){
					case 1: {
						query = request.getCity() + "," + request.getState();				
						break;
					}				
					case 2: {
						query = request.getCounty() + "," + request.getState();
						break;
					}							
					case 3: {
						query = request.getZip() + "," + request.getState();
						break;
					}				
					case 4: {
						
						// The first complete pair wins. For example, a blank city with zip "12345"
						// and state "TX" gives "12345,TX", even when a county is also present.
						if(request.getCity() != null && !"".equals(request.getCity().trim())
								&& request.getState() != null && !"".equals(request.getState().trim())){
							query = request.getCity() + "," + request.getState();
						}
						else if(request.getZip() != null && !"".equals(request.getZip().trim())
								&& request.getState() != null && !"".equals(request.getState().trim())){
							query = request.getZip() + "," + request.getState();
						}
						else if(request.getCounty() != null && !"".equals(request.getCounty().trim())
								&& request.getState() != null && !"".equals(request.getState().trim())){
							query = request.getCounty() + "," + request.getState();
						}
						else if(request.getCity() != null && !"".equals(request.getCity().trim())
								&& request.getZip() != null && !"".equals(request.getZip().trim())){
							query = request.getCity() + "," + request.getZip();
						}
						else if(request.getCounty() != null && !"".equals(request.getCounty().trim())
								&& request.getZip() != null && !"".equals(request.getZip().trim())){
							query = request.getCounty() + "," + request.getZip();
						}
						else{
							query = null;
						}						
						
						break;
					}
					case 5: {
						query = request.getCity() + "," + request.getZip();				
						break;
					}
					default: {
						query = request.getCity() + "," + request.getState();
						break;
					}
				}
				
				
					
				// Whatever the geocoder returns, including null, becomes the result; its
				// exceptions are caught just below.
				address = geocoder.getAddressFromLocationName(query, 1, true);					
												
			}
			catch(Exception ex){
				ex.printStackTrace();
				
				//if there is an exception there isn't an address
				address = null;
				
				if(AppSettings.getInstance().isPaid()){
					Log.d("VosJobSearchTask", "getAddressUsingForwardGeoCoding --- address is null");
				}
			}
			
			if(AppSettings.getInstance().isPaid()){
				Log.d("VosJobSearchTask", "getAddressUsingForwardGeoCoding --- END");
			}
			
		}
		
		return address;		
	}
	
	
	/**
	 * Picks geocoding settings from the first matching field combination: city+state+zip uses mode
	 * 10, which 1; city+state uses 10, 1; county+state uses 6, 2; zip+state uses 9, 3; city+zip
	 * uses 7, 5; anything else uses 8, 4 or reverse geocoding. New coordinates are taken only when
	 * the request has no lat/lng or is an advanced search; otherwise the existing lat/lng is kept.
	 * A null request is left untouched.
	 */
	protected void checkAddress(SearchRequest request){
		
		if(request != null){
				
			if((request.getCity() != null && !"".equals(request.getCity().trim())
			&& request.getState() != null && !"".equals(request.getState().trim())
			&& request.getZip() != null && !"".equals(request.getZip().trim()))){
				
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "checkAddress --- city, state, and zip are populated");
				}
				
					//ALL
				
					if(request.getLatLng() == null || request.isAdvancedSearch()){
				
						// When all three fields are present and a lat/lng already exists on a
						// non-advanced search, no geocoding happens at all.
						this.processForwardGeocodeRequest(request, 10, true, 1);
						
					}
					
			}
			else if(request.getCity() != null && !"".equals(request.getCity().trim())
			&& request.getState() != null && !"".equals(request.getState().trim())){
			
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "checkAddress --- city state");
				}
				
				//CITY ONLY ----- OR COUNTY ONLY
								
				if((request.getCity().toLowerCase().contains("county") || request.getCity().toLowerCase().contains("parish")))
				{
					//IS COUNTY ONLY
					if(request.getLatLng() == null || request.isAdvancedSearch()){
						
						// A city field holding "county" or "parish" in any case, such as "Orange
						// County", is treated as a county, and the query is built from the city
						// field with which 1.
						this.processForwardGeocodeRequest(request, 10, true, 1);
						
					}
					//keep the existing lat and lng
					else{		
						// Still geocodes to fill county, zip and city, but passes false so the
						// existing coordinates stay. Mode 10 then reverse-geocodes from those
						// existing coordinates, not from the new address.
						this.processForwardGeocodeRequest(request, 10, false, 1);
					}					
				}
				else{
					
					if(request.getLatLng() == null || request.isAdvancedSearch()){
						//IS CITY ONLY
						this.processForwardGeocodeRequest(request, 10, true, 1);
					}
					else{		
						this.processForwardGeocodeRequest(request, 10, false, 1);
					}					
				}
	
				
			}
			else if(request.getCounty() != null && !"".equals(request.getCounty().trim())
			&& request.getState() != null && !"".equals(request.getState().trim())){
			
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "checkAddress --- county state");
				}
				
				//IS COUNTY ONLY
				if(request.getLatLng() == null || request.isAdvancedSearch()){
					// Which 2 queries "county,state". Mode 6 shares mode 10's branch, so zip and
					// city come from reverse geocoding, and the county is copied into a
					// still-blank city.
					this.processForwardGeocodeRequest(request, 6, true, 2);
				}
				else{		
					this.processForwardGeocodeRequest(request, 6, false, 2);
				}
			}
			else if(request.getZip() != null && !"".equals(request.getZip().trim())
			&& request.getState() != null && !"".equals(request.getState().trim())){
			
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "checkAddress --- state zip");
				}
				
				//ZIP CODE ONLY

				if(request.getLatLng() == null || request.isAdvancedSearch()){
					// Which 3 queries "zip,state". Mode 9 overwrites the city with the address
					// locality and sets the county.
					this.processForwardGeocodeRequest(request, 9, true, 3);
				}
				else{		
					this.processForwardGeocodeRequest(request, 9, false, 3);
				}
			}
			else if(request.getCity() != null && !"".equals(request.getCity().trim())
			&& request.getZip() != null && !"".equals(request.getZip().trim())){
			
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "checkAddress --- city zip");
				}
				
				//MUNICIPALITY

				if(request.getLatLng() == null || request.isAdvancedSearch()){
					// Which 5 queries "city,zip". Mode 7 copies the address admin area into the
					// state as given, without a StateLookup conversion.
					this.processForwardGeocodeRequest(request, 7, true, 5);
				}
				else{		
					this.processForwardGeocodeRequest(request, 7, false, 5);
				}
			
			}
			else{
				//mixed bag
				
				if (AppSettings.getInstance().isPaid()) {
					Log.d("VosJobSearchTask", "checkAddress --- mixed bag");
				}
				
				//--------------------------------------------------------------------------------
				//fill in city, zip, county and state
				
				if(request.getLatLng() == null || request.isAdvancedSearch()){
					
					// Which 4 builds the query from the first complete field pair, or null when
					// there is none. Mode 8 then overwrites state and city from the address.
					this.processForwardGeocodeRequest(request, 8, true, 4);
					
				}
				else{
					
					// With coordinates already present and no usable field pair, every field the
					// address provides replaces the request's values.
					this.applyReverseGeocoding(request, true);

				}								
				
			}				
		}		
	}
	
	/**
	 * Fills the request from the address at its lat and lng.
	 * @param bOverwriteValues replace values the request already has
	 */
	protected void applyReverseGeocoding(SearchRequest request, boolean bOverwriteValues){
		
		// Does nothing when the request or its lat/lng is null, or when reverse geocoding finds no
		// address. With bOverwriteValues false, only blank fields are filled; for example, city
		// "Austin" stays while a blank zip takes the postal code.
		if(AppSettings.getInstance().isPaid()){
			Log.d("VosJobSearchTask", "getAddressUsingReverseGeocoding --- START");
		}

		if(request != null && request.getLatLng() != null){
			Address address = null;
			
			address = reverseGeocode(request);
			
			if(address != null){
				
				if(AppSettings.getInstance().isPaid()){
					Log.d("VosJobSearchTask", "getAddressUsingReverseGeocoding --- address is not null");
				}				
				
				// Each of the four fields follows the same rule: a blank or null address value
				// never changes the request.
				if(address.getPostalCode() != null && !"".equals(address.getPostalCode().trim())){					
					if(bOverwriteValues){
						request.setZip(address.getPostalCode());		
					}
					else{
						if(request.getZip() == null || "".equals(request.getZip().trim())){
							request.setZip(address.getPostalCode());
						}						
					}
				}
				
				if(address.getLocality() != null && !"".equals(address.getLocality().trim())){
					if(bOverwriteValues){
						request.setCity(address.getLocality());
					}
					else{
						if(request.getCity() == null || "".equals(request.getCity().trim())){
							request.setCity(address.getLocality());
						}
					}					
				}
				
				if(address.getSubAdminArea() != null && !"".equals(address.getSubAdminArea().trim())){
					if(bOverwriteValues){
						request.setCounty(address.getSubAdminArea());
					}
					else{
						if(request.getCounty() == null || "".equals(request.getCounty().trim())){
							request.setCounty(address.getSubAdminArea());
						}
					}	
				}
				
				if(address.getAdminArea() != null && !"".equals(address.getAdminArea().trim())){
						
					if(bOverwriteValues){
						// The state is only ever set to the looked-up code, never the raw admin
						// area. If the lookup returns null or "", the old state stays even in
						// overwrite mode.
						String sState = StateLookup.findStateCode(this.context, address.getAdminArea());
						if(sState != null && !sState.equalsIgnoreCase("")){
							request.setState(sState);
						}
					}
					else{
						if(request.getState() == null || "".equals(request.getState().trim())){
							String sState = StateLookup.findStateCode(this.context, address.getAdminArea());
							if(sState != null && !sState.equalsIgnoreCase("")){
								request.setState(sState);
							}
						}
					}
				}

			}	
			
		}		
		
	}
	
	/**
	 * Forward geocodes the request and fills in its missing values.
	 * @param request
	 * @param mode which values to fill in
	 * @param bSetLatLng set the lat and lng from the geocoded address
	 * @param which which request values make up the geocode query
	 * @return true if an address was found
	 */
	protected boolean processForwardGeocodeRequest(SearchRequest request, 
			int mode, boolean bSetLatLng, int which){
		
		// True whenever forward geocoding returns an address, even if mode matches no case. Modes
		// 6 and 10 share one branch, and 7, 8 and 9 each have their own. Any other mode only sets
		// lat/lng.
		boolean bSuccess = false;
		
		if(AppSettings.getInstance().isPaid()){
			Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- mode: " + mode
					+ ", bSetLatLng: " + bSetLatLng + ",which: " + which + " --- START");
		}		
		
		if(request != null){
			Address address = getForwardGeocodedAddress(request, which);
			
			if(address != null){
								
				if(AppSettings.getInstance().isPaid()){
					Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- mAddress:" + (address != null ? address.toString() : ""));
				}
				
				if(bSetLatLng){
					// Set before the switch, so the reverse geocoding in modes 6, 10 and 8 uses
					// these new coordinates. When bSetLatLng is false, it uses the request's
					// earlier ones.
					request.setLatLng(new GeoPoint(address.getLatitude(), address.getLongitude()));
				}
				
				switch(mode){
					case 6:
					case 10: {
						
						if(AppSettings.getInstance().isPaid()){
							Log.d("VosJobSearchTask", "processForwardGeocodeRequest ---WHICH_ZIP_ONLY WHICH_CITY_ZIP_ONLY");
						}	
						
						if(AppSettings.getInstance().isPaid()){
							Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- county:" 
									+ (request.getCounty() != null ? request.getCounty() : ""));
						}
						
						// An existing county is never replaced in this branch.
						if(request.getCounty() == null || "".equals(request.getCounty().trim())){
							
							if(address != null
								&& address.getSubAdminArea() != null && !"".equals(address.getSubAdminArea().trim())){	
															
								request.setCounty(address.getSubAdminArea());
							}
						}

						
						//ZIP CODE ONLY						
						if(AppSettings.getInstance().isPaid()){
							Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- zip:" + 
									(request.getZip() != null ? request.getZip() : ""));
						}
						
						if(request.getZip() == null || "".equals(request.getZip().trim())){
								
							if(AppSettings.getInstance().isPaid()){
								Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- zip is null or blank");
							}
								
							//USE REVERSE GEOCODE TO GET ZIP
							Address addressWithZip = null;
							
							// Returns null when the request has no lat/lng, leaving the zip blank.
							addressWithZip = reverseGeocode(request);
							
							if(AppSettings.getInstance().isPaid()){
								Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- addressWithZip:" + (addressWithZip != null ? addressWithZip.toString() : "")); 
							}
							
							if(addressWithZip != null){
								
								if(AppSettings.getInstance().isPaid()){
									Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- addressWithZip is not null");
								}
								
								if(addressWithZip.getPostalCode() != null
										&& !"".equals(addressWithZip.getPostalCode().trim())){								
									
									if(AppSettings.getInstance().isPaid()){
										Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- zip:" + 
												(request.getZip() != null ? request.getZip() : ""));
									}
									
									request.setZip(addressWithZip.getPostalCode());
								}	
								
								if(AppSettings.getInstance().isPaid()){
									Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- city:" + 
											(request.getCity() != null ? request.getCity() : ""));
								}
									
									// The city is filled from this reverse-geocoded address only
									// when the zip was blank and an address came back; a request
									// that already had a zip skips it.
									if(request.getCity() == null || "".equals(request.getCity().trim())){
										
										if(AppSettings.getInstance().isPaid()){
											Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- city is null or blank");
										}
										
										if (addressWithZip.getLocality() != null && !"".equals(addressWithZip.getLocality().trim())){
											
											request.setCity(addressWithZip.getLocality());
										}
									}
								
							}
						}
						
						// Final fallback: a request with a blank city and county "Travis County"
						// ends with city "Travis County".
						if((request.getCity() == null || "".equals(request.getCity().trim()))
							&& request.getCounty() != null && !"".equals(request.getCounty().trim())){
							
							if(AppSettings.getInstance().isPaid()){
								Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- use county for city");
							}						
							
							request.setCity(request.getCounty());
						}
						
						if(AppSettings.getInstance().isPaid()){
							Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- END switch block");
						}
						break;
					}
					
					case 7: {
						
						//COUNTY ONLY						
						if(AppSettings.getInstance().isPaid()){
							Log.d("VosJobSearchTask", "processForwardGeocodeRequest ---WHICH_STATE_COUNTY_ONLY");
						}						
						
						// Unlike mode 10, the state and county here are overwritten rather than
						// filled only when blank.
						if(address.getAdminArea() != null && !"".equals(address.getAdminArea().trim())){
							request.setState(address.getAdminArea());
						}
						
						if(address.getSubAdminArea() != null && !"".equals(address.getSubAdminArea().trim())){
							
							//use the county for the city when the city is blank
							
							if(request.getCity() == null || "".equals(request.getCity().trim())){
								request.setCity(address.getSubAdminArea());
							}
														
							request.setCounty(address.getSubAdminArea());
						}
						
						break;
					}
					
					case 8:{	
						
						if(AppSettings.getInstance().isPaid()){
							Log.d("VosJobSearchTask", "processForwardGeocodeRequest ---WHICH_FILL_ALL");
						}	
																
						// State and city are overwritten whenever the address has them. The
						// county-for-city step below therefore applies only when the address has
						// no locality and the city was already blank.
						if(address.getAdminArea() != null && !"".equals(address.getAdminArea().trim())){
							request.setState(address.getAdminArea());
						}
						
						if(address.getLocality() != null && !"".equals(address.getLocality().trim())){
							request.setCity(address.getLocality());
						}
						
						//COUNTY
						if(address.getSubAdminArea() != null && !"".equals(address.getSubAdminArea().trim())){
							
							//use the county for the city when the city is blank
							
							if(request.getCity() == null || "".equals(request.getCity().trim())){
								request.setCity(address.getSubAdminArea());
							}
														
							request.setCounty(address.getSubAdminArea());
							

						}	
						
						
						
						
						if(request.getZip() == null || "".equals(request.getZip().trim())){
							
							//ZIPCODE
							//USE REVERSE GEOCODE TO GET ZIP
							Address addressWithZip = null;
							
							// Uses the coordinates just set above, since checkAddress always calls
							// mode 8 with bSetLatLng true.
							addressWithZip = reverseGeocode(request);						
							
							if(addressWithZip != null && addressWithZip.getPostalCode() != null
								&& !"".equals(addressWithZip.getPostalCode().trim())){
								
								request.setZip(addressWithZip.getPostalCode());
							}						
						}
						
						
						
						break;
					}
					
					case 9: {
						
						if(AppSettings.getInstance().isPaid()){
							Log.d("VosJobSearchTask", "processForwardGeocodeRequest ---WHICH_MUNICIPALITY_ONLY");
						}	
						
						// The locality replaces any city the user typed; the county fallback below
						// applies only when both are blank.
						if(address.getLocality() != null && !"".equals(address.getLocality().trim())){
							request.setCity(address.getLocality());
						}
						
						//COUNTY
						if(address.getSubAdminArea() != null && !"".equals(address.getSubAdminArea().trim())){
													
							request.setCounty(address.getSubAdminArea());
							
							// if city already has information, don't overwrite it with county
							
							if(request.getCity() == null || "".equals(request.getCity())){
								request.setCity(address.getSubAdminArea());
							}					
						}
						
						break;
					}
					
					default:
						break;
					
				}					
				
				
				if(AppSettings.getInstance().isPaid()){
					Log.d("VosJobSearchTask", "processForwardGeocodeRequest --- END");
				}
				
				// Reached only with a non-null address; geocoding failures leave this false
				// without changing the request.
				bSuccess = true;
			}			
		}
		
		return bSuccess;
	}
	
	/**
	 * Returns null when the request has no lat/lng or when any exception is thrown, including the
	 * one a null request causes inside the try.
	 */
	protected Address reverseGeocode(SearchRequest request){
		
		if(AppSettings.getInstance().isPaid()){
			Log.d("VosJobSearchTask", "processReverseGeoCodingRequest --- START");
		}
		
		Address address = null;	
		
		try{
			
			if(request.getLatLng() != null){
				
				address = LocationUtils.getAddress(this.context,
						new LatLng(request.getLatLng().getLat(), request.getLatLng().getLng()), 1,
						true);
			}
								
			if(AppSettings.getInstance().isPaid()){
				Log.d("VosJobSearchTask", "processReverseGeoCodingRequest --- no exception");
			}
			
		}
		catch(Exception ex){
			ex.printStackTrace();
			
			//if an exception is thrown there is no address
			address = null;
			
			if(AppSettings.getInstance().isPaid()){
				Log.d("VosJobSearchTask", "processReverseGeoCodingRequest --- END");
			}
		}
		
		return address;
		
	}
	
	/**
	 * Keeps the current search area when it already fits the fields: area 1 with a state, only if
	 * bPreEnteredLocation; area 3 with a zip; area 2 with a city not naming "county" or "parish";
	 * area 4 with a city that does. Otherwise it reassigns by priority: zip gives 3, a county or
	 * parish city gives 4, another city gives 2, else 1. Example: area 2 with city "Orange Parish"
	 * becomes 4. Area 2 stays 2 even when a zip is present.
	 */
	public void setRequestType(SearchRequest request, boolean bPreEnteredLocation){
				
		
		if(request != null
				
				&&
				//don't override a good values		
				//-------------------------------------------------
				//this is a good search type
				!(request.getSearchArea() == 1
					&& request.getState() != null && !"".equals(request.getState().trim())
					&& bPreEnteredLocation)
					
				//--------------------------------------------------
				//this is a good search type
				&& !(request.getSearchArea() == 3
						&& request.getZip() != null && !"".equals(request.getZip().trim()))
						
				//----------------------------------------------------------------
				//no county in city field for city only search
				&& !(request.getSearchArea() == 2
						&& request.getCity() != null && !"".equals(request.getCity().trim())
						&& !request.getCity().toLowerCase().contains("county")
						&& !request.getCity().toLowerCase().contains("parish"))
						
				//county in city field for county search
				&& !(request.getSearchArea() == 4
						&& request.getCity() != null && !"".equals(request.getCity().trim())
						&& (request.getCity().toLowerCase().contains("county") || request.getCity().toLowerCase().contains("parish")))						
		
				){
	
						
						
				if(request != null){
						
					if(request.getZip() != null && !"".equals(request.getZip().trim())){							
						request.setSearchArea(3);
					}
					else if(request.getCity() != null && !"".equals(request.getCity().trim())){
						if(request.getCity().toLowerCase().contains("county") || request.getCity().toLowerCase().contains("parish")){
							request.setSearchArea(4);
						}
						else{
							request.setSearchArea(2);
						}	
					}
					else{
						// Reached with only a state, or with nothing at all; shouldUseService then
						// rejects a blank state.
						request.setSearchArea(1);
					}					
				}							
		}		
	}	
	
	/**
	 * Save the job count
	 * @param response
	 */
	protected void saveJobCount(JobsResponse response) {
		
		//only a complete request (city, state and zip) that isn't a startup search is counted
		
		if(response != null
			&& response.getRequest() != null		
			&& !response.getRequest().isStartup()
			&& response.getResults() != null
			&& response.getRequest().getCity() != null && !"".equals(response.getRequest().getCity().trim())
			&& response.getRequest().getState() != null && !"".equals(response.getRequest().getState().trim())
			&& response.getRequest().getZip() != null && !"".equals(response.getRequest().getZip().trim())){
	
			//get the date
			DateFormat dateFormat = null;
			// Counts only complete, non-startup requests. Every change here is made on the
			// response's own request object.
			Calendar calendar = null;
			// Formats today's date from the device clock in the default time zone, with a
			// two-digit month, a two-digit day and a four-digit year.
			dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			calendar = Calendar.getInstance();
			
			//assemble the countrecord
			CountRecord count = new CountRecord();
			count.setDate(dateFormat.format(calendar.getTime()));	
			
			//look up state abbreviation
			if(response.getRequest().getState().length() > 2){
				String sState = StateLookup.findStateCode(this.context, response.getRequest().getState());
					
				if(sState != null && !"".equals(sState.trim())){
					response.getRequest().setState(sState);
				}				
			}
			
			
			//if the searchKey hasn't been set then build one.			
			if(response.getRequest().getSearchKey() != null && !"".equals(response.getRequest().getSearchKey().trim())){
				// Reuses the key saveThisSearch set when it is on this request object; otherwise
				// one is built below.
				count.setKey(response.getRequest().getSearchKey());
			} 
			else{				
				String key = InputFormatter.buildRequestKey(response.getRequest());
				
				if(key == null ||key.equalsIgnoreCase("")){
					// A blank built key abandons the count without saving anything.
					return;					
				}		
				
				count.setKey(key);					
			}
						
			// The result list's size, so an empty list records zero.
			count.setCount(response.getResults().size());
			
			//save the job count
			try {					
				// Save failures are printed and swallowed, so they never reach executeSearch's
				// error response.
				DataAccess.saveResponse(this.context, count);
									
			} catch (Exception e) {				
				e.printStackTrace();				
			}
			
		}
		
	}	
	
	
	/**
	 * Maps four Spanish city names, matched case-insensitively, to fixed English spellings. Any
	 * other city has é, á, Á, í and ó replaced by plain letters; other characters, such as ñ or
	 * uppercase É, pass through. A null or blank city is left alone.
	 */
	protected void normalizeCityName(SearchRequest request){
		
		String sInput = null, sOutput = null;	
		
		if(request != null && request.getCity() != null && !"".equals(request.getCity().trim())){
		
			//WARNING:
			//THIS IS VERY SPECIFIC LOGIC FOR LATINO CITIES
			
			if(request.getCity().equalsIgnoreCase("San Petersburgo")){
				// The match is not trimmed, so " Monterrey" with a leading space skips this
				// mapping and goes to accent stripping instead.
				request.setCity("St Petersburg");
			}
			else if(request.getCity().equalsIgnoreCase("Nueva Orleans")){
				request.setCity("New Orleans");
			}
			else if(request.getCity().equalsIgnoreCase("Los Ángeles")){
				request.setCity("Los Angeles");
			}
			else if(request.getCity().equalsIgnoreCase("Monterrey")){
				request.setCity("Monterey");
			}
			else //not one of the listed cities, strip the accents
			{
					sInput = request.getCity();
				
				if(sInput != null && sInput.length() > 0 && !"".equals(sInput.trim())){
					
					char cChar;
					int iIndex;
					
					StringBuilder strBuild = new StringBuilder();
					
					// Walks each character in turn. For example, "San José" becomes "San Jose" and
					// "Bogotá" becomes "Bogota".
					for(iIndex = 0; iIndex < sInput.length(); iIndex++){
						cChar = sInput.charAt(iIndex);
						
						//NOTE VERY SPECIFIC LOGIC FOR SPANISH LOCALITES
						
						if(cChar == 'é'){
							cChar = 'e';
							strBuild.append(cChar);
						}
						else if(cChar == 'á'){
							cChar = 'a';
							strBuild.append(cChar);
						}
						else if(cChar == 'Á'){
							cChar = 'A';
							strBuild.append(cChar);
						}
						else if(cChar == 'í'){
							cChar = 'i';
							strBuild.append(cChar);
						}
						else if(cChar == 'ó'){
							cChar = 'o';
							strBuild.append(cChar);
						}
						else{
							strBuild.append(cChar);
						}						
					}	
					
					sOutput =  strBuild.toString();
					
					// The city is replaced even when no character changed.
					request.setCity(sOutput);
				}
			}
		
		}
		
	}

}
