/*
 * Turns HTML-encoded text into plain text with Android's Html parser, optionally removing tags by
 * regex first.
 */
package com.dranetro.gsimobilewslib.util;

import android.text.Html;

public class HtmlUtils {

	public static String stripHtml(String inputString, boolean removeAllTags) {
		String sourceString = null;
		String resultsString = null;
		if( inputString == null ) {
			return null;
		} else {
			try {
				sourceString = inputString;
				if( removeAllTags ) {
					// Removes each run from "<" to the next ">" that holds no other angle bracket,
					// e.g. "<b>hi</b>" becomes "hi".
					sourceString = sourceString.replaceAll("<[^<>]+>", "");
				}
				// "&amp;" is decoded first, so double-encoded text like "&amp;lt;" ends up as "<".
				resultsString = Html.fromHtml( sourceString.replace("&amp;", "&") ).toString();
				return resultsString;
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the text is returned as it stood, with tags already removed if that
				// was asked.
				return sourceString;
			}
		}
	}

	public static String decodeHtml(String inputString) {
		return HtmlUtils.stripHtml(inputString, false);
	}
}
