/*
 * Holds the values every request to the web service carries: connection settings, session id, site
 * code, debug text, application name and user location. Only appName lacks the transient modifier,
 * so when Gson serializes a request it is the single base field written, under the key "AppName".
 * The transient values stay with the object in memory for whatever code sends it. Most subclasses
 * override toString and repeat these base entries before their own.
 */
package com.dranetro.gsimobilewslib.services.requests;

import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.google.gson.annotations.SerializedName;

/** BaseRequest
 *   Base request type for requests to web service 
 */
public class BaseRequest {

	/** Connection settings */
	protected transient ConnectionSettings baseHttpRequest = null;

	/** Debug data */
	protected transient String debugData = null;

	/** Application Name to use */
    @SerializedName("AppName")
    protected String appName = null;

	/** Session Id to pass */
	protected transient String sid = null;

	/** Code for site */
	protected transient String siteCode = null;

	/** GPS location to pass (if possible) */
	protected transient GeoPoint userLatLng = null;

	public String getAppName() {
		return appName;
	}
 
	/** Constructor */
    public BaseRequest() {
    	
    }

    /**
     * Keeps the given settings by reference, so later changes to that ConnectionSettings object
     * show through this request; passing null gives the same state as the no-argument constructor.
     */
    public BaseRequest(ConnectionSettings baseHttpRequest) {
        this.baseHttpRequest = baseHttpRequest;
    }    

	public ConnectionSettings getBaseHttpRequest() {
		return baseHttpRequest;
	}

	public String getDebugData() {
		return debugData;
	}

	public String getSid() {
		return sid;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public GeoPoint getUserLatLng() {
		return userLatLng;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setBaseHttpRequest(ConnectionSettings baseHttpRequest) {
		this.baseHttpRequest = baseHttpRequest;
	}

	public void setDebugData(String debugData) {
		this.debugData = debugData;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public void setUserLatLng(GeoPoint userLatLng) {
		this.userLatLng = userLatLng;
	}

	/**
	 * Uses the runtime class name, so a subclass that inherits this method still prints its own
	 * name; null fields print as "null", and the settings print through
	 * ConnectionSettings.toString.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[");
		sb.append("BaseHttpRequest="); sb.append(baseHttpRequest);
		sb.append(", aN=");            sb.append(appName);
		sb.append(", strDebugData=");  sb.append(debugData);
		sb.append(", strSid=");        sb.append(sid);
		sb.append(", strSiteCode=");   sb.append(siteCode);
		sb.append(", userLocation=");  sb.append(userLatLng);
		sb.append("]");
		return sb.toString();
	}
}
