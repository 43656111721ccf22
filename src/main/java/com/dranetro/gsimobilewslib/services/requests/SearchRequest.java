package com.dranetro.gsimobilewslib.services.requests;

import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**  SearchRequest */
public class SearchRequest extends LocationRequest {

	/** Keywords to filter by in the job search */
	@SerializedName("Keywords")
	private String keywords = null;

	/** Differentiates the 'and' or 'or' search vs. 'exact' match search */
	@SerializedName("AndOrExact")
	private String andOrExact = null;

	/** String list of search fields indicating where to search */
	@SerializedName("SearchFields")
	private String searchFields = "TD";

	/** Comma seperated list of soc groups to filter in the job search (optional) */
	@SerializedName("SOCGroupList")
	private String socGroupList = null;

	/** Comma seperated list of onet codes to filter in the job search (optional)*/
	@SerializedName("OnetCodeList")
	private String onetCodeList = null;

	/** Whether or not to only show jobs catagorized for military position */
	@SerializedName("VeteranJobsOnly")
	private boolean veteranJobsOnly = false;

	/** true to limit number of results else false */ 
	@SerializedName("Limited")
	private boolean limited = false;

	/** Informational date marking the start of the following time period (search period)*/
	@SerializedName("SinceDate")
	private String sinceDate = null;

	/* -------- the following aren't serialized -------- */
	/** current position */
	private transient GeoPoint latLng = null;

	/** boolean search type using position */
	private transient boolean bIsRadiusSearch = false;

	/** boolean indicating whether request is part of the application startup */
	private transient boolean bIsStartup = false;

	/** boolean indicating whether request is an adv search */
	private transient boolean bIsAdvancedSearch = false;

	/** boolean indicating whether request is a moc search */
	private transient boolean bIsMocSearch = false;

	/**  used to indicate a time period for the search */
	private transient String searchPeriod = "";
	
	/** row id of the search */ 
	private transient int rowId = -1;

	/** processing date */
	private transient Date searchDate = null;

	/** key identifying the search */
	private transient String searchKey = null;
	
	
	/** Constructor */
	public SearchRequest() {  }
	
	public String getKeywords() {
		return keywords;
	}

	/**
	 * latLng and every field below it are transient, so none of them reach the serialized request.
	 */
	public void setLatLng(GeoPoint latLng) {
		this.latLng = latLng;
	}

	/**
	 * rowId is a primitive int, so a null argument throws NullPointerException on unboxing.
	 */
	public void setRowId(Integer rowId) {
		this.rowId = rowId;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setVeteranJobsOnly(boolean veteranJobsOnly) {
		this.veteranJobsOnly = veteranJobsOnly;
	}

	public String getAndOrExact() {
		return andOrExact;
	}


	public void setAndOrExact(String andOrExact) {
		this.andOrExact = andOrExact;
	}

	/**
	 * Primitives are always written by Gson, so Limited is sent even when false.
	 */
	public void setLimited(boolean limited) {
		this.limited = limited;
	}

	public String getSearchFields() {
		return searchFields;
	}

	/**
	 * Defaults to "TD". Gson leaves null fields out by default, so passing null drops SearchFields
	 * from the output instead of sending the default.
	 */
	public void setSearchFields(String searchFields) {
		this.searchFields = searchFields;
	}

	public void setRadiusSearch(boolean bIsRadiusSearch) {
		this.bIsRadiusSearch = bIsRadiusSearch;
	}

	public String getSocGroupList() {
		return socGroupList;
	}

	public void setSocGroupList(String socGroupList) {
		this.socGroupList = socGroupList;
	}

	public void setStartup(boolean bIsStartup) {
		this.bIsStartup = bIsStartup;
	}

	public String getOnetCodeList() {
		return onetCodeList;
	}

	public void setOnetCodeList(String onetCodeList) {
		this.onetCodeList = onetCodeList;
	}

	public void setAdvancedSearch(boolean bIsAdvancedSearch) {
		this.bIsAdvancedSearch = bIsAdvancedSearch;
	}

	public boolean isVeteranJobsOnly() {
		return veteranJobsOnly;
	}

	/**
	 * Stored with no format check; null, the default, leaves SinceDate out of Gson output.
	 */
	public void setSinceDate(String sinceDate) {
		this.sinceDate = sinceDate;
	}

	/**
	 * This flag has no getter; the shown code reads it only in toString.
	 */
	public void setMocSearch(boolean bIsMocSearch) {
		this.bIsMocSearch = bIsMocSearch;
	}

	public boolean isLimited() {
		return limited;
	}

	public void setSearchPeriod(String searchPeriod) {
		this.searchPeriod = searchPeriod;
	}

	public String getSinceDate() {
		return sinceDate;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public GeoPoint getLatLng() {
		return latLng;
	}

	public String getSearchPeriod() {
		return searchPeriod;
	}

	/**
	 * Boxes the int, so this never returns null; it gives -1 until setRowId is called.
	 */
	public Integer getRowId() {
		return rowId;
	}

	public boolean isStartup() {
		return bIsStartup;
	}

	public boolean isAdvancedSearch() {
		return bIsAdvancedSearch;
	}

	public String getSearchKey() {
		return searchKey;
	}

	/**
	 * Lists every field, the inherited location fields included.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getName());
		sb.append("[");
		sb.append("BaseHttpRequest=");   sb.append(baseHttpRequest);
		sb.append(", aN=");              sb.append(appName);
		sb.append(", strDebugData=");    sb.append(debugData);
		sb.append(", strSid=");          sb.append(sid);
		sb.append(", strSiteCode=");     sb.append(siteCode);
		sb.append(", userLocation=");    sb.append(userLatLng);
		sb.append(", city=");            sb.append(city);
		sb.append(", county=");          sb.append(county);
		sb.append(", state=");           sb.append(state);
		sb.append(", zip=");             sb.append(zip);
		sb.append(", radius=");          sb.append(radius);
		sb.append(", searchArea=");      sb.append(searchArea);
		sb.append(", keywords=");        sb.append(keywords);
		sb.append(", andOrExact=");      sb.append(andOrExact);
		sb.append(", searchFields=");    sb.append(searchFields);
		sb.append(", socGroupList=");    sb.append(socGroupList);
		sb.append(", onetCodeList=");    sb.append(onetCodeList);
		sb.append(", veteranJobsLimited=");  sb.append(veteranJobsOnly);
		sb.append(", sinceDate=");       sb.append(sinceDate);
		sb.append(", searchPeriod=");    sb.append(searchPeriod);
		sb.append(", limited=");         sb.append(limited);
		sb.append(", latLng=");          sb.append(latLng);
		sb.append(", bIsRadiusSearch="); sb.append(bIsRadiusSearch);
		sb.append(", bIsStartup=");      sb.append(bIsStartup);
		sb.append(", bIsAdvancedSearch=");  sb.append(bIsAdvancedSearch);
		sb.append(", bIsMocSearch=");    sb.append(bIsMocSearch);
		sb.append(", searchKey=");       sb.append(searchKey);
		sb.append(", rowId=");           sb.append(rowId);
		sb.append("]");
		return sb.toString();
	}

}
