/*
 * Turns a computed distance and OfficeLocation fields into display text: a truncated distance
 * string, a single space-joined line, or a multi-line block. The methods are static and keep no
 * state, and each returns an empty string rather than null for a null location or blank distance
 * text.
 */
package com.dranetro.common.utils.helpers;

import com.dranetro.common.utils.GeoMath;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

public class AddressFormatter {
	
	/** Distance between two points, cut to at most two decimals. */
	public static String formatDistance(double originLat, double originLng, double destinationLat, double destinationLng) {
    	// Null or blank text from GeoMath becomes an empty string, which has no dot and is
    	// returned unchanged.
    	String distance = GeoMath.haversineMilesText(originLat, originLng, 
    			destinationLat, destinationLng);
    	distance = (distance != null && !"".equals(distance.trim()) ? distance : "");
    	// Two digits after the dot are kept only when more than two follow it; otherwise the dot
    	// and every decimal are dropped. For example, in "3.456" the dot is at index 1, and 1+3=4
    	// is below length 5, giving "3.45". "3.45" gives "3" because 4 is not below 4, and "3.5"
    	// also gives "3".
    	if(distance.contains(".")) {
        	if((distance.indexOf(".") + 3) < distance.length()) {
        		distance = distance.substring(0, distance.indexOf(".") + 3);
        	}
        	else {
        		distance = distance.substring(0, distance.indexOf("."));
        	}
    	}
    	return distance;
    }
	
	/**
	 * Joins address1, city, state and zip with single spaces, skipping only null fields. Empty
	 * strings still add their space, and a null zip leaves a trailing space.
	 */
	public static String formatOneLine(OfficeLocation loc) {
		if(loc != null) {
			StringBuilder address = new StringBuilder();
			address.append(loc.getAddress1() != null ? loc.getAddress1() + " " : "");
			address.append(loc.getCity() != null ? loc.getCity() + " " : "");
			address.append(loc.getState() != null ? loc.getState() + " " : "");
			address.append(loc.getZip() != null ? loc.getZip() : "");
			return address.toString();
		}
		else {
			return "";
		}
	}
	
	/**
	 * Writes up to one line each for name, street, locality, phone and email. The final trim
	 * removes the trailing " \n" and any leading empty line left by a blank address1.
	 */
	public static String formatAddress(OfficeLocation loc, boolean showName, boolean showPhone, boolean showEmail) {
		if(loc != null) {
			StringBuilder address = new StringBuilder();
			if(showName) {
				address.append(loc.getOfficeName() != null && !"".equals(loc.getOfficeName().trim()) ? loc.getOfficeName().trim() + "\n" : "");
			}
			address.append(loc.getAddress1() != null ? loc.getAddress1().trim() + "\n" : "");
			// Takes the first complete combination of non-blank city, state and zip: all three as
			// "City, State, Zip", then city+state, state+zip, city+zip, then whichever single one
			// is present. With none, no locality line is written.
			if(loc.getCity() != null && loc.getState() != null && loc.getZip() != null && !"".equals(loc.getCity().trim()) && !"".equals(loc.getState().trim()) && !"".equals(loc.getZip().trim())) {
				address.append(loc.getCity().trim() + ", ");
				address.append(loc.getState().trim() + ", ");
				address.append(loc.getZip().trim() + " \n");
			}
			else if(loc.getCity() != null && loc.getState() != null && !"".equals(loc.getCity().trim()) && !"".equals(loc.getState().trim())){
				address.append(loc.getCity().trim() + ", ");
				address.append(loc.getState().trim() + " \n");
			}
			else if(loc.getState() != null && loc.getZip() != null && !"".equals(loc.getState().trim()) && !"".equals(loc.getZip().trim())){
				address.append(loc.getState().trim() + ", ");
				address.append(loc.getZip().trim() + " \n");
			}
			else if(loc.getCity() != null && loc.getZip() != null && !"".equals(loc.getCity().trim()) && !"".equals(loc.getZip().trim())){
				address.append(loc.getCity().trim() + ", ");
				address.append(loc.getZip().trim() + " \n");
			}
			else if(loc.getCity() != null && !"".equals(loc.getCity().trim())){
				address.append(loc.getCity().trim() + " \n");
			}
			else if(loc.getState() != null && !"".equals(loc.getState().trim())){
				address.append(loc.getState().trim() + " \n");
			}
			else if(loc.getZip() != null && !"".equals(loc.getZip().trim())){
				address.append(loc.getZip().trim() + " \n");
			}
			
			// Phone and email are only null-checked, so a blank value still adds a line holding a
			// single space.
			if(showPhone) {
				address.append(loc.getPhone() != null ? loc.getPhone().trim() + " \n" : "");
			}
			
			if(showEmail) {
				address.append(loc.getEmail() != null ? loc.getEmail().trim() + " \n" : "");
			}
			
			return address.toString().trim();
		}
		else {
			return "";
		}
	}
}
