/*
 * Gson fills the annotated fields from each JSON job object, and every absent key keeps its
 * initializer default. The transient fields are skipped by Gson and change only through setters,
 * except type, which only the int constructor sets. toDataString flattens a posting into a fixed
 * 23-field pipe record, and toString gives a shorter view for logging.
 */
package com.dranetro.gsimobilewslib.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a job search result, mapped by Gson from each element of the /jobs array. The same
 * type also carries the list's own rows: type 0 and 1 are hints ("no results"), 2 a job, 3 a header
 * and 4 a tip or footer. Gson uses the no-argument constructor, so rows from the server are jobs.
 */
public class JobPosting {

	/* -------- the following aren't read from the JSON -------- */
	/** Row type, 2 for a job */
	private transient int type = 2;

	/** Keywords of the search that found the job */
	private transient String keywords = null;

	/** 'and' or 'or' search vs. 'exact' match of that search */
	private transient String andOrExact = null;

	/** Distance to the job as text, e.g. "12.7" */
	private transient String searchMode = null;

	/** Whether the user has opened the job before */
	private transient boolean previouslyViewed = false;

	/* -------- JSON keys -------- */
	@SerializedName("JobId")
	private String jobId = null;

	/**
	 * Gson matches these keys by exact, case-sensitive name, so a server key written "source"
	 * would leave this field null.
	 */
	@SerializedName("Source")
	private String source = null;

	@SerializedName("DisplayId")
	private String displayId = null;

	@SerializedName("JobTitle")
	private String jobTitle = null;

	@SerializedName("Employer")
	private String employer = null;

	@SerializedName("City")
	private String city = null;

	@SerializedName("State")
	private String state = null;

	@SerializedName("Zip")
	private String zip = null;

	/**
	 * A float keeps about seven significant digits, so a coordinate like -122.419416 keeps roughly
	 * four decimal places.
	 */
	@SerializedName("Latitude")
	private float latitude = 0.0F;

	@SerializedName("Longitude")
	private float longitude = 0.0F;

	/**
	 * A missing salary key reads as 0.0, the same as an explicit zero.
	 */
	@SerializedName("MinSalary")
	private float minSalary = 0.0F;

	@SerializedName("MaxSalary")
	private float maxSalary = 0.0F;

	@SerializedName("SalaryUnit")
	private String salaryUnit = null;

	@SerializedName("Hours")
	private String hours = null;

	/**
	 * A missing Positions key reads as 0.
	 */
	@SerializedName("Positions")
	private int positions = 0;

	@SerializedName("OnetCode")
	private String onetCode = null;

	/** "YYYY-MM-DD..." */
	@SerializedName("PostDate")
	private String postDate = null;

	/** "O" open, "V" veteran hold */
	@SerializedName("Status")
	private String status = null;

	/**
	 * The score keeps its fraction here but loses it in toDataString.
	 */
	@SerializedName("JobScore")
	private float jobScore = 0.0F;

	@SerializedName("KeywordRank")
	private int keywordRank = 0;

	/**
	 * appliedDate has a getter and no setter, so only Gson can fill it.
	 */
	@SerializedName("AppliedDate")
	private String appliedDate = null;

	/**
	 * Stays false unless the JSON sets it, because there is no setter.
	 */
	@SerializedName("Hidden")
	private boolean hidden = false;

	/** Constructor for a job row */
	public JobPosting() {  }

	/** Constructor for a row of the given type */
	public JobPosting(int type) {
		// All other fields keep their defaults, so a header or hint row writes empty strings and
		// zeros in toDataString.
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/** Same value as getType */
	public int getViewType() {
		return type;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getDisplayId() {
		return displayId;
	}

	public void setDisplayId(String displayId) {
		this.displayId = displayId;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getEmployer() {
		return employer;
	}

	public void setEmployer(String employer) {
		this.employer = employer;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public float getMinSalary() {
		return minSalary;
	}

	public void setMinSalary(float minSalary) {
		this.minSalary = minSalary;
	}

	public float getMaxSalary() {
		return maxSalary;
	}

	public void setMaxSalary(float maxSalary) {
		this.maxSalary = maxSalary;
	}

	public String getSalaryUnit() {
		return salaryUnit;
	}

	public void setSalaryUnit(String salaryUnit) {
		this.salaryUnit = salaryUnit;
	}

	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public int getPositions() {
		return positions;
	}

	public void setPositions(int positions) {
		this.positions = positions;
	}

	public String getOnetCode() {
		return onetCode;
	}

	public void setOnetCode(String onetCode) {
		this.onetCode = onetCode;
	}

	public String getPostDate() {
		return postDate;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public float getJobScore() {
		return jobScore;
	}

	public void setJobScore(float jobScore) {
		this.jobScore = jobScore;
	}

	public int getKeywordRank() {
		return keywordRank;
	}

	public void setKeywordRank(int keywordRank) {
		this.keywordRank = keywordRank;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getAndOrExact() {
		return andOrExact;
	}

	public void setAndOrExact(String andOrExact) {
		this.andOrExact = andOrExact;
	}

	public String getSearchMode() {
		return searchMode;
	}

	public void setSearchMode(String searchMode) {
		this.searchMode = searchMode;
	}

	public String getAppliedDate() {
		return appliedDate;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isPreviouslyViewed() {
		return previouslyViewed;
	}

	public void setPreviouslyViewed(boolean previouslyViewed) {
		this.previouslyViewed = previouslyViewed;
	}

	/**
	 * The pipe record that JobApplyUtils.loadLastJobDetail splits back: postDate|source|displayId|
	 * jobId|jobTitle|employer|city|state|latitude|longitude|zip|minSalary|maxSalary|hours|positions|
	 * keywordRank|salaryUnit|onetCode|jobScore|andOrExact|keywords|status|type. Nulls are written
	 * as "", and the job score as a whole number. The row type ends the record, so split never
	 * drops its blank fields.
	 */
	public String toDataString() {
		// A posting with only jobId "J1" and title "Cook" set gives
		// "|||J1|Cook||||0.0|0.0||0.0|0.0||0|0|||0||||2", which is 23 fields separated by 22
		// pipes.
		StringBuilder sb = new StringBuilder();
		sb.append(postDate != null ? postDate : "");       sb.append("|");
		sb.append(source != null ? source : "");           sb.append("|");
		sb.append(displayId != null ? displayId : "");     sb.append("|");
		sb.append(jobId != null ? jobId : "");             sb.append("|");
		sb.append(jobTitle != null ? jobTitle : "");       sb.append("|");
		sb.append(employer != null ? employer : "");       sb.append("|");
		sb.append(city != null ? city : "");               sb.append("|");
		sb.append(state != null ? state : "");             sb.append("|");
		// Floats are appended with Float.toString, so a whole salary of 35000 is written as
		// "35000.0".
		sb.append(latitude);                               sb.append("|");
		sb.append(longitude);                              sb.append("|");
		sb.append(zip != null ? zip : "");                 sb.append("|");
		sb.append(minSalary);                              sb.append("|");
		sb.append(maxSalary);                              sb.append("|");
		sb.append(hours != null ? hours : "");             sb.append("|");
		sb.append(positions);                              sb.append("|");
		sb.append(keywordRank);                            sb.append("|");
		sb.append(salaryUnit != null ? salaryUnit : "");   sb.append("|");
		sb.append(onetCode != null ? onetCode : "");       sb.append("|");
		// The cast truncates toward zero, so 87.9 becomes 87 and -0.5 becomes 0.
		sb.append((int) jobScore);                         sb.append("|");
		sb.append(andOrExact != null ? andOrExact : "");   sb.append("|");
		sb.append(keywords != null ? keywords : "");       sb.append("|");
		sb.append(status != null ? status : "");           sb.append("|");
		sb.append(type);
		return sb.toString();
	}

	/**
	 * keywords, andOrExact, salary and hours fields are left out here, so toDataString is the
	 * fuller view.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[type=");        sb.append(type);
		sb.append(", jobId=");      sb.append(jobId);
		sb.append(", source=");     sb.append(source);
		sb.append(", displayId=");  sb.append(displayId);
		sb.append(", jobTitle=");   sb.append(jobTitle);
		sb.append(", employer=");   sb.append(employer);
		sb.append(", city=");       sb.append(city);
		sb.append(", state=");      sb.append(state);
		sb.append(", zip=");        sb.append(zip);
		sb.append(", lat=");        sb.append(latitude);
		sb.append(", lng=");        sb.append(longitude);
		sb.append(", postDate=");   sb.append(postDate);
		sb.append(", status=");     sb.append(status);
		sb.append(", jobScore=");   sb.append(jobScore);
		sb.append(", searchMode="); sb.append(searchMode);
		sb.append("]");
		return sb.toString();
	}
}
