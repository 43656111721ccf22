/*
 * Runs the library's request managers and AsyncTask subclasses end to end against a local web
 * service, started before each test and stopped after it. at() points each request at that service
 * by adding the current port and a fixed site path. run() executes a task and blocks on its
 * result. The search, titles and signIn helpers build the same request shape each time, so a test
 * only varies city, radius, keywords or credentials. Assertions check the mapped response objects
 * and the raw HTTP codes, including the error paths.
 */
package com.dranetro.gsimobilewslib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.model.mobileapply.AnswerItem;
import com.dranetro.gsimobilewslib.model.mobileapply.ApplicationAnswer;
import com.dranetro.gsimobilewslib.model.mobileapply.NamedTemplate;
import com.dranetro.gsimobilewslib.services.mapping.GsonMapper;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.ConnectionSettings;
import com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest;
import com.dranetro.gsimobilewslib.services.requests.DeviceRequest;
import com.dranetro.gsimobilewslib.services.requests.FeedbackRequest;
import com.dranetro.gsimobilewslib.services.requests.RegistrationRequest;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationSourceRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplyForJobRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.EnabledOnlyRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.JobOrderIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.MessageTemplateRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.VosUserApplicationDetailRequest;
import com.dranetro.gsimobilewslib.services.responses.GeocodeWebApiResponse;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.LoginResponse;
import com.dranetro.gsimobilewslib.services.responses.MessagesResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;
import com.dranetro.gsimobilewslib.tasks.ApplicationDetailTask;
import com.dranetro.gsimobilewslib.tasks.DatedResponseTask;
import com.dranetro.gsimobilewslib.tasks.JobRequestTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyCheckTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyDetailTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyExecuteTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyStatusTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplySubmitTask;
import com.dranetro.gsimobilewslib.tasks.ServiceRequestTask;
import com.dranetro.stubs.service.WebServiceStub;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's managers and tasks against the replacement web service (stubs/service), one test
 * per group of calls, and the error paths the library checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallsTest {

	private WebServiceStub service;

	@Before
	public void startService() throws Exception {
		service = WebServiceStub.start(0, 0, 0);
	}

	@After
	public void stopService() {
		service.stop();
	}

	/**
	 * Works for any request type and returns the same object, so building and targeting fit in one
	 * expression. The URL needs service.port(), which is known only after startService, so this
	 * must run inside a test and not in a field initializer.
	 */
	private <T extends BaseRequest> T at(T request, String path) {
		request.setBaseHttpRequest(new ConnectionSettings("https://localhost:" + service.port() + "/vosAPI/12000000" + path));
		return request;
	}

	@SafeVarargs
	private static <P, R> R run(AsyncTask<P, ?, R> task, P... params) throws Exception {
		return task.execute(params).get(20, TimeUnit.SECONDS);
	}

	/**
	 * Every search uses TX, an empty zip, search area 2 and "O". Only city, radius and keywords
	 * vary between calls.
	 */
	private SearchRequest search(String city, int radius, String keywords) {
		SearchRequest request = at(new SearchRequest(), "/jobs");
		request.setState("TX");
		request.setCity(city);
		request.setZip("");
		request.setRadius(radius);
		request.setSearchArea(2);
		request.setKeywords(keywords);
		request.setAndOrExact("O");
		return request;
	}

	/**
	 * Keeps the order in which the response lists postings, so comparing with List.of checks order
	 * as well as membership. If getResults() is null, as it is on a 503 in errorPaths, the
	 * for-each loop throws NullPointerException.
	 */
	private List<String> titles(SearchRequest request) {
		List<String> titles = new ArrayList<>();
		for (JobPosting job : WebServiceManager.searchJobs(request).getResults()) {
			titles.add(job.getJobTitle());
		}
		return titles;
	}

	/**
	 * Returns only the sid. A refused sign-in yields a null or empty sid, which is passed on
	 * unchecked.
	 */
	private String signIn(String user, String password) {
		RegistrationRequest request = at(new RegistrationRequest(), "/authentication");
		request.setUserName(user);
		request.setPassword(password);
		return VaManager.loginToVos(request).getSid();
	}

	@Test
	public void configurationAnswersTheSettings() {
		DeviceRequest request = at(new DeviceRequest(), "/configuration");
		request.setDeviceType("Android 35, robolectric, test");
		request.setDeviceId("");
		// getConfigurationSettings is called once per assertion, so each check makes its own
		// request.
		assertEquals("Workforce Solutions Office", VaManager.getConfigurationSettings(request).getServiceCenterName());
		// The expected URL contains the service's port, so it cannot be a constant.
		assertEquals("https://localhost:" + service.port() + "/vosnet/security.aspx",
				VaManager.getConfigurationSettings(request).getPrivacyPolicyUrl());
	}

	@Test
	public void jobSearchKeepsKeywordMatchesWithinTheRadius() {
		// Widening the radius from 10 to 30 adds the second nurse posting after the first. An
		// empty keyword in San Marcos at radius 5 returns both postings there.
		assertEquals(List.of("Registered Nurse"), titles(search("Austin", 10, "nurse")));
		assertEquals(List.of("Registered Nurse", "Licensed Vocational Nurse"), titles(search("Austin", 30, "nurse")));
		assertEquals(List.of("Welder", "Security Officer"), titles(search("San Marcos", 5, "")));

		// The detail path is built from the source and job id that the search returned. An unknown
		// id under "vos" answers 404 rather than an empty body.
		JobPosting welder = WebServiceManager.searchJobs(search("San Marcos", 5, "welder")).getResults().get(0);
		HttpResponse detail = HttpRequestManager.getSecure(at(new BaseRequest(), "/jobs/" + welder.getSource() + "/" + welder.getJobId()), false);
		assertTrue(detail.getResponseData().contains("MIG and stick welding"));
		assertEquals(404, HttpRequestManager.getSecure(at(new BaseRequest(), "/jobs/vos/999"), false).getResponseCode());
	}

	@Test
	public void jobSearchKeepsPostingsAfterItsSinceDate() {
		// "Posted within Day", as the advanced search sends it
		SearchRequest day = search("Austin", 30, "");
		// 86,400,000 ms is 24 hours. The pattern writes milliseconds and a numeric zone offset.
		// Only one posting in the 30-mile area is newer than that.
		day.setSinceDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ").format(new Date(System.currentTimeMillis() - 86400000L)));
		assertEquals(List.of("Truck Driver CDL-A"), titles(day));
	}

	@Test
	public void jobSearchLooksOnlyInTheNamedFields() {
		// "logistics" is in one title and in the employer of two postings
		SearchRequest request = search("Austin", 30, "logistics");
		// The same request is reused with only the field flag changed. "T" returns just the title
		// match. "E" returns the two employer matches, one of which is also the title match.
		request.setSearchFields("T");
		assertEquals(List.of("Logistics Coordinator"), titles(request));
		request.setSearchFields("E");
		assertEquals(List.of("Forklift Operator", "Logistics Coordinator"), titles(request));
	}

	@Test
	public void newJobCountsArePostingsAfterEachSavedSearch() {
		// Unlike the plain search's since date, this pattern puts a literal 'T' between date and
		// time.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		DefaultSearchRequest[] saved = new DefaultSearchRequest[2];
		// Each row holds city, radius, keywords and days back. For the second row, 30 × 86,400,000
		// = 2,592,000,000 ms, which exceeds the int range. Long.parseLong keeps the product in
		// long.
		String[][] searches = { { "Austin", "30", "", "3" }, { "San Marcos", "10", "welder", "30" } };
		for (int i = 0; i < 2; i++) {
			saved[i] = at(new DefaultSearchRequest(), "/jobs/since-last-search");
			saved[i].setState("TX");
			saved[i].setCity(searches[i][0]);
			saved[i].setRadius(Integer.parseInt(searches[i][1]));
			saved[i].setKeywords(searches[i][2]);
			saved[i].setSinceDate(format.format(new Date(System.currentTimeMillis() - Long.parseLong(searches[i][3]) * 86400000L)));
		}
		// The counts come back in the order of the saved searches: 5 postings for the first and 1
		// for the second.
		assertEquals(List.of(5, 1), WebServiceManager.updateJobSearch(saved).getCounts());
	}

	@Test
	public void officesNearestFirstAndCurrentNews() throws Exception {
		BaseRequest offices = at(new BaseRequest(), "/offices");
		// The user's point lies near San Marcos, so the nearest-first list starts with that
		// office.
		offices.setUserLatLng(new GeoPoint(29.88, -97.94));
		offices.setAppName("Workforce");
		// JobRequestTask takes a Context; Robolectric's application supplies one.
		assertEquals("San Marcos", run(new JobRequestTask(RuntimeEnvironment.getApplication()), offices).getSearchResults().get(0).getCity());

		MessagesResponse news = run(new DatedResponseTask(), at(new BaseRequest(), "/news"));
		assertEquals(3, news.getMessages().size());
	}

	@Test
	public void signInAcceptsKnownUsersAndGuestsOnly() {
		RegistrationRequest guest = at(new RegistrationRequest(), "/authentication");
		guest.setUserName("");
		guest.setPassword("");
		LoginResponse guestLogin = VaManager.loginToVos(guest);
		// Empty credentials sign in as a guest and still receive a non-empty sid.
		assertTrue(guestLogin.isGuest());
		assertFalse(guestLogin.getSid().isEmpty());

		RegistrationRequest user = at(new RegistrationRequest(), "/authentication");
		user.setUserName("jdoe");
		user.setPassword("Veteran|2024");
		LoginResponse login = VaManager.loginToVos(user);
		assertEquals("C", login.getUserType());
		// Sign-out needs the login's sid set on the same request object.
		user.setSid(login.getSid());
		assertEquals(200, VaManager.logOutOfVos(user).getHttpResponse().getResponseCode());

		// With a wrong password the service still answers 200. Failure shows only as a missing
		// sid, not as an HTTP error code.
		user.setPassword("guess");
		LoginResponse refused = VaManager.loginToVos(user);
		assertEquals(200, refused.getHttpResponse().getResponseCode());
		assertTrue(refused.getSid() == null || refused.getSid().isEmpty());
	}

	@Test
	public void feedbackNeedsAComment() throws Exception {
		FeedbackRequest feedback = at(new FeedbackRequest(), "/feedback");
		feedback.setFeedbackCategory("General");
		feedback.setComment("Search works well");
		assertEquals(200, run(new ServiceRequestTask(), feedback).getHttpResponse().getResponseCode());
		feedback.setComment("");
		assertEquals(400, run(new ServiceRequestTask(), feedback).getHttpResponse().getResponseCode());
	}

	@Test
	public void mobileApplyForASignedInUser() throws Exception {
		VosUserApplicationDetailRequest detail = at(new VosUserApplicationDetailRequest(), "/jobs/vos/1001/application");
		// Without a sid the detail request answers 401. The same request object is reused once
		// setSid has given it a session.
		assertEquals(401, run(new ApplicationDetailTask(null), detail).getHttpResponse().getResponseCode());
		String sid = signIn("jdoe", "Veteran|2024");
		detail.setSid(sid);
		VosJobApplicationDetailResponse form = run(new ApplicationDetailTask(null), detail);
		assertTrue(form.getCanApply());
		assertEquals(2, form.getApplyOptions().size());

		// The form's id becomes the jobOrderID parameter, so the resume list is judged against the
		// job just fetched. Its second header is reported as unusable.
		JobOrderIdRequest resumes = at(new JobOrderIdRequest(), "/individual/resumes?jobOrderID=" + form.getId());
		resumes.setSid(sid);
		assertFalse(run(new MobileApplyStatusTask(null), resumes).getHeaders().get(1).isCanUse());
		ApplicationIdRequest resume = at(new ApplicationIdRequest(), "/individual/resumes/301");
		resume.setSid(sid);
		// The resume document comes back Base64-encoded. It is decoded as UTF-8 text, and that
		// text starts with the holder's name.
		String text = new String(Base64.getDecoder().decode(VcsManager.getResumeDocument(resume).getData()), StandardCharsets.UTF_8);
		assertTrue(text.startsWith("Jordan Doe"));

		MessageTemplateRequest letter = at(new MessageTemplateRequest(), "/communications/cover-letters");
		letter.setSid(sid);
		// The name contains double quotes, so the list check below also shows the quotes survive
		// the JSON round trip.
		letter.setName("For \"Warehouse\" jobs");
		letter.setBody("I have run warehouses.");
		assertEquals(200, run(new MobileApplySubmitTask(), letter).getHttpResponse().getResponseCode());
		EnabledOnlyRequest letters = at(new EnabledOnlyRequest(), "/communications/cover-letters?enabledOnly=true");
		letters.setSid(sid);
		List<String> names = new ArrayList<>();
		for (NamedTemplate template : run(new MobileApplyDetailTask(), letters).getCoverLetters()) {
			names.add(template.getName());
		}
		// The new letter is expected after the one already listed.
		assertEquals(List.of("General", "For \"Warehouse\" jobs"), names);

		ApplyForJobRequest apply = at(new ApplyForJobRequest(), "/jobs/vos/" + form.getId() + "/application");
		apply.setSid(sid);
		apply.setApplyOptionId(1);
		apply.setResumeId(301);
		// One answer, to question 1, holding a single item.
		apply.setAnswers(new ApplicationAnswer[] { new ApplicationAnswer(1, new AnswerItem[] { new AnswerItem("Yes", 1) }) });
		assertTrue(run(new MobileApplyCheckTask(), apply).getNextSteps().contains("Warehouse Associate"));
		// Running the earlier detail request again now shows the first option as already applied,
		// so the apply call changed what the service reports.
		assertTrue(run(new ApplicationDetailTask(null), detail).getApplyOptions().get(0).getAlreadyApplied());

		// Marking an application for a posting under the "ext" source needs only the sid.
		ApplicationSourceRequest mark = at(new ApplicationSourceRequest(), "/jobs/ext/1003/application");
		mark.setSid(sid);
		assertEquals(200, run(new MobileApplyExecuteTask(), mark).getHttpResponse().getResponseCode());
	}

	@Test
	public void geocodingFromThePlaceData() {
		// Geocoding uses plain http on the service's separate geocode port and the unsecured get.
		// %2C is the URL-encoded comma between city and state.
		BaseRequest request = new BaseRequest(new ConnectionSettings("http://localhost:" + service.geocodePort()
				+ "/maps/api/geocode/json?sensor=false&language=en&address=Round+Rock%2CTX"));
		// No manager wraps this call, so the JSON is mapped directly with GsonMapper.
		GeocodeWebApiResponse place = new GsonMapper().fromJson(HttpRequestManager.get(request).getResponseData(), GeocodeWebApiResponse.class);
		assertEquals("OK", place.getStatus());
		// The latitude is compared within a tolerance of 1e-4.
		assertEquals(30.5083, place.getResults().get(0).getGeometry().getLocation().getLat(), 1e-4);
	}

	@Test
	public void errorPaths() throws Exception {
		// With no URL set, post answers with a 400 and the message "No URL" instead of throwing.
		HttpResponse noUrl = HttpRequestManager.post(new BaseRequest(), "{}", false);
		assertEquals(400, noUrl.getResponseCode());
		assertEquals("No URL", noUrl.getResponseMessage());

		// While the service is unavailable, a search gets 503 and null results. The flag is reset
		// because the rest of this test needs a working service.
		service.setUnavailable(true);
		assertEquals(503, WebServiceManager.searchJobs(search("Austin", 10, "")).getHttpResponse().getResponseCode());
		assertNull(WebServiceManager.searchJobs(search("Austin", 10, "")).getResults());
		service.setUnavailable(false);

		// The root page is not JSON. The task leaves messages null and records an exception on the
		// HTTP response instead of throwing.
		BaseRequest page = new BaseRequest(new ConnectionSettings("https://localhost:" + service.port() + "/"));
		MessagesResponse notJson = run(new DatedResponseTask(), page);
		assertNull(notJson.getMessages());
		assertNotNull(notJson.getHttpResponse().getException());
	}
}
