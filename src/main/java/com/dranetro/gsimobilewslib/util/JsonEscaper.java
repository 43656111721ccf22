/*
 * Provides static helpers that keep no state: escape turns any text into the content of a JSON
 * string literal, and extractUrl pulls the first web link out of a message from the service.
 */
package com.dranetro.gsimobilewslib.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for hand-built JSON bodies and for messages from the service.
 */
public class JsonEscaper {

	// http or https followed by everything up to the next white space
	private static final Pattern URL_PATTERN = Pattern.compile("https?://\\S+", Pattern.CASE_INSENSITIVE);

	public JsonEscaper() {  }

	/**
	 * Escapes text for use inside JSON double quotes; the caller adds the quotes.
	 */
	public static String escape(String value) {
		// Null input throws NullPointerException at toCharArray, and empty input gives an empty
		// string; for example, a"b followed by a newline becomes a\"b\n.
		StringBuilder out = new StringBuilder();
		for (char ch : value.toCharArray()) {
			switch (ch) {
				case '"':
					out.append("\\\"");
					break;
				case '\\':
					out.append("\\\\");
					break;
				case '\n':
					out.append("\\n");
					break;
				case '\r':
					out.append("\\r");
					break;
				case '\t':
					out.append("\\t");
					break;
				default:
					if (ch < 0x20) {
						out.append(String.format("\\u%04x", (int) ch));
					} else {
						out.append(ch);
					}
			}
		}
		return out.toString();
	}

	/**
	 * Returns the first http or https URL in the text. Returns null for null or blank input or
	 * when there is none.
	 */
	public static String extractUrl(String str) {
		String url = null;
		if (str != null && !"".equals(str.trim())) {
			Matcher matcher = URL_PATTERN.matcher(str);
			if (matcher.find()) {
				url = matcher.group(0);
			}
		}
		return url;
	}
}
