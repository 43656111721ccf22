/*
 * Runs the main job search bar. It fills the keyword and city/state/zip fields, turns them into
 * search requests, and starts background tasks: the bar search, a startup search
 * (searchTopOneHundred), the requests built by createOfficesRequest and createNewsRequest, and
 * count updates for saved searches. The search tasks signal start and end through onSearchStarted
 * and onSearchEnded, the saved-search count task only when isLoaded(), and pass results to
 * callbacks with numeric codes. The location field is filled either from a reverse-geocoded device
 * location or from a saved request, and skipNextLocation makes the next device location yield to
 * the saved one. populateSearchLocation copies the shared currentLocation and addressLatLng into
 * requests, and four boolean flags survive recreation through onSaveInstanceState and
 * restoreState.
 */
package com.dranetro.common.fragments.search;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.async.JobSearchTask;
import com.dranetro.common.async.LoadRequestsTask;
import com.dranetro.common.async.ReverseGeocodeTask;
import com.dranetro.common.async.VosUpdateSearchTask;
import com.dranetro.common.search.SearchCriteria;
import com.dranetro.common.service.ServiceRequestManager;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.InputFormatter;
import com.dranetro.common.utils.LocationUtils;
import com.dranetro.common.utils.StateLookup;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.tasks.DatedResponseTask;
import com.dranetro.gsimobilewslib.tasks.JobRequestTask;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest;
import com.dranetro.gsimobilewslib.services.requests.LocationRequest;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.responses.CountKeysResponse;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;
import com.dranetro.gsimobilewslib.services.responses.MessagesResponse;
import com.dranetro.gsimobilewslib.services.responses.SearchResponse;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**  
 * Main Search Fragment
 */
public class SearchFragment extends BaseSearchFragment {

    /**
     * Set by updateSearchCriteria and consumed by displayLocation: while true, the next device
     * location is dropped once, so it cannot overwrite a location loaded from a saved request.
     */
    boolean skipNextLocation = false;
    
    /**
     * These four flags are written to the saved-instance Bundle and read back in restoreState.
     * Three are set true when their task completes. updatesStarted is set either in
     * loadPreviousSearches or in the count task's result handler.
     */
    public boolean hotOneHundredCalled = false;
    public boolean updatesStarted = false;
    public boolean oscRetrieved = false;
    public boolean newsReceived = false;
    /**
     * Number of saved requests that loadPreviousSearches hands to updateJobCount, counted after
     * the cap of five when the settings are not locked. Null entries that updateJobCount later
     * skips are still counted.
     */
    public int jobCount = 0;
    
    /**
     * Last device location, from displayLocation, the last known fix or a startup request's point.
     * populateSearchLocation prefers it over addressLatLng when attaching coordinates.
     */
    private LatLng currentLocation = null;
    
    /**
     * Coordinates of the last reverse-geocoded address. It is null when the lookup failed or
     * either coordinate was zero, and it is reset at the start of each initFieldsFromLocation.
     */
    private LatLng addressLatLng = null;
    
    /** The search bar's last search and its task, kept for getSearchRequest and cancelSearchTasks. */
    private SearchRequest lastRequest = null;
    private JobSearchTask searchTask = null;
	
	/**
	 * Initializes all form fields with the current search values
	 */
	private void initFields() {
	    if(AppSettings.getInstance().isPaid())Log.d("SFA", "initFields");
		if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
			EditText etKeyword = (EditText) this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
			if (etKeyword != null) {
				// A null keyword or cityStateZip is shown as empty text rather than the word null.
				etKeyword.setText((keyword != null) ? keyword : "");
			}
		} 
		
		if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
			TextView location = (TextView) this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
			if (location != null) {
				location.setText((cityStateZip != null) ? cityStateZip : "");
			}
		} 
		
		// With no location text, the field is filled asynchronously from the device location. The
		// text set just above stays until the reverse geocode returns.
		if(cityStateZip == null || cityStateZip.trim().equals("")) {
		    initFieldsFromCurrentLocation();
		}
	}
	
	/**
	 * Initializes the location fields using the current or last known location
	 */
	private void initFieldsFromCurrentLocation() {
	    if(AppSettings.getInstance().isPaid())Log.d("SFA", "initFieldsFromCurrentLocation --- START");
        // Without network nothing is geocoded, and the location field keeps whatever text it had.
        if(DeviceUtils.isNetworkAvailable(this.getActivity())) {
            try {
                // A location already received through displayLocation or searchTopOneHundred takes
                // precedence over the last known fix.
                if(currentLocation == null) {
                    Location location = LocationUtils.getLastKnownLocation(this.getActivity());
                    if(location != null) {
                        currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
                // onPostExecute is overridden to run the base handling first and then fill the
                // fields, so the address reaches initFieldsFromLocation on the UI thread.
                ReverseGeocodeTask rTask = new ReverseGeocodeTask(getActivity(), 0) {
                    protected void handleAddress(final android.location.Address result) {
                        super.onPostExecute(result);
                        initFieldsFromLocation(result);
                    }
                    @Override
                    protected void onPostExecute(android.location.Address result) {
                        this.handleAddress(result);
                    }
                };
                rTask.execute(new LatLng[]{currentLocation});
            } catch (Exception e) {
                // A failure while starting the lookup is only printed, and the fields stay as they
                // were.
                e.printStackTrace();
            }
        } 
	}
	
	private void initFieldsFromLocation(android.location.Address result) {
	    if(AppSettings.getInstance().isPaid())Log.d("SFA", "initFieldsFromLocation");
        
        //clear out previous values
        cityStateZip = "";
        addressLatLng = null;

        
        if(result != null) {
            try {
                StringBuilder sb = new StringBuilder();
                // A zero latitude or longitude counts as missing, so an address on the equator or
                // the prime meridian gets no coordinates.
                addressLatLng = (result.getLatitude() != 0 && result.getLongitude() != 0) ? new LatLng(result.getLatitude(), result.getLongitude()) : null;
                
                //set the city and state of current location
                if(result.getAdminArea() != null && !"".equals(result.getAdminArea().trim()) && result.getLocality() != null && !"".equals(result.getLocality().trim())){ 
                    // With both locality and admin area, the text becomes the locality plus ", "
                    // and the full admin-area name. The comma part is added only when
                    // findStateCode returns a non-blank code. For locality Dayton and admin area
                    // Ohio this gives "Dayton, Ohio", or just "Dayton" if the lookup fails.
                    sb.append(result.getLocality()); 
                    String stateCode = StateLookup.findStateCode(this.getActivity(), result.getAdminArea());
                    sb.append(((stateCode != null) && !"".equals(stateCode.trim())) ? (", " + result.getAdminArea()) : ""); 
                } else if(result.getAdminArea() != null && !"".equals(result.getAdminArea().trim())) {
                    // With the admin area alone, the full name is used only when findStateCode
                    // returns non-null.
                    String stateCode = StateLookup.findStateCode(this.getActivity(), result.getAdminArea());
                    sb.append(((stateCode != null) ? result.getAdminArea() : ""));
                } else if(result.getLocality() != null && !"".equals(result.getLocality().trim())) {
                    sb.append(result.getLocality());
                }
                
                // When the address yields nothing usable, the location error is reported and
                // cityStateZip stays empty, so the field below is blanked.
                if(("".equals(sb.toString().trim()))) {
                    if(callbacks != null) {
                        callbacks.onRowUpdated(24, "<location_error>");
                    }
                } else {
                    cityStateZip = sb.toString().trim();
                }
                
                if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
                    TextView location = (TextView) this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
                    if (location != null) {
                        location.setText(cityStateZip);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } 
            if(AppSettings.getInstance().isPaid())Log.d("SFA", "initFieldsFromLocation --- END");
        } else {
            if(AppSettings.getInstance().isPaid())Log.d("SFA", "initFieldsFromLocation --- address is not null");
            // A null address blanks the location field and reports the same location error as an
            // address that yields no text.
            if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
                if(AppSettings.getInstance().isPaid())Log.d("SFA", "initFieldsFromLocation --- tvCityStateZip is not null");
                TextView location = (TextView) this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
                if (location != null) {
                    location.setText("");
                }
            } 
            if(callbacks != null) {
                if(AppSettings.getInstance().isPaid())Log.d("SFA", "initFieldsFromLocation --- mISearchFragmentListener is not null");
                callbacks.onRowUpdated(24, "<location_error>");
            }
        }
	}	
		
	/**
	 * Fills in the search request based on the setup of this event
	 * 
	 * @param desiredLatLng - the location for this request
	 * @param distance - max distance from location (only used if location is present)
	 * @param req - the search request to fill
	 * @return true if successful, false otherwise
	 */
	private boolean fillSearchRequest(LatLng desiredLatLng, Integer distance, SearchRequest req) {
        // A given point means a radius search around it, with the distance defaulting to 5 when
        // null. Without a point, the typed city/state/zip is used, and any failure there aborts
        // the search.
        if(desiredLatLng != null) {
            //lasso search around the given location
            req.setRadius((distance != null) ? distance.intValue() : 5);
            req.setLatLng(new GeoPoint(desiredLatLng.latitude, desiredLatLng.longitude));
            req.setRadiusSearch(true);
            req.setDebugData("LassoSearch");
        } else {
            req.setRadius(5);
            req.setRadiusSearch(false);
            req.setDebugData("SearchBar");
            // populateSearchLocation has already reported the problem through callbacks when it
            // returns false, so no request is run.
            if(!populateSearchLocation(req)) {
                return false;
            }
        }
        if(this.getView() != null) {
            // Keywords are trimmed. A missing view or a blank field sends an empty keyword string
            // rather than null.
            EditText etKeyword = (EditText)this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
            if(etKeyword != null && etKeyword.getText() != null && !"".equals(etKeyword.getText().toString().trim()))
                req.setKeywords(etKeyword.getText().toString().trim());
            else
                req.setKeywords("");
        } else {
            req.setKeywords("");
        }
	    //defaults
	    req.setAndOrExact("O");
	    req.setSocGroupList("");
	    req.setOnetCodeList("");	    
        // The bar search always looks back one week: applyDateRange sets the since date to seven
        // days before now and the search period to WEEK.
        applyDateRange(req, "WEEK");
        
        // addUserLocationToRequest runs last, after all defaults and the date window are set.
        this.addUserLocationToRequest(req);
        
        return true;
	}
	
	@SuppressLint("RtlHardcoded")
	private void setKeywordGravity(int count) {
        if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
            EditText etKeyword = (EditText) this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
			if (etKeyword != null) {
				// count is the number of characters the latest edit inserted, not the text length.
				// So any edit that only deletes centers the text, and any insertion aligns it
				// top-left. Typing one letter passes 1; a backspace passes 0.
				etKeyword.setGravity((count == 0) ? Gravity.CENTER : Gravity.LEFT | Gravity.TOP);
			}
		} 
	}
	    
    /**
     * restores the state of the fragment if it was previously stored
     * 
     * @param savedInstanceState - the saved instance state
     */
    private void restoreState(Bundle savedInstanceState) {
        // Missing keys default to false. A null Bundle, as on first creation, leaves the fields at
        // their initial values.
        if (savedInstanceState != null) {
            hotOneHundredCalled = savedInstanceState.getBoolean("b100Called", false);
            oscRetrieved = savedInstanceState.getBoolean("bOscRetrieved", false);
            newsReceived = savedInstanceState.getBoolean("bNewsReceived", false);
            updatesStarted = savedInstanceState.getBoolean("bUpdatesStarted", false);
        }

    }
	
    /**
     * Serializes the current search values into a SearchCriteria object
     * 
     * @return the current search details
     */
    public SearchCriteria getCurrentSearchDetails() {
        if(AppSettings.getInstance().isPaid())Log.d("SFA", "currentUserDataToSearchDetails");
        EditText etKeyword = null;
        if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
            etKeyword = (EditText)this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword); 
        }
        
        TextView location = null;
        if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
            location = (TextView)this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip); 
        }
        
        SearchCriteria retValue = new SearchCriteria();
        
        String sTxt = "";
        // All-digit text is taken as a zip.
        if(location != null && location.getText() != null && InputFormatter.isNumeric(location.getText().toString())) {
            retValue.setZip(location.getText().toString());
        } else if(location != null && location.getText() != null) {
            //assume that it is city, state
            sTxt = location.getText().toString().trim();
            // Otherwise the text is split at its first comma: "Dayton, OH" gives city Dayton and
            // whatever code findStateCode returns for OH. Text with no comma, or with a comma at
            // the start, sets neither city nor state.
            if(sTxt.indexOf(",") > 0) {
                String city = sTxt.substring(0, sTxt.indexOf(",")).trim();
                String state = sTxt.substring(sTxt.indexOf(",") + 1, sTxt.length()).trim();
                retValue.setCity(city);
                retValue.setState(StateLookup.findStateCode(getActivity(), state));
            }
        }
        
        if(etKeyword != null) {
            // Keywords are copied untrimmed, unlike the trimmed value fillSearchRequest sends.
            retValue.setKeywords(etKeyword.getText().toString());
        }
        
        return retValue;
    }
    
    @SuppressLint("InlinedApi")
    public void searchForOneStopCenters() {
        if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", "searchForOneStopCenters - START");
        BaseRequest request = ServiceRequestManager.createOfficesRequest(this.getActivity());
        
        // The offices request gets the user location added before it is sent.
        this.addUserLocationToRequest(request);
        
        JobRequestTask task = new JobRequestTask(this.getActivity()) {
            public void handleSearchResponse(SearchResponse result) {
                onSearchEnded("SearchFragment");
                if(AppSettings.getInstance().isPaid()) Log.d("SearchFragment", "onPostExecute --- result:" + ((result != null) ? result.toString() : ""));
                // Set even for null or failed results, so the flag records only that a lookup
                // finished.
                oscRetrieved = true;
                if(callbacks != null) {
                    // onCount(94) is sent before every outcome. The response is then routed in
                    // this order: a null result, a killed application (message only), HTTP 401
                    // (failure plus onTabChanged(1)), and otherwise success only when the result
                    // list is non-empty.
                    callbacks.onCount(94);
                    if (result == null) {
                        callbacks.onResponse(61, false, null);
                    } else if(result.isApplicationKilled()){
                        if(result.getKsMessage() != null && !"".equals(result.getKsMessage())) {
                            callbacks.onMessage(result.getKsMessage());
                        } else {
                            // A blank kill message falls back to the kill_app_msg string resource.
                            callbacks.onMessage(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.kill_app_msg));
                        }
                    } else if(result.getHttpResponse() != null && result.getHttpResponse().getResponseCode() == 401) {
                        callbacks.onResponse(61, false, result);
                        callbacks.onTabChanged(1);
                    } else {
                       if(result.getSearchResults()!= null && result.getSearchResults().size() > 0) {
                           callbacks.onResponse(61, true, result);
                       } else {
                           callbacks.onResponse(61, false, result);
                       }
                    }
                }   
            }
            @Override
            public void onPostExecute(SearchResponse result) {
                this.handleSearchResponse(result);
            }
            
            @Override
            public void onPreExecute() {
                onSearchStarted("OneStopCenterSearchTask from searchForOneStopCenters");
            }
        }; 
        // From API 11, plain execute() runs tasks one at a time on a shared serial executor. The
        // thread pool lets this lookup run alongside the other startup tasks; older versions use
        // plain execute().
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        } else {
            task.execute(request);
        }
    }
    
    /**
     * Retrieves the collection of staff messages
     */      
    @SuppressLint("InlinedApi")
    public void searchForStaffMessages() {
        BaseRequest request = ServiceRequestManager.createNewsRequest(this.getActivity());
        this.addUserLocationToRequest(request);
        DatedResponseTask newsTask = new DatedResponseTask() {
                public void handleMessagesResponse(MessagesResponse result) {
                    // newsReceived is set before the result is checked, so it is true for null
                    // results too.
                    newsReceived = true;
                    onSearchEnded("SearchFragment");
                    if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", "onTaskComplete VosStaffMessagesTask --- result:" + ((result != null) ?  result.toString() : "null"));
                    if(result == null) {
                        callbacks.onResponse(60, false, null);
                    } else {
                        // A killed application with its own message stops after showing it.
                        // Without a message, the default kill_app_msg is shown and the result is
                        // still passed on as a success.
                        if(result.isApplicationKilled()){
                            if(result.getKsMessage() != null && !result.getKsMessage().equalsIgnoreCase("")) {
                                callbacks.onMessage(result.getKsMessage());
                                return;
                            } else {
                                callbacks.onMessage(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.kill_app_msg));
                            }
                        } 
                        // Any non-null result that reaches this point is reported as success,
                        // whatever it contains.
                        callbacks.onResponse(60, true, result);
                    }
                }
                
                @Override
                public void onPreExecute() {
                    onSearchStarted("StaffMessagesSearchTaskListener");
                }
                
                @Override
                public void onPostExecute(MessagesResponse result) {
                    this.handleMessagesResponse(result);
                }
        };
        // Same executor choice as in searchForOneStopCenters.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            newsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        } else {
            newsTask.execute(request);
        }   
    }
    
    public void loadPreviousSearches() {
        // When enabled, updatesStarted and onCount(91) happen at once, before any saved request is
        // loaded. When not enabled, onCount(91) is left to the task or to updateJobCount.
        if(AppSettings.getInstance().isEnabled()){
            this.updatesStarted = true;
            this.callbacks.onCount(91);
        }
        LoadRequestsTask task = new LoadRequestsTask(this.getActivity()) {
            protected void handleLoadedRequests(final List<SearchRequest> result) {
                // When not enabled, the count signal is sent here only for an empty list. A
                // non-empty list is not passed to updateJobCount at all.
                if(!AppSettings.getInstance().isEnabled()) {
                    if(result == null || result.size() == 0) {
                        callbacks.onCount(91);
                    }
                    
                    return;
                }
                
                List<SearchRequest> temp = result;
                if(temp == null) {
                    temp = new ArrayList<SearchRequest>();
                }
                // Locked settings check every saved request; otherwise only the first five are
                // checked. For example, eight saved requests give jobCount 5 and a five-item
                // subList view of the list.
                if(AppSettings.getInstance().isLocked()) {
                    //get them all 
                    jobCount = temp.size();
                    updateJobCount(temp);
                } else {
                    //need top 5
                    if(temp.size() > 5) {
                        jobCount = 5;
                        updateJobCount(temp.subList(0, 5));
                    } else {
                        jobCount = temp.size();
                        updateJobCount(temp);
                    }
                }
            }
            @Override
            protected void onPostExecute(List<SearchRequest> result) {
                this.handleLoadedRequests(result);
            }
        };
        // This task uses plain execute(), unlike the search tasks.
        task.execute();
    }
	  
	/**
	 * Initializes the layout
	 * 
	 * @param inflater - the LayoutInflater 
	 * @param container - the parent container of this fragment
	 * @param savedInstanceState - any stored state
	 * 
	 * @return the root View for this Fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// restoreState touches only the four flags, so it can run before the layout is inflated.
		this.restoreState(savedInstanceState);
		View searchView = inflater.inflate(ResourceIds.LayoutIds.main_search_bar, container, false);
        // The software layer is used only on API 11 to 15, and only while isPending() is false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && !AppSettings.getInstance().isPending()) {
            //use a software layer on devices with api >= 11 and < 16
            searchView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } 
        // Listeners are wired on the new view directly, because getView() returns null until
        // onCreateView has returned.
        this.setupListeners(searchView);
        return searchView;
	}   
	
    /**
    * Runs the search specified the SearchTask generic. The SearchTask on post execute is 
    * notified when the search completes
    * 
    * @param searchRequest - the request containing the search details 
    */
    @SuppressLint("InlinedApi")
    public void runSearch(final SearchRequest searchRequest) {
        // A null request, or a call while isSearching() reports true, is ignored silently.
        // performSearch avoids the second case by cancelling first.
        if(searchRequest != null && !isSearching()) {
            JobSearchTask task = new JobSearchTask(this.getActivity()) {
                public void handleJobsResponse(JobsResponse result) {
                    onSearchEnded("SearchFragment");
                    // The result goes to onTaskComplete with code 63, after the search-ended
                    // signal.
                    onTaskComplete("SearchTask", 63, result);
                }
                
                @Override
                public void onPostExecute(JobsResponse result) {
                    this.handleJobsResponse(result);
                }
                
                @Override
                public void onPreExecute() {
                    onSearchStarted("SearchTask from search");
                }
            };
            // Both are stored before execution starts, so cancelSearchTasks and getSearchRequest
            // see this search while it runs.
            searchTask = task;
            lastRequest = searchRequest;
            
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, searchRequest);
            } else {
                task.execute(searchRequest);
            }
        }
    }
    
    /**
     * @return the request of the last search run from the search bar, or null before the first
     */
    public SearchRequest getSearchRequest() {
        return lastRequest;
    }
    
    /**
     * Cancels the search bar's search task if it is still running and reports the search as
     * ended, so the next request is not dropped as a running search.
     */
    protected void cancelSearchTasks() {
        // A cancelled task skips onPostExecute, so its own onSearchEnded call never happens and is
        // made here instead. A finished task has already made that call and is only cleared.
        if(searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
            searchTask.cancel(true);
            onSearchEnded("SearchFragment");
        }
        searchTask = null;
    }
    
    /**
     * The search bar opens no dialog of its own, so nothing is left on screen to dismiss.
     */
    protected void dismissDialogs() {
    }
    
    /**
     * Called by the activity once the results of a search are shown: no search is running any
     * longer.
     */
    public void refreshResults() {
        // Clears the inherited searching flag directly, without calling onSearchEnded.
        searching = false;
    }
    
    protected void applyDateRange(LocationRequest searchRequest, String range) {
        // The since date is local time with milliseconds and a numeric zone offset.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        if(searchRequest != null) {
            Calendar cal = Calendar.getInstance();
            // WEEK goes back 7 days, MONTH 30 and YEAR 365. Null, blank and any other text, DAY
            // included, go back 1 day. The comparisons are case-sensitive, so "week" also means 1
            // day.
            if(range == null || "".equals(range.trim())){
                cal.add(Calendar.DAY_OF_YEAR, -1);   
            } else if("YEAR".equals(range)) {
                cal.add(Calendar.DAY_OF_YEAR, -365);
            } else if("MONTH".equals(range)) {
                cal.add(Calendar.DAY_OF_YEAR, -30);
            } else if("WEEK".equals(range)) {
                cal.add(Calendar.DAY_OF_YEAR, -7);
            } else {
                cal.add(Calendar.DAY_OF_YEAR, -1);
            }
            // The DefaultSearchRequest test comes first, so a request of that type gets that cast,
            // and a request of neither type is left unchanged. The period stored is the range
            // passed in, even when it is null or unrecognised.
            if(searchRequest instanceof DefaultSearchRequest) {
                ((DefaultSearchRequest)searchRequest).setSinceDate(formatter.format(cal.getTime()));
                ((DefaultSearchRequest)searchRequest).setSearchPeriod(range);
            } else if(searchRequest instanceof SearchRequest) {
                ((SearchRequest)searchRequest).setSinceDate(formatter.format(cal.getTime()));
                ((SearchRequest)searchRequest).setSearchPeriod(range);
            }
        }
    }
	
    /**
     * Performs the search from the search bar
     */
    public void performSearch(LatLng desiredLatLng, Integer distance) {
        // Any running bar search is cancelled first, so a new tap replaces it instead of being
        // dropped by runSearch.
        this.cancelSearchTasks();
        this.dismissDialogs();
        
        SearchRequest request = ServiceRequestManager.createBaseSearchRequest(this.getActivity(), true, false);
        // A null request, or a location that fails validation, ends here with the keyboard still
        // shown.
        if(request != null && this.fillSearchRequest(desiredLatLng, distance, request)) {
            DeviceUtils.hideSoftKeyboard(this.getView(), this.getActivity());
            try {
                this.runSearch(request);
            } catch (Exception e){
                // An error while starting the task is printed, and the search is dropped.
                e.printStackTrace();
            }
        }        
    }
   
    @SuppressLint("InlinedApi")
    public void updateJobCount(List<SearchRequest> requests) {
        if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", "updateJobCount --- START");
        // With nothing to update, only non-enabled settings get the count signal here; enabled
        // settings already sent it in loadPreviousSearches.
        if(requests == null || requests.size() == 0 ) { 
            if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", "updateJobCount --- previous searches collection is null or has a size of 0");
            if(!AppSettings.getInstance().isEnabled()) {
                callbacks.onCount(91);
            }
            return;
        }

        List<DefaultSearchRequest> updateSearches = new ArrayList<DefaultSearchRequest>();
        DefaultSearchRequest previous = null;
        for (SearchRequest next : requests) {
            if(next == null) {
                continue;
            }
            // Each saved request becomes a fresh startup request, carrying a key that
            // buildRequestKey builds from the saved one.
            previous = ServiceRequestManager.createJobsSinceLastSearchRequest(this.getActivity(), true);
            previous.setStartup(true);
            previous.setDebugData("LaunchUpdateSearch");
            previous.setSearchKey(InputFormatter.buildRequestKey(next));
            
            // addUserLocationToRequest runs before the saved location is copied in. applyLocation runs only
            // after city, state and zip are all set.
            this.addUserLocationToRequest(previous);
            
            previous.setCity((next.getCity() != null) ? next.getCity() : "");
            previous.setState((next.getState() != null ?next.getState() : ""));
            previous.setZip((next.getZip() != null) ? next.getZip() : "");
            
            this.applyLocation(previous);
            
            // Radius, keywords, search fields and code lists are copied as saved, with null code
            // lists becoming empty strings. The match mode is always forced to "O".
            previous.setRadius(next.getRadius());
            previous.setKeywords(next.getKeywords());
            previous.setAndOrExact("O");
            previous.setSearchFields(next.getSearchFields());
            previous.setSocGroupList((next.getSocGroupList() != null) ? next.getSocGroupList() : "");
            previous.setOnetCodeList((next.getOnetCodeList() != null ? next.getOnetCodeList() : ""));
            // A non-blank stored since date is copied as is. A missing one becomes one day back
            // through applyDateRange("DAY"), which reaches the default branch.
            if(next.getSinceDate() != null && !"".equals(next.getSinceDate().trim())) {
                previous.setSinceDate(next.getSinceDate());
            } else {
                applyDateRange(previous, "DAY");
            }
            updateSearches.add(previous);
        }
        
        // Reached only when every entry in the list was null.
        if (updateSearches.size() == 0 ) {
            if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", "updateJobCount --- updateSearches is null or has a size of 0");
            if(!AppSettings.getInstance().isEnabled()) {
                this.callbacks.onCount(91);
            }
            return;
        } 

        VosUpdateSearchTask task = new VosUpdateSearchTask(this.getActivity()) {
            public void storeSearchResults(final CountKeysResponse result) {
                // When not enabled, updatesStarted and onCount(91) happen only once the counts are
                // back. The start and end signals are sent only when isLoaded() is true, both in
                // onPreExecute and here, so they stay paired.
                if(!AppSettings.getInstance().isEnabled()) {
                    updatesStarted = true;
                    if(callbacks != null) callbacks.onCount(91);
                }
                if(result != null && result.isApplicationKilled() && callbacks != null) {
                    if(result.getKsMessage() != null && !result.getKsMessage().equalsIgnoreCase("")) {
                        callbacks.onMessage(result.getKsMessage());
                    } else {
                        callbacks.onMessage(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.kill_app_msg));
                    }
                }
                if(AppSettings.getInstance().isLoaded()) {
                    onSearchEnded("SearchFragment");
                }
            }  
            @Override
            public void onPostExecute(CountKeysResponse result) {
                this.storeSearchResults(result);
            }
            @Override
            public void onPreExecute() {
                if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", " onPreExecute:  UpdateSearchTaskListener");
                if(AppSettings.getInstance().isLoaded()) {
                    onSearchStarted("UpdateSearchTaskListener");
                }
            }
        };
        
        // The array is filled from the list in both branches before the task runs. The executor
        // choice matches the other search tasks.
        DefaultSearchRequest[] searchesArray = new DefaultSearchRequest[ updateSearches.size() ];
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            updateSearches.toArray(searchesArray);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, searchesArray);
        } else {
            updateSearches.toArray(searchesArray);
            task.execute(searchesArray);
        }
    }
        
    @Override
    public void onDestroy() {
        // dismissDialogs runs before the base teardown.
        dismissDialogs();
        super.onDestroy();
        System.gc();
    }
    
    /**
     * @return the theme color applyThemeColor puts on the search bar, 0 when none is set
     */
    public int getThemeColor() {
        // Reads the setting on every call, with no caching.
        return AppSettings.getInstance().getClientColor1();
    }
    
    /**
     * Applies the configured color filter to the search bar background
     * 
     * @param theme - not used
     */
    @Override
    public void applyThemeColor(int theme) {
        // The theme argument is ignored; the client color setting decides, and 0 means no color
        // filter is applied.
        if(this.getView() == null || AppSettings.getInstance().getClientColor1() == 0){
            return;
        }
        if(this.getView().findViewById(ResourceIds.ViewIds.relMainSearchParent) != null &&
           this.getView().findViewById(ResourceIds.ViewIds.relMainSearchParent).getBackground() != null) {
            ViewStyleUtils.applyColorFilter(this.getView().findViewById(ResourceIds.ViewIds.relMainSearchParent).getBackground(), AppSettings.getInstance().getClientColor1(), 0);
        }
    }
    
	/**
	 * Initializes the listeners for this fragment
	 * 
	 * @param view - the root view of this fragment
	 */
	protected void setupListeners(View view) {
		// The search button runs a bar search with no point, so the typed location text is used.
		ImageButton imgbSearch = (ImageButton) view.findViewById(ResourceIds.ViewIds.imgbSearch);
		if(imgbSearch != null) {
			imgbSearch.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					performSearch(null, null);
				}
			});
		}
		
		TextView location = (TextView)view.findViewById(ResourceIds.ViewIds.tvCityStateZip);
		EditText keyword = (EditText)view.findViewById(ResourceIds.ViewIds.etSearchKeyword);
		
        // The advanced-search button and the keyword listeners are wired only when this layout has
        // the location field.
        if(location != null) {
            Button advs = (Button)view.findViewById(ResourceIds.ViewIds.btnAdvancedSearch);
            if(advs != null) {
                advs.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Code 62 is sent with a null request.
                        callbacks.onRequestSent(62, (BaseRequest) null);
                    }
                });
            }
            
            if(keyword != null) {
                keyword.setOnKeyListener(new View.OnKeyListener(){
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down of Enter or D-pad center starts a search and is
                        // consumed. The matching key-up and all other keys return false and pass
                        // through.
                        if ( (event.getAction() == KeyEvent.ACTION_DOWN)){
                            switch ( keyCode ){
                                case KeyEvent.KEYCODE_DPAD_CENTER:
                                case KeyEvent.KEYCODE_ENTER:
                                    performSearch(null, null);
                                    return true;
                            }
                        }
                        return false;
                    }
                });  
                keyword.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {}
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    	// Passes the inserted-character count, not the text length, to
                    	// setKeywordGravity.
                    	setKeywordGravity(count);
                    }
                });
            }
        }   
    }
	
	/**
	 * Displays the passed in location information on the search bar
	 * 
	 * @param latLng - the location to display
	 */
	public void displayLocation(LatLng latLng) {
		if(AppSettings.getInstance().isPaid()) Log.d("SFA", "displayLocation");
		// The skip is consumed once and the location is not stored, so a saved request's location
		// shown by updateSearchCriteria stays on screen.
		if(skipNextLocation) {
		    skipNextLocation = false;
		    return;
		} else {
	        // The point is kept even without network, so populateSearchLocation can still attach
	        // coordinates although the field is not updated.
	        this.currentLocation = latLng;
	        if(!DeviceUtils.isNetworkAvailable(this.getActivity())) {
	            if(AppSettings.getInstance().isPaid()) Log.d("SFA", "displayLocation --- Network is not available");
	            return;
	        }	
	        if(AppSettings.getInstance().isPaid()) Log.d("SFA", "displayLocation --- Network is available");
	        // Same override as in initFieldsFromCurrentLocation, so the address is applied on the
	        // UI thread.
	        ReverseGeocodeTask rTask = new ReverseGeocodeTask(getActivity(), 0) {
	                protected void handleAddress(final android.location.Address result) {
	                    super.onPostExecute(result);
	                    initFieldsFromLocation(result);
	                }
	        
	                @Override
	                protected void onPostExecute(android.location.Address result) {
	                    this.handleAddress(result);
	                }
	        };
	        rTask.execute(new LatLng[]{latLng});
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys must match the ones restoreState reads.
        savedInstanceState.putBoolean("b100Called", hotOneHundredCalled);
        savedInstanceState.putBoolean("bOscRetrieved", oscRetrieved);
        savedInstanceState.putBoolean("bNewsReceived", newsReceived);
        savedInstanceState.putBoolean("bUpdatesStarted", updatesStarted);
        super.onSaveInstanceState(savedInstanceState);
    }
	
	
	@SuppressLint("InlinedApi")
    public void searchTopOneHundred(SearchRequest request) {
	    if(request == null) {
	        return;
	    }
        // A missing or (0,0) current location is replaced by the request's point, but only when
        // both of that point's coordinates are nonzero.
        if(currentLocation == null || (currentLocation.latitude == 0 && currentLocation.longitude == 0)){
            if(request.getLatLng() != null && request.getLatLng().getLat() != 0 && request.getLatLng().getLng() != 0) {
                currentLocation = new LatLng(request.getLatLng().getLat(), request.getLatLng().getLng());
            }
        }
    
        request.setDebugData("LaunchSearch");
        
        // The request is completed with the user location and a one-week window before it is sent.
        this.addUserLocationToRequest(request);
        
        this.applyDateRange(request, "WEEK");
        
        JobSearchTask task = new JobSearchTask(this.getActivity()) {
            public void handleJobsResponse(final JobsResponse result) {
                // Set when the task returns, whatever the result.
                hotOneHundredCalled = true;
                onSearchEnded("SearchFragment");
                onTaskComplete("SearchFragment", 64, result);
            }
            @Override
            public void onPostExecute(JobsResponse result) {
                this.handleJobsResponse(result);                
            }
            @Override
            public void onPreExecute() {
                String desc = "HotOneHundredSearchTask from searchForTopOneHundred";
                onSearchStarted(desc);
            }
        };
        // The startup mark is set after the task is built but before it runs, so the request sent
        // carries it.
        request.setStartup(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        } else {
            task.execute(request);
        }
	}
    
    public void updateSearchCriteria(SearchRequest req) {
        if(AppSettings.getInstance().isPaid())Log.d("SFA", "updateSearchCriteria");
        if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
            EditText etKeyword = (EditText) this.getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
            if (etKeyword != null) {
                // A null request or a null keyword clears the keyword field.
                etKeyword.setText(req != null && req.getKeywords() != null ? req.getKeywords() : "");
            }
        }
        
        if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
            TextView location = (TextView) this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
            if (location != null) {
                location.setText("");
            }
            // The flag is set before the null check, so even a null request causes the next device
            // location to be dropped. It is not set when the location field is absent.
            this.skipNextLocation = true;
            if(req == null) { return; }
            
            if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", "TEMP updateSearchCriteria - req.getKeyword());" + ((req != null) ? req.toString() : ""));
            
            if(location != null) {
                StringBuilder sb = new StringBuilder();
                // City and state combine as "City, CODE". A state is shown only through its code
                // from findStateCode, and a zip is shown only when neither produced text. A blank
                // city, an unknown state and a set zip therefore show just the zip.
                if(req.getCity() != null && !"".equalsIgnoreCase(req.getCity().trim())){
                    sb.append(req.getCity());
                }
                if(req.getState() != null && !"".equalsIgnoreCase(req.getState())){
                    if(("".equals(sb.toString().trim()))){
                        String stateAbbrev = StateLookup.findStateCode(getActivity(), req.getState());
                        if(stateAbbrev != null && !"".equals(stateAbbrev.trim())) {
                            sb.append(stateAbbrev);
                        }
                    } else {
                        String stateAbbrev = StateLookup.findStateCode(getActivity(), req.getState());
                        if(stateAbbrev != null && !"".equals(stateAbbrev.trim())) {
                            sb.append(", ").append(stateAbbrev);
                        }
                    }
                }
                if(!"".equals(sb.toString().trim())) {
                    location.setText(sb.toString()); 
                } else if(req.getZip() != null && !"".equals(req.getZip().trim())) {
                    location.setText(req.getZip());
                } else {
                    location.setText("");
                }
            }
        }
        this.dismissDialogs();
    }
    
    /**
     * Takes the current city, state and zip text and fills the location of the passed in request
     * 
     * @return true if the location was properly converted, false otherwise
     */
    protected boolean populateSearchLocation(SearchRequest request) {
        if(AppSettings.getInstance().isPaid())Log.d("SFA", "populateSearchLocation");
        // A null request fails at once, with nothing reported through callbacks.
        if(request == null) { return false; }
        TextView location = null;
        if(this.getView() != null && this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
            location = (TextView) this.getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
        }
        String zipCode = null, city = null, state = null;
        
        // Blank text sets nothing on the request but still goes on to the coordinate step, where
        // the final check then reports code 13.
        if(location == null || location.getText() == null || "".equals(location.getText().toString().trim())){
            //no location entered
        } else if(InputFormatter.isNumeric(location.getText().toString())) {
            // All-digit text is a zip. It is stored trimmed, though the numeric test sees the
            // untrimmed text.
            zipCode = location.getText().toString();
            request.setZip(zipCode.trim());
            // A zip alone takes its state from the orphan zip list, as in the advanced search, so
            // JobSearchTask geocodes the zip instead of replacing it with the map point's.
            request.setState(StateLookup.getStateForZipPrefix(this.getActivity(), zipCode.trim()));
            applyLocation(request);
        } else {
            //assume that it is city, state
            state = location.getText().toString().trim();
            if(state.contains(",") && state.length() > state.indexOf(",")) {
                city = state.substring(0, state.indexOf(",")).trim();
                state = state.substring(state.indexOf(",") + 1, state.length()).trim();
                request.setCity(city.trim());
                applyLocation(request);
            }
            // Digits are removed before the lookup. A blank state after a comma skips the lookup
            // and leaves only the city.
            if(!"".equals(state.trim())) {
                state = InputFormatter.removeDigits(state);
                String abbr = StateLookup.findStateCode(this.getActivity(), state);
                if(abbr == null){
                    if(AppSettings.getInstance().isPaid())Log.d("SearchFragment", "populateSearchLocation --- state abbreviation is null 1");
                    callbacks.onRowUpdated(11, state.trim());
                    return false;
                }
                request.setState(abbr);
            }
            // applyLocation runs again here, after the state has been set.
            applyLocation(request);
        }
       
       // The device location wins over the geocoded address point; with neither, no coordinates
       // are set.
       if(this.currentLocation != null) {
           request.setLatLng(new GeoPoint(this.currentLocation.latitude, this.currentLocation.longitude));
       } else if(addressLatLng != null) {
           request.setLatLng(new GeoPoint(addressLatLng.latitude, addressLatLng.longitude));
       }
       
       // Nothing parsed gives code 13. Text such as "," yields an empty city and state with a null
       // zip, skips the first two branches and gives code 12. Any non-blank city, state or zip
       // passes.
       if(city == null && state == null && zipCode == null) {
           callbacks.onRowUpdated(13, "");
           return false;
       } else if((city != null && "".equals(city.trim())) && (state != null && "".equals(state.trim()) && (zipCode != null && "".equals(zipCode.trim())))) {
           callbacks.onRowUpdated(13, "");
           return false;
       } else if(((zipCode != null) && !("".equals(zipCode.trim()))) || 
               ((city != null) && !("".equals(city.trim()))) ||
               ((state != null) && !("".equals(state.trim())))) {
           //acceptable values exist - keep going
           return true; 
       } else {
           callbacks.onRowUpdated(12, "");
           return false;
       }
    }
    
    @Override
    public void onResume() { 
        super.onResume();
        // The fields are refilled on every resume, which starts a reverse geocode when the
        // location text is blank.
        this.initFields();
    }
    
    @Override
    public void onPause() { 
        super.onPause();
        // dismissDialogs runs only when the activity is finishing.
        if(getActivity().isFinishing()) {
            this.dismissDialogs();
        } else {
            this.onSaveInstanceState(new Bundle());
        }
        System.gc();
    }
    
}
