/*
 * Mostly a write-only holder. Only keyword and category are read back here: keyword through both
 * getKeyword and getCode, and category through getOnetCodes. location, label, radius, sortBy and
 * region have setters only, and label is read only by toString.
 */
package com.dranetro.gsimobilewslib.model;

/**
 * Search parameters read from one military-occupation (MOC) line: keyword (the MOC code), category
 * (its O*NET code list), label, radius and sort order; location holds the service branch and
 * region the whole line.
 */
public class SearchParams {

	private String location = null;
	private String keyword = null;
	private String category = null;
	private String label = null;
	private String radius = null;
	private String sortBy = null;
	private String region = null;

	/** Constructor */
	public SearchParams() {  }

	public void setLocation(String location) {
		this.location = location;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * The MOC code, which is the keyword.
	 */
	public String getCode() {
		return keyword;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * The O*NET codes of the occupation, which are the category.
	 */
	public String getOnetCodes() {
		return category;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Shown as the spinner text: the label, or the keyword when there is no label (the "All"
	 * entry).
	 */
	public String toString() {
		// A label of "Infantry" shows "Infantry". A null label with keyword "ALL" shows "ALL", and
		// both null show "". An empty label is non-null, so it wins and gives a blank entry.
		return (label != null) ? label : ((keyword != null) ? keyword : "");
	}
}
