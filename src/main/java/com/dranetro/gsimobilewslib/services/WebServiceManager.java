/*
 * Calls the job service through HttpRequestManager, or reads a bundled asset, and turns the JSON
 * replies into typed response objects. Each public method checks its request, does the fetch,
 * attaches the raw HttpResponse and the request to a new response object, and hands parsing to a
 * private helper. Job search and saved-search tracking build their JSON bodies by string
 * concatenation in buildJobSearchBody. Replies are parsed with Gson's JsonParser plus GsonMapper,
 * or with org.json for count and message arrays. The class has no fields, so calls share no state
 * and need no set order.
 */
package com.dranetro.gsimobilewslib.services;

import android.content.Context;
import android.util.Log;

import com.dranetro.gsimobilewslib.DebugConfig;
import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;
import com.dranetro.gsimobilewslib.services.mapping.GsonMapper;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.responses.CountKeysResponse;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;
import com.dranetro.gsimobilewslib.services.responses.MessagesResponse;
import com.dranetro.gsimobilewslib.services.responses.SearchResponse;
import com.dranetro.gsimobilewslib.util.JsonEscaper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class WebServiceManager {
	
	/**
	 * Instances carry nothing; all work is done through the static methods.
	 */
	public WebServiceManager() {}
	
	/**
	 * 
	 * job search
	 * 
	 * @param searchRequest
	 * @return
	 */
	
	public static JobsResponse searchJobs(SearchRequest searchRequest) {
		JobsResponse response = null;
		
		// A null request gets an empty JobsResponse without any HTTP call, so its HttpResponse and
		// request stay unset.
		if(searchRequest == null) {
			response = new JobsResponse();
		} else {
			// The body is one JSON object (isBodyArray false), and DebugData is included when the
			// request has it (hasDebugData true).
			HttpResponse httpResponse = HttpRequestManager.post(searchRequest, buildJobSearchBody(searchRequest, false, true), false);
			
			if(DebugConfig.getInstance().getDebugEnabled()) {
				Log.d("VJSManager", "searchVosForJobs --- job search request:" + (searchRequest != null ? searchRequest.toString() : ""));
			}
			
			response = WebServiceManager.parseJobSearchResponse(httpResponse, searchRequest);
				
			if(response == null) {
				response = new JobsResponse();
			}

			// The raw HttpResponse is attached after parsing, so callers can still read the status
			// code when the body was rejected or held no postings.
			response.setHttpResponse(httpResponse);
			
			if(DebugConfig.getInstance().getDebugEnabled()) {
				Log.d("VJSManager", "searchVosForJobs --- response:" + (response != null ? response.toString() : ""));
			}
		}
		
		return response;
	}
	
	/**
	 * 
	 * @param httpResponse
	 * @param request
	 * @return
	 */
	private static JobsResponse parseJobSearchResponse(HttpResponse httpResponse, SearchRequest request) {
		// Results are set only when the reply passes the checks on the next line and parses to a
		// JSON array; every other case leaves results unset and only echoes the request.
		JobsResponse response = new JobsResponse();
		// A reply is accepted only when its body is not blank, does not contain "unauthorized
		// access" in any letter case, and its code is not 401.
		if(httpResponse != null && httpResponse.getResponseData() != null && !"".equals(httpResponse.getResponseData().trim()) && !httpResponse.getResponseData().toLowerCase().contains("unauthorized access") && httpResponse.getResponseCode() != 401) {
			ArrayList<JobPosting> jobList = new ArrayList<JobPosting>();
			
			GsonMapper gsonMapper = new GsonMapper();
			JsonParser jsonParser = new JsonParser();
			JsonElement jsonElement = null;

			// Anything from the first "<html>" onward is cut off before parsing, so
			// "[{...}]<html>..." parses as "[{...}]". A body that is not valid JSON makes the
			// parser throw, and nothing in this class catches it.
			if(httpResponse.getResponseData().contains("<html>")) { 
				jsonElement = jsonParser.parse(httpResponse.getResponseData().substring(0, httpResponse.getResponseData().indexOf("<html>")));
			} else {
				jsonElement = jsonParser.parse(httpResponse.getResponseData());
			}
	
			
			// A top-level JSON object or primitive is skipped here, which leaves results unset
			// rather than empty.
			if(jsonElement != null && jsonElement instanceof JsonArray) {
				JsonArray jsonArray = jsonElement.getAsJsonArray();
				JobPosting jobPosting = null;
				
				for(int i = 0; i < jsonArray.size(); i++) {
					if(jsonArray.get(i) != null) {
					  jobPosting = gsonMapper.fromJson(jsonArray.get(i), JobPosting.class);
					  
					  // Each posting gets the request's AndOrExact and Keywords copied onto it, so
					  // a result carries the terms it was found with. The request is used without
					  // a null check; searchJobs only calls this with a non-null request.
					  if(jobPosting != null) {
						  // add search request params
						  if(request.getAndOrExact() != null) {
							  jobPosting.setAndOrExact(request.getAndOrExact());
						  }
						  if(request.getKeywords() != null) {
							  jobPosting.setKeywords(request.getKeywords());
						  }
						  jobList.add(jobPosting);
					  }
					}
				}
				
				if(jobList != null && jobList.size() > 0) {
					// Only the first 500 postings are kept, in reply order. For example, 650
					// parsed postings become the first 500, and a reply of 500 or fewer is kept
					// whole.
					if(jobList.size() > 500) { // limit to 500
	
						ArrayList<JobPosting> truncatedList = new ArrayList<JobPosting>();
						for(int i = 0; i < 500; i++) {
							truncatedList.add(jobList.get(i));
						}
						response.setResults(truncatedList);
					} else {
						response.setResults(jobList);
					}
				} else {
					response.setResults(new ArrayList<JobPosting>());
				}
			}
	
			// JobsFound is set to 0 on both branches and is not derived from the number of
			// results.
			response.setJobsFound(0);
			
			if(request != null && request.getLatLng() != null) { // send back the request's lat lng
				// This branch copies the request's coordinates into a new GeoPoint, while the
				// failure branch below passes the request's own object.
				response.setUserLatLng(new GeoPoint(request.getLatLng().getLat(), request.getLatLng().getLng()));
			}
			response.setRequest(request);
		} else {
			response.setJobsFound(0);
			
			if(request != null && request.getLatLng() != null) { // send back the request's lat lng
				response.setUserLatLng(request.getLatLng());
			}
			response.setRequest(request);
		}
		return response;
	}
	/**
	 * 
	 * get NEWS for VOS
	 * 
	 * @param baseRequest
	 * @return
	 */
	public static MessagesResponse getVosNews(BaseRequest baseRequest) {
		if(DebugConfig.getInstance().getDebugEnabled()) {
			Log.d("VGSManager", "getVosNews - request:" + (baseRequest != null ? baseRequest.toString() : ""));
		}

		MessagesResponse response = new MessagesResponse();
		
		// Without a base HTTP request nothing is fetched, and the returned MessagesResponse has no
		// messages, HttpResponse or request set.
		if(baseRequest != null && baseRequest.getBaseHttpRequest() != null) {

			response.setHttpResponse(HttpRequestManager.getSecure(baseRequest, false));
			// The Gson path is chosen, so a body that is not a JSON array throws from
			// fillStaffMessages rather than giving an empty list.
			WebServiceManager.fillStaffMessages(response, true);
							
			response.setRequest(baseRequest);
			
			if(DebugConfig.getInstance().getDebugEnabled()) {
				Log.d("VGSManager", "getVosNews - response:" + (response != null ? response.toString() : ""));
			}
		} 
		
		return response;
	}
	
	// reads the service centers from a bundled JSON asset named after the app
	public static SearchResponse getOneStopResponse(Context context, BaseRequest baseRequest) {

		if(DebugConfig.getInstance().getDebugEnabled()) {
			Log.d("VGSManager", "getOneStopBaseResponse - request:" + (baseRequest != null ? baseRequest.toString() : ""));
		}

		SearchResponse response = new SearchResponse();
		HttpResponse httpResponse = new HttpResponse();
		
		// The app name must be non-blank, otherwise an empty SearchResponse is returned with no
		// HttpResponse attached.
		if(baseRequest != null && baseRequest.getAppName() != null && !"".equals(baseRequest.getAppName().trim())) {
			InputStream inputStream = null;
			ByteArrayOutputStream buffer = null;
			
			try {
			   // The asset name is the lowercased app name plus ".json", so "Demo" opens
			   // "demo.json". A missing asset throws, the catch prints it, and the response data
			   // stays null, which makes parseServiceCenters set an empty list.
			   inputStream = context.getAssets().open(baseRequest.getAppName().toLowerCase() + ".json");
			   
				if(inputStream != null) {
					buffer = new ByteArrayOutputStream();
					byte[] b = new byte[1024];
				    int n;
				    // The stream is copied in 1024-byte chunks until read returns -1.
				    // ByteArrayOutputStream.toString decodes the bytes with the platform default
				    // charset.
				    while ((n = inputStream.read(b)) != -1) {
				       buffer.write(b, 0, n);
				    }
				    httpResponse.setResponseData(buffer.toString());				
				}
				
			} catch (Exception e) {
			   e.printStackTrace();
			} finally {
				// Both streams are closed even when reading failed, and an error while closing is
				// only printed.
				try {
					if (buffer != null) {
						buffer.close();
				    }				  
					if(inputStream != null) {
					    	inputStream.close();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			

			// The HttpResponse here is built locally and holds only the asset text, so it has no
			// status code from a server.
			response.setHttpResponse(httpResponse);
			WebServiceManager.parseServiceCenters(response);

			
			response.setRequest(baseRequest);

			if(DebugConfig.getInstance().getDebugEnabled()) {
				Log.d("VGSManager", "getOneStopBaseResponse - response:" + (response != null ? response.toString() : ""));
			}
		} 
		
		return response;
	}
	
	/**
	 * Pairs the caller's saved-search keys with the integer counts in the reply, matching them by
	 * position in the two lists.
	 */
	private static CountKeysResponse parseJobIdResponse(HttpResponse response, ArrayList<String> keys) {
		CountKeysResponse updateResponse = new CountKeysResponse();
						
		// Same acceptance test as parseJobSearchResponse: a non-blank body, no "unauthorized
		// access" text, and a code other than 401.
		if(response != null && response.getResponseData() != null && !"".equals(response.getResponseData().trim()) && !response.getResponseData().toLowerCase().contains("unauthorized access")  && response.getResponseCode() != 401) {
			if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("JobSearchCenter", " updateVosJobSearch - response is not blank:" + response.toString()); }
			
			ArrayList<Integer> responseCounts = new ArrayList<Integer>();
			
			try {
			    // Counts are added one at a time, so a JSONException part way through keeps the
			    // ones read before it. For example, [3, "x", 5] yields [3].
			    JSONArray jSONArray = new JSONArray(response.getResponseData());
			    
			    if(jSONArray != null && jSONArray.length() > 0) {
				    for(int i = 0; i < jSONArray.length(); i++) {
				    	if(jSONArray.get(i) != null) {
				    		responseCounts.add(jSONArray.getInt(i));
				    	}
				    }
			    }
			} catch (JSONException e) { e.printStackTrace(); if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("JobSearchCenter", " updateVosJobSearch - JSON EXCEPTION"); } }
			
			if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("JobSearchCenter", " updateVosJobSearch - response" + updateResponse.toString()); }

			updateResponse.setCounts(responseCounts);
			
			
			
			if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("JobSearchCenter", " updateVosJobSearch - response is not null and count collection size is:" + responseCounts.size()); }
			
			// The keys list is padded with empty strings until it is as long as the counts. For
			// example, 2 keys and 4 counts gain two "" entries. This changes the caller's list in
			// place, and extra keys are left as they are.
			if(keys.size() < responseCounts.size()) {
				int sizeDifference = responseCounts.size() - keys.size();
				
				for(int i = 0; i < sizeDifference; i++) {
					keys.add("");
				}
			}
		
			updateResponse.setKeys((keys != null ? keys : new ArrayList<String>()));
			updateResponse.setCounts((responseCounts != null ? responseCounts : new ArrayList<Integer>()));

			if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("JobSearchCenter", " updateVosJobSearch - response" + updateResponse.summarize()); }
		} else {
			updateResponse.setCounts(new ArrayList<Integer>());
			updateResponse.setKeys((keys != null ? keys : new ArrayList<String>()));

			// The caller receives a fresh CountKeysResponse in this branch, not the one given
			// counts and keys just above.
			updateResponse = new CountKeysResponse();
		}
		
		return updateResponse;
	}
	
	
	/**
	 * 
	 * job tracking
	 * 
	 * @param savedSearches
	 * @return
	 */
	public static CountKeysResponse updateJobSearch(DefaultSearchRequest[] savedSearches) {
		if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("VJSManager", " updateVosJobSearch - START"); }
		
		HttpResponse response = null;
		ArrayList<String> keys = new ArrayList<String>();
		
		// For a null or empty array nothing is posted. response stays null, parseJobIdResponse
		// takes its failure branch, and the result carries a null HttpResponse.
		if(savedSearches != null && savedSearches.length > 0) {
			String requestBody = "";
			StringBuilder sb = new StringBuilder();
			DefaultSearchRequest firstSearch = null;
			for(DefaultSearchRequest searchRequest : savedSearches) {
				if(searchRequest != null) {
				  if(firstSearch == null) {
					  firstSearch = searchRequest;
				  }
				  // Keys are collected in the same order as the bodies appended below, so each
				  // count in the reply lines up with the search at the same position.
				  keys.add(searchRequest.getSearchKey());
				  
				  sb.append(",");
				  // hasDebugData is false, so the batched bodies never include DebugData.
				  sb.append(buildJobSearchBody(searchRequest, false, false));
				}
			}
			
			requestBody = sb.toString();
			
			// When every entry was null, sb is empty, indexOf returns -1, and the body becomes
			// "[]".
			requestBody = (requestBody.indexOf(",") == 0 ? "["+requestBody.substring(1,requestBody.length())+"]" : "["+requestBody+"]");
			
			// The settings come from the first non-null saved search, since null entries are
			// skipped in the loop above.
			BaseRequest baseRequest = new BaseRequest(); // request settings taken from the first saved search
			// When every entry was null, baseRequest keeps its default settings.
			if(firstSearch != null) {
				baseRequest.setBaseHttpRequest(firstSearch.getBaseHttpRequest());
				baseRequest.setSid(firstSearch.getSid());
				baseRequest.setUserLatLng(firstSearch.getUserLatLng());
			}
			
			response = HttpRequestManager.post(baseRequest, requestBody, false);

		}
  
		CountKeysResponse updateResponse = WebServiceManager.parseJobIdResponse(response, keys);
		
		if(updateResponse == null) { 
			updateResponse = new CountKeysResponse();
		}

		updateResponse.setHttpResponse(response);	
		
		return updateResponse;
	}
	
	
	
	
		
	/**
	 * 
	 * @param searchRequest
	 * @param isBodyArray
	 * @param hasDebugData
	 * @return
	 */
	private static String buildJobSearchBody (SearchRequest searchRequest, boolean isBodyArray, boolean hasDebugData) {
		// Builds the JSON object by hand. Only State, City, Zip and Keywords go through
		// JsonEscaper. The other strings are trimmed and placed between quotes as they are, and
		// Radius, SearchArea and the two flags are written without quotes.
		StringBuilder body = new StringBuilder();
		
		// isBodyArray wraps the object in brackets; both callers in this class pass false.
		body.append(isBodyArray ? "[{" : "{");
		
		// STATE
		body.append("\"State\":"+"\""+ (searchRequest.getState() != null ? JsonEscaper.escape(searchRequest.getState()) : "") +"\"" + ",");
		// CITY
		body.append("\"City\":"+"\""+ (searchRequest.getCity() != null ? JsonEscaper.escape(searchRequest.getCity()) : "") +"\"" + ",");
		// ZIP
		body.append("\"Zip\":"+"\""+ (searchRequest.getZip() != null ? JsonEscaper.escape(searchRequest.getZip()) : "") +"\"" + ",");
		// RADIUS
		body.append("\"Radius\":"+ searchRequest.getRadius() + ",");
		// SEARCH AREA
		body.append("\"SearchArea\":"+ searchRequest.getSearchArea() + ",");
		
		
		// KEYWORDS
		if(searchRequest.getKeywords() == null || "".equals(searchRequest.getKeywords().trim()) || "No_keywords".equals(searchRequest.getKeywords())) {
			// A null or blank value, or the exact text "No_keywords", is sent as an empty Keywords
			// string.
			body.append("\"Keywords\":\"\",");
		} else {
			body.append("\"Keywords\":" + "\""+ JsonEscaper.escape(searchRequest.getKeywords().trim()) +"\"" + ",");
		}		

		// AND OR EXACT
		body.append("\"AndOrExact\":"+ "\"" + (searchRequest.getAndOrExact() != null ? searchRequest.getAndOrExact().trim() : "") + "\"" + ",");
		// SEARCH FIELDS
		body.append("\"SearchFields\":"+ "\"" + (searchRequest.getSearchFields() != null ? searchRequest.getSearchFields().trim() : "") + "\"" + ",");
		// SOC GROUP LIST
		body.append("\"SOCGroupList\":"+ "\"" + (searchRequest.getSocGroupList() != null ? searchRequest.getSocGroupList().trim() : "") + "\"" + ",");
		// ONET CODE LIST
		body.append("\"OnetCodeList\":"+ "\"" + (searchRequest.getOnetCodeList() != null ? searchRequest.getOnetCodeList().trim() : "") + "\"" + ",");
		// VETERAN JOBS ONLY
		body.append("\"VeteranJobsOnly\":" + searchRequest.isVeteranJobsOnly() + ",");
		// LIMITED
		body.append("\"Limited\":" + searchRequest.isLimited() + ",");
		// SINCE DATE
		body.append("\"SinceDate\":" +"\""+ (searchRequest.getSinceDate() != null ? searchRequest.getSinceDate().trim() : "") +"\"");
	
		// DebugData carries its own leading comma because SinceDate, written last, has no trailing
		// one.
		if(hasDebugData && searchRequest.getDebugData() != null) {
			body.append(",\"DebugData\":" + "\""+ (searchRequest.getDebugData().trim()) +"\"");
		}
		
		body.append(isBodyArray ? "}]" : "}");
		
		if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("JobSearchCenter", "getJobSearchBody - body:" + body.toString()); }
		
		return body.toString();
	}
	
	/**
	 * 
	 * @param response
	 * @param useGson
	 */
	private static void fillStaffMessages(MessagesResponse response, boolean useGson) {
		// Fills the messages from a JSON array of strings, using Gson or org.json as useGson
		// selects.
		if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("WGSManager", "getStaffMessages - " + (response != null ? response.toString() : "")); }
		
		if(response != null) {
		    // A missing or blank body gives an empty message list instead of a parse attempt.
		    if(response.getHttpResponse() == null || response.getHttpResponse().getResponseData() == null || "".equals(response.getHttpResponse().getResponseData().trim())) {
		    	response.setMessages(new ArrayList<String>());
		    	return;
		    }
		    
		    ArrayList<String> staffMessages = new ArrayList<String>();
	    	
		    if(useGson) {
	    	
		    	if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("WGSManager", "getStaffMessages - use GSON"); }
		    	
		    	JsonParser parser = new JsonParser();
		    	// getAsJsonArray throws when the body is not a JSON array, and this path has no
		    	// catch for it.
		    	JsonArray jsonMessages = parser.parse(response.getHttpResponse().getResponseData().trim()).getAsJsonArray();
		
		    	if(jsonMessages != null && jsonMessages.size() > 0) {
		    		for(int i = 0; i < jsonMessages.size(); i++) {
		    			if(jsonMessages.get(i).getAsString() != null) {
		    			  staffMessages.add(jsonMessages.get(i).getAsString());
		    			}
		    		}
		    	}
		    } else {
		    	if(DebugConfig.getInstance().getDebugEnabled()) { Log.d("WSResponseManager", "getStaffMessages - use JSON ORG"); }
		    	
		    	JSONArray jSONArray = null;
		    	
		    	try {
					// On the org.json path, any JSONException throws away the messages read so far
					// and leaves an empty list.
					jSONArray = new JSONArray(response.getHttpResponse().getResponseData());
				    
				    if(jSONArray != null && jSONArray.length() > 0) {
					    for(int i = 0; i < jSONArray.length(); i++) {
					    	if(jSONArray.getString(i) != null) {
					    		staffMessages.add(jSONArray.getString(i));
					    	}
					    }
				    }	
				} catch (JSONException e) {
					e.printStackTrace();
					staffMessages = new ArrayList<String>();
				}
		    }
		    
		    response.setMessages(staffMessages);
		}
	}
	
	/**
	 * Shared by getOneStopResponse and getServiceCenters, so asset text and network replies must
	 * use the same JSON array format.
	 */
	private static void parseServiceCenters(SearchResponse response) {
		if(response != null) {
		    // An absent or blank body gives an empty list, which is what a missing asset produces.
		    if(response.getHttpResponse() == null || response.getHttpResponse().getResponseData() == null || "".equals(response.getHttpResponse().getResponseData().trim())) {
		    	response.setSearchResults(new ArrayList<OfficeLocation>());
		    } else {
			    
			    GsonMapper gsonMapper = new GsonMapper();
			    ArrayList<OfficeLocation> officeLocations = new ArrayList<OfficeLocation>();
			    
			    if(DebugConfig.getInstance().getDebugEnabled()) {
			    	Log.d("VGSManager", "searchForOneStopCenters - response=" + response.getHttpResponse().getResponseData());
			    }
			    
		    	JsonParser parser = new JsonParser();
		    	JsonArray jsonOfficeLocations = parser.parse(response.getHttpResponse().getResponseData().trim()).getAsJsonArray();
		
		    	if(jsonOfficeLocations != null && jsonOfficeLocations.size() > 0) {
		    		for(int i = 0; i < jsonOfficeLocations.size(); i++) {
		    			if(jsonOfficeLocations.get(i) != null) {
		    			  // Each non-null array element is mapped to an OfficeLocation with
		    			  // GsonMapper, keeping the array order.
		    			  officeLocations.add(gsonMapper.fromJson(jsonOfficeLocations.get(i), OfficeLocation.class));	    			  
		    			}
		    		}
		    	}
		    	response.setSearchResults(officeLocations != null ? officeLocations : new ArrayList<OfficeLocation>());
		    }
		}
	}
	
	public static SearchResponse getServiceCenters(BaseRequest baseRequest) {
		if(DebugConfig.getInstance().getDebugEnabled()) {
			Log.d("VGSManager", "getServiceCenters - request:" + (baseRequest != null ? baseRequest.toString() : ""));
		}

		SearchResponse response = new SearchResponse();
		
		// Works like getVosNews, but it parses the secure GET reply into office locations. Without
		// a base HTTP request, an empty SearchResponse is returned with no fetch.
		if(baseRequest != null && baseRequest.getBaseHttpRequest() != null) {

			response.setHttpResponse(HttpRequestManager.getSecure(baseRequest, false));
			WebServiceManager.parseServiceCenters(response);
							
			response.setRequest(baseRequest);
			
			if(DebugConfig.getInstance().getDebugEnabled()) {
				Log.d("VGSManager", "getServiceCenters - response:" + (response != null ? response.toString() : ""));
			}
		} 
		
		return response;
	}
}
