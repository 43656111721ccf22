/*
 * Stand-in for the agency's HTTPS web service (stubs/), not part of the app: a small working
 * replacement on this machine. It answers every call of the client library under
 * <base>/vosAPI/<site code>/... (the comments number the calls E1-E16: configuration, job search,
 * new-job counts, offices, news, job detail, sign-in and sign-out, feedback, then the mobile-apply
 * calls; N1 and N2 the service rating and geocoding), computing each reply from the request and from the data files in stubs/service/data, and
 * keeps sign-ins, feedback, cover letters and applications in memory. A second, plain-HTTP port
 * answers the geocoding calls (/maps/api/geocode/json) from the same place data. A third port
 * answers the same as the first for the host names the app names in its code (443: the service
 * rating's host and the workforce board's site, mapped to this machine by stubs/service/hosts).
 *
 * Start alone: see README.md, "Replacement web service". Key pair: made by the build with keytool
 * into target/stubs/ (system properties stubs.keystore, stubs.keystore.password).
 */
package com.dranetro.stubs.service;

import static com.dranetro.stubs.service.StubData.str;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.Strictness;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WebServiceStub {

	private static final Gson GSON = new GsonBuilder().setStrictness(Strictness.LEGACY_STRICT).create();
	private static final JsonObject GUEST = new JsonObject();

	private final StubData data;
	private final String site;
	private final HttpsServer https;
	private final HttpsServer web;
	private final HttpServer http;
	private final ExecutorService threads = Executors.newCachedThreadPool();
	/** sid to signed-in user (GUEST for a guest) */
	private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
	/** user name to that user's cover letters, seeded from users.json */
	private final Map<String, List<JsonObject>> letters = new ConcurrentHashMap<>();
	/** user name to "source/jobId" (and "source/jobId#option" for each apply option used) to the date applied */
	private final Map<String, Map<String, String>> applied = new ConcurrentHashMap<>();
	/** the applications E15 accepted: the request body with UserName, Source and JobId added */
	private final List<JsonObject> applications = new ArrayList<>();
	private final List<JsonObject> feedback = new ArrayList<>();
	private final List<JsonObject> ratings = new ArrayList<>();
	private volatile boolean unavailable;
	private volatile String maintenance;

	private record Reply(int status, Object body) { }

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.service.port", 8443);
		int geoPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stubs.geocode.port", 8080);
		int webPort = args.length > 2 ? Integer.parseInt(args[2]) : Integer.getInteger("stubs.web.port", 8444);
		WebServiceStub stub = start(port, geoPort, webPort);
		System.out.println("Replacement web service on https://localhost:" + stub.port() + "/vosAPI/" + stub.site
				+ "/ (and on port " + stub.web.getAddress().getPort() + ") and geocoding on http://localhost:"
				+ stub.geocodePort() + "/maps/api/geocode/json");
	}

	/** Starts the three ports (0 picks free ones) with the data in stubs.data (default stubs/service/data). */
	public static WebServiceStub start(int port, int geoPort, int webPort) throws Exception {
		return new WebServiceStub(Path.of(System.getProperty("stubs.data", "stubs/service/data")), port, geoPort, webPort);
	}

	private WebServiceStub(Path dataDir, int port, int geoPort, int webPort) throws Exception {
		data = new StubData(dataDir);
		site = str(data.configuration, "SiteCode");
		for (JsonObject u : data.users) {
			letters.put(str(u, "UserName"), new ArrayList<>(StubData.list(u.deepCopy(), "CoverLetters")));
		}
		char[] pass = System.getProperty("stubs.keystore.password", "stubpass").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stubs.keystore", "target/stubs/service.p12")))) {
			keys.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, pass);
		// The first provider's TLS: under Robolectric that is Conscrypt, with which the JDK's own engine fails.
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		InetAddress local = InetAddress.getLoopbackAddress();
		https = HttpsServer.create(new InetSocketAddress(local, port), 0);
		web = HttpsServer.create(new InetSocketAddress(local, webPort), 0);
		for (HttpsServer s : new HttpsServer[] { https, web }) {
			s.setHttpsConfigurator(new HttpsConfigurator(tls));
			s.createContext("/", ex -> answer(ex, false));
		}
		http = HttpServer.create(new InetSocketAddress(local, geoPort), 0);
		http.createContext("/", ex -> answer(ex, true));
		for (HttpServer s : new HttpServer[] { https, web, http }) {
			s.setExecutor(threads);
			s.start();
		}
	}

	public int port() {
		return https.getAddress().getPort();
	}

	public int geocodePort() {
		return http.getAddress().getPort();
	}

	/** While set, every service call is answered 503, as when the agency's service is down. */
	public void setUnavailable(boolean unavailable) {
		this.unavailable = unavailable;
	}

	/** While set, every reply object carries AppMaintenance true and this Message: the service's kill switch. */
	public void setMaintenance(String message) {
		this.maintenance = message;
	}

	/** Copies of the feedback E9 accepted so far, oldest first. */
	public List<JsonObject> feedback() {
		synchronized (feedback) {
			return feedback.stream().map(JsonObject::deepCopy).toList();
		}
	}

	/** Copies of the service ratings accepted so far (the sign-in call with a ServiceRating), oldest first. */
	public List<JsonObject> ratings() {
		synchronized (ratings) {
			return ratings.stream().map(JsonObject::deepCopy).toList();
		}
	}

	/** Forgets every sign-in, as when the agency's sessions time out. */
	public void endSessions() {
		sessions.clear();
	}

	/** Copies of the applications accepted so far, oldest first. */
	public List<JsonObject> applications() {
		synchronized (applications) {
			return applications.stream().map(JsonObject::deepCopy).toList();
		}
	}

	public void stop() {
		https.stop(0);
		web.stop(0);
		http.stop(0);
		threads.shutdownNow();
	}

	private void answer(HttpExchange ex, boolean geocoding) throws IOException {
		Reply reply;
		try {
			reply = geocoding ? geocode(query(ex)) : unavailable ? error(503, "The service is down for maintenance") : route(ex);
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = error(500, "Server error: " + e);
		}
		if (!geocoding && maintenance != null && reply.body() instanceof JsonObject o) {
			o.addProperty("AppMaintenance", true);
			o.addProperty("Message", maintenance);
		}
		boolean html = reply.body() instanceof String;
		byte[] bytes = (html ? (String) reply.body() : GSON.toJson((JsonElement) reply.body())).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
		ex.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
		ex.close();
	}

	private static Reply error(int status, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("Message", message);
		return new Reply(status, o);
	}

	private static Reply ok(JsonElement body) {
		return new Reply(200, body);
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private Reply route(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
		if (path.equals("/") || path.equals(str(data.configuration.getAsJsonObject("Settings"), "PRIVACYPOLICY"))) {
			String text = path.equals("/") ? "Replacement of the agency's web service. Calls go to /vosAPI/" + site + "/..."
					: str(data.configuration, "PrivacyPolicy");
			return new Reply(200, "<html><body><p>" + text + "</p></body></html>");
		}
		if (path.startsWith("/twitter/") || path.startsWith("/content/")) {
			return page(path.substring(1).split("/", 2));
		}
		String prefix = "/vosAPI/" + site;
		if (!path.regionMatches(true, 0, prefix + "/", 0, prefix.length() + 1)) {
			return error(404, "No such service: " + path);
		}
		String[] seg = path.substring(prefix.length() + 1).split("/");
		String sid = ex.getRequestHeaders().getFirst("Authorization");
		JsonObject user = sid == null ? null : sessions.get(sid.trim());
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		JsonElement json;
		try {
			json = body.isBlank() ? null : GSON.fromJson(body, JsonElement.class);
		} catch (JsonParseException e) {
			return error(400, "The request body is not valid JSON");
		}
		String key = method + " " + String.join("/", seg);
		if (key.matches("POST (configuration|jobs|jobs/since-last-search|feedback|(gus/)?authentication|communications/cover-letters)")
				&& (json == null || !(json.isJsonObject() || key.endsWith("since-last-search") && json.isJsonArray()))) {
			return error(400, "The request body is not the expected JSON");
		}
		switch (key) {
			case "POST configuration": return configuration(ex);
			case "POST jobs": return ok(StubData.array(rows(json.getAsJsonObject(), location(ex), user)));
			case "POST jobs/since-last-search": return newJobCounts(json, location(ex));
			case "GET offices": return offices(location(ex));
			case "GET news": return news();
			case "POST authentication": case "POST gus/authentication":
				return json.getAsJsonObject().has("ServiceRating") ? rating(json.getAsJsonObject()) : signIn(json.getAsJsonObject());
			case "DELETE authentication": case "DELETE gus/authentication":
				return sid != null && sessions.remove(sid.trim()) != null ? ok(new JsonObject()) : error(401, "Not signed in");
			case "POST feedback": return feedback(json.getAsJsonObject());
			default: break;
		}
		if (seg[0].equals("jobs") && seg.length == 3 && method.equals("GET")) {
			return jobDetail(seg[1], seg[2]);
		}
		boolean mobileApply = seg[0].equals("individual") || seg[0].equals("communications")
				|| seg[0].equals("jobs") && seg.length == 4 && seg[3].equals("application");
		if (!mobileApply) {
			return error(404, "No such service: " + path);
		}
		if (user == null || user == GUEST) {
			return error(401, "Unauthorized access: sign in first");
		}
		String name = str(user, "UserName");
		if (seg[0].equals("jobs")) {
			JsonObject job = data.job(seg[1], seg[2]);
			if (job == null || !method.equals("PUT") && !job.has("MobileApply")) {
				return error(404, "No such application: " + seg[1] + "/" + seg[2]);
			}
			switch (method) {
				case "GET": return applicationDetail(job, user);
				case "POST": return apply(job, user, json);
				case "PUT": markApplied(name, job, null); return ok(new JsonObject());
				default: return error(405, "Method not allowed");
			}
		}
		switch (key.replaceAll("/\\d+$", "/<id>")) {
			case "GET individual/resumes": return resumes(user, query(ex).getOrDefault("jobOrderID", "-1"));
			case "GET individual/resumes/<id>": return resume(user, seg[2]);
			case "GET communications/cover-letters": return coverLetters(name, "true".equals(query(ex).get("enabledOnly")));
			case "POST communications/cover-letters": return saveCoverLetter(name, json.getAsJsonObject());
			default: return error(404, "No such service: " + path);
		}
	}

	/** The Location header "lat,lng", or null when missing, unreadable or 0,0. */
	private static double[] location(HttpExchange ex) {
		try {
			String[] p = ex.getRequestHeaders().getFirst("Location").split(",");
			double[] at = { Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()) };
			return at[0] == 0 && at[1] == 0 ? null : at;
		} catch (RuntimeException e) {
			return null;
		}
	}

	// E1
	private Reply configuration(HttpExchange ex) {
		JsonObject settings = data.configuration.getAsJsonObject("Settings").deepCopy();
		String privacy = str(settings, "PRIVACYPOLICY");
		if (privacy.startsWith("/")) {
			settings.addProperty("PRIVACYPOLICY", "https://" + ex.getRequestHeaders().getFirst("Host") + privacy);
		}
		settings.addProperty("AppMaintenance", false);
		return ok(settings);
	}

	/**
	 * The postings a search (E2 body) matches, nearest first: in its State, within Radius miles
	 * of the place its Zip or City names (the City first for a SearchArea of 2 city or 4 county;
	 * none for a place it doesn't know; else of the Location header; no centre, no distance
	 * limit), with its keywords (in its SearchFields), veteran-only flag and occupation codes (its
	 * O*NET codes, else its SOC groups), posted after its SinceDate if it has one.
	 */
	private List<JsonObject> search(JsonObject q, double[] header) {
		String state = str(q, "State"), zip = str(q, "Zip"), city = str(q, "City"), area = str(q, "SearchArea");
		boolean byCity = !city.isEmpty() && (zip.isEmpty() || area.equals("2") || area.equals("4"));
		JsonObject place = byCity ? data.place(city + "," + state) : !zip.isEmpty() ? data.place(zip) : null;
		if (place == null && (byCity || !zip.isEmpty())) {
			return new ArrayList<>();
		}
		double[] centre = place != null ? new double[] { place.get("Lat").getAsDouble(), place.get("Lng").getAsDouble() } : header;
		int radius = q.has("Radius") && q.get("Radius").getAsInt() > 0 ? q.get("Radius").getAsInt() : 5;
		List<String> codes = new ArrayList<>();
		String onets = str(q, "OnetCodeList");
		for (String c : (onets.isEmpty() ? str(q, "SOCGroupList") : onets).split("[,;| ]+")) {
			if (!c.isEmpty()) {
				codes.add(c);
			}
		}
		LocalDate since = since(q);
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject job : data.jobs) {
			int hits = StubData.keywordHits(job, str(q, "Keywords"), str(q, "AndOrExact"), str(q, "SearchFields"));
			double miles = centre == null ? 0 : StubData.miles(centre[0], centre[1], job);
			if (hits < 0 || !state.isEmpty() && !state.equalsIgnoreCase(str(job, "State")) || miles > radius
					|| q.has("VeteranJobsOnly") && q.get("VeteranJobsOnly").getAsBoolean() && !"V".equals(str(job, "Status"))
					|| !codes.isEmpty() && codes.stream().noneMatch(str(job, "OnetCode")::startsWith)
					|| since != null && !StubData.postDate(job).isAfter(since)) {
				continue;
			}
			JsonObject row = job.deepCopy();
			row.addProperty("KeywordRank", hits);
			row.addProperty("Miles", miles);
			found.add(row);
		}
		found.sort(Comparator.comparingDouble((JsonObject r) -> r.get("Miles").getAsDouble())
				.thenComparingInt(r -> r.get("DaysAgo").getAsInt()));
		return found;
	}

	// E2: the rows as entities.JobPosting reads them
	private List<JsonObject> rows(JsonObject q, double[] header, JsonObject user) {
		List<JsonObject> rows = search(q, header);
		Map<String, String> mine = user == null ? Map.of() : applied.getOrDefault(str(user, "UserName"), Map.of());
		for (JsonObject row : rows) {
			row.addProperty("PostDate", StubData.postDate(row).toString());
			row.addProperty("JobScore", Math.max(0, 100 - Math.round(row.get("Miles").getAsFloat())));
			String date = mine.get(str(row, "Source") + "/" + str(row, "JobId"));
			if (date != null) {
				row.addProperty("AppliedDate", date);
			}
			for (String k : new String[] { "Detail", "MobileApply", "DaysAgo", "Miles" }) {
				row.remove(k);
			}
		}
		return rows;
	}

	/**
	 * The day of a search's SinceDate (the search bar sends it with a 'T', the advanced search with a
	 * space), or null when it has none.
	 */
	private static LocalDate since(JsonObject q) {
		return str(q, "SinceDate").isEmpty() ? null
				: OffsetDateTime.parse(str(q, "SinceDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd['T'][ ]HH:mm:ss.SSSxx")).toLocalDate();
	}

	// E3: per saved search, the matching postings posted after its SinceDate (after yesterday when it has none)
	private Reply newJobCounts(JsonElement body, double[] header) {
		JsonArray counts = new JsonArray();
		for (JsonElement e : body.getAsJsonArray()) {
			JsonObject q = e.getAsJsonObject();
			LocalDate given = since(q), since = given != null ? given : LocalDate.now().minusDays(1);
			counts.add(search(q, header).stream().filter(j -> StubData.postDate(j).isAfter(since)).count());
		}
		return ok(counts);
	}

	// E4
	private Reply offices(double[] at) {
		List<JsonObject> list = new ArrayList<>(data.offices);
		if (at != null) {
			list.sort(Comparator.comparingDouble(o -> StubData.miles(at[0], at[1], o)));
		}
		return ok(StubData.array(list));
	}

	// E5
	private Reply news() {
		JsonArray out = new JsonArray();
		for (JsonObject n : data.news) {
			if (!LocalDate.parse(str(n, "Expires")).isBefore(LocalDate.now())) {
				out.add(str(n, "Text"));
			}
		}
		return ok(out);
	}

	// E6
	private Reply jobDetail(String source, String id) {
		JsonObject job = data.job(source, id);
		if (job == null) {
			return error(404, "No such job: " + source + "/" + id);
		}
		JsonObject detail = job.getAsJsonObject("Detail").deepCopy();
		detail.addProperty("SourceSite", str(job, "Source"));
		detail.addProperty("CloseDate", StubData.postDate(job).plusDays(60).toString());
		detail.addProperty("ApplicationId", str(job, "JobId"));
		detail.addProperty("ApplicationType", str(job, "Source"));
		return ok(detail);
	}

	// E7: a user of users.json with the right password, or a guest with blank ones; others are refused with
	// Status false and no Sid (the app keeps 401 for a session it must sign in again for)
	private Reply signIn(JsonObject body) {
		String name = str(body, "UserName"), password = str(body, "Password");
		JsonObject user = name.isEmpty() && password.isEmpty() ? GUEST : data.user(name);
		if (user == null || user != GUEST && !str(user, "Password").equals(password)) {
			JsonObject refused = new JsonObject();
			refused.addProperty("Status", false);
			refused.add("Messages", StubData.array(List.of(GSON.toJsonTree("The user name or password is not correct"))));
			return ok(refused);
		}
		String sid = UUID.randomUUID().toString();
		sessions.put(sid, user);
		JsonObject out = new JsonObject();
		out.addProperty("Status", true);
		out.add("Messages", StubData.array(List.of(GSON.toJsonTree(user == GUEST ? "Signed in as a guest"
				: "Welcome back, " + str(user, "FirstName")))));
		out.addProperty("Sid", sid);
		out.addProperty("ScanCardId", str(user, "ScanCardId"));
		out.addProperty("UserType", user == GUEST ? "G" : str(user, "UserType"));
		out.addProperty("DumpUser", false);
		return ok(out);
	}

	// the pages the Twitter feed (/twitter/<the configured handle>: the current news as its posts) and the
	// custom content (/content/<name> of configuration.json's Content) show
	private Reply page(String[] at) {
		StringBuilder html = new StringBuilder("<html><body>");
		JsonObject content = data.configuration.getAsJsonObject("Content");
		if (at[0].equals("twitter") && at[1].equalsIgnoreCase(str(data.configuration.getAsJsonObject("Settings"), "TWITTER"))) {
			html.append("<h1>@").append(at[1]).append("</h1>");
			for (JsonElement post : (JsonArray) news().body()) {
				html.append("<p>").append(post.getAsString()).append("</p>");
			}
		} else if (at[0].equals("content") && content.has(at[1])) {
			html.append("<p>").append(content.get(at[1]).getAsString()).append("</p>");
		} else {
			return new Reply(404, "<html><body><p>No such page: " + String.join("/", at) + "</p></body></html>");
		}
		return new Reply(200, html.append("</body></html>").toString());
	}

	// E9
	private Reply feedback(JsonObject body) {
		if (str(body, "Comment").isEmpty()) {
			return error(400, "A comment is needed");
		}
		synchronized (feedback) {
			feedback.add(body);
		}
		return ok(new JsonObject());
	}

	// N1: the service rating, posted to the sign-in call
	private Reply rating(JsonObject body) {
		synchronized (ratings) {
			ratings.add(body);
		}
		return ok(new JsonObject());
	}

	private void markApplied(String name, JsonObject job, String option) {
		String key = str(job, "Source") + "/" + str(job, "JobId"), today = LocalDate.now().toString();
		Map<String, String> mine = applied.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
		mine.put(key, today);
		if (option != null) {
			mine.put(key + "#" + option, today);
		}
	}

	// E10: the job's apply options, each marked if this user has applied with it already
	private Reply applicationDetail(JsonObject job, JsonObject user) {
		JsonObject form = job.getAsJsonObject("MobileApply"), out = new JsonObject();
		Map<String, String> mine = applied.getOrDefault(str(user, "UserName"), Map.of());
		String key = str(job, "Source") + "/" + str(job, "JobId"), date = mine.get(key);
		JsonArray options = form.getAsJsonArray("Options").deepCopy();
		boolean left = false;
		for (JsonElement o : options) {
			String used = mine.get(key + "#" + str(o.getAsJsonObject(), "ID"));
			left |= used == null;
			o.getAsJsonObject().addProperty("AlreadyApplied", used != null);
			o.getAsJsonObject().addProperty("AppliedDate", used == null ? "" : used);
		}
		out.addProperty("ID", Integer.parseInt(str(job, "JobId")));
		out.addProperty("Source", str(job, "Source"));
		out.addProperty("CanApply", left);
		out.addProperty("CantApplyReason", left ? "" : "You applied for this job on " + date);
		out.addProperty("JobTitle", str(job, "JobTitle"));
		out.addProperty("ApplyUrl", str(job.getAsJsonObject("Detail"), "ApplyUrl"));
		out.addProperty("ApplyPhoneNumber", str(job.getAsJsonObject("Detail"), "PhoneNumber"));
		out.add("AllowedApplyOptions", options);
		out.addProperty("QuestionIntro", "Please answer these questions from " + str(job, "Employer") + ".");
		out.add("QuestionSet", form.get("Questions"));
		JsonObject requirements = new JsonObject();
		requirements.addProperty("HiringRequirements", str(form, "HiringRequirements"));
		out.add("Requirements", requirements);
		out.addProperty("UserEmail", str(user, "Email"));
		return ok(out);
	}

	// E15: checks option, required answers, resume and letter, then records the application
	private Reply apply(JsonObject job, JsonObject user, JsonElement body) {
		if (body == null || !body.isJsonObject()) {
			return error(400, "The request body is not the expected JSON");
		}
		JsonObject a = body.getAsJsonObject(), form = job.getAsJsonObject("MobileApply");
		List<String> answered = new ArrayList<>();
		for (JsonElement e : a.has("Answers") ? a.getAsJsonArray("Answers") : new JsonArray()) {
			answered.add(str(e.getAsJsonObject(), "QuestionID"));
		}
		String problem = null;
		if (StubData.list(form, "Options").stream().noneMatch(o -> str(o, "ID").equals(str(a, "ApplyOptionID")))) {
			problem = "This way of applying is not offered for the job";
		} else if (StubData.list(form, "Questions").stream().anyMatch(q -> q.get("QuestionRequired").getAsBoolean() && !answered.contains(str(q, "ID")))) {
			problem = "A required question has no answer";
		} else if (StubData.list(user, "Resumes").stream().noneMatch(r -> str(r, "ID").equals(str(a, "ResumeID")) && r.get("Active").getAsBoolean())) {
			problem = "The resume can't be used";
		} else if (a.get("CoverLetterID").getAsInt() > 0
				&& letters.get(str(user, "UserName")).stream().noneMatch(l -> str(l, "ID").equals(str(a, "CoverLetterID")))) {
			problem = "No such cover letter";
		}
		if (problem != null) {
			return error(400, problem);
		}
		markApplied(str(user, "UserName"), job, str(a, "ApplyOptionID"));
		JsonObject record = a.deepCopy();
		record.addProperty("UserName", str(user, "UserName"));
		record.addProperty("Source", str(job, "Source"));
		record.addProperty("JobId", str(job, "JobId"));
		synchronized (applications) {
			applications.add(record);
		}
		String email = str(a, "UserEmailAddress").isEmpty() ? str(user, "Email") : str(a, "UserEmailAddress");
		JsonObject out = new JsonObject();
		out.addProperty("ErrorID", 0);
		out.addProperty("ErrorMessage", "");
		out.addProperty("NextSteps", "Your application for " + str(job, "JobTitle") + " was sent to " + str(job, "Employer")
				+ " on " + LocalDate.now() + ". The employer will contact you at " + email + ".");
		return ok(out);
	}

	// E11: jobOrderID is a posting's JobId, or -1 for the user's own list
	private Reply resumes(JsonObject user, String jobOrderId) {
		if (!jobOrderId.equals("-1") && data.job("vos", jobOrderId) == null) {
			return error(404, "No such job order: " + jobOrderId);
		}
		JsonArray out = new JsonArray();
		for (JsonObject r : StubData.list(user, "Resumes")) {
			JsonObject e = new JsonObject();
			boolean active = r.get("Active").getAsBoolean();
			e.addProperty("ID", r.get("ID").getAsInt());
			e.addProperty("CanUse", active);
			e.addProperty("Name", str(r, "Name"));
			e.addProperty("CanNotUseReason", active ? "" : "This resume is not active; finish it on the website first");
			out.add(e);
		}
		return ok(out);
	}

	// E12
	private Reply resume(JsonObject user, String id) {
		for (JsonObject r : StubData.list(user, "Resumes")) {
			if (str(r, "ID").equals(id)) {
				JsonObject out = new JsonObject();
				out.addProperty("ID", r.get("ID").getAsInt());
				out.addProperty("Name", str(r, "Name"));
				out.addProperty("FileExtension", str(r, "FileExtension"));
				out.addProperty("Data", Base64.getEncoder().encodeToString(str(r, "Text").getBytes(StandardCharsets.UTF_8)));
				return ok(out);
			}
		}
		return error(404, "No such resume: " + id);
	}

	// E13
	private Reply coverLetters(String name, boolean enabledOnly) {
		JsonArray out = new JsonArray();
		for (JsonObject l : letters.get(name)) {
			if (!enabledOnly || l.get("Enabled").getAsBoolean()) {
				JsonObject e = l.deepCopy();
				e.remove("Enabled");
				out.add(e);
			}
		}
		return ok(out);
	}

	// E14: without an ID a new letter, else the user's letter with that ID is replaced
	private Reply saveCoverLetter(String name, JsonObject body) {
		if (str(body, "Name").isEmpty() || str(body, "Body").isEmpty()) {
			return error(400, "A cover letter needs a name and a text");
		}
		List<JsonObject> mine = letters.get(name);
		synchronized (mine) {
			JsonObject letter = body.has("ID") ? mine.stream().filter(l -> str(l, "ID").equals(str(body, "ID"))).findFirst().orElse(null)
					: new JsonObject();
			if (letter == null) {
				return error(404, "No such cover letter: " + str(body, "ID"));
			}
			if (!body.has("ID")) {
				letter.addProperty("ID", 1 + mine.stream().mapToInt(l -> l.get("ID").getAsInt()).max().orElse(400));
				mine.add(letter);
			}
			letter.addProperty("Name", str(body, "Name"));
			letter.addProperty("Body", str(body, "Body"));
			letter.addProperty("Enabled", true);
			return ok(letter.deepCopy());
		}
	}

	// N2: forward (address=) and reverse (latlng=) geocoding from the place data
	private Reply geocode(Map<String, String> q) {
		// Google's Geocoding API refuses a request without a valid key with REQUEST_DENIED; here
		// any key parameter is ignored and every request is answered.
		JsonObject place = null;
		if (q.containsKey("address")) {
			place = data.place(q.get("address"));
		} else if (q.containsKey("latlng")) {
			String[] p = q.get("latlng").split(",");
			// An unreadable or one-part latlng throws here and ends as answer's 500 JSON error,
			// where Google replies 200 with status INVALID_REQUEST.
			place = data.nearestPlace(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
		}
		JsonObject out = new JsonObject();
		JsonArray results = new JsonArray();
		if (place != null) {
			JsonObject result = new JsonObject(), geometry = new JsonObject(), at = new JsonObject();
			JsonArray parts = new JsonArray();
			String[][] kinds = { { "City", "City", "locality" }, { "County", "County", "administrative_area_level_2" },
					{ "StateName", "State", "administrative_area_level_1" }, { "Zip", "Zip", "postal_code" } };
			for (String[] k : kinds) {
				JsonObject c = new JsonObject();
				c.addProperty("long_name", str(place, k[0]) + (k[0].equals("County") ? " County" : ""));
				c.addProperty("short_name", str(place, k[1]) + (k[0].equals("County") ? " County" : ""));
				// Every component, postal_code included, is typed political here, whereas Google's
				// postal_code components carry only the postal_code type.
				c.add("types", StubData.array(List.of(GSON.toJsonTree(k[2]), GSON.toJsonTree("political"))));
				parts.add(c);
			}
			at.add("lat", place.get("Lat"));
			at.add("lng", place.get("Lng"));
			geometry.add("location", at);
			result.add("address_components", parts);
			result.addProperty("formatted_address", str(place, "City") + ", " + str(place, "State") + " " + str(place, "Zip") + ", USA");
			// Google's results also carry place_id, types, and a location_type and viewport in the
			// geometry, none of which are sent here.
			result.add("geometry", geometry);
			results.add(result);
		}
		out.add("results", results);
		// With neither address nor latlng in the query, this reports ZERO_RESULTS, where Google
		// reports INVALID_REQUEST.
		out.addProperty("status", place != null ? "OK" : "ZERO_RESULTS");
		return ok(out);
	}
}
