/*
 * Rearranges a dash-separated date string into slash-separated parts.
 */
package com.dranetro.gsimobilewslib.util;

public class DateUtils {

	/**
	 * Splits only at the first dash, e.g. "YYYY-MM-DD" gives "MM/DD/YYYY" with both flags set, or
	 * "MM/YYYY" with only year set. Text without a dash comes back unchanged, while null or
	 * too-short input throws.
	 */
	public static String reorderDate(String dateString, boolean year, boolean day) {
		if(dateString.contains("-")){
			StringBuilder newDate = new StringBuilder();
			if (year) {
				newDate.append(dateString.substring(dateString.indexOf("-") + 1, dateString.indexOf("-") + 3));
				newDate.append("/");
			}
			if (day) {
				newDate.append(dateString.substring(dateString.indexOf("-") + 4, dateString.indexOf("-") + 6));
				newDate.append("/");
			}
			newDate.append(dateString.substring(0, dateString.indexOf("-")));
			dateString = newDate.toString();
		}
		return dateString;
	}
}
