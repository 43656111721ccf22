/*
 * Adds a place to a request, made up of state, city, county and zip, together with a search radius
 * and a search-area mode. Each field has a Gson key such as "State" or "Radius". It is the parent
 * of the job and search request types, which repeat its entries in their own toString.
 */
package com.dranetro.gsimobilewslib.services.requests;

import com.google.gson.annotations.SerializedName;

public class LocationRequest extends BaseRequest {

	// Serialized fields
	
	/** The person's current state */
	@SerializedName("State")
	protected String state = null;

	/** The person's current city */
	@SerializedName("City")
	protected String city = null;

	/** The person's current zipcode */
	@SerializedName("Zip")
	protected String zip = null;

	/** Radius for searching in jobs */
	@SerializedName("Radius")
	protected int radius = 5;

	/** Search area mode */
	@SerializedName("SearchArea")
	protected int searchArea = 1;		
	
	/** The person's current county */
	@SerializedName("County")
	protected String county = null;

	//Constructors
	
	public LocationRequest() {
		// default no param constructor
	}



	/**
	 * radius starts at 5. Being a primitive int, it is always present in Gson output, even when
	 * never set. No unit is fixed by this class.
	 */
	public void setRadius(int radius) {
		this.radius = radius;
	}

	/**
	 * searchArea starts at 1 and, like radius, is written by Gson even if never set.
	 */
	public void setSearchArea(int searchArea) {
		this.searchArea = searchArea;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getState() {
		return state;
	}

	public String getCity() {
		return city;
	}

	public String getZip() {
		return zip;
	}

	public String getCounty() {
		return county;
	}

	public int getRadius() {
		return radius;
	}

	public int getSearchArea() {
		return searchArea;
	}

	/**
	 * Lists the place fields and radius after the base entries, but leaves searchArea out.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getName());
		sb.append("[");
		sb.append("BaseHttpRequest=");  sb.append(baseHttpRequest);
		sb.append(", aN=");             sb.append(appName);
		sb.append(", strDebugData=");   sb.append(debugData);
		sb.append(", strSid=");         sb.append(sid);
		sb.append(", strSiteCode=");    sb.append(siteCode);
		sb.append(", userLocation=");   sb.append(userLatLng);
		sb.append(", city=");           sb.append(city);
		sb.append(", county=");         sb.append(county);
		sb.append(", state=");          sb.append(state);
		sb.append(", zip=");            sb.append(zip);
		sb.append(", radius=");         sb.append(radius);
		sb.append("]");
		return sb.toString();
	}
}
