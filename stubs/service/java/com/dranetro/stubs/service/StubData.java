/*
 * Stand-in for the agency's web service (stubs/), not part of the app: the data behind
 * WebServiceStub. Reads the JSON files in stubs/service/data (jobs, offices, news, users, places,
 * configuration) and does the look-ups the replies are computed from: places by zip or city,
 * distances, and which postings a job search matches.
 */
package com.dranetro.stubs.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class StubData {

	final JsonObject configuration;
	final List<JsonObject> jobs, offices, news, users, places;

	StubData(Path dir) throws IOException {
		configuration = read(dir, "configuration.json");
		jobs = list(read(dir, "jobs.json"), "Jobs");
		offices = list(read(dir, "offices.json"), "Offices");
		news = list(read(dir, "news.json"), "News");
		users = list(read(dir, "users.json"), "Users");
		places = list(read(dir, "places.json"), "Places");
	}

	private static JsonObject read(Path dir, String name) throws IOException {
		return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	static List<JsonObject> list(JsonObject parent, String key) {
		List<JsonObject> out = new ArrayList<>();
		if (parent != null && parent.has(key)) {
			for (JsonElement e : parent.getAsJsonArray(key)) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
	}

	static LocalDate postDate(JsonObject job) {
		return LocalDate.now().minusDays(job.get("DaysAgo").getAsLong());
	}

	JsonObject job(String source, String id) {
		for (JsonObject j : jobs) {
			if (str(j, "Source").equalsIgnoreCase(source) && str(j, "JobId").equals(id)) {
				return j;
			}
		}
		return null;
	}

	JsonObject user(String name) {
		for (JsonObject u : users) {
			if (str(u, "UserName").equalsIgnoreCase(name)) {
				return u;
			}
		}
		return null;
	}

	/**
	 * The place a query names: a zip code, or a city with or without its state ("Round Rock,TX"), or
	 * a county ("Williamson" or "Williamson County", its first place).
	 */
	JsonObject place(String query) {
		List<String> parts = new ArrayList<>();
		for (String p : query.split(",")) {
			if (!p.isBlank()) {
				parts.add(p.trim());
			}
		}
		// For the geocoding replies, a place is found only when every comma-separated part equals
		// its zip, city, county or state, and the first listed place wins. So "100 Main St, Round
		// Rock, TX" finds nothing, because its first part matches no field, whereas Google's
		// geocoder reads full street addresses.
		for (JsonObject p : places) {
			boolean zip = parts.contains(str(p, "Zip"));
			boolean city = parts.stream().anyMatch(s -> s.equalsIgnoreCase(str(p, "City")) || s.equalsIgnoreCase(str(p, "County"))
					|| s.equalsIgnoreCase(str(p, "County") + " County"));
			boolean state = parts.stream().allMatch(s -> s.equalsIgnoreCase(str(p, "State")) || s.equalsIgnoreCase(str(p, "StateName"))
					|| s.equalsIgnoreCase(str(p, "City")) || s.equals(str(p, "Zip")) || s.equalsIgnoreCase(str(p, "County"))
					|| s.equalsIgnoreCase(str(p, "County") + " County"));
			if ((zip || city) && state) {
				return p;
			}
		}
		return null;
	}

	/** The known place nearest to a point, or null when none is within 100 miles (open sea, another state). */
	JsonObject nearestPlace(double lat, double lng) {
		// Reverse geocoding here names the nearest listed place even when it is up to 100 miles
		// off, whereas Google's reverse geocoding describes the given point itself.
		JsonObject best = null;
		for (JsonObject p : places) {
			if (miles(lat, lng, p) <= 100 && (best == null || miles(lat, lng, p) < miles(lat, lng, best))) {
				best = p;
			}
		}
		return best;
	}

	static double miles(double lat, double lng, JsonObject o) {
		double lat2 = o.has("Lat") ? o.get("Lat").getAsDouble() : o.get("Latitude").getAsDouble();
		double lng2 = o.has("Lng") ? o.get("Lng").getAsDouble() : o.get("Longitude").getAsDouble();
		double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 3958.8 * 2 * Math.asin(Math.sqrt(a));
	}

	/**
	 * How many times the search's keywords hit the posting, or -1 if it does not match. AndOrExact "A"
	 * needs every word, "E" the exact phrase, anything else any word. Only the fields the search
	 * fields name are searched: "T" the title, "D" the description, "E" the employer; blank, all three.
	 */
	static int keywordHits(JsonObject job, String keywords, String andOrExact, String fields) {
		if (keywords.isBlank()) {
			return 0;
		}
		String named = fields.isBlank() ? "TDE" : fields.toUpperCase(Locale.ROOT);
		String text = ((named.contains("T") ? str(job, "JobTitle") : "") + " "
				+ (named.contains("E") ? str(job, "Employer") : "") + " "
				+ (named.contains("D") ? str(job.getAsJsonObject("Detail"), "JobDescription") : ""))
				.toLowerCase(Locale.ROOT);
		List<String> words = "E".equalsIgnoreCase(andOrExact) ? List.of(keywords.trim().toLowerCase(Locale.ROOT))
				: Arrays.asList(keywords.trim().toLowerCase(Locale.ROOT).split("[\\s,]+"));
		int hits = 0, found = 0;
		for (String w : words) {
			int n = 0;
			for (int i = text.indexOf(w); i >= 0; i = text.indexOf(w, i + w.length())) {
				n++;
			}
			hits += n;
			found += n > 0 ? 1 : 0;
		}
		boolean match = "A".equalsIgnoreCase(andOrExact) ? found == words.size() : found > 0;
		return match ? hits : -1;
	}

	static JsonArray array(List<? extends JsonElement> items) {
		JsonArray a = new JsonArray();
		items.forEach(a::add);
		return a;
	}
}
