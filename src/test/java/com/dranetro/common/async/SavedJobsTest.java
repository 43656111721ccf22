/*
 * Exercises the favorites and the recently viewed lists end to end under Robolectric. detail
 * builds a JobDetailHtml the way VosJobDetailsTask does from a service reply, and row builds a
 * search result. The tests store them through SaveRecordTask, InsertIfAbsentTask and DatabaseTask
 * and read them back through DataAccess. Each task runs with execute(...).get(), which blocks
 * until the background work finishes, so every assertion sees the database after the write.
 */
package com.dranetro.common.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dranetro.common.database.CommonDataSource;
import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.service.SearchResultsResponse;
import com.dranetro.common.utils.DataAccess;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.JobSearchRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Favorites and recently viewed jobs, kept in SQLite and reached through the tasks and DataAccess
 * as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedJobsTest {

	private Context context;

	@Before
	public void freshDatabase() throws Exception {
		// the data source keeps the helper of the first context it saw
		Field instance = CommonDataSource.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// A null target addresses the static field; clearing it drops an instance kept from an
		// earlier test, so the data source is rebuilt on this test's application context.
		instance.set(null, null);
		context = RuntimeEnvironment.getApplication();
	}

	/** The request the job-detail screen sends for a result row, with the row's values. */
	private static JobSearchRequest detailRequest(String jobId, String title) {
		// Every field is filled so that each one can be checked after it passes through the detail
		// and the database; the salaries 20 and 30 with unit "hour" feed the salary line checked
		// below.
		JobSearchRequest request = new JobSearchRequest();
		request.setJobId(jobId);
		request.setSource("VOS");
		request.setDisplayId("D-" + jobId);
		request.setJobTitle(title);
		request.setEmployer("Acme Health");
		request.setCity("Columbus");
		request.setState("OH");
		request.setZip("43215");
		request.setPostDate("2024-05-01");
		request.setOnetCode("29-1141.00");
		request.setLatitude("39.96");
		request.setLongitude("-83.0");
		request.setMinimumSalary(20f);
		request.setMaxSalary(30f);
		request.setUnitDescription("hour");
		request.setKeywords("nurse");
		request.setAndOrExact("A");
		return request;
	}

	/** The detail as VosJobDetailsTask hands it over for a reply of the service. */
	private static JobDetailHtml detail(String jobId, String title) throws Exception {
		// A 200 reply whose JSON holds only JobDescription, so the title, employer, place and
		// salary in the HTML can only come from the request.
		HttpResponse reply = new HttpResponse();
		reply.setResponseCode(200);
		reply.setResponseData("{\"JobDescription\":\"Care for patients\"}");
		SearchResultsResponse results = new SearchResultsResponse();
		// deliverJobDetails is private and static, called with a null target, so reflection is the
		// only way to reach it; the test takes the first entry of results as the built detail.
		Method deliver = VosJobDetailsTask.class.getDeclaredMethod("deliverJobDetails",
				JobSearchRequest.class, HttpResponse.class, SearchResultsResponse.class);
		deliver.setAccessible(true);
		deliver.invoke(null, detailRequest(jobId, title), reply, results);
		return results.getSearchResults().get(0);
	}

	/**
	 * Carries a job score and a keyword rank, values that detailRequest doesn't set, so the
	 * recently viewed path checks them.
	 */
	private static JobPosting row(String jobId, String title) {
		JobPosting job = new JobPosting();
		job.setJobId(jobId);
		job.setSource("VOS");
		job.setJobTitle(title);
		job.setEmployer("Acme Health");
		job.setCity("Columbus");
		job.setState("OH");
		job.setZip("43215");
		// The coordinates are floats here but text on the request; both paths must store 39.96 and
		// -83.0.
		job.setLatitude(39.96f);
		job.setLongitude(-83.0f);
		job.setPostDate("2024-05-01");
		job.setOnetCode("29-1141.00");
		job.setJobScore(87f);
		job.setKeywordRank(3);
		return job;
	}

	@Test
	public void detailShowsTheRowItWasOpenedFrom() throws Exception {
		String html = detail("J1", "Registered Nurse").buildHtml(context, false);
		assertTrue(html, html.contains("Registered Nurse"));
		assertTrue(html, html.contains("Acme Health"));
		// City, state and zip are joined with a comma and a dash.
		assertTrue(html, html.contains("Columbus, OH - 43215"));
		// the posted line formats the post date, not the O*NET code
		assertTrue(html, html.contains("5/1/2024"));
		// The salaries 20f and 30f format with a dollar sign and two decimals, followed by the
		// unit.
		assertTrue(html, html.contains("$20.00 - $30.00 hour"));
	}

	@Test
	public void favoritesAreSavedListedFoundAndDeleted() throws Exception {
		// Each save finishes before the next starts, so J2 is written after J1.
		new SaveRecordTask(context).execute(detail("J1", "Registered Nurse")).get();
		new SaveRecordTask(context).execute(detail("J2", "Night Nurse")).get();

		// listModels returns favorites newest first, so J2, saved second, is at index 0.
		List<JobPosting> favorites = DataAccess.listModels(context);
		assertEquals(2, favorites.size());
		assertEquals("J2", favorites.get(0).getJobId());
		JobPosting saved = favorites.get(1);
		assertEquals("J1", saved.getJobId());
		assertEquals("VOS", saved.getSource());
		assertEquals("Registered Nurse", saved.getJobTitle());
		assertEquals("Acme Health", saved.getEmployer());
		assertEquals("Columbus", saved.getCity());
		assertEquals("OH", saved.getState());
		assertEquals("43215", saved.getZip());
		assertEquals("2024-05-01", saved.getPostDate());
		assertEquals("29-1141.00", saved.getOnetCode());
		// Compared within 0.001 because the text "39.96" passes through float storage; the
		// salaries below are exact in float, so they use a delta of 0.
		assertEquals(39.96f, saved.getLatitude(), 0.001f);
		assertEquals(-83.0f, saved.getLongitude(), 0.001f);
		assertEquals(20f, saved.getMinSalary(), 0f);
		assertEquals(30f, saved.getMaxSalary(), 0f);
		assertEquals("hour", saved.getSalaryUnit());
		// The search keywords and the and/or/exact flag from the request are stored with the
		// favorite.
		assertEquals("nurse", saved.getKeywords());
		assertEquals("A", saved.getAndOrExact());

		// saving a job again replaces it and makes it the newest
		new SaveRecordTask(context).execute(detail("J1", "Registered Nurse")).get();
		favorites = DataAccess.listModels(context);
		assertEquals(2, favorites.size());
		// favorites.get(1) is now J2, the row deleted below.
		assertEquals("J1", favorites.get(0).getJobId());

		// findModel looks up a favorite by job id and returns null for an id that was never saved,
		// such as J9.
		assertEquals("Night Nurse", DataAccess.findModel(context, "J2").getJobTitle());
		assertNull(DataAccess.findModel(context, "J9"));

		// DatabaseTask with code 13 deletes the favorite passed in, here J2; on success the task's
		// result is the text "No exception".
		assertEquals("No exception", new DatabaseTask(context, 13).execute(favorites.get(1)).get());
		assertNull(DataAccess.findModel(context, "J2"));
		// getRecordCount counts favorites: two, less the deleted J2, leaves 1.
		assertEquals(1, DataAccess.getRecordCount(context));
	}

	@Test
	public void recentlyViewedJobsAreInsertedOnceListedAndDeleted() throws Exception {
		JobPosting first = row("J1", "Registered Nurse");
		// A first insert returns the very object it was given.
		assertSame(first, new InsertIfAbsentTask(context).execute(first).get());
		new InsertIfAbsentTask(context).execute(row("J2", "Night Nurse")).get();
		// already stored: nothing is saved and an empty posting comes back
		JobPosting again = new InsertIfAbsentTask(context).execute(row("J1", "Changed")).get();
		assertNotSame(first, again);
		// The empty posting has a null job id, which is how a caller tells an already stored job
		// from a fresh insert.
		assertNull(again.getJobId());

		// listModelsFiltered with true lists the recently viewed rows, newest first.
		List<JobPosting> viewed = DataAccess.listModelsFiltered(context, true);
		assertEquals(2, viewed.size());
		assertEquals("J2", viewed.get(0).getJobId());
		// The stored J1 keeps its first title, "Registered Nurse", not "Changed", which shows that
		// the repeat insert left the row alone.
		JobPosting stored = viewed.get(1);
		assertEquals("Registered Nurse", stored.getJobTitle());
		assertEquals("Acme Health", stored.getEmployer());
		assertEquals("43215", stored.getZip());
		assertEquals("29-1141.00", stored.getOnetCode());
		assertEquals(39.96f, stored.getLatitude(), 0.001f);
		// The job score and keyword rank come back exactly as stored: 87 and 3.
		assertEquals(87f, stored.getJobScore(), 0f);
		assertEquals(3, stored.getKeywordRank());
		assertTrue(DataAccess.hasKey(context, "J1"));
		// viewing a job doesn't make it a favorite
		assertEquals(0, DataAccess.listModels(context).size());

		// Code 14 deletes from the recently viewed rows, as 13 does for favorites, and then hasKey
		// no longer finds J1.
		assertEquals("No exception", new DatabaseTask(context, 14).execute(stored).get());
		assertFalse(DataAccess.hasKey(context, "J1"));
		// getStoredCount counts the viewed rows, and J2 alone remains.
		assertEquals(1, DataAccess.getStoredCount(context));
	}
}
