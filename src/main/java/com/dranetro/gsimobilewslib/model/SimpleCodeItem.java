/*
 * Adds nothing to CodeItem beyond forwarding the list type, so the two classes differ by type
 * alone.
 */
package com.dranetro.gsimobilewslib.model;

/**
 * A row of a top-level title list (onet_titles.txt, naics_titles.txt); child lists give plain
 * CodeItem rows.
 */
public class SimpleCodeItem extends CodeItem {

	/** Constructor */
	public SimpleCodeItem(int listType) {
		super(listType);
	}
}
