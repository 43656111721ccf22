/*
 * Finds the first phone number in free text that fits a fixed ten-digit pattern, or returns null.
 */
package com.dranetro.gsimobilewslib.util;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberParser {

	private static final String PHONE_DELIMITER = "-";

	// (DDD)DDDDDDD or DDDDDDDDDD, optionally with a dash or space before the last four digits
	private static final Pattern VALID_PATTERN = Pattern.compile("[\\(]?\\d\\d\\d[\\)]?\\d\\d\\d([" + PHONE_DELIMITER + "\\s])?\\d\\d\\d\\d");

	public static String findPhoneNumber(String str) {
		String number = null;
		if (str != null && !"".equals(str.trim())) {
			// find matches anywhere, so a longer digit run yields its first ten digits. A space
			// after ")", as in "(123) 456-7890", does not fit and gives null. The log call below
			// runs on every match, with no debug check.
			Matcher matcher = VALID_PATTERN.matcher(str);
			if (matcher.find()) {
				Log.d("PhoneNumberParser", "findPhoneNumber --- found");
				if (matcher.group(0) != null && !"".equals(matcher.group(0).trim())) {
					number = matcher.group(0);
				}
			}
		}
		return number;
	}
}
