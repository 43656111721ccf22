/*
 * Wraps one Gson instance so callers can turn JSON text, or a tree that is already parsed, into a
 * response object. When the JSON doesn't fit, callers get null instead of an exception, and the
 * failure is logged only when debug output is on.
 */
package com.dranetro.gsimobilewslib.services.mapping;

import android.util.Log;

import com.dranetro.gsimobilewslib.DebugConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Maps JSON text or trees to the response classes through Gson.
 */
public class GsonMapper {

	/**
	 * Gson instances are thread-safe, so this one serves every call made on the mapper.
	 */
	private final Gson gson = new Gson();

	public GsonMapper() {  }

	/**
	 * Returns null when the text is not JSON of the given shape, as for the JSON null.
	 */
	public <T> T fromJson(String json, Class<T> type) {
		try {
			// Gson also returns null for null or empty text, so a null result doesn't by itself
			// mean the parse failed.
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			// JsonSyntaxException, thrown for malformed text and for type mismatches, is a
			// subclass of JsonParseException, so both cases end here.
			if (DebugConfig.getInstance().getDebugEnabled()) {
				Log.d("GsonMapper", "fromJson - " + type.getName() + ": " + e.toString());
			}
			return null;
		}
	}

	/**
	 * Returns null when the tree does not have the shape of the given type, as for the JSON null.
	 */
	public <T> T fromJson(JsonElement json, Class<T> type) {
		try {
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			if (DebugConfig.getInstance().getDebugEnabled()) {
				Log.d("GsonMapper", "fromJson - " + type.getName() + ": " + e.toString());
			}
			return null;
		}
	}
}
