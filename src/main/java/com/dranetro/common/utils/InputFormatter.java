package com.dranetro.common.utils;

import com.dranetro.common.search.SearchCriteria;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.util.HtmlUtils;

import java.util.regex.Pattern;

/**
 * Description: common search field input data formatting
 * routines and cache key building
 */
public class InputFormatter extends HtmlUtils {

		//input pattern matching for built-in regex utilities
	public static final Pattern emailPattern = Pattern.compile(
				"^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
	
		/**
		 * 
		 * Convenience method for generating a cache key
		 * based on search criteria; helps ensure city,state,zip,keywords combination 
		 * 
		 * @return interpretable cache key
		 */
	public static String buildCacheKey(SearchCriteria criteria) {
		if(criteria == null) {
			return "";
		}
		String cityVal = null;
			// Null and blank values both map to "XnoVal", so they give the same key; it becomes
			// "xnoval" after lowercasing.
			if(criteria.getCity() == null || criteria.getCity() != null && "".equals(criteria.getCity().trim())) {
				cityVal = "XnoVal";
			}
			else {
				cityVal = criteria.getCity().trim();
			}
		String stateVal = null;
			if(criteria.getState() == null || criteria.getState() != null && "".equals(criteria.getState().trim())) {
				stateVal = "XnoVal";
			}
			else {
				stateVal = criteria.getState().trim();
			}
		String zipVal = null;
			if(criteria.getZip() == null || criteria.getZip() != null && "".equals(criteria.getZip().trim())) {
				zipVal = "XnoVal";
			}
			else {
				zipVal = criteria.getZip().trim();
			}
		String keywordVal = null;
			if(criteria.getKeywords() == null || criteria.getKeywords() != null && "".equals(criteria.getKeywords().trim())) {
				keywordVal = "No_keywords";
			}
			else {
				// Keywords are not trimmed here, unlike the other fields, so inner and leading
				// spaces stay in the key. E.g. city "Austin", state "TX", no zip, keywords "Nurse"
				// gives "austin_tx_xnoval_nurse_" followed by the radius.
				keywordVal = criteria.getKeywords();
			}
			
			return new StringBuilder()
				.append(cityVal)
				.append("_")
				.append(stateVal)
				.append("_")
				.append(zipVal)
				.append("_")
				.append(keywordVal)
				.append("_")
				.append(criteria.getRadius())
			.toString().toLowerCase().trim();
	}
	
		/**
		 * Convenience method for generating a cache key
		 * based on search req; helps ensure city,state,zip,keywords combination 
		 * @return interpretable cache key
		 */
	public static String buildRequestKey(SearchRequest criteria) {
		// This mirrors buildCacheKey field for field, so a SearchCriteria and a SearchRequest with
		// equal values give the same key. Keep the two methods in step.
		if(criteria == null) {
			return "";
		}
		String cityVal = null;
			if(criteria.getCity() == null || criteria.getCity() != null && "".equals(criteria.getCity().trim())) {
				cityVal = "XnoVal";
			}
			else {
				cityVal = criteria.getCity().trim();
			}
		String stateVal = null;
			if(criteria.getState() == null || criteria.getState() != null && "".equals(criteria.getState().trim())) {
				stateVal = "XnoVal";
			}
			else {
				stateVal = criteria.getState().trim();
			}
		String zipVal = null;
			if(criteria.getZip() == null || criteria.getZip() != null && "".equals(criteria.getZip().trim())) {
				zipVal = "XnoVal";
			}
			else {
				zipVal = criteria.getZip().trim();
			}
		String keywordVal = null;
			if(criteria.getKeywords() == null || criteria.getKeywords() != null && "".equals(criteria.getKeywords().trim())) {
				keywordVal = "No_keywords";
			}
			else {
				keywordVal = criteria.getKeywords();
			}
			
			return new StringBuilder()
				.append(cityVal)
				.append("_")
				.append(stateVal)
				.append("_")
				.append(zipVal)
				.append("_")
				.append(keywordVal)
				.append("_")
				.append(criteria.getRadius())
			.toString().toLowerCase().trim();
	}
	
		/**
		 * Input formatter that checks input for format constraints
		 * and reformats if possible
		 * 
		 * @param inputType 6 for a date, 7 for a phone number, 8 for currency
		 * @return formatted val
		 */
	public static String formatByType(String val, int inputType) {
		String newVal = val;
		
		// Any other type code returns val unchanged, except that null becomes "".
		switch(inputType) {
			case 6:
				newVal = formatDate(val);
				break;
			case 7:
				newVal = formatPhoneInput(val);
				break;
			case 8:
				newVal = formatCurrency(val);
				break;
			default:
				if(val == null) {
					newVal = "";
				}
				break;
		}
		
		return newVal;
	}
	
		/**
		 * Inserts parens and hyphens to format a phone number; 
		 * strips existing formatting first if stripFmt is true
		 * @param stripFmt true if parens and hyphens should be removed before reformatting
		 * @return formatted phone number, or empty string if not all digits
		 */
	public static String formatPhoneNumber(String val, boolean stripFmt) {
		StringBuilder buff = new StringBuilder();
		
		// Only parens and hyphens are stripped, so spaced input like "512 555 1234" fails the
		// digit check and returns "".
		if(stripFmt) {
			if(val.contains("("))
				val = val.replace("(", "");
			if(val.contains(")"))
				val = val.replace(")", "");
			if(val.contains("-"))
				val = val.replace("-", "");
		}
			if(!isAllDigits(val)) {
				val = "";
			}
			else {
				if(val.length() > 3) {
					buff.append("(");
					buff.append(val.substring(0, 3));
					buff.append(")");	
				}
				
				if(val.length() > 3 && val.length() <= 6) {
					buff.append(val.substring(3, val.length()));
				}
				if(val.length() > 6) {
					buff.append(val.substring(3, 6));
				}
				
				// E.g. "5125551234" gives "(512)555-1234". Digits after the tenth are dropped.
				if(val.length() > 6) {
					buff.append("-");
					buff.append(val.substring(6, Math.min(val.length(), 10)));
				}
				val = buff.toString();
			}
		
		return val;
	}
	
		/**
		 * Email format check using Pattern
		 */
	public static boolean isValidEmail(String email) {
		// The ^ and $ anchors make find() match the whole string. A null email throws
		// NullPointerException.
		return emailPattern.matcher(email).find();
	}
	
		/**
		 * Remove digits from input if present
		 */
	public static String removeDigits(String input) {
		if(input == null)
			return null;
		
		StringBuilder buff = new StringBuilder();
		
		for(int i = 0; i < input.length(); i++) {
			if(Character.isDigit(input.charAt(i))) {
					//skip it
			}
			else {
				buff.append(input.charAt(i));
			}
		}
		
		return  buff.toString();
	}
	
		/**
		 * Checks if a string of 3 to 10 chars parses as an int
		 * @return true if entire string is numeric
		 */
	public static boolean isNumeric(String val) {
		boolean valid = false;
		
		if(val != null && !"".equals(val.trim()) && val.length() >= 3 && val.length() <= 10) {
			try {
				// parseInt accepts a leading sign, so "-12" passes. Ten-digit values above
				// 2147483647, such as "9999999999", fail.
				Integer.parseInt(val);
				valid = true;
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		return valid;
	}
	
		/**
		 * Iterates and checks for numeric character by character
		 */
	public static boolean isAllDigits(String val) {
		boolean valid = false;
		
		if(val != null && !"".equals(val.trim())) {
			char[] chars = val.toCharArray();
			
				for(char c : chars) {
					// Character.isDigit also accepts non-ASCII Unicode digits.
					if(!Character.isDigit(c)) {
							return false;
					}
				}
				valid = true;
		}
		
		return valid;
	}
	
		/**
		 * Pattern match on date value; checks for format NN/NN/NNNN
		 */
	public static boolean isValidDate(String date) {
		boolean valid = false;
		
		if(date != null && !"".equals(date.trim()) && date.length() >= 8 
				&& date.length() <= 10) {
			// Only the shape is checked, and only exactly 10 characters can match; e.g.
			// "01/02/2020". Lengths 8 and 9 pass the gate but never the regex.
			if(date.matches("[0-9]{2}[/]{1}[0-9]{2}[/]{1}\\d{4}")) {
				valid = true;
			}
		}
		
		return valid;
	}
	
		/**
		 * Looks for a valid phone nbr format
		 */
	public static boolean isPhoneNumber(String nbr) {
		boolean valid = false;
		
		if(nbr != null && !"".equals(nbr) && nbr.length() >= 10 && nbr.length() <= 13) {
			// All of "(", ")" and "-" are required, so the regex's optional space variant is never
			// accepted here. E.g. "(512)555-1234", 13 chars, is valid.
			if(nbr.contains("(") && nbr.contains(")") && nbr.contains("-")) {
				if(nbr.matches("[\\(]?\\d\\d\\d[\\)]?\\d\\d\\d([-\\s])?\\d\\d\\d\\d")) {
					valid = true;
				}
			}
		}
		
		return valid;
	}
	
		/**
		 * Checks for validity of $ format
		 * @return true if valid
		 */
	public static boolean isCurrency(String price) {
		boolean valid = false;
		
		if(price != null && !"".equals(price.trim()) && price.length() > 1) {
			if(price.matches("(\\$)?([0-9]{0,})(.)?([0-9]{2,7})?")) {
				valid = true;
			}
		}
		
		return valid;
	}
	
		/**
		 * Checks for a valid date and reformats if possible;
		 * otherwise sets as empty string for return
		 */
	public static String formatDate(String date) {
		if(date == null || "".equals(date.trim())) {
			date = "";
		}
		else if(!isValidDate(date)) {
			if(!date.contains("/")) {
				StringBuilder buff = new StringBuilder();
				
				// Digits get slashes by length: "01" gives "01/", "0102" gives "01/02", "010220"
				// gives "01/02/20", and "01022020" gives "01/02/2020". Digits past the eighth are
				// dropped, and odd lengths are returned as typed.
				if(isAllDigits(date)) {
					if(date.length() == 2) {
						buff.append(date.substring(0, 2));
						buff.append("/");
					}
					else if(date.length() == 4) {
						buff.append(date.substring(0, 2));
						buff.append("/");
						buff.append(date.substring(2, date.length()));
					}
					else if(date.length() == 6) {
						buff.append(date.substring(0, 2));
						buff.append("/");
						buff.append(date.substring(2, 4));
						buff.append("/");
						buff.append(date.substring(4, 6));
					}
					else if(date.length() >= 8) {
						buff.append(date.substring(0, 2));
						buff.append("/");
						buff.append(date.substring(2, 4));
						buff.append("/");
						buff.append(date.substring(4, 8));
					}
					else {
						buff.append(date);
					}
					date = buff.toString();
				}
				else {
					date = "";
				}
			}
			else {
				// Any input containing "/" that is not a full valid date is cleared.
				date = "";
			}
		}
		
		return date;
	}
	
		/**
		 * Checks for a valid currency format and reformats if
		 * possible; otherwise, sets value to empty string
		 * @return reformatted price value
		 */
	public static String formatCurrency(String price) {
		if(price == null || "".equals(price.trim())) {
			price = "";
		}
		else if(!isCurrency(price)) {
			// E.g. "12.5" fails isCurrency and becomes "$12.5". A single digit such as "5" becomes
			// "$5.00".
			if(!price.contains("$") && price.contains(".")) {
				price = "$"+price;
			}
			else if(!price.contains("$") && !price.contains(".") && isAllDigits(price)) {
				price = "$" + price + ".00";
			}
			else {
				price = "";
			}
		}
		
		return price;
	}
	
		/**
		 * Checks for a valid phone nbr format and reformats if
		 * possible; otherwise, clears value
		 */
	public static String formatPhoneInput(String nbr) {
		if(!isPhoneNumber(nbr)) {
			if(nbr == null || "".equals(nbr.trim())) {
				nbr = "";
			}
			else {
				// Partly formatted input is stripped and rebuilt; e.g. "512-555-1234" gives
				// "(512)555-1234". Input with all three marks that still failed the check is
				// cleared.
				if(nbr.contains("(") || nbr.contains(")") || nbr.contains("-")) {
					if(nbr.contains("(") && nbr.contains(")") && nbr.contains("-")) {
						nbr = "";
					}
					else {
						nbr = InputFormatter.formatPhoneNumber(nbr, true);
					}
				}
				else {
					nbr = InputFormatter.formatPhoneNumber(nbr, false);
				}
			}
		}
		
		return nbr;
	}
}
