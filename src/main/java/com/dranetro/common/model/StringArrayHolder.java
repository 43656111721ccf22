/*
 * A public holder that pairs a name with an array of string values.
 */
package com.dranetro.common.model;

public class StringArrayHolder {

	public String name;
	public String[] values;
	
}
