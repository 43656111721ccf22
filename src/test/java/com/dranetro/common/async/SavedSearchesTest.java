/*
 * Checks how recent searches are stored and read back. Before each test the CommonDataSource
 * singleton is cleared so that a new instance is built on this test's application. Searches are
 * saved the way JobSearchTask saves them: the key is set first, then the search is passed to
 * DataAccess.saveRequest. They are then read through LoadRequestsTask, SaveRequestTask, DataAccess
 * and LoadCountsTask. Both LoadRequestsTask and DataAccess.listRequests(context, true) return the
 * newest search first.
 */
package com.dranetro.common.async;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dranetro.common.database.CommonDataSource;
import com.dranetro.common.search.CountRecord;
import com.dranetro.common.utils.DataAccess;
import com.dranetro.common.utils.InputFormatter;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recent searches and their result counts, saved as JobSearchTask saves them and read back
 * through the tasks that fill the search screen and the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedSearchesTest {

	private Context context;

	@Before
	public void freshDatabase() throws Exception {
		// The static instance is reset by reflection. Without this, the instance built in an
		// earlier test would be reused, and its rows would change the order and counts asserted
		// here.
		Field instance = CommonDataSource.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		context = RuntimeEnvironment.getApplication();
	}

	/**
	 * Every search is complete, with state OH and area 3. The searched place and the user's place
	 * are deliberately different, so the restore check can tell which one was stored.
	 */
	private static SearchRequest search(String city, String zip, String keywords) {
		SearchRequest request = new SearchRequest();
		request.setCity(city);
		request.setState("OH");
		request.setZip(zip);
		request.setKeywords(keywords);
		request.setSearchArea(3);
		request.setLatLng(new GeoPoint(39.96, -83.0));
		request.setUserLatLng(new GeoPoint(41.5, -81.7));
		return request;
	}

	/** What JobSearchTask does with a complete search before asking the service. */
	private void save(SearchRequest request) {
		// Equal fields give equal keys, which is what the repeated City1 search in the first test
		// depends on.
		request.setSearchKey(InputFormatter.buildRequestKey(request));
		DataAccess.saveRequest(context, request);
	}

	private List<String> cities() throws Exception {
		List<String> cities = new ArrayList<String>();
		// get() waits for the task, so the list reflects every save made before this call.
		for (SearchRequest request : new LoadRequestsTask(context).execute().get()) {
			cities.add(request.getCity());
		}
		return cities;
	}

	@Test
	public void theFiveNewestSearchesAreKeptNewestFirst() throws Exception {
		for (int i = 1; i <= 3; i++) {
			save(search("City" + i, "4320" + i, "nurse"));
		}
		// the same search again moves up instead of taking a second place
		save(search("City1", "43201", "nurse"));
		// Saving City1..City3 gives [City3, City2, City1]. Saving City1 again moves it to the
		// front rather than adding a row.
		assertEquals("[City1, City3, City2]", cities().toString());

		for (int i = 4; i <= 7; i++) {
			save(search("City" + i, "4320" + i, "nurse"));
		}
		// The four new searches go in front of [City1, City3, City2], and only five are kept, so
		// City3 and City2 are dropped as the oldest.
		assertEquals("[City7, City6, City5, City4, City1]", cities().toString());
		// The raw listing also has five rows, so the dropped searches are removed from storage,
		// not just hidden by the task.
		assertEquals(5, DataAccess.listRequests(context, false).size());

		// a search without a zip is not kept
		save(search("Dayton", "", "nurse"));
		// The Dayton search has an empty zip, so the list stays at five entries and is unchanged.
		assertEquals(5, cities().size());

		// Index 0 is the newest search, City7, so its zip is 43207.
		SearchRequest restored = new LoadRequestsTask(context).execute().get().get(0);
		assertEquals("43207", restored.getZip());
		assertEquals("nurse", restored.getKeywords());
		assertEquals(3, restored.getSearchArea());
		// the searched place comes back, not where the user stood
		assertEquals(39.96, restored.getLatLng().getLat(), 1e-9);
		assertEquals(-83.0, restored.getLatLng().getLng(), 1e-9);

		// a search saved without a place comes back without one
		SearchRequest placeless = search("Dublin", "43017", "nurse");
		// A null place must come back as null, not as a point at 0,0.
		placeless.setLatLng(null);
		save(placeless);
		// Dublin is now the newest search, so it is at index 0.
		assertNull(new LoadRequestsTask(context).execute().get().get(0).getLatLng());
	}

	@Test
	public void searchesAreDeletedByRowOrByTheirPlaceAndKeywords() throws Exception {
		save(search("Akron", "44301", "nurse"));
		save(search("Toledo", "43604", ""));
		save(search("Canton", "44702", "welder"));

		SearchRequest loaded = new LoadRequestsTask(context).execute().get().get(0);
		// The loaded search is Canton, the newest, and it carries its row. Passing it to
		// SaveRequestTask deletes that row, and the task reports success with the text "No
		// exception".
		assertEquals("No exception", new SaveRequestTask(context).execute(loaded).get());
		assertEquals("[Toledo, Akron]", cities().toString());

		// a search typed again, without a row: matched on keywords, state and city
		new SaveRequestTask(context).execute(search("Toledo", "43604", "")).get();
		// Toledo matches the stored search on keywords, state and city, so it is deleted. Akron
		// with "welder" matches nothing, and the list stays [Akron], so a search without a row is
		// never added here.
		new SaveRequestTask(context).execute(search("Akron", "44301", "welder")).get();
		assertEquals("[Akron]", cities().toString());
	}

	@Test
	public void resultCountsAreKeptPerSavedSearch() throws Exception {
		SearchRequest akron = search("Akron", "44301", "nurse");
		save(akron);
		save(search("Canton", "44702", "welder"));
		ArrayList<JobPosting> results = new ArrayList<JobPosting>();
		results.add(new JobPosting());
		results.add(new JobPosting());
		JobsResponse response = new JobsResponse();
		response.setRequest(akron);
		response.setResults(results);
		// saveJobCount stores the size of the results list, 2, against the search held by the
		// response. Canton gets no count.
		new JobSearchTask(context).saveJobCount(response);

		// as the menu lists the recent searches with their counts
		List<String> counts = new ArrayList<String>();
		for (SearchRequest saved : DataAccess.listRequests(context, true)) {
			CountRecord count = DataAccess.loadResponse(context, saved);
			counts.add(saved.getCity() + "=" + count.getCount());
		}
		// The newest search comes first. A saved search with no stored count reads as 0.
		assertEquals("[Canton=0, Akron=2]", counts.toString());

		// menu counts: favorites, recent searches, recently viewed
		JobPosting viewed = new JobPosting();
		viewed.setJobId("J1");
		// Recording the viewed job adds one recently viewed entry.
		new InsertIfAbsentTask(context).execute(viewed).get();
		// The counts are zero favorites, the two saved searches, and the one viewed job.
		assertArrayEquals(new int[] {0, 2, 1}, new LoadCountsTask(context).execute().get());
	}
}
