/*
 * Formats a float as text, padding a single decimal digit to two.
 */
package com.dranetro.gsimobilewslib.util;

public class NumberFormatter {

	public static String formatDecimal(float value, boolean roundUp) {
		String number = null;

		if (roundUp) {
			number = String.valueOf(value);
			// "1.5" becomes "1.50". Values with two or more decimals, such as "1.25", stay as
			// String.valueOf gives them, with no rounding.
			if (number.contains(".")) {
				String dec = number.substring(number.indexOf("."));
				if (dec != null && dec.length() <= 2) {
					if (dec.length() == 2) {
						number += "0";
					} else if (dec.length() == 1) {
						number += "00";
					}
				}
			}
		} else {
			number = String.valueOf(value);
		}

		return number;
	}
}
