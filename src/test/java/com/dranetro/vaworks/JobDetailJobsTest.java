/*
 * Drives the job-detail flows end to end from a started MainActivity. Each test opens a result row
 * or a slide-menu list through the private helpers, waits on the shadow dialog stack for the next
 * dialog, and then inspects what that dialog handed to Robolectric's shadows: the detail page's
 * HTML, started intents, or rows of a list. A new dialog is recognised by comparing
 * ShadowDialog.getLatestDialog() before and after a tap, so each step must follow the order a
 * user's taps would. Stored effects are checked through DataAccess.
 */
package com.dranetro.vaworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.utils.DataAccess;
import com.dranetro.common.viewstate.PagingState;
import com.dranetro.common.widgets.dialogs.JobDetailDialog;
import com.dranetro.common.widgets.dialogs2.SearchResultDialog;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job detail, favorites, recently viewed, previous searches and sharing, driven from MainActivity's
 * start against the replacement service. WebView pages don't load under Robolectric, so the tests
 * read the HTML the detail dialog hands to its WebView and call its client as a link tap would.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailJobsTest {

	/**
	 * Runs after every test, pass or fail, so the next test's start() does not find this test's
	 * activities still running.
	 */
	@After
	public void leaveTheApp() {
		AppHarness.finishAll();
	}

	/**
	 * Tests call firstJob right after this returns, with no wait, so they rely on it returning
	 * with the results list already filled.
	 */
	private static MainActivity start() throws Exception {
		return AppHarness.startPastGuestNotice();
	}

	/** The first job row of the results list (row 0 is the header). */
	private static JobPosting firstJob(MainActivity activity) {
		// The cast relies on the adapter holding a JobPosting at every job position past the
		// header.
		return (JobPosting) ((ListView) activity.findViewById(ViewIds.lvSearchResultList)).getAdapter().getItem(1);
	}

	/** Taps the first job row and waits for the detail dialog. */
	private static Dialog openFirstJob(MainActivity activity) throws Exception {
		// Row 1 is the same row firstJob reads, so the dialog that opens belongs to the job
		// firstJob returns.
		return openDetail(() -> AppHarness.tapItem(AppHarness.resultsList(activity), 1));
	}

	/** Taps and waits for the detail dialog that the tap opens. */
	private static Dialog openDetail(Runnable tap) throws Exception {
		// Captured before the tap so the wait can tell a newly shown dialog from one already on
		// top, such as a detail dialog left open earlier.
		Dialog before = ShadowDialog.getLatestDialog();
		tap.run();
		// Both conditions must hold: the latest dialog has changed and is a JobDetailDialog. An
		// alert shown instead keeps the wait going until the 10000 ms limit, and then the
		// assertion below fails.
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof JobDetailDialog, 10000);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertTrue(detail instanceof JobDetailDialog && detail.isShowing());
		return detail;
	}

	private static WebView webView(Dialog detail) {
		return detail.findViewById(ViewIds.wvJobDetail);
	}

	/** The page the detail dialog handed to its WebView. */
	private static String html(Dialog detail) {
		// Robolectric records loadDataWithBaseURL calls instead of rendering them, so data is the
		// raw HTML string the dialog built.
		return shadowOf(webView(detail)).getLastLoadDataWithBaseURL().data;
	}

	/** Opens the slide menu with its header button and taps the row of the given type. */
	private static Dialog menuList(MainActivity activity, int type) throws Exception {
		// menuButton searches the whole decor view because the button is told apart by its id
		// together with a click listener, which findViewById cannot do.
		AppHarness.tap(menuButton(activity.getWindow().getDecorView()));
		// The 300 ms idle lets the slide menu open before its ListView is read.
		AppHarness.idle(300);
		ListView menu = activity.findViewById(ViewIds.lvSlideMenu);
		// Menu rows are matched by a PagingState item whose page size equals type, not by position
		// or text. Every matching row is tapped; if none matches, the previous dialog stays latest
		// and the assertion below fails.
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (menu.getAdapter().getItem(i) instanceof PagingState && ((PagingState) menu.getAdapter().getItem(i)).getPageSize() == type)
				AppHarness.tapItem(menu, i);
		AppHarness.idle(300);
		Dialog list = ShadowDialog.getLatestDialog();
		assertTrue(list instanceof SearchResultDialog && list.isShowing());
		return list;
	}

	/** The header's menu button: the logo beside it has the same id but no click listener. */
	private static View menuButton(View view) {
		// Depth-first search that returns the first view having both the id and a listener. A
		// plain findViewById could return the logo instead.
		if (view.getId() == ViewIds.home1 && view.hasOnClickListeners())
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = menuButton(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	/** The first row of a menu list that shows the text. */
	private static View row(Dialog list, String text) {
		ListView rows = list.findViewById(ViewIds.lvSearchResultList);
		// Only rows currently attached as ListView children are searched, so a row scrolled out of
		// view is reported as not listed.
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView title = rows.getChildAt(i).findViewById(ViewIds.tvChildEmployer);
			// Callers pass a job title or search keywords, so these lists show that text in the
			// tvChildEmployer view; the match is exact.
			if (title != null && title.getText().toString().equals(text))
				return rows.getChildAt(i);
		}
		throw new AssertionError(text + " is not listed");
	}

	/** Long-presses a row and takes OK on the delete confirmation. */
	private static void delete(View row) throws Exception {
		// The long press opens the confirmation. The latest dialog is then cast to AlertDialog, so
		// any other kind of dialog on top makes the cast throw.
		row.performLongClick();
		AppHarness.idle(100);
		AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		// 500 ms lets the list redraw after the deletion before callers read its text.
		AppHarness.idle(500);
	}

	/** Searches from the search bar in Austin, TX, and waits until the list's first job has the title. */
	private static void search(MainActivity activity, String keywords, String firstTitle) throws Exception {
		((TextView) activity.findViewById(ViewIds.tvCityStateZip)).setText("Austin, TX");
		((EditText) activity.findViewById(ViewIds.etSearchKeyword)).setText(keywords);
		// The location and keyword fields are filled before the tap, so the search runs with them.
		AppHarness.tap(activity.findViewById(ViewIds.imgbSearch));
		// Waits on the title rather than on a row count, because the list still holds the previous
		// search's jobs. The assertion repeats the check so that a timeout fails showing both
		// titles.
		AppHarness.idleUntil(() -> firstTitle.equals(firstJob(activity).getJobTitle()), 10000);
		assertEquals(firstTitle, firstJob(activity).getJobTitle());
	}

	@Test
	public void jobDetailShowsTheServicePageWithItsIcons() throws Exception {
		MainActivity activity = start();
		JobPosting job = firstJob(activity);
		Dialog detail = openFirstJob(activity);

		assertEquals("file:///android_asset/", shadowOf(webView(detail)).getLastLoadDataWithBaseURL().baseUrl);
		String page = html(detail);
		// The surrounding > and < require the title to be the whole text of an element, not part
		// of a longer title.
		assertTrue(page.contains(">" + job.getJobTitle() + "<"));
		assertTrue(page.contains(job.getEmployer()));
		assertTrue(page.contains("Operate sit-down and reach forklifts"));
		// Every icon the page references by absolute asset path must exist and decode. For
		// example, a match of img/x.png opens that asset, and decodeStream must return a non-null
		// bitmap.
		Matcher icon = Pattern.compile("src='file:///android_asset/(img/[a-z_]+\\.png)'").matcher(page);
		int icons = 0;
		for (; icon.find(); icons++)
			try (InputStream png = activity.getAssets().open(icon.group(1))) {
				assertNotNull(icon.group(1), BitmapFactory.decodeStream(png));
			}
		// At least one icon is required, because a page without images would pass the loop with
		// zero iterations.
		assertTrue(icons > 0);
	}

	@Test
	public void jobDetailWithTheServiceDownShowsTheConnectionAlert() throws Exception {
		MainActivity activity = start();
		// Set before the tap so the detail request fails. The finally restores availability even
		// when the wait throws.
		AppHarness.service().setUnavailable(true);
		try {
			AppHarness.tapItem(AppHarness.resultsList(activity), 1);
			AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
		} finally {
			AppHarness.service().setUnavailable(false);
		}
		// Any AlertDialog ends the wait, so the message text is what identifies the connectivity
		// alert.
		assertTrue(AppHarness.text(ShadowDialog.getLatestDialog()).contains(activity.getString(StringIds.connectivity_issue_msg)));
	}

	@Test
	public void favoritesAreAddedFromTheDetailListedOpenedAndDeleted() throws Exception {
		MainActivity activity = start();
		JobPosting job = firstJob(activity);
		Dialog detail = openFirstJob(activity);
		AppHarness.tap(detail.findViewById(ViewIds.tvJobDetailAddToFavorites));
		AppHarness.idle(500);
		AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
		// The confirmation joins the title, two spaces and "in", then city and state. For example,
		// a job T in Austin, TX reads "T  in Austin, TX".
		assertTrue(AppHarness.text(save).contains(job.getJobTitle() + "  in " + job.getCity() + ", " + job.getState()));
		AppHarness.tap(save.getButton(DialogInterface.BUTTON_POSITIVE));
		AppHarness.idle(500);
		// Index 0 is this job because it is the only favorite, as the isEmpty check at the end
		// confirms.
		assertEquals(job.getJobId(), DataAccess.listModels(activity).get(0).getJobId());

		// a job that is already a favorite gets the favorites notice instead
		AppHarness.tap(detail.findViewById(ViewIds.tvJobDetailAddToFavorites));
		AppHarness.idle(500);
		assertTrue(AppHarness.text(ShadowDialog.getLatestDialog()).contains(activity.getString(StringIds.favorite_notice)));
		// Dismissed before the detail closes, so menuList's dialog check then sees the menu list
		// rather than this notice.
		ShadowDialog.getLatestDialog().dismiss();
		AppHarness.tap(detail.findViewById(ViewIds.imgbCloseDialog));

		// The favorites list is opened here and again later. Opening a saved row shows a detail
		// dialog, so the list has to be reopened from the menu before a row can be deleted.
		Dialog favorites = menuList(activity, 2);
		// Each row shows the title and the employer separated by a newline.
		assertTrue(AppHarness.text(favorites).contains(job.getJobTitle() + "\n" + job.getEmployer()));
		View saved = row(favorites, job.getJobTitle());
		assertTrue(html(openDetail(() -> AppHarness.tap(saved))).contains(">" + job.getJobTitle() + "<"));

		favorites = menuList(activity, 2);
		delete(row(favorites, job.getJobTitle()));
		// After the last row goes, the list itself shows the empty message, and storage agrees.
		assertTrue(AppHarness.text(favorites).contains(activity.getString(StringIds.favorites_empty)));
		assertTrue(DataAccess.listModels(activity).isEmpty());
	}

	@Test
	public void anOpenedJobIsRecordedAndListedAsRecentlyViewed() throws Exception {
		MainActivity activity = start();
		JobPosting job = firstJob(activity);
		// Each detail is dismissed so the second open starts from the results screen, and
		// openDetail's before-check sees a dialog that is truly new.
		openFirstJob(activity).dismiss();
		// a job opened again is not recorded twice
		openFirstJob(activity).dismiss();

		Dialog recent = menuList(activity, 4);
		assertTrue(AppHarness.text(recent).contains(job.getJobTitle() + "\n" + job.getEmployer()));
		assertTrue(html(openDetail(() -> AppHarness.tap(row(recent, job.getJobTitle())))).contains(">" + job.getJobTitle() + "<"));
		// The same job is opened three times (twice from the results, once from the recent list),
		// and the stored count stays 1.
		assertEquals(1, DataAccess.getStoredCount(activity));
	}

	@Test
	public void previousSearchesAreListedRunAgainAndDeleted() throws Exception {
		MainActivity activity = start();
		// Two searches leave two saved requests, so deleting one must leave exactly the forklift
		// search.
		search(activity, "nurse", "Registered Nurse");
		search(activity, "forklift", "Forklift Operator");

		// the saved search opens in the advanced search, whose search runs it again
		AppHarness.tap(row(menuList(activity, 3), "nurse"));
		AppHarness.idle(500);
		// The advanced search is a fragment. Its keyword field is read from the fragment's view,
		// because the activity's search bar uses the same etSearchKeyword id.
		View advanced = activity.getSupportFragmentManager().findFragmentById(ViewIds.advancedSearchFragment).getView();
		assertEquals("nurse", ((TextView) advanced.findViewById(ViewIds.etSearchKeyword)).getText().toString());
		AppHarness.tap(advanced.findViewById(ViewIds.imgbSearch));
		// The list still shows the forklift results, so the wait is on the nurse search's first
		// title.
		AppHarness.idleUntil(() -> "Registered Nurse".equals(firstJob(activity).getJobTitle()), 10000);
		assertEquals("Registered Nurse", firstJob(activity).getJobTitle());

		Dialog previous = menuList(activity, 3);
		delete(row(previous, "nurse"));
		assertFalse(AppHarness.text(previous).contains("nurse"));
		// Checks storage as well as the list: the only saved request left has the forklift
		// keywords.
		assertEquals("forklift", DataAccess.listRequests(activity, true).get(0).getKeywords());
		assertEquals(1, DataAccess.listRequests(activity, true).size());
	}

	@Test
	public void startUpCountsTheNewJobsOfEachSavedSearch() throws Exception {
		MainActivity activity = start();
		// the search bar's week keeps the nurse's posting of two days ago, not the technician's of fifteen days ago
		search(activity, "nurse technician", "Registered Nurse");
		// The latest search is at index 0, and loadResponse gives the response stored for it.
		SearchRequest saved = DataAccess.listRequests(activity, true).get(0);
		assertEquals(1, DataAccess.loadResponse(activity, saved).getCount());

		// the next start asks the service what was posted in the saved search's week
		MainActivity next = start();
		// The second activity reads the same storage; the count is still 1, and the saved search's
		// row shows it as the text "1".
		assertEquals(1, DataAccess.loadResponse(next, saved).getCount());
		assertEquals("1", ((TextView) row(menuList(next, 3), "nurse technician").findViewById(ViewIds.tvChildEmployerPostDate)).getText().toString());
	}

	@Test
	public void shareAndDirectionsStartIntentsWithTheJobsData() throws Exception {
		MainActivity activity = start();
		JobPosting job = firstJob(activity);
		Dialog detail = openFirstJob(activity);

		AppHarness.tap(detail.findViewById(ViewIds.imgJobDetailShare));
		// getNextStartedActivity removes the intent it returns, so the directions intent below is
		// the next one started.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// EXTRA_TEXT is the app name, a space, and the job title.
		assertEquals(activity.getString(StringIds.app_name) + " " + job.getJobTitle(), share.getStringExtra(Intent.EXTRA_TEXT));

		// a tap on the page's directions link
		Matcher link = Pattern.compile("href=\"(http://maps[^\"]*daddr=[^\"]*)\"").matcher(html(detail));
		assertTrue(link.find());
		WebView page = webView(detail);
		// true means the client handled the URL itself instead of letting the WebView navigate;
		// here it starts the directions intent.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1).replace("&amp;", "&")));
		Intent directions = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// daddr carries the job's latitude and longitude, joined by a comma.
		assertTrue(directions.getDataString().contains("daddr=" + job.getLatitude() + "," + job.getLongitude()));
	}
}
