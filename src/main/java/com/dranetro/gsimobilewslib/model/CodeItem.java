/*
 * Holds a list type fixed at construction, plus a code and a description filled in later by
 * setters. highlighted starts false, and this class has no way to change it.
 */
package com.dranetro.gsimobilewslib.model;

/**
 * One "code|description" row of an O*NET (list type 1000) or NAICS (list type 1001) title list.
 */
public class CodeItem {

	/** List type the row was loaded for, 1000 or 1001 */
	private int listType = 0;

	private String code = null;
	private String description = null;
	private boolean highlighted = false;

	/** Constructor */
	public CodeItem(int listType) {
		this.listType = listType;
	}

	/**
	 * The list type given to the constructor, so a picker opened on a loaded list knows which list
	 * it shows.
	 */
	public int getValue() {
		return listType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	/**
	 * The output leaves out highlighted. A row with no code set prints "code=null".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[listType=");     sb.append(listType);
		sb.append(", code=");        sb.append(code);
		sb.append(", description="); sb.append(description);
		sb.append("]");
		return sb.toString();
	}
}
