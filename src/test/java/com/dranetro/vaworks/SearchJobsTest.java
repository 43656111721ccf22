/*
 * Drives MainActivity under Robolectric in a landscape 800 by 480 configuration and checks job
 * searching end to end: the search bar, the advanced search panel, the sorted results list and the
 * results map. Each test starts the app through AppHarness, usually as a guest via guest(). It
 * then fills and taps views, and waits with waitForSearch until the owning BaseSearchFragment
 * stops searching before reading results back through rows, jobs, text, alert or the map's
 * markers. The helpers keep no state of their own; alert and closeAlert work on whichever dialog
 * ShadowDialog reports as latest.
 */
package com.dranetro.vaworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.fragments.search.BaseSearchFragment;
import com.dranetro.common.model.soc.SocGroup;
import com.dranetro.common.utils.DataAccess;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Search from the search bar (city, zip, device location), advanced search,
 * the results list in each sort order and the results map (pins, a pin's job list, a drawn search
 * circle), each from MainActivity's start against the replacement service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SearchJobsTest {

	/**
	 * Runs after each test so the next test starts from its own freshly started activity.
	 */
	@After
	public void leaveTheApp() {
		AppHarness.finishAll();
	}

	// ---- search bar

	@Test
	public void searchBarKeywordAndCityListsMapsAndSavesTheSearch() throws Exception {
		// A null device skips simulating a location fix, so the search bar starts with no place
		// filled in from the device.
		MainActivity a = guest(null);
		// JobSearchTask normalises the accented city before it geocodes it
		search(a, "nurse", "Georgetówn, TX");
		assertEquals(List.of("Licensed Vocational Nurse"), rows(a));
		assertEquals(List.of("Licensed Vocational Nurse"), titles(AppHarness.mapMarkers(a)));
		assertEquals("Georgetown, TX", text(a, ViewIds.tvCityStateZip));
		// The search just run is expected at index 0 of the saved requests; city, state and
		// keywords are joined with '|' so one assertion checks all three.
		SearchRequest saved = DataAccess.listRequests(a, true).get(0);
		assertEquals("Georgetown|TX|nurse", saved.getCity() + "|" + saved.getState() + "|" + saved.getKeywords());
	}

	@Test
	public void searchBarZipFindsItsPlace() throws Exception {
		MainActivity a = guest(null);
		// Empty keywords with only a zip: every posting placed there comes back, in the list's own
		// order.
		search(a, "", "78626");
		assertEquals(List.of("Licensed Vocational Nurse", "Cook"), rows(a));
		assertEquals("Georgetown, TX", text(a, ViewIds.tvCityStateZip));
		assertEquals("78626", DataAccess.listRequests(a, true).get(0).getZip());
	}

	@Test
	public void searchBarCountyIsPlacedAndKeptAmongTheRecentSearches() throws Exception {
		MainActivity a = guest(null);
		search(a, "", "Williamson County, TX");
		assertEquals(List.of("Warehouse Associate"), rows(a));
		// the county's place fills the search's zip, so it is kept among the recent searches
		assertEquals("Williamson County", DataAccess.listRequests(a, true).get(0).getCity());
	}

	@Test
	public void aSearchHandedInByTheLaunchingIntentRunsWhateverTheOrderOfItsKeys() throws Exception {
		// The query is passed as SearchManager.QUERY, the way a search intent hands it in, with
		// its keys run together and no separators.
		Intent launch = new Intent().putExtra(SearchManager.QUERY, "search query radius=25state=TXcity=Austinzip=78701");
		MainActivity a = AppHarness.startAsGuestFrom(AppHarness.start("local", true, launch));
		// Starting from this intent opens a dialog first; its negative button is tapped to go on
		// before the main fragment's search is awaited.
		AlertDialog nationwide = (AlertDialog) ShadowDialog.getLatestDialog();
		AppHarness.tap(nationwide.getButton(DialogInterface.BUTTON_NEGATIVE));
		waitForSearch(a, ViewIds.mainSearchFragment);
		// state and city, in the expected order, are taken; the zip, given after radius, is skipped
		assertEquals("Austin, TX", text(a, ViewIds.tvCityStateZip));
	}

	@Test
	public void searchBarTakesTheDeviceLocation() throws Exception {
		// The coordinates become a simulated GPS fix before start, and the search bar is expected
		// to show the place found for them.
		MainActivity a = guest(new double[] { 30.51, -97.67 });
		assertEquals("Round Rock, TX", text(a, ViewIds.tvCityStateZip));
		// The prefilled text is fed back as the location, so the search runs against the place
		// taken from the device.
		search(a, "warehouse", text(a, ViewIds.tvCityStateZip));
		assertEquals(List.of("Warehouse Associate"), rows(a));
		assertTrue(AppHarness.screenText(a).contains("Lone Star Distribution"));
	}

	@Test
	public void unknownLocationsShowTheirMessages() throws Exception {
		MainActivity a = guest(null);
		// Each search() first closes the dialog left open by the one before, so alert() reads only
		// the new message.
		search(a, "", "Springfield, Nowhere");
		assertTrue(alert().contains("'Nowhere' is not a recognized state."));
		search(a, "", "");
		assertTrue(alert().contains("Enter a city and state or a ZIP code."));
		search(a, "", "Atlantis, TX");
		assertTrue(alert().contains("No jobs were found."));
		assertEquals(List.of(), rows(a));
	}

	// ---- advanced search

	@Test
	public void advancedSearchWithCityRadiusAndOccupationGroup() throws Exception {
		MainActivity a = guest(null);
		View adv = openAdvanced(a);
		// The state spinner is expected to default to Texas without any selection being made.
		assertEquals("Texas", ((Spinner) adv.findViewById(ViewIds.spAdvSearchState)).getSelectedItem().toString());
		AutoCompleteTextView city = adv.findViewById(ViewIds.actAdvSearchCity);
		// Choosing the city selector and idling gives the city suggestions time to load into the
		// field's adapter.
		AppHarness.tap(adv.findViewById(ViewIds.rbCitySelector));
		AppHarness.idle(800);
		assertTrue(items(city.getAdapter()).contains("Round Rock"));
		city.setText("Round Rock");
		((EditText) adv.findViewById(ViewIds.etAdvSearchRadius)).setText("30");
		// Selects the occupation group whose SocGroup id is 53.
		selectGroup(adv, 53);
		submit(a, adv);
		assertEquals(List.of("Warehouse Associate", "Forklift Operator"), rows(a));
		// A successful submit is expected to hide the advanced search container.
		assertEquals(View.GONE, a.findViewById(ViewIds.main_view_adv_search_container).getVisibility());
		assertEquals("Round Rock, TX", text(a, ViewIds.tvCityStateZip));
	}

	@Test
	public void advancedSearchWithCountyAndMilitaryCode() throws Exception {
		MainActivity a = guest(null);
		View adv = openAdvanced(a);
		AppHarness.tap(adv.findViewById(ViewIds.rbZipSelector));
		AppHarness.idle(800);
		assertTrue(items(((AutoCompleteTextView) adv.findViewById(ViewIds.actAdvSearchZip)).getAdapter()).contains("78664"));
		AppHarness.tap(adv.findViewById(ViewIds.rbCountySelector));
		AppHarness.idle(800);
		// select() asserts the entry exists, so a missing county fails here with its name as the
		// message.
		select(adv.findViewById(ViewIds.actAdvSearchCounty), "Williamson");
		((EditText) adv.findViewById(ViewIds.etAdvSearchRadius)).setText("15");
		select(adv.findViewById(ViewIds.spAdvSearchMocFilter), "Army");
		select(adv.findViewById(ViewIds.spAdvSearchMoc), "92A Automated Logistical Specialist");
		// Choosing the military occupation is expected to fill the code field with the
		// branch-prefixed code A92A.
		assertEquals("A92A", text(adv, ViewIds.etMocCode));
		submit(a, adv);
		assertEquals(List.of("Warehouse Associate", "Logistics Coordinator"), rows(a));
	}

	@Test
	public void advancedSearchDropsTheZipAndRadiusWhenTheCityIsChosen() throws Exception {
		MainActivity a = guest(null);
		View adv = openAdvanced(a);
		AppHarness.tap(adv.findViewById(ViewIds.rbZipSelector));
		AppHarness.idle(800);
		((EditText) adv.findViewById(ViewIds.actAdvSearchZip)).setText("78664");
		((EditText) adv.findViewById(ViewIds.etAdvSearchRadius)).setText("15");
		// Switching to the city selector and focusing the city field is what should clear the
		// other fields.
		AppHarness.tap(adv.findViewById(ViewIds.rbCitySelector));
		adv.findViewById(ViewIds.actAdvSearchCity).requestFocus();
		AppHarness.idle(800);
		// Both values are joined with '|', so "|" means the zip and the radius are both empty.
		assertEquals("|", text(adv, ViewIds.actAdvSearchZip) + "|" + text(adv, ViewIds.etAdvSearchRadius));
	}

	@Test
	public void occupationListFollowsTheLanguage() throws Exception {
		// The default Locale is changed before the activity starts and restored in finally, so
		// later tests run in the original locale even when an assertion fails.
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(new Locale("es", "US"));
			MainActivity a = guest(null);
			View adv = openAdvanced(a);
			AppHarness.tap(adv.findViewById(ViewIds.rbZipSelector));
			((AutoCompleteTextView) adv.findViewById(ViewIds.actAdvSearchZip)).setText("78626");
			((EditText) adv.findViewById(ViewIds.etAdvSearchRadius)).setText("30");
			selectGroup(adv, 29);
			// The occupation is picked by its Spanish name, yet the result is matched against the
			// English posting title.
			select(adv.findViewById(ViewIds.spOnetGroups), "Enfermeros registrados");
			submit(a, adv);
			assertEquals(List.of("Registered Nurse"), rows(a));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void firstOccupationOfAGroupSearchesItsCodeOnly() throws Exception {
		MainActivity a = guest(null);
		View adv = openAdvanced(a);
		((AutoCompleteTextView) adv.findViewById(ViewIds.actAdvSearchCity)).setText("Austin");
		((EditText) adv.findViewById(ViewIds.etAdvSearchRadius)).setText("30");
		selectGroup(adv, 49);
		Spinner occupations = adv.findViewById(ViewIds.spOnetGroups);
		// A group's occupation spinner is expected to start on its catch-all entry before one is
		// chosen.
		assertEquals("All Sub-Occupations", occupations.getSelectedItem().toString());
		select(occupations, "Aircraft Mechanics and Service Technicians");
		submit(a, adv);
		// no posting is an aircraft mechanic's: the group's Diesel Mechanic and HVAC Technician stay out
		assertEquals(List.of(), rows(a));
		// The saved request carries only the chosen occupation's code, not the codes of the whole
		// group.
		assertEquals("49-3011.00", DataAccess.listRequests(a, true).get(0).getOnetCodeList());
	}

	// ---- results list

	@Test
	public void resultsListSortsByEachColumn() throws Exception {
		MainActivity a = guest(new double[] { 30.2672, -97.7431 });
		search(a, "", "Austin, TX");
		// A guest is not shown the match score column.
		assertEquals(View.GONE, a.findViewById(ViewIds.tvMatchScore).getVisibility());
		sort(a, ViewIds.tvDate);
		// the search bar's week: the HVAC Technician, of fifteen days ago, stays out
		assertEquals(List.of("Registered Nurse", "Forklift Operator", "Software Developer", "Customer Service Representative",
				"Project Manager"), rows(a));
		sort(a, ViewIds.tvEmployer);
		assertEquals(List.of("Software Developer", "Registered Nurse", "Project Manager", "Forklift Operator",
				"Customer Service Representative"), rows(a));
		sort(a, ViewIds.tvStandard);
		assertEquals(List.of("Customer Service Representative", "Forklift Operator", "Project Manager", "Registered Nurse",
				"Software Developer"), rows(a));
		sort(a, ViewIds.tvDistance);
		List<Double> miles = new ArrayList<>();
		// Each posting's getSearchMode value is parsed as a number of miles; a non-numeric value
		// would throw NumberFormatException and fail the test.
		for (JobPosting job : jobs(a))
			miles.add(Double.valueOf(job.getSearchMode()));
		List<Double> sorted = new ArrayList<>(miles);
		// A null comparator sorts by natural order, so comparing with this ascending copy proves
		// the distance sort runs nearest first.
		sorted.sort(null);
		assertEquals(sorted, miles);
		assertTrue(AppHarness.screenText(a).contains("1 miles"));
	}

	@Test
	public void signedInUserSortsByMatchScore() throws Exception {
		// Started without the guest helper, the app opens its login dialog, which is read as the
		// latest dialog.
		MainActivity a = AppHarness.start();
		Dialog login = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(ViewIds.etUser)).setText("jdoe");
		((EditText) login.findViewById(ViewIds.etPass)).setText("Veteran|2024");
		AppHarness.tap(login.findViewById(ViewIds.btnLoginSubmit));
		// Waits up to 20000 until the login closes or a dialog with "Not Now" appears, whichever
		// comes first.
		AppHarness.idleUntil(() -> !login.isShowing() || alert().contains("Not Now"), 20000);
		// click() searches the latest dialog's view tree and taps the "Not Now" view if one is
		// shown; otherwise nothing happens.
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not Now");
		AppHarness.idleUntil(() -> !login.isShowing(), 20000);
		search(a, "", "Austin, TX");
		// Once signed in, the match score column is expected to be visible.
		assertEquals(View.VISIBLE, a.findViewById(ViewIds.tvMatchScore).getVisibility());
		sort(a, ViewIds.tvStandard);
		assertEquals("Customer Service Representative", rows(a).get(0));
		sort(a, ViewIds.tvMatchScore);
		List<JobPosting> jobs = jobs(a);
		// After the match score sort, the posting that led the standard sort is expected last.
		assertEquals("Customer Service Representative", jobs.get(jobs.size() - 1).getJobTitle());
		// Pairwise check that the scores never rise from one row to the next, so the order is
		// descending; ties are allowed.
		for (int i = 1; i < jobs.size(); i++)
			assertTrue(jobs.get(i - 1).getJobScore() >= jobs.get(i).getJobScore());
	}

	// ---- results map

	@Test
	public void mapShowsAPinPerPlaceAndAPinsJobs() throws Exception {
		MainActivity a = guest(null);
		search(a, "", "Austin, TX");
		List<Marker> markers = AppHarness.mapMarkers(a);
		// Jobs sharing a place are expected to collapse into one pin titled "Multiple Jobs".
		assertEquals(List.of("Forklift Operator", "Registered Nurse", "Multiple Jobs", "Customer Service Representative"), titles(markers));
		Marker shared = null;
		// Picks the shared pin north of latitude 30.28; if no marker matches, shared stays null
		// and the tap below throws.
		for (Marker m : markers)
			if (m.getPosition().latitude > 30.28 && m.getTitle().equals("Multiple Jobs"))
				shared = m;
		AppHarness.tapMap(a, shared.getPosition());
		AppHarness.idle(300);
		Dialog pins = ShadowDialog.getLatestDialog();
		// The whole dialog text is the failure message, so a mismatch shows what was actually
		// listed.
		assertTrue(AppHarness.text(pins), AppHarness.text(pins).startsWith("Jobs at this location  (2 jobs)\nSoftware Developer\nBluebonnet Software\n"
				+ "Project Manager\nCapitol Construction"));
		ListView list = pins.findViewById(ViewIds.jobPinDialogList);
		// Each row's icon is checked by the resource entry name of its drawable, one per job.
		assertEquals("pin_computer", pinIcon(list, 0));
		assertEquals("pin_management", pinIcon(list, 1));
	}

	@Test
	public void drawnCircleSearchesThatArea() throws Exception {
		MainActivity a = guest(null);
		View draw = a.findViewById(ViewIds.ivMapCircleDrawBtn);
		// Tapping draw while no shape exists shows an instruction alert, which is dismissed before
		// the map is used.
		AppHarness.tap(draw);
		assertTrue(alert().contains("Draw a shape on the map"));
		ShadowDialog.getLatestDialog().dismiss();
		GoogleMap map = map(a);
		// The camera is centred first so the circle drawn around the map's middle lands on this
		// point.
		map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(30.6333, -97.677)));
		drawCircle(a, draw);
		assertEquals(1, map.circles.size());
		// Six miles in metres: 6 × 1609.34 = 9656.04, allowed to differ by up to 1.
		assertEquals(6 * 1609.34, map.circles.get(0).getRadius(), 1);
		waitForSearch(a, ViewIds.mainSearchFragment);
		assertEquals(List.of("Licensed Vocational Nurse", "Cook"), rows(a));
		assertEquals("Georgetown, TX", text(a, ViewIds.tvCityStateZip));
		// over the sea no place is found: JobSearchTask's INVALID_LOCATION_DATA answer shows its message
		map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(27.5, -94.5)));
		// drawCircle closes any open alert and taps the draw button again, so a second shape can
		// be drawn.
		drawCircle(a, draw);
		waitForSearch(a, ViewIds.mainSearchFragment);
		assertTrue(alert().contains("Enter a city and state or a ZIP code."));
		assertEquals(List.of(), rows(a));
	}

	// ---- helpers

	/** Starts as a guest (at a device location when given) and closes the guest notice. */
	private static MainActivity guest(double[] device) throws Exception {
		// A fix is simulated only when coordinates are given; the provider is enabled and the time
		// set to now before it is delivered.
		if (device != null) {
			LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(device[0]);
			fix.setLongitude(device[1]);
			fix.setTime(System.currentTimeMillis());
			shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
			shadowOf(lm).simulateLocation(fix);
		}
		// The activity starts only after the fix exists, so it can be used when the activity
		// starts.
		return AppHarness.startPastGuestNotice();
	}

	private static void search(MainActivity a, String keywords, String location) throws Exception {
		// Clears a stale dialog so that a later alert() call reads only this search's message.
		closeAlert();
		((EditText) a.findViewById(ViewIds.etSearchKeyword)).setText(keywords);
		((EditText) a.findViewById(ViewIds.tvCityStateZip)).setText(location);
		AppHarness.tap(a.findViewById(ViewIds.imgbSearch));
		waitForSearch(a, ViewIds.mainSearchFragment);
	}

	private static void waitForSearch(MainActivity a, int fragment) throws Exception {
		// Polls isSearching for up to 15000, then idles 300 more so the result views can update
		// before they are read.
		BaseSearchFragment f = (BaseSearchFragment) a.getSupportFragmentManager().findFragmentById(fragment);
		AppHarness.idleUntil(() -> !f.isSearching(), 15000);
		AppHarness.idle(300);
	}

	private static View openAdvanced(MainActivity a) throws Exception {
		AppHarness.tap(a.findViewById(ViewIds.btnAdvancedSearch));
		AppHarness.idle(1500);
		// Returns the advanced fragment's root view, from which all its fields are looked up.
		return a.getSupportFragmentManager().findFragmentById(ViewIds.advancedSearchFragment).getView();
	}

	private static void submit(MainActivity a, View adv) throws Exception {
		AppHarness.tap(adv.findViewById(ViewIds.imgbSearch));
		// Waits on the advanced fragment, since it is the one running this search.
		waitForSearch(a, ViewIds.advancedSearchFragment);
	}

	private static void selectGroup(View adv, int id) throws Exception {
		Spinner groups = adv.findViewById(ViewIds.spSocGroups);
		// Scans the whole spinner: with duplicate ids the last match wins, and with no match the
		// selection is left unchanged.
		for (int i = 0; i < groups.getCount(); i++)
			if (((SocGroup) groups.getItemAtPosition(i)).getId() == id)
				groups.setSelection(i);
		// Idles so that controls depending on the group, such as the occupation spinner, can
		// refill.
		AppHarness.idle(800);
	}

	private static void select(Spinner spinner, String item) throws Exception {
		// Matches on each item's string form; indexOf returns -1 when it is absent, which fails
		// the assertion with the item's text.
		int at = items(spinner.getAdapter()).indexOf(item);
		assertTrue(item, at >= 0);
		spinner.setSelection(at);
		AppHarness.idle(800);
	}

	private static List<String> items(android.widget.Adapter adapter) {
		List<String> items = new ArrayList<>();
		// String.valueOf turns a null item into "null" rather than throwing.
		for (int i = 0; i < adapter.getCount(); i++)
			items.add(String.valueOf(adapter.getItem(i)));
		return items;
	}

	private static void sort(MainActivity a, int header) throws Exception {
		// Tapping a column header is what sorts the list; the short idle lets the list redraw.
		AppHarness.tap(a.findViewById(header));
		AppHarness.idle(100);
	}

	private static List<JobPosting> jobs(MainActivity a) {
		ListView list = a.findViewById(ViewIds.lvSearchResultList);
		List<JobPosting> jobs = new ArrayList<>();
		// Keeps only items of type 2, so rows of any other type never reach the assertions.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (((JobPosting) list.getAdapter().getItem(i)).getType() == 2)
				jobs.add((JobPosting) list.getAdapter().getItem(i));
		return jobs;
	}

	private static List<String> rows(MainActivity a) {
		List<String> titles = new ArrayList<>();
		for (JobPosting job : jobs(a))
			titles.add(job.getJobTitle());
		return titles;
	}

	private static List<String> titles(List<Marker> markers) {
		List<String> titles = new ArrayList<>();
		for (Marker m : markers)
			titles.add(m.getTitle());
		return titles;
	}

	private static String text(View root, int id) {
		// Works for any TextView, EditText and AutoCompleteTextView included.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(MainActivity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String alert() {
		// Returns "" when there is no dialog or it is hidden, so contains() checks simply fail
		// instead of throwing.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? AppHarness.text(d) : "";
	}

	private static void closeAlert() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			d.dismiss();
	}

	/** Clicks the shown view with this text, if there is one (the remember-me offer after signing in). */
	private static void click(View view, String text) {
		// Walks the tree depth-first and taps every matching view, not only the first.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			AppHarness.tap(view);
		else if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				click(((android.view.ViewGroup) view).getChildAt(i), text);
	}

	private static String pinIcon(ListView list, int row) {
		// Builds the row afresh with a null convertView, so no recycled view is read.
		View v = list.getAdapter().getView(row, null, list);
		// The shadow reports the resource id the drawable was created from, which is turned into
		// its entry name below.
		int res = shadowOf(((ImageView) v.findViewById(ViewIds.imgJobPinListRowImage)).getDrawable()).getCreatedFromResId();
		return list.getResources().getResourceEntryName(res);
	}

	private static GoogleMap map(MainActivity a) {
		// The one-element array lets the lambda hand the map out; the result is non-null only if
		// the callback has already run by the time getMapAsync returns.
		GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(ViewIds.mainNearbyMapFragment)).getMapAsync(m -> map[0] = m);
		return map[0];
	}

	/** Turns drawing on and draws a ring of 70 pixels around the middle of the map. */
	private static void drawCircle(MainActivity a, View drawButton) throws Exception {
		closeAlert();
		AppHarness.tap(drawButton);
		AppHarness.idle(200);
		View draw = a.findViewById(ViewIds.mapDrawView);
		// The ring is centred on the middle of the draw view.
		float x = draw.getWidth() / 2f, y = draw.getHeight() / 2f;
		touch(draw, MotionEvent.ACTION_DOWN, x + 70, y);
		// Twelve moves at 30° steps (π/6) around a 70-pixel radius; for example i = 3 gives angle
		// π/2, the point (x, y + 70), and i = 12 returns to the starting point (x + 70, y).
		for (int i = 1; i <= 12; i++)
			touch(draw, MotionEvent.ACTION_MOVE, x + 70 * (float) Math.cos(i * Math.PI / 6), y + 70 * (float) Math.sin(i * Math.PI / 6));
		touch(draw, MotionEvent.ACTION_UP, x + 70, y);
	}

	private static void touch(View view, int action, float x, float y) {
		// Down time and event time are 0 and the meta state is 0; only the action and position
		// matter to the draw view.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event is returned to its pool once dispatched and is not used again.
		event.recycle();
	}
}
