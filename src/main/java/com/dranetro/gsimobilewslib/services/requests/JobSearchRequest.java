/*
 * Describes one job listing as a location-based request. Besides the inherited place fields it
 * holds the job's title, employer, salary range, hours, position count, coordinates, scores,
 * status and search filters. Only source, jobId and displayId lack the transient modifier. They
 * have no SerializedName, so Gson writes them under those Java field names beside inherited keys
 * such as "City" and "Radius". Every other field here is kept in memory only. Text fields start as
 * empty strings rather than null, numbers start at zero, and the featured flag starts at null.
 * keywords and andOrExact share names with SearchRequest, but the two classes are siblings, so
 * their values are separate.
 */
package com.dranetro.gsimobilewslib.services.requests;

public class JobSearchRequest extends LocationRequest {

	/** Source of the job */
	private String source = "";

	/**
	 * A boxed Boolean with three states: null means no choice was made, while true and false are
	 * explicit. Unboxing getFeatured() into a boolean throws NullPointerException while it is
	 * still null.
	 */
	private transient Boolean bShowOnlyFeatured = null;

	/** unit description */
	private transient String unitDescription = "";

	/** job title */
	private transient String jobTitle = "";

	/** Employer name */
	private transient String employer = "";

	/** postDate */
	private transient String postDate = "";

	/** Job id */
	private String jobId = "";

	/** onetCode for the position */
	private transient String onetCode = "";

	/** Minimum salary for a position */
	private transient float minSalary = 0.0F;

	/** Maximum salary for a position */
	private transient float maxSalary = 0.0F;

	/** hours for a positon */
	private transient String hours = "";

	/** Number of positions available */
	private transient int iPositions = 0;

	/** Latitude of the job as decimal text */
	private transient String latitude = "";

	/** Longitude of the job as decimal text */
	private transient String longitude = "";

	/** jobScore */
	private transient float jobScore = 0;

	/** keywordRelevance */
	private transient int keywordRelevance = 0;

	/** status */
	private transient String status = "";

	/** Displays the job listing #*/
	private String displayId = "";

	/** Differentiates the 'and' or 'or' search vs. 'exact' match search */
	private transient String andOrExact = "";

	/** Keywords to filter by in the job search */
	private transient String keywords = "";


	/** Constructor */
	public JobSearchRequest() {  }

	public Boolean getFeatured() {
		return bShowOnlyFeatured;
	}
	/**
	 * Both salaries start at 0.0F, so reading them before any set cannot tell an unset salary from
	 * a zero one.
	 */
	public void setMinimumSalary(float iMinSalary) {
		this.minSalary = iMinSalary;
	}
	/**
	 * The position count is a plain int that starts at 0.
	 */
	public void setPositions(int iPositions) {
		this.iPositions = iPositions;
	}
	public void setFeatured(Boolean bShowOnlyFeatured) {
		this.bShowOnlyFeatured = bShowOnlyFeatured;
	}
	/**
	 * source starts as an empty string rather than null. Gson leaves out null fields by default,
	 * so this key is written even when never set, as "source":"".
	 */
	public void setSource(String source) {
		this.source = source;
	}
	public String getSource() {
		return this.source;
	}
	public void setMaxSalary(float iMaxSalary) {
		this.maxSalary = iMaxSalary;
	}
	public void setKeywordRelevance(int iKeywordRelevance) {
		this.keywordRelevance = iKeywordRelevance;
	}
	/**
	 * Like source and jobId, displayId is serialized and starts as an empty string, so Gson writes
	 * it as "displayId":"" until it is set.
	 */
	public void setDisplayId(String displayId) {
		this.displayId = displayId;
	}
	public String getDisplayId() {
		return this.displayId;
	}
	/**
	 * Serialized under the key "jobId"; a null passed here would drop the key from Gson output,
	 * while an empty string keeps it.
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	/**
	 * jobScore is a float and keywordRelevance an int; both are transient and start at zero.
	 */
	public void setJobScore(float iJobScore) {
		this.jobScore = iJobScore;
	}
	public String getJobId() {
		return this.jobId;
	}

	/**
	 * Coordinates are stored as text and never parsed here. An unset value reads as an empty
	 * string, not as a number such as 0.
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLatitude() {
		return this.latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLongitude() {
		return this.longitude;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public String getJobTitle() {
		return this.jobTitle;
	}
	public void setEmployer(String employer) {
		this.employer = employer;
	}
	public String getEmployer() {
		return this.employer;
	}

	public void setUnitDescription(String unitDescription) {
		this.unitDescription = unitDescription;
	}
	public String getUnitDescription() {
		return this.unitDescription;
	}
	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}
	public String getPostDate() {
		return this.postDate;
	}
	public void setOnetCode(String onetCode) {
		this.onetCode = onetCode;
	}
	public float getMinimumSalary() {
		return this.minSalary;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public float getMaxSalary() {
		return this.maxSalary;
	}
	public void setHours(String hours) {
		this.hours = hours;
	}
	public int getPositions() {
		return this.iPositions;
	}
	/**
	 * These search filters are transient here, unlike the serialized fields of the same names in
	 * SearchRequest.
	 */
	public void setAndOrExact(String andOrExact) {
		this.andOrExact = andOrExact;
	}
	public String getOnetCode() {
		return this.onetCode;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public int getKeywordRelevance() {
		return this.keywordRelevance;
	}
	public String getStatus() {
		return this.status;
	}
	public String getAndOrExact() {
		return this.andOrExact;
	}
	public String getKeywords() {
		return this.keywords;
	}

	/**
	 * Covers the inherited location fields, but not searchArea, the featured flag, jobId,
	 * latitude or longitude.
	 */
	public String toString() {
		// Entries follow a fixed order: base values first, then the location fields, then the job
		// fields.
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getName());
		sb.append("[");
		sb.append("BaseHttpRequest=");    sb.append(baseHttpRequest);
		sb.append(", aN=");               sb.append(appName);
		sb.append(", strDebugData=");     sb.append(debugData);
		sb.append(", strSid=");           sb.append(sid);
		sb.append(", strSiteCode=");      sb.append(siteCode);
		sb.append(", userLocation=");     sb.append(userLatLng);
		sb.append(", city=");             sb.append(city);
		sb.append(", county=");           sb.append(county);
		sb.append(", state=");            sb.append(state);
		sb.append(", zip=");              sb.append(zip);
		sb.append(", radius=");           sb.append(radius);
		sb.append("source=");             sb.append(source);
		sb.append(", displayId=");        sb.append(displayId);
		sb.append(", minimumSalary=");    sb.append(minSalary);
		sb.append(", maxSalary=");        sb.append(maxSalary);
		sb.append(", unitDescription");   sb.append(unitDescription);
		sb.append(", jobTitle=");         sb.append(jobTitle);
		sb.append(", employer=");         sb.append(employer);
		sb.append(", postDate=");         sb.append(postDate);
		sb.append(", onetCode");          sb.append(onetCode);
		sb.append(", hours=");            sb.append(hours);
		sb.append(", positions=");        sb.append(iPositions);
		sb.append(", jobScore=");         sb.append(jobScore);
		sb.append(", status");            sb.append(status);
		sb.append(", kwr=");              sb.append(keywordRelevance);
		sb.append(", andOrExact=");       sb.append(andOrExact);
		sb.append(", keywords=");         sb.append(keywords);
		sb.append("]");
		return sb.toString();
	}

}
