/*
 * Builds the typed web-service request objects the app sends, with no state of its own. Each
 * create method fills fields from string resources, the saved session (SessionPrefs), preferences
 * and the AppSettings singleton. It then passes a numeric endpoint selector to buildEndpointUrl
 * and wraps the resulting URL in a timeout profile from createRequestConfig, which it attaches
 * with setBaseHttpRequest. The site code must be set on the request before buildEndpointUrl runs,
 * because the URL embeds request.getSiteCode(). fillSearchCriteria goes the other way, copying a
 * finished search request back into a SearchCriteria.
 */
package com.dranetro.common.service;

import android.content.Context;
import android.util.Log;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.database.CommonDataSource;
import com.dranetro.common.search.SearchCriteria;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.MemoryStatUtils;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.gsimobilewslib.ServiceModeManager;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.ClientRequest;
import com.dranetro.gsimobilewslib.services.requests.ConnectionSettings;
import com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest;
import com.dranetro.gsimobilewslib.services.requests.DeviceRequest;
import com.dranetro.gsimobilewslib.services.requests.FeedbackRequest;
import com.dranetro.gsimobilewslib.services.requests.JobSearchRequest;
import com.dranetro.gsimobilewslib.services.requests.RegistrationRequest;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationSourceRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplyForJobRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.EnabledOnlyRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.JobOrderIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.MessageTemplateRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.VosUserApplicationDetailRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceRequestManager {

	/**
	 * Create configuration settings object for HTTP service requests
	 * @param url
	 * @param connectionType: 0 = search, 1 = details, 2 = login/other
	 * @return
	 */
	private static ConnectionSettings createRequestConfig(String url, int connectionType) {
		// In each profile the response timeout is half the connection timeout. The details profile
		// is 1.5 times the search profile (15000/7500 against 10000/5000), and any other type,
		// including 2, gets 60000/30000.
		ConnectionSettings settings = new ConnectionSettings();
		settings.setUrl(url);
		switch (connectionType) {
		case 0: // search request
			settings.setConnectionTimeout(10000);
			settings.setResponseTimeout(5000);
			break;
		case 1: // details request
			settings.setConnectionTimeout(15000);
			settings.setResponseTimeout(7500);
			break;
		default:
			settings.setConnectionTimeout(60000);
			settings.setResponseTimeout(30000);		
		}
		return settings;
	}
	
    public static DeviceRequest createConfigurationRequest(Context context) {
    	// The site code is set before the URL is built below, so the result is <service
    	// url>vosAPI/<site>/configuration, with the long type-2 timeouts.
    	DeviceRequest config = new DeviceRequest();
    	config.setAppName(context.getString(ResourceIds.StringIds.app_name));
    	config.setDeviceType(DeviceUtils.getPlatformInfo().trim());
    	config.setDeviceId(DeviceUtils.getAndroidId(context));
    	config.setSiteCode(context.getString(ResourceIds.StringIds.site_code));
    	config.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, config, 
    			                16, "", "", "", false), 2));
    	return config;
    }

    /**
     * Create a job detail request
     * @param context
     * @param id
     * @param source
     * @return
     */
	public static JobSearchRequest createJobDetailRequest(Context context, String id, String source) {
		// The request uses endpoint 14 with the details timeout profile.
		JobSearchRequest request = new JobSearchRequest();
		// The job id is set on the request and is also put into the URL path as
		// /jobs/<source>/<id>. A null id or source becomes empty in both places.
		request.setJobId((id != null) ? id : "");
		request.setSource((source != null) ? source : "");
		// This has to run before the URL is built, because buildEndpointUrl reads the site code
		// from the request. The raw source and id are passed on and null-guarded again inside
		// buildEndpointUrl.
		populateSiteAndSid(context, request);
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
				14, source, id, "<no_joborder_id>", false), 
                1));
		return request;
	}

	/**
	 * Create Hot 100 search request
	 * @param context
	 * @param currentLocation
	 * @param bMakeRelevant
	 * @param bShutdownLimited
	 * @return
	 */
    public static SearchRequest createHot100SearchRequest(Context context, GeoPoint currentLocation,
    		boolean bMakeRelevant, boolean bShutdownLimited) {
    	
    	// log information
    	if (AppSettings.getInstance().isPaid()) {
    		// The search flags are logged only when AppSettings reports a paid build.
    		Log.d(ServiceRequestManager.class.getSimpleName(), "createHot100SearchRequest - " +
    				"bMakeRelevant:" + bMakeRelevant + ", bShutdownLimited:" + bShutdownLimited);
    	}
    	
    	// create default search request object
    	SearchRequest request = createBaseSearchRequest(context, true, bShutdownLimited);
    	// A latitude or longitude of exactly zero counts as no location, so (0.0, 12.5) takes the
    	// default branch just as null does.
    	request.setStartup(true);

    	// without a usable location fall back to the app's default coordinates and state
    	if (currentLocation == null || currentLocation.getLat() == 0.0 || 
                currentLocation.getLng() == 0) {  		
    		// Both default resources must be non-blank. If Double.valueOf throws on a malformed
    		// value, the exception is caught and the request is left with no lat/lng and no
    		// default state.
    		try {
    			String latlng = context.getString(ResourceIds.StringIds.app_default_lat);
    			String latlng2 = context.getString(ResourceIds.StringIds.app_default_lng);
    			if (latlng != null && latlng2 != null) {
    			    if (!"".equals(latlng.trim()) && !"".equals(latlng2.trim())) {
		    			request.setLatLng(new GeoPoint(Double.valueOf(latlng), Double.valueOf(latlng2)));    
		        		request.setState(context.getString(ResourceIds.StringIds.app_state_default));
    			    }
    			}
    		} catch (Exception exc) { 
    		    exc.printStackTrace();
    		}
    	} else {
    		// Real coordinates are copied into a new GeoPoint and the state is cleared. The
    		// default branch, by contrast, sets the default state.
    		request.setLatLng(new GeoPoint(currentLocation.getLat(), currentLocation.getLng()));
    		request.setState(""); // blank out
    	}

		// City and zip are cleared in both location branches.
		request.setCity(""); // blank out
		request.setZip("");
			
    	// relevance-based criteria
    	if (bMakeRelevant) { // populate SG from the last stored ONET codes

    		try {

    			// The stored value is read as a comma-separated list of codes. Any exception from
    			// the data source is caught below, which leaves the SG list at the empty value set
    			// by createBaseSearchRequest.
    			String onets = CommonDataSource.getInstance(context).getLastKeyword();    				
    			if (onets != null && !"".equals(onets.trim())) {

    				// log data
    				if (AppSettings.getInstance().isPaid()) {
    		    		Log.d(ServiceRequestManager.class.getSimpleName(), "createHot100SearchRequest - " +
    		    		    	"onets:" + onets);    								
    				}
    				
    	    		String[] codes = null;
    				// Only a value that contains a comma is split. A single code with no comma
    				// leaves codes null, so the SG list stays empty.
    				if (onets.contains(",")) {
    				    codes = onets.split("\\,");
    				}
    				
    				StringBuilder sb = new StringBuilder();    					
    				if (codes != null && codes.length > 0) {
    					for (String item : codes) {
    						// Blank items and items of two characters or fewer are skipped. Each
    						// kept item contributes its first character, with no de-duplication.
    						// For example, "15-1132.00,29-1141.00,15-2031.00" yields "1,2,1,".
    						if (item != null && !"".equals(item.trim()) && item.length() > 2) {
    							sb.append(item.substring(0,1) + ",");
    						}
    					}
    				    
    					// derive SG list from the first character of each code
    					String s = sb.toString();
    					if (!s.equalsIgnoreCase("")) {
    	    				if (AppSettings.getInstance().isPaid()) {
    	    		    		Log.d(ServiceRequestManager.class.getSimpleName(), "createHot100SearchRequest - " +
    	    		    		    	"SG:" + s);    								
    	    				}

    	    				// strip comma if last character
    	    				if (s.contains(",") && s.substring(s.length()-1,s.length()).equalsIgnoreCase(",")) {
    	    					request.setSocGroupList(s.substring(0,s.length()-1));
    	    				} else {
    	    					request.setSocGroupList(s);
    	    				}
    	    				
    	    				// final product
    	    				if (AppSettings.getInstance().isPaid()) {
    	    		    		Log.d(ServiceRequestManager.class.getSimpleName(), "createHot100SearchRequest - " +
    	    		    		    	"SG final product:" + request.getSocGroupList());    								
    	    				}
    	    			}
    				}

    			}
        		
    		} catch (Exception exc) { 
    		    exc.printStackTrace();
    		}
    	} else { // blank out SG and ONET codes
    		// Both lists were already empty from createBaseSearchRequest; they are cleared again
    		// here.
    		request.setSocGroupList("");
    		request.setOnetCodeList("");
    	}

	    return request;
    }
    
	public static SearchRequest createBaseSearchRequest(Context context, boolean bUseLimitSwitch, 
			                                    boolean bShutdownLimited) {
		// The shared base for searches: row 1, empty keywords, search type "O", empty SG/ONET
		// lists and endpoint 2 (/jobs).
		SearchRequest request = new SearchRequest();
		request.setRowId(1);
		request.setKeywords("");
		request.setAndOrExact("O");
		request.setSocGroupList("");
		request.setOnetCodeList("");
		request.setVeteranJobsOnly(false);
        try {
        	Date dateObj = new Date(System.currentTimeMillis());
        	// The since-date is the current time in the default time zone, with milliseconds and
        	// an RFC 822 offset such as +0000. If formatting fails, an empty string is used
        	// instead.
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        	request.setSinceDate(sdf.format(dateObj));
        } catch (Exception exc) { 
        	exc.printStackTrace(); 
    	    request.setSinceDate(""); 
    	} 
        
        SessionRecord rec = SessionPrefs.loadSession(context);
    	// With no saved session, or one with no id, the sid is empty instead of failing.
    	request.setSid((rec != null && rec.getSessionId() != null) ? rec.getSessionId() : "");
    	if (bUseLimitSwitch) { // for Hot 100 search
    		// For Hot 100 searches the limited flag comes only from the KEY_LIMITED_SWITCH
    		// preference, which defaults to false.
    		if (AppUtils.getBooleanPref(context, ResourceIds.StringIds.KEY_LIMITED_SWITCH, false)) {
    			request.setLimited(true);
    		} else {
    			request.setLimited(false);
    		}
    	} else { // base search
			// For base searches the request is limited only when a saved session has user type 2.
			request.setLimited(rec != null && rec.getUserType() == 2);
    	}
		request.setSiteCode(context.getString(ResourceIds.StringIds.site_code));
		// bShutdownLimited chooses the short search timeouts (type 0) over the long ones (type 2).
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
				2, "<no_source>", "<no_id>", 
				"<no_joborder_id>", false), (bShutdownLimited ? 0 : 2)));
		return request;
	} 
	
	/**
	 * Create a jobs-since-last-search request; the limited flag is never set when bFullSearch is true
	 * @param context
	 * @param bFullSearch
	 * @return
	 */
	public static DefaultSearchRequest createJobsSinceLastSearchRequest(Context context, boolean bFullSearch) {
		// Unlike createBaseSearchRequest, this builder sets search area 1 and an empty since-date,
		// and it uses endpoint 13 (/jobs/since-last-search) with the search timeouts.
		DefaultSearchRequest request = new DefaultSearchRequest();
		request.setSearchArea(1);
		request.setKeywords("");
		request.setAndOrExact("O");
		request.setSocGroupList("");
		request.setOnetCodeList("");
		request.setVeteranJobsOnly(false);
        request.setSinceDate("");        
        SessionRecord rec = SessionPrefs.loadSession(context);
    	request.setSid((rec != null && rec.getSessionId() != null) ? rec.getSessionId() : "");
    	// With bFullSearch false, a session of user type 2 gives limited true. A missing session
    	// or any other type gives false.
    	if (bFullSearch) request.setLimited(false);
    	else if (rec != null && rec.getUserType() == 2) {
			request.setLimited(true);
		} else request.setLimited(false);
  	 
		request.setSiteCode(context.getString(ResourceIds.StringIds.site_code));
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
				13, "<no_source>", "<no_id>", 
				"<no_joborder_id>", false),
                0));
		return request;
	} 

	/**
	 * Create feedback request
	 * @param context
	 * @param userEmail
	 * @param feedbackCategory
	 * @param comment
	 * @param bReplyRequest
	 * @return request populated with system info
	 */
	public static FeedbackRequest createFeedbackRequest(Context context, String userEmail, 
			String feedbackCategory, String comment, boolean bReplyRequest) {
		// Feedback carries both the session fields and the client fields from populateAppInfo, and
		// is sent to endpoint 11 with the details timeouts.
		FeedbackRequest request = new FeedbackRequest();
		request.setFeedbackCategory(feedbackCategory);
		request.setComment(comment);
		request.setReplyRequest(bReplyRequest);
		request.setUserEmail(userEmail);
		populateSiteAndSid(context, (BaseRequest)request);
		populateAppInfo(context, (ClientRequest)request);			
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, 
				request, 11, "<no_source>", "<no_id>", 
				"<no_joborder_id>", false), 1));
		return request;
	}
	
	/**
	 * Create registration request object along with useful optional tags
	 * @param context
	 * @param endPointId
	 * @param addTags
	 * @return
	 */
	public static RegistrationRequest createVosLoginRequest(Context context, int endPointId, boolean addTags) {
		// The caller chooses the endpoint, so the same builder serves any selector; the long
		// type-2 timeouts are always used.
		RegistrationRequest request = new RegistrationRequest();
		populateAppInfo(context, (ClientRequest)request);
		request.setSiteCode(AppUtils.getResourceString(context, ResourceIds.StringIds.site_code));
		try {
			// When a registration date is stored, the stamp becomes "MobileRegistration " plus
			// that date, and saveRegistrationState(context, false) is called. Building this
			// request therefore writes app state.
			String sDate = AppUtils.getRegistrationDate(context);
			if (sDate != null && !"".equals(sDate.trim())) {
    			request.setRegistrationDateStamp("MobileRegistration " + sDate);
    			AppUtils.saveRegistrationState(context, false);
			}
			
	    	// set device RAM
			if (AppSettings.getInstance().isPaid()) {
				Log.d(ServiceRequestManager.class.getSimpleName(), "createVosLoginRequest --- Build:" 
			          + android.os.Build.VERSION.SDK_INT);
			}

    		// On API 16 (Jelly Bean) and later, the RAM text comes from getTotalMemoryText; on
    		// older versions it comes from getProcMemory. An exception here is caught and leaves
    		// the date stamp already set.
    		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
        	   request.setDeviceRam(MemoryStatUtils.getTotalMemoryText(context));    		
    		} else request.setDeviceRam(MemoryStatUtils.getProcMemory(true));
	    	

		} catch (Exception exc) { exc.printStackTrace(); }
		
		// add useful tags
		if (addTags) {		
    	   // Tags are appended to the stamp. For example, "MobileRegistration <date>" becomes
    	   // "MobileRegistration <date> ACC TID" when both checks pass. With no date the stamp
    	   // starts empty, so it would read " ACC".
    	   StringBuilder sb = new StringBuilder();
    	   sb.append((request.getRegistrationDateStamp() != null) ? request.getRegistrationDateStamp() : "");
		   if (DeviceUtils.isAccessibilityEnabled(context)) {  
	    	  sb.append(" ACC"); 
	       }
		   // TID is appended when DeviceUtils.hasPermission reports true for selector 0.
		   if (DeviceUtils.hasPermission(context, 0)) {
	    	  sb.append(" TID");
		   }
		   request.setRegistrationDateStamp(sb.toString());
		}
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
				endPointId, "<no_source>", "<no_id>", 
				"<no_joborder_id>", false), 2));		
		return request;
	}

	public static VosUserApplicationDetailRequest createVosUserApplicationDetailRequest(Context context,
			String id) {
		// Integer.valueOf throws NumberFormatException for a null or non-numeric id before any URL
		// is built. The id string itself goes into /jobs/vos/<id>/application.
		VosUserApplicationDetailRequest request = new VosUserApplicationDetailRequest();
		populateSiteAndSid(context, request);
		request.setId(Integer.valueOf(id));
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
				6, "<no_source>", (id != null) ? id : "", 
				"<no_joborder_id>", false), 1));
		return request;
	}

	/**
	 * Generic job application request
	 * @param context
	 * @param source
	 * @param id
	 * @return
	 */
	public static ApplicationSourceRequest createJobApplicationRequest(Context context, String source, 
			int id) {
		// The null-normalised source and the int id are read back from the request for the URL.
		// For example, source "abc" with id 42 gives .../vosAPI/<site>/jobs/abc/42/application
		// with the long timeouts.
		ApplicationSourceRequest request = new ApplicationSourceRequest();		
		request.setSource((source != null) ? source : ""); 
		request.setApplicationId(id);
		populateSiteAndSid(context, request);
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request,
				4, request.getSource(), String.valueOf(request.getApplicationId()),
				"<no_joborder_id>", false), 2));
		return request;
	}
	
	public static JobOrderIdRequest createResumeListRequest(Context context, int jobOrderId) {
		// The job order id goes into the query string. For example, 7 gives
		// /individual/resumes?jobOrderID=7 with the details timeouts.
		JobOrderIdRequest request = new JobOrderIdRequest();
		request.setJobOrderId(jobOrderId);
		populateSiteAndSid(context, request);
		request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
				9, "<no_source>", "<no_id>", 
				String.valueOf(jobOrderId), false), 1));
		return request;
	}
	
	/**
	 * Construct service end point based on request type
	 * @param request
	 * @param requestType - endpoint selector; unknown values yield an empty URL
	 * @return
	 */
	private static String buildEndpointUrl(Context context, BaseRequest request, int requestType, 
			String source, String id, String jobOrderId, boolean enabledFlag) {
		// Every case except 17 starts with the service URL concatenated directly with "vosAPI/"
		// and the site code (null becomes empty), so the service URL supplies any trailing slash.
		// A case reads source, id, jobOrderId or enabledFlag only when its path needs them. In the
		// shown callers, placeholder strings such as "<no_id>" reach only cases that ignore them.
		String endPoint = null;
        switch (requestType) {
		   case 1: // authentication
		   	 endPoint = ServiceModeManager.getServiceUrl(context) 
                      + "vosAPI/"
                      + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
                      + "/authentication";	
		   	 break;     

		   case 2: // job search
		   	 endPoint = ServiceModeManager.getServiceUrl(context) 
                      + "vosAPI/"
                      + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
                      + "/jobs";
		   	 break;
		   	 
		   case 3: // offices
			 endPoint = ServiceModeManager.getServiceUrl(context) 
                      + "vosAPI/"
                      + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
                      + "/offices";	
			 break;

	       case 4: // job application by source and id
		 	 endPoint = ServiceModeManager.getServiceUrl(context) 
                  + "vosAPI/"
                  + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
                  + "/jobs/" 
                  + ((source != null) ? source : "") + "/" 
                  + ((id != null) ? id : "") + "/application";
		 	 break;
		   case 5: // news
			 endPoint = ServiceModeManager.getServiceUrl(context) 
	              + "vosAPI/"
	              + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
	              + "/news";
		     break;
		   case 6: // application detail
	         // Case 12 below builds exactly the same path, /jobs/vos/<id>/application.
	         endPoint = ServiceModeManager.getServiceUrl(context) 
                      + "vosAPI/"
                      + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
                      + "/jobs/vos/" + ((id != null) ? id : "")
                      + "/application";	
	         break;
		   case 7: // cover letters
			 endPoint = ServiceModeManager.getServiceUrl(context) 
			      + "vosAPI/"
			      + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
                  + "/communications/cover-letters";
			 break;
   	 	   case 8: // cover letters, optionally enabled only
			 // The boolean is concatenated as "true" or "false", for example ?enabledOnly=true.
			 endPoint = ServiceModeManager.getServiceUrl(context) 
			      + "vosAPI/"
	              + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
		          + "/communications/cover-letters?enabledOnly=" + (enabledFlag); 
			 break;
		   case 9: // resumes for a job order
			 endPoint = ServiceModeManager.getServiceUrl(context) 
	          + "vosAPI/"
	          + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 	          
	          + "/individual/resumes?jobOrderID=" 
	          + ((jobOrderId != null) ? jobOrderId : "");
			break;
		  case 10: // one resume
			endPoint = ServiceModeManager.getServiceUrl(context) 
		      + "vosAPI/"
		      + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
		      + "/individual/resumes/" 
		      + ((id != null) ? id : "");
			break;
		  case 11: // feedback
		 	  endPoint = ServiceModeManager.getServiceUrl(context) 
					  + "vosAPI/"
			          + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
		              + "/feedback";
			  break;
		  case 12: // apply for job
			 endPoint = ServiceModeManager.getServiceUrl(context) 
	              + "vosAPI/"
	              + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
                  + "/jobs/vos/" + ((id != null) ? id : "")
                  + "/application";
			 break;
		  case 13: // jobs since last search
		 	  endPoint = ServiceModeManager.getServiceUrl(context) 
	                  + "vosAPI/"
	                  + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
	                  + "/jobs/since-last-search";
			  break;
		  case 14: // job detail by source and id
		 	  endPoint = ServiceModeManager.getServiceUrl(context) 
	                  + "vosAPI/"
	                  + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
	                  + "/jobs/" 
	                  + ((source != null) ? source : "") + "/" 
	                  + ((id != null) ? id : "");
			  break;
		  case 15: // GUS authentication
		 	  endPoint = ServiceModeManager.getServiceUrl(context)
					  + "vosAPI/" 
			          + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
			          + "/gus/authentication";
			  break;
	      case 16: // configuration
	    	  endPoint = ServiceModeManager.getServiceUrl(context) 
		          + "vosAPI/"
		          + ((request.getSiteCode() != null) ? request.getSiteCode() : "") 
		          + "/configuration";
	    	  break;
	      case 17: // fixed test configuration
	    	  // This case ignores the service URL, the site code and every argument, and returns a
	    	  // fixed address.
	    	  endPoint = "http://config-test.example/vosapi/12000000/configuration";
	    	  break;
	      default:
	    	  break;
        }
        // An unknown selector, such as 0 or 18, hits the default case and returns an empty URL
        // instead of null.
        return ((endPoint != null) ? endPoint : "");
	}

	/**
	 * Centralized method to populate session record and site ID
	 * @param context
	 * @param request
	 */
	private static void populateSiteAndSid(Context context, BaseRequest request) {
	    // The session record is used directly, so callers need a stored session first. The search
	    // builders, by contrast, fall back to an empty sid.
	    request.setSiteCode(AppUtils.getResourceString(context, 
			   ResourceIds.StringIds.site_code));		
		request.setSid(SessionPrefs.loadSession(context).getSessionId());		
	}
	
	/**
	 * Centralized method to populate client info
	 * @param context
	 * @param request
	 */
	private static void populateAppInfo(Context context, ClientRequest request) {
	  // The app name comes from app_name_for_ws and is set only when non-null. The configuration
	  // and offices requests use app_name instead.
	  String sName = AppUtils.getResourceString(context, ResourceIds.StringIds.app_name_for_ws);		
	  if (sName != null) { request.setAppName(sName); }
      request.setClientVersion(DeviceUtils.getAppVersion(context));
      request.setDeviceType(DeviceUtils.getPlatformInfo().trim());
      request.setLanguage(DeviceUtils.getLanguageCode(false));
      request.setDeviceId(DeviceUtils.getAndroidId(context));
	}

	/**
	 * Populate criteria object with last search
	 * @param request
	 * @param criteria
	 */
	public static void fillSearchCriteria(SearchRequest request, SearchCriteria criteria) {
		// If either argument is null, nothing is copied.
		if (request != null && criteria != null) {
	    	criteria.setCity(request.getCity());
	    	criteria.setState(request.getState());
	    	// Null keywords, or the sentinel "No_keywords" in any letter case, become an empty
	    	// string in the criteria.
	    	if (request.getKeywords() != null && !request.getKeywords().equalsIgnoreCase("No_keywords")) { 
	    	   criteria.setKeywords(request.getKeywords()); 
	    	} else { 
	    		criteria.setKeywords("");
	    	}
	    	criteria.setRadius(request.getRadius());
	    	criteria.setSearchFields(request.getSearchFields());
	    	criteria.setZip(request.getZip());
	    	criteria.setSearchPeriod(request.getSearchPeriod());
	    	// The request's and/or/exact mode is stored as the criteria's search type.
	    	criteria.setSearchType(request.getAndOrExact()); 
		}
	}
	
	/**
	 * Create office retrieval request
	 * @param context
	 * @return
	 */
    public static BaseRequest createOfficesRequest(Context context) {
    	// A plain BaseRequest for endpoint 3 (/offices), named with app_name and using the details
    	// timeouts.
    	BaseRequest request = new BaseRequest();
    	populateSiteAndSid(context, request);
    	request.setAppName(context.getString(ResourceIds.StringIds.app_name));
    	request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
            	3, "<no_source>", "<no_id>", 
            	"<no_joborder_id>", false), 1)); 
    	return request;
    }
    
    public static ApplicationIdRequest createResumeDetailRequest(Context context, int id) {
    	// The application id becomes the path segment, as in /individual/resumes/<id>, with the
    	// details timeouts.
    	ApplicationIdRequest request = new ApplicationIdRequest();
    	request.setApplicationId(id);
    	populateSiteAndSid(context, request);
    	request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
                	10, "<no_source>", String.valueOf(request.getApplicationId()), 
            	    "<no_joborder_id>", false), 1)); 
    	return request;
    }
    
    public static BaseRequest createNewsRequest(Context context) {
    	// News uses endpoint 5 with the short search timeouts (type 0), not the details profile.
    	BaseRequest request = new BaseRequest();
    	populateSiteAndSid(context, request);
    	request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
                5, "<no_source>", "<no_id>", 
            	"<no_joborder_id>", false), 0)); 
    	return request;
    }
    
    public static ApplyForJobRequest createVosJobApplicationRequest(Context context, int recordId) {
    	// The record id fills the same /jobs/vos/<id>/application path that
    	// createVosUserApplicationDetailRequest builds through case 6.
    	ApplyForJobRequest request = new ApplyForJobRequest();
    	request.setRecordId(recordId);
    	populateSiteAndSid(context, request);
    	request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
                	12, "<no_source>", String.valueOf(request.getRecordId()), 
            	    "<no_joborder_id>", false), 1)); 
    	return request;
    }
    
    public static MessageTemplateRequest createCoverLettersRequest(Context context) {
    	// Endpoint 7 gives /communications/cover-letters with no query string.
    	MessageTemplateRequest request = new MessageTemplateRequest();
    	populateSiteAndSid(context, request);
    	request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
                	7, "<no_source>", "<no_id>", 
            	    "<no_joborder_id>", false), 1)); 
    	return request;
    }
    
    public static EnabledOnlyRequest createCoverLetterListRequest(Context context) {
    	// The flag is read back from the request after it is set, so the URL ends in
    	// ?enabledOnly=true.
    	EnabledOnlyRequest request = new EnabledOnlyRequest();
    	populateSiteAndSid(context, request);
    	request.setEnabledOnly(true);
    	request.setBaseHttpRequest(createRequestConfig(buildEndpointUrl(context, request, 
                    8, "<no_source>", "<no_id>", 
                	"<no_joborder_id>", request.isEnabledOnly()), 1)); 
    	return request;
    }
}
