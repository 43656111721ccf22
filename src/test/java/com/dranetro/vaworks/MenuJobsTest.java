/*
 * Drives MainActivity under Robolectric in an 800x480 landscape configuration through the slide
 * menu's and the login help's dialogs, and checks what they show, store and send. Each test starts
 * the app through AppHarness, acts by tapping views and idling, and then reads the latest dialog,
 * the activity's queue of started intents, shared preferences, or the records that
 * AppHarness.service() keeps. The helpers find views by content description, by text or by type
 * with a recursive walk, and menuRow builds on openMenu to tap the menu row whose PagingState page
 * size matches. For WebView dialogs the tests fetch the page over a URL connection and call
 * onPageFinished on the dialog's client by hand. After each test AppHarness.finishAll is called.
 */
package com.dranetro.vaworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.viewstate.PagingState;
import com.dranetro.common.widgets.LoadUrlDialog;
import com.dranetro.common.widgets.dialogs2.CustomContentDialog;
import com.dranetro.common.widgets.dialogs2.HelpDialog;
import com.dranetro.common.widgets.dialogs2.KillAppDialog;
import com.dranetro.common.widgets.dialogs2.OneStopCenterDialog;
import com.dranetro.common.widgets.dialogs2.PrivacyStatementDialog;
import com.dranetro.common.widgets.dialogs2.SearchResultDialog;
import com.dranetro.common.widgets.dialogs2.ServiceCenterSelectDialog;
import com.dranetro.common.widgets.dialogs2.TwitterFeedDialog;
import com.dranetro.common.widgets.feedback.FeedbackAlertDialog;
import com.dranetro.common.widgets.feedback.FeedbackDialog;
import com.dranetro.common.widgets.feedback.FeedbackRatingDialog;
import com.dranetro.common.widgets.login.LoginHelpDialog;
import com.dranetro.common.widgets.login.LoginOptionsDialog;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The slide menu's and the login help's information jobs, from MainActivity's start against the
 * replacement service: one-stop centers, the service center, news, feedback, help, the Twitter feed,
 * custom content, exit and the kill-app message. WebView pages don't load under Robolectric, so the
 * tests read the URL a dialog hands its WebView, fetch that page from the service, and call the
 * dialog's WebViewClient as the load would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MenuJobsTest {

	@After
	public void leaveTheApp() {
		AppHarness.finishAll();
	}

	private static MainActivity start() throws Exception {
		return AppHarness.startPastGuestNotice();
	}

	/** Opens the slide menu with the header's menu button (the logo beside it has the same id). */
	static void openMenu(MainActivity activity) throws Exception {
		ArrayList<View> found = new ArrayList<>();
		// The search matches on content description across the whole decor view, so it finds every
		// view with that label. Each match that has a click listener is tapped in list order, so
		// if several have listeners, all of them are tapped.
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(StringIds.action_bar_display_name),
				View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		for (View view : found)
			if (view.hasOnClickListeners())
				AppHarness.tap(view);
		// The idle lets the menu open before callers such as menuRow read lvSlideMenu.
		AppHarness.idle(300);
	}

	/** Opens the menu and taps the row of the given type; returns the dialog that shows then. */
	private static Dialog menuRow(MainActivity activity, int type) throws Exception {
		openMenu(activity);
		ListView menu = activity.findViewById(ViewIds.lvSlideMenu);
		boolean found = false;
		// Rows are matched by their PagingState page size, not by position, and items that are not
		// PagingState are skipped. Every matching row is tapped, not only the first.
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (menu.getAdapter().getItem(i) instanceof PagingState && ((PagingState) menu.getAdapter().getItem(i)).getPageSize() == type) {
				AppHarness.tapItem(menu, i);
				found = true;
			}
		assertTrue("menu row " + type, found);
		AppHarness.idle(500);
		// ShadowDialog keeps the last dialog shown, so if the tap opened no dialog, this returns
		// whichever dialog was shown before it.
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Depth-first, parent before children: it returns the view itself if it has the type,
	 * otherwise the first match among the children in child order, and null if there is none. A
	 * view that is not a ViewGroup ends the recursion through the loop condition.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private static WebView webView(Dialog dialog) {
		// This is the first WebView in the dialog's window, or null if the dialog has none.
		return find(dialog.getWindow().getDecorView(), WebView.class);
	}

	/** The page the replacement service answers for a URL. */
	private static String fetch(String url) throws Exception {
		// try-with-resources closes the stream even if reading fails. Any I/O exception propagates
		// and fails the test.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Calls the WebView's client as a finished load of the URL would. */
	private static void finished(WebView view, String url) {
		// The shadow holds the WebViewClient the dialog installed. Calling onPageFinished here and
		// then idling the main looper lets work posted by the client run before the test asserts.
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static Intent nextIntent(MainActivity activity, String action) {
		// This drains the started-activity queue until an intent with the action turns up. Intents
		// with other actions are consumed on the way, so a later call cannot see them. It returns
		// null once the queue is empty.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;)
			if (action.equals(intent.getAction()))
				return intent;
		return null;
	}

	private static List<String> markerTitles(MainActivity activity) {
		// The titles keep the order of AppHarness.mapMarkers, so the index of a title is also the
		// index of its marker in that list, which the lookup at 158 relies on.
		List<String> titles = new ArrayList<>();
		for (Marker marker : AppHarness.mapMarkers(activity))
			titles.add(marker.getTitle());
		return titles;
	}

	@Test
	public void oneStopCentersShowOnTheMapAndTheirDialogSendsMailAndDirections() throws Exception {
		MainActivity activity = start();
		View toggle = activity.findViewById(ViewIds.ivOscToggle);
		assertTrue(toggle.isShown());
		// Before the toggle is tapped, the Round Rock office is not among the markers.
		assertFalse(markerTitles(activity).contains("Workforce Solutions - Round Rock"));

		AppHarness.tap(toggle);
		AppHarness.idle(1000);
		// After the toggle there are exactly four markers, and the office is one of them.
		assertEquals(4, markerTitles(activity).size());
		assertTrue(markerTitles(activity).contains("Workforce Solutions - Round Rock"));

		Marker office = AppHarness.mapMarkers(activity).get(markerTitles(activity).indexOf("Workforce Solutions - Round Rock"));
		AppHarness.tapMap(activity, office.getPosition());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof OneStopCenterDialog && dialog.isShowing());
		String text = AppHarness.text(dialog);
		assertTrue(text, text.contains("1000 E Palm Valley Blvd") && text.contains("Round Rock, TX 78664") && text.contains("512-555-0120"));
		// The positive button sends mail; the check reads the first recipient of EXTRA_EMAIL.
		AppHarness.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		AppHarness.idle(100);
		Intent mail = nextIntent(activity, Intent.ACTION_SEND);
		assertEquals("roundrock@workforce.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		AppHarness.tapMap(activity, office.getPosition());
		// dialogText returns the TextView carrying the Directions label, and the tap goes to its
		// parent view rather than to the label itself.
		AppHarness.tap((View) dialogText(ShadowDialog.getLatestDialog(), activity.getString(StringIds.one_stop_center_button_label_Directions)).getParent());
		assertEquals("http://maps.google.com/maps?daddr=30.517,-97.665", nextIntent(activity, Intent.ACTION_VIEW).getDataString());

		// the toggle again: the jobs come back
		AppHarness.tap(toggle);
		AppHarness.idle(1000);
		// A second tap on the toggle takes the office marker off the map again.
		assertFalse(markerTitles(activity).contains("Workforce Solutions - Round Rock"));
	}

	private static TextView dialogText(Dialog dialog, String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches any text that contains the string, ignoring case. The first
		// match is cast to TextView, and an empty result throws IndexOutOfBoundsException.
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return (TextView) found.get(0);
	}

	@Test
	public void aChosenServiceCenterIsStoredAndShownAtTheTopOfTheMenuWithItsContacts() throws Exception {
		MainActivity activity = start();
		openMenu(activity);
		// Child 0 of the slide menu list is the header row that holds the select-office link and
		// the chosen center's details.
		View top = ((ListView) activity.findViewById(ViewIds.lvSlideMenu)).getChildAt(0);
		AppHarness.tap(top.findViewById(ViewIds.tvSelectOffice));
		AppHarness.idle(1000);
		Dialog select = ShadowDialog.getLatestDialog();
		assertTrue(select instanceof ServiceCenterSelectDialog && select.isShowing());
		// nearest first: the guest's position is downtown Austin
		ListView offices = select.findViewById(ViewIds.lvSearchResultList);
		// The adapter's item 0 is the center nearest the guest's position.
		assertTrue(((com.dranetro.gsimobilewslib.model.entities.OfficeLocation) offices.getAdapter().getItem(0)).getName().endsWith("Austin Downtown"));
		// Tapping child 1, the second nearest, chooses it and closes the dialog.
		AppHarness.tap(offices.getChildAt(1));
		assertFalse(select.isShowing());
		// The preference holds seven fields joined by '|': name, street, city, state, zip, phone
		// and e-mail.
		assertEquals("Workforce Solutions - Round Rock|1000 E Palm Valley Blvd|Round Rock|TX|78664|512-555-0120|roundrock@workforce.example",
				AppUtils.getStringPrefByKey(activity, "key_sel_svc"));

		openMenu(activity);
		openMenu(activity);
		top = ((ListView) activity.findViewById(ViewIds.lvSlideMenu)).getChildAt(0);
		assertEquals("Workforce Solutions - Round Rock", ((TextView) top.findViewById(ViewIds.tvSelectedCenterName)).getText().toString());
		AppHarness.tap(top.findViewById(ViewIds.tvSelectedServiceCenterPhone));
		// The header's phone row starts ACTION_CALL with a tel: URI, unlike the feedback alert's
		// phone row, which uses ACTION_VIEW.
		assertEquals("tel:512-555-0120", nextIntent(activity, Intent.ACTION_CALL).getDataString());
		AppHarness.tap(top.findViewById(ViewIds.tvSelectedServiceCenterEmail));
		assertEquals("roundrock@workforce.example", nextIntent(activity, Intent.ACTION_SEND).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		AppHarness.tap(top.findViewById(ViewIds.tvSelectedServiceCenterAddress));
		assertTrue(nextIntent(activity, Intent.ACTION_VIEW).getDataString().contains("1000 E Palm Valley Blvd"));

		// a center stored without an e-mail is still the chosen one
		AppUtils.setStringPrefByKey(activity, "key_sel_svc", "Workforce Solutions - Bastrop|1 Main St|Bastrop|TX|78602|512-555-0140|");
		openMenu(activity);
		openMenu(activity);
		top = ((ListView) activity.findViewById(ViewIds.lvSlideMenu)).getChildAt(0);
		assertEquals("Workforce Solutions - Bastrop", ((TextView) top.findViewById(ViewIds.tvSelectedCenterName)).getText().toString());
	}

	@Test
	public void theNewsRowListsTheServicesCurrentMessages() throws Exception {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the flag is in the preferences named by app_name before
		// MainActivity starts and reads them.
		context.getSharedPreferences(context.getString(StringIds.app_name), Context.MODE_PRIVATE).edit()
				.putBoolean(context.getString(StringIds.news_type), true).commit();
		MainActivity activity = start();

		// The menu row with page size 1 opens the news as an AlertDialog with a plain list.
		AlertDialog news = (AlertDialog) menuRow(activity, 1);
		assertTrue(news.isShowing());
		ListView rows = news.getListView();
		// Exactly three messages are listed, and the "Summer youth" message the service also knows
		// is not among them.
		assertEquals(3, rows.getCount());
		assertEquals("All workforce offices are closed on Monday for the state holiday.", rows.getItemAtPosition(0));
		assertFalse(AppHarness.text(news).contains("Summer youth"));
	}

	/**
	 * The same form is filled on every call, so each call overwrites all three fields before it
	 * taps the submit label.
	 */
	private static void fill(Dialog form, String email, int category, String comment) {
		((EditText) form.findViewById(ViewIds.etFeedbackEmailEntry)).setText(email);
		((Spinner) form.findViewById(ViewIds.spFeedbackCategory)).setSelection(category);
		((EditText) form.findViewById(ViewIds.etFeedbackTextarea)).setText(comment);
		AppHarness.tap(dialogText(form, form.getContext().getString(StringIds.feedbackFormFBSubmit)));
	}

	@Test
	public void feedbackIsSentOnlyWithACommentAnEmailAndACategory() throws Exception {
		MainActivity activity = start();
		int before = AppHarness.service().feedback().size();
		Dialog form = menuRow(activity, 14);
		assertTrue(form instanceof FeedbackDialog);

		// Each of these three fills differs from the accepted one at 256 in one field: the comment
		// "ok", the address without a domain suffix, or category position 0. None of them may
		// reach the service.
		fill(form, "pat@example.com", 2, "ok");
		fill(form, "pat@example", 2, "The search is slow.");
		fill(form, "pat@example.com", 0, "The search is slow.");
		assertTrue(form.isShowing());
		assertEquals(before, AppHarness.service().feedback().size());

		fill(form, "pat@example.com", 2, "The search is slow.");
		AppHarness.idle(1500);
		assertFalse(form.isShowing());
		// The new record sits at index before, because the list had before entries when the test
		// began.
		JsonObject sent = AppHarness.service().feedback().get(before);
		assertEquals("The search is slow.", sent.get("Comment").getAsString());
		assertEquals("pat@example.com", sent.get("UserEmail").getAsString());
		assertTrue(AppHarness.text(ShadowDialog.getLatestDialog()).contains(activity.getString(StringIds.feedbackSentTitle)));
	}

	@Test
	public void theBenefitsCategoryShowsTheServicesContactMessage() throws Exception {
		MainActivity activity = start();
		Dialog form = menuRow(activity, 14);
		((Spinner) form.findViewById(ViewIds.spFeedbackCategory)).setSelection(14);
		AppHarness.idle(300);

		Dialog alert = ShadowDialog.getLatestDialog();
		assertTrue(alert instanceof FeedbackAlertDialog && alert.isShowing());
		assertFalse(form.isShowing());
		assertTrue(AppHarness.text(alert).contains("Call (800)555-0100, Monday to Friday"));
		AppHarness.tap(alert.findViewById(ViewIds.tvFeedbackAlertUrl));
		assertEquals("https://www.workportal.example/benefits", nextIntent(activity, Intent.ACTION_VIEW).getDataString());

		// the call row dials the number the message names
		((Spinner) menuRow(activity, 14).findViewById(ViewIds.spFeedbackCategory)).setSelection(14);
		AppHarness.idle(300);
		AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvFeedbackAlertPhone));
		// The alert's phone row starts ACTION_VIEW with the number exactly as the message writes
		// it.
		assertEquals("tel:(800)555-0100", nextIntent(activity, Intent.ACTION_VIEW).getDataString());
	}

	@Test
	public void theQrPassSurveySendsTheServiceRatingWhichNeedsAComment() throws Exception {
		// AppHarness.start, unlike startPastGuestNotice, leaves the login dialog up, and the test
		// signs in through it.
		MainActivity activity = AppHarness.start();
		Dialog login = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(ViewIds.etUser)).setText("jdoe");
		((EditText) login.findViewById(ViewIds.etPass)).setText("Veteran|2024");
		AppHarness.tap(login.findViewById(ViewIds.btnLoginSubmit));
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginOptionsDialog, 10000);
		// Cancelling the login options lets the sign-in finish; the wait that follows ends once
		// the login dialog has closed.
		AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvCancelServices));
		AppHarness.idleUntil(() -> !login.isShowing(), 20000);

		Dialog card = menuRow(activity, 16);
		// The survey is the first ImageView in the pass card's window.
		ImageView survey = find(card.getWindow().getDecorView(), ImageView.class);
		AppHarness.tap(survey);
		Dialog rating = ShadowDialog.getLatestDialog();
		assertTrue(rating instanceof FeedbackRatingDialog && rating.isShowing());
		AppHarness.tap(rating.findViewById(ViewIds.feedbackSubmit));
		// Submitting with no rating and no comment leaves the rating dialog open.
		assertTrue(rating.isShowing());
		((RatingBar) rating.findViewById(ViewIds.feedbackRatingBar)).setRating(4);
		((EditText) rating.findViewById(ViewIds.etFeedbackRatingCommentsTextArea)).setText("Quick and friendly.");
		int before = AppHarness.service().ratings().size();
		AppHarness.tap(rating.findViewById(ViewIds.feedbackSubmit));
		assertFalse(rating.isShowing());
		// it arrives at the rating host the code names
		AppHarness.idleUntil(() -> ratings() > before, 10000);
		JsonObject sent = AppHarness.service().ratings().get(before);
		assertEquals("4", sent.get("ServiceRating").getAsString());
		assertEquals("Quick and friendly.", sent.get("ServiceComment").getAsString());
	}

	private static int ratings() {
		try {
			// Any exception from the service lookup is rethrown as an AssertionError, which fails
			// the test inside the polling lambda.
			return AppHarness.service().ratings().size();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void loginHelpShowsTheConfiguredRowsAndOpensTheInstructions() throws Exception {
		MainActivity activity = AppHarness.start();
		AppHarness.idle(1500);
		View link = ShadowDialog.getLatestDialog().findViewById(ViewIds.tvLoginScreenHelp);
		assertTrue(link.isShown());
		AppHarness.tap(link);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help instanceof LoginHelpDialog);
		// Each of the four help rows must exist in the dialog; the check is for presence only, not
		// visibility.
		for (int row : new int[] { ViewIds.tvServicesRegistration, ViewIds.tvPasswordHelp, ViewIds.tvPrivacyStatement, ViewIds.tvUserManual })
			assertTrue(help.findViewById(row) != null);

		AppHarness.tap(help.findViewById(ViewIds.tvUserManual));
		Dialog instructions = ShadowDialog.getLatestDialog();
		assertTrue(instructions instanceof HelpDialog && instructions.isShowing());
		assertTrue(AppHarness.text(instructions).contains(activity.getString(StringIds.instructions_search_body)));
	}

	@Test
	public void thePrivacyStatementShowsTheServicesPageWithItsCss() throws Exception {
		MainActivity activity = AppHarness.start();
		AppHarness.idle(1500);
		AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvLoginScreenHelp));
		AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvPrivacyStatement));
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyStatementDialog, 5000);
		Dialog privacy = ShadowDialog.getLatestDialog();
		assertTrue(privacy instanceof PrivacyStatementDialog && privacy.isShowing());
		WebView page = webView(privacy);
		String home = activity.getString(StringIds.registration_url);
		// The statement first loads the registration_url home page, not the privacy page.
		assertEquals(home, shadowOf(page).getLastLoadedUrl());

		// the agency's home page finishes: the privacy page is loaded in its place
		finished(page, home + "vosnet/Default.aspx");
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals("https://localhost:" + AppHarness.service().port() + "/vosnet/security.aspx?pu=1", url);
		assertTrue(fetch(url).contains("keeps sign-ins, feedback, cover letters and applications in memory"));

		// it finishes: the CSS of css/mobilereg.css goes in through the page's bridge
		finished(page, url);
		// When the privacy page finishes, the client loads a javascript: URL, which pulls the CSS
		// through the bridge.
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
		Object bridge = shadowOf(page).getJavascriptInterface("GSI_JS_BRIDGE");
		java.lang.reflect.Method getStyle = bridge.getClass().getMethod("getStyle");
		// setAccessible lets the reflective call go through even if the bridge's own class is not
		// public.
		getStyle.setAccessible(true);
		String css = (String) getStyle.invoke(bridge);
		try (InputStream asset = activity.getAssets().open("css/mobilereg.css")) {
			// The bridge must return the asset's contents exactly, byte for byte after UTF-8
			// decoding.
			assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8), css);
		}

		// a link off the agency's domain opens on its own and closes the statement
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/terms"));
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoadUrlDialog);
		assertFalse(privacy.isShowing());
	}

	@Test
	public void theMenusHelpAndLegendShowTheInstructionsAndThePins() throws Exception {
		MainActivity activity = start();
		Dialog instructions = menuRow(activity, 11);
		assertTrue(instructions instanceof HelpDialog && instructions.isShowing());
		assertTrue(AppHarness.text(instructions).contains(activity.getString(StringIds.instructions_map_body)));
		// The instructions are closed before the next menu row is tapped, so the legend is the
		// latest dialog.
		AppHarness.tap(instructions.findViewById(ViewIds.imgbCloseDialog));

		Dialog legend = menuRow(activity, 5);
		assertTrue(legend instanceof SearchResultDialog && legend.isShowing());
		String text = AppHarness.text(legend);
		// The legend dialog is a SearchResultDialog whose text holds legend_title1 and a
		// "Management" pin entry.
		assertTrue(text, text.contains(activity.getString(StringIds.legend_title1)) && text.contains("Management"));
	}

	@Test
	public void theTwitterFeedShowsTheConfiguredHandlesPage() throws Exception {
		MainActivity activity = start();
		Dialog feed = menuRow(activity, 17);
		assertTrue(feed instanceof TwitterFeedDialog && feed.isShowing());
		assertTrue(AppHarness.text(feed).contains("@WorkPortalJobs"));
		WebView page = webView(feed);
		String url = shadowOf(page).getLastLoadedUrl();
		// The feed URL is twitter_url with the handle appended after a '/'.
		assertEquals(activity.getString(StringIds.twitter_url) + "/WorkPortalJobs", url);
		assertTrue(fetch(url).contains("All workforce offices are closed on Monday"));

		// a link away from the handle opens outside the feed
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://localhost:8443/twitter/login"));
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoadUrlDialog);
	}

	@Test
	public void customContentOpensTheChosenPageWithItsCssAndItsContactLinkAlerts() throws Exception {
		MainActivity activity = start();
		Dialog categories = menuRow(activity, 12);
		ListView rows = find(categories.getWindow().getDecorView(), ListView.class);
		assertTrue(AppHarness.text(categories).contains("Training"));
		AppHarness.tap(rows.getChildAt(0));
		// The tap on the first category starts a fetch, so the test waits up to 5000 for the
		// content dialog to appear.
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomContentDialog, 5000);
		Dialog content = ShadowDialog.getLatestDialog();
		assertTrue(content.isShowing());
		WebView page = webView(content);
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals("https://www.workforce-board.example/content/jobfairs", url);
		String html = fetch(url);
		assertTrue(html.contains("Job fairs this month"));

		finished(page, url);
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
		// After the finished load has run the javascript: step, the WebView is visible.
		assertEquals(View.VISIBLE, page.getVisibility());

		// a link off the content's domain opens in the browser
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/fair"));
		assertEquals("https://elsewhere.example/fair", nextIntent(activity, Intent.ACTION_VIEW).getDataString());

		// the page's contact link: the board's disclaimer, and the page goes back to where it was
		String contact = html.replaceAll("(?s).*href=\"([^\"]*ContactUs[^\"]*)\".*", "$1");
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, contact));
		// Handling the contact link reloads the content URL, so the page's last loaded URL is
		// still the original one.
		assertEquals(url, shadowOf(page).getLastLoadedUrl());
		assertEquals(activity.getString(StringIds.worksource_disclaimer), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void backOnTheMainScreenAsksBeforeClosing() throws Exception {
		MainActivity activity = start();
		activity.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.text(ask).contains(activity.getString(StringIds.exit)));
		// "No" stays, "Yes" closes
		AppHarness.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		AppHarness.idle(100);
		assertFalse(ask.isShowing() || activity.isFinishing());
		activity.onBackPressed();
		AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
		AppHarness.idle(100);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theServicesKillSwitchShowsItsMessage() throws Exception {
		MainActivity activity = AppHarness.start();
		// The kill message is set on the service before the guest skip, so the start-up check that
		// follows meets it.
		AppHarness.service().setMaintenance("This app is closed for maintenance until 6 am.");
		try {
			AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.btnLoginSkip));
			AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof KillAppDialog, 10000);
		} finally {
			// The message is cleared in finally, so the service is not left in maintenance even if
			// the wait fails.
			AppHarness.service().setMaintenance(null);
		}
		Dialog kill = ShadowDialog.getLatestDialog();
		assertTrue(kill instanceof KillAppDialog && kill.isShowing());
		// The message appears verbatim in tvKillAppMsg.
		assertEquals("This app is closed for maintenance until 6 am.", ((TextView) kill.findViewById(ViewIds.tvKillAppMsg)).getText().toString());
	}
}
