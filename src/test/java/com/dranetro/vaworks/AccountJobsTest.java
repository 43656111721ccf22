/*
 * Drives the app's account features through its real screens under Robolectric in an 800×480
 * landscape configuration. It covers the first sign-in dialog and its remember-me offer, the mini
 * login reached from the slide menu, sign-out, an ended session, the registration, password-help
 * and certification web modules, the occupation and industry pickers, and the QR pass. Tests start
 * the app through AppHarness and take ShadowDialog.getLatestDialog() as the dialog just shown, so
 * the order of taps and waits matters. Static helpers cover signing in, opening modules, opening a
 * posting and walking the slide menu, whose rows are found through the PagingState each row holds.
 */
package com.dranetro.vaworks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranetro.common.RegistrationActivity;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.VosCertUiActivity;
import com.dranetro.common.VosUserSupportActivity;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.common.utils.helpers.JsBridge;
import com.dranetro.common.viewstate.PagingState;
import com.dranetro.common.widgets.dialogs2.ScanCardDialog;
import com.dranetro.common.widgets.dialogs2.VosDataPickerDialog;
import com.dranetro.common.widgets.login.LoginOptionsDialog;
import com.dranetro.common.widgets.login.LoginScreenDialog;
import com.dranetro.common.widgets.login.MiniLoginAlert;
import com.dranetro.gsimobilewslib.model.CodeItem;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Account jobs: sign-in, remember me, mini login, sign-out, session timeout, web modules, QR pass. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class AccountJobsTest {

	/**
	 * Runs after every test, so the next test starts with no activities of this one still open.
	 */
	@After
	public void leaveTheApp() {
		AppHarness.finishAll();
	}

	@Test
	public void signInShowsTheSignedInStateAndTheAccountRows() throws Exception {
		// Signs in with this remember-me choice, a different row from the one the remember-me test
		// takes.
		MainActivity main = signIn(ViewIds.tvCancelServices);

		assertEquals(main.getString(StringIds.loggedin_msg), ShadowToast.getTextOfLatestToast());
		// A full sign-in gives user type 2. The other tests show 1 for a guest and 0 when no one
		// has signed in.
		assertEquals(2, SessionPrefs.getUserType(main));
		String menu = menu(main);
		// The failure message is the whole menu text, so a missing row shows what was listed
		// instead.
		for (int row : new int[] { StringIds.sign_in_sign_out, StringIds.menu_action_weeklycert, StringIds.menu_action_jobcontacts })
			assertTrue(menu, menu.contains(main.getString(row)));
		// The pass row's title is the app name followed by "-PASS".
		assertTrue(menu, menu.contains(main.getString(StringIds.app_name) + "-PASS"));
	}

	@Test
	public void rememberMeStoresTheLoginAndTheNextStartSignsInWithIt() throws Exception {
		MainActivity first = signIn(ViewIds.tvApplied);
		// With the tvApplied choice, the user name is stored under the "rme_key_un" preference.
		assertEquals("jdoe", AppUtils.getStringPrefByKey(first, "rme_key_un"));

		// a new process: the screen is gone and the app's singletons are new, the preferences stay
		AppHarness.finishAll();
		// Clearing AppSettings' static "instance" by reflection makes the next start build new
		// settings, as a new process would, while preferences remain.
		ReflectionHelpers.setStaticField(AppSettings.class, "instance", null);
		MainActivity next = AppHarness.start();
		// Two dialogs are open, the login screen and the remember-me offer on top of it.
		// getLatestDialog returns the offer, so the filter keeps the last LoginScreenDialog shown.
		// get() throws if there is none.
		Dialog login = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoginScreenDialog).reduce((a, b) -> b).get();
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.text(offer).contains(next.getString(StringIds.remember_me_message)));
		AppHarness.tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
		// Accepting the offer signs in with the stored login. Up to 20 seconds are allowed for the
		// login dialog to close.
		AppHarness.idleUntil(() -> !login.isShowing(), 20000);
		assertFalse(login.isShowing());
		assertEquals(2, SessionPrefs.getUserType(next));
	}

	@Test
	public void aRefusedSignInAndAnEmptyFieldShowTheirMessages() throws Exception {
		MainActivity main = AppHarness.start();
		Dialog login = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(ViewIds.etUser)).setText("jdoe");
		// Only the user name is filled in, so the prompt toast shows instead of a sign-in.
		AppHarness.tap(login.findViewById(ViewIds.btnLoginSubmit));
		assertEquals(main.getString(StringIds.username_password_prompt), ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(ViewIds.etPass)).setText("guess");
		AppHarness.tap(login.findViewById(ViewIds.btnLoginSubmit));
		// a loading dialog may show first while the service answers
		String error = main.getString(StringIds.sign_in_login_error_message);
		AppHarness.idleUntil(() -> AppHarness.text(ShadowDialog.getLatestDialog()).contains(error), 10000);
		String alert = AppHarness.text(ShadowDialog.getLatestDialog());
		assertTrue(alert, alert.contains(error));
		// After the refusal the login dialog stays open and the user type stays 0.
		assertTrue(login.isShowing());
		assertEquals(0, SessionPrefs.getUserType(main));
	}

	@Test
	public void theMenuSignsInThroughTheMiniLogin() throws Exception {
		MainActivity main = AppHarness.startAsGuest();
		// Signing in through the mini login gives the same toast and user type as the full sign-in
		// dialog.
		submit(miniLogin(main), "asmith", "Welcome-77");

		assertEquals(main.getString(StringIds.loggedin_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(2, SessionPrefs.getUserType(main));
	}

	@Test
	public void signOutFromTheMenuContinuesAsGuest() throws Exception {
		MainActivity main = signIn(ViewIds.tvCancelServices);
		// Row type 19 signs out here, where a user is signed in. miniLogin takes the same row as a
		// guest to open the sign-in.
		menuRow(main, 19);
		assertEquals(main.getString(StringIds.loggedout_msg), ShadowToast.getTextOfLatestToast());
		// The switch to guest completes after the toast, so the user type is polled until it
		// becomes 1.
		AppHarness.idleUntil(() -> SessionPrefs.getUserType(main) == 1, 10000);
		assertEquals(1, SessionPrefs.getUserType(main));
		assertTrue(menu(main).contains(main.getString(StringIds.sign_in_txt)));
	}

	@Test
	public void anEndedSessionAsksToSignInAgain() throws Exception {
		MainActivity main = signIn(ViewIds.tvCancelServices);
		AppHarness.service().endSessions();
		// Once the service has ended its sessions, the next How to Apply, on posting 1002, brings
		// up a MiniLoginAlert that carries the session-expired message.
		howToApply(main, "1002");
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MiniLoginAlert, 5000);
		MiniLoginAlert expired = (MiniLoginAlert) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.text(expired).contains(main.getString(StringIds.sign_in_session_expired_msg)));

		// Signing in again through that same alert brings back the signed-in toast.
		submit(expired, "jdoe", "Veteran|2024");
		assertEquals(main.getString(StringIds.loggedin_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aGuestApplyingIsOfferedTheSignIn() throws Exception {
		MainActivity main = AppHarness.startAsGuest();
		// The dialog from the start is dismissed, so the latest dialog after How to Apply is the
		// sign-in prompt.
		ShadowDialog.getLatestDialog().dismiss();
		howToApply(main, "1003");
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		// The prompt's positive button leads to the mini login.
		AppHarness.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MiniLoginAlert, 5000);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void registrationLoadsItsPagesInjectsItsAssetsAndStoresTheRegistration() throws Exception {
		// The mini login's registration link starts RegistrationActivity, which open() then builds
		// from the intent the application recorded.
		AppHarness.tap(miniLogin(AppHarness.startAsGuest()).findViewById(ViewIds.tvRegistration));
		RegistrationActivity reg = open(RegistrationActivity.class);
		WebView page = webView(reg);
		String start = "https://local.workportal.example/site/12000000/vosnet/Default.aspx";
		assertEquals(start, shadowOf(page).getLastLoadedUrl());

		WebViewClient client = shadowOf(page).getWebViewClient();
		// After the start page finishes, the client loads the register page. After that one
		// finishes, it loads a javascript: URL.
		load(client, page, start);
		String register = shadowOf(page).getLastLoadedUrl();
		assertEquals("https://local.workportal.example/site/12000000/register.asp?pu=1&t=ind&action=", register);
		load(client, page, register);
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
		// The bridge registered as "GSI_JS_BRIDGE" holds the CSS and script from assets with line
		// breaks removed, exactly as asset() reads them.
		JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("GSI_JS_BRIDGE");
		assertEquals(asset(reg, "css/mobilereg.css"), bridge.getStyle());
		assertEquals(asset(reg, "scripts/mobilereg.js"), bridge.getScript());

		// True means the client handles the completion URL itself. It shows the completion dialog
		// and stores a non-empty registration date.
		assertTrue(client.shouldOverrideUrlLoading(page, "https://local.workportal.example/site/12000000/whatsnext.asp"));
		AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.text(done).contains(reg.getString(StringIds.mreg_complete_title)));
		assertFalse(AppUtils.getRegistrationDate(reg).isEmpty());
		AppHarness.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
		// A short idle lets the positive button's handler run, which finishes the activity.
		AppHarness.idle(100);
		assertTrue(reg.isFinishing());
	}

	@Test
	public void passwordHelpOffersTheRestartThatOpensRegistration() throws Exception {
		MainActivity main = AppHarness.startAsGuest();
		AppHarness.tap(miniLogin(main).findViewById(ViewIds.llPasswordHelp));
		// The intent is kept so that its result can be handed back to the main screen below.
		Intent started = shadowOf(main).getNextStartedActivity();
		VosUserSupportActivity help = open(VosUserSupportActivity.class, started);
		WebView page = webView(help);
		String start = shadowOf(page).getLastLoadedUrl();
		assertEquals("https://local.workportal.example/site/12000000/vosnet/Default.aspx", start);
		WebViewClient client = shadowOf(page).getWebViewClient();
		load(client, page, start);
		assertEquals("https://local.workportal.example/site/12000000/vosnet/RetrieveUserInfo.aspx?pu=1", shadowOf(page).getLastLoadedUrl());

		// The intercepted URL brings up the restart dialog. Accepting it sets RESULT_OK on the
		// help activity.
		assertTrue(client.shouldOverrideUrlLoading(page, "https://local.workportal.example/site/12000000/loginintro.asp"));
		AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.text(restart).contains(help.getString(StringIds.mfup_reset_registration_msg)));
		AppHarness.tap(restart.getButton(DialogInterface.BUTTON_POSITIVE));
		AppHarness.idle(100);
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());

		// Receiving RESULT_OK makes the main screen start RegistrationActivity.
		shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
		assertEquals(RegistrationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void weeklyCertificationAndJobContactsOpenTheSessionsPages() throws Exception {
		MainActivity main = signIn(ViewIds.tvCancelServices);
		String sid = SessionPrefs.loadSession(main).getSessionId();
		// The stored session's id goes into the passthrough URL. Menu rows 8 and 9 differ only in
		// the action parameter, and the contacts intent also carries the "VOS_WC_JOB_CONTACTS"
		// category.
		String passthrough = "https://local.workportal.example/site/12000000/vosnet/MobilePassthrough.aspx?pu=1&strSID=" + sid;
		menuRow(main, 8);
		VosCertUiActivity cert = open(VosCertUiActivity.class);
		assertEquals(passthrough + "&action=weeklycert", shadowOf(webView(cert)).getLastLoadedUrl());

		menuRow(main, 9);
		VosCertUiActivity contacts = open(VosCertUiActivity.class);
		assertTrue(contacts.getIntent().hasCategory("VOS_WC_JOB_CONTACTS"));
		assertEquals(passthrough + "&action=application", shadowOf(webView(contacts)).getLastLoadedUrl());
	}

	@Test
	public void thePickersFillThePagesOccupationAndIndustry() throws Exception {
		AppHarness.tap(miniLogin(AppHarness.startAsGuest()).findViewById(ViewIds.tvRegistration));
		RegistrationActivity reg = open(RegistrationActivity.class);
		WebView page = webView(reg);
		WebViewClient client = shadowOf(page).getWebViewClient();
		// The bridge is fetched once and read by index: 0 and 1 hold the occupation code and
		// title, 2 and 3 the industry code and title.
		JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("GSI_JS_BRIDGE");
		String site = "https://local.workportal.example/site/12000000/";

		assertTrue(client.shouldOverrideUrlLoading(page, site + "occupation_onet.asp"));
		pick("Computer and Mathematical Occupations", "Computer User Support Specialists");
		// After the occupation pick, the loaded javascript: URL contains the quoted code. After
		// the industry pick, the script reads the value back through the bridge at index 2.
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("\"15-1232.00\""));
		assertEquals("15-1232.00", bridge.postMessage(0));
		assertEquals("Computer User Support Specialists", bridge.postMessage(1));

		assertTrue(client.shouldOverrideUrlLoading(page, site + "industry_naics.asp"));
		pick("Professional, Scientific, and Technical Services", "Custom Computer Programming Services");
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("GSI_JS_BRIDGE.postMessage(2)"));
		assertEquals("541511", bridge.postMessage(2));
		assertEquals("Custom Computer Programming Services", bridge.postMessage(3));
	}

	/** In the picker that shows, takes the category row, then the row of the list it opens. */
	private static void pick(String category, String item) throws Exception {
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VosDataPickerDialog, 5000);
		Dialog picker = ShadowDialog.getLatestDialog();
		// The list is looked up again on each pass because the category tap replaces its rows.
		// Rows match on CodeItem description, and every match is tapped. If nothing matches,
		// nothing is tapped, the picker stays open and the assertFalse below fails.
		for (String row : new String[] { category, item }) {
			ListView list = picker.findViewById(ViewIds.vos_picker_list);
			for (int k = 0; k < list.getAdapter().getCount(); k++)
				if (row.equals(((CodeItem) list.getAdapter().getItem(k)).getDescription()))
					AppHarness.tapItem(list, k);
			AppHarness.idle(300);
		}
		assertFalse(picker.isShowing());
	}

	@Test
	public void theMenusPassShowsTheCardWithItsQrCode() throws Exception {
		MainActivity main = signIn(ViewIds.tvCancelServices);
		// Row type 16 opens the pass card.
		menuRow(main, 16);
		Dialog card = ShadowDialog.getLatestDialog();
		assertTrue(card instanceof ScanCardDialog);
		String code = ((TextView) card.findViewById(ViewIds.tvMainScanCardContentBlock)).getText().toString();
		// The code is checked only by its shape: four digits, the card text, then four more
		// digits.
		assertTrue(code, code.matches("\\d{4}TX-48213\\d{4}"));

		ImageView qr = card.findViewById(ViewIds.imgScanCardQRCode);
		// The QR image arrives after the dialog shows, so the drawable is polled until it is set.
		AppHarness.idleUntil(() -> qr.getDrawable() != null, 5000);
		Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
		int w = image.getWidth(), h = image.getHeight();
		int[] pixels = new int[w * h];
		// With stride w, getPixels copies the whole bitmap row by row into ARGB ints.
		// RGBLuminanceSource takes them in that form, and HybridBinarizer reduces them to black
		// and white for QRCodeReader.
		image.getPixels(pixels, 0, w, 0, 0, w, h);
		BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
		// The decoded text joins two values with '|'.
		assertEquals("12000000|TX-48213", new QRCodeReader().decode(binary).getText());
	}

	@Test
	public void theNextUserWithoutACardIsOfferedNoPass() throws Exception {
		MainActivity main = signIn(ViewIds.tvCancelServices);
		// The first user's menu has the pass row. After a sign-out and a sign-in as a user without
		// a card, it is gone, so the menu is rebuilt for each user.
		assertTrue(menu(main).contains("-PASS"));
		menuRow(main, 19);
		AppHarness.idleUntil(() -> SessionPrefs.getUserType(main) == 1, 10000);
		submit(miniLogin(main), "asmith", "Welcome-77");

		String menu = menu(main);
		assertTrue(menu, menu.contains(main.getString(StringIds.sign_in_sign_out)));
		assertFalse(menu, menu.contains("-PASS"));
	}

	/** Starts as a guest and takes the menu's sign-in row: the mini login shows. */
	static MiniLoginAlert miniLogin(MainActivity main) throws Exception {
		// A guest start leaves a dialog showing, which would otherwise be returned. If no dialog
		// is showing, getLatestDialog gives null and dismiss throws.
		ShadowDialog.getLatestDialog().dismiss();
		menuRow(main, 19);
		// The cast fails if row 19 did not open a mini login, for example when a user is already
		// signed in and the row signs out instead.
		return (MiniLoginAlert) ShadowDialog.getLatestDialog();
	}

	/** Signs in through a mini login and waits until it closes. */
	static void submit(MiniLoginAlert mini, String user, String password) throws Exception {
		mini.getUserField().setText(user);
		mini.getPasswordField().setText(password);
		AppHarness.tap(mini.findViewById(ViewIds.btnSubmit));
		// A refused sign-in keeps the alert open, so the assertion after the 10-second wait fails.
		AppHarness.idleUntil(() -> !mini.isShowing(), 10000);
		assertFalse(mini.isShowing());
	}

	/** Builds the web module the main screen started last, and lets it read its assets and load its first page. */
	static <T extends Activity> T open(Class<T> type) throws Exception {
		// getNextStartedActivity removes the intent from the application's queue, so each call
		// takes the next started activity in order.
		return open(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible. The wait then
		// lasts until its WebView has loaded a first URL.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		AppHarness.idleUntil(() -> shadowOf(webView(activity)).getLastLoadedUrl() != null, 5000);
		return activity;
	}

	static WebView webView(Activity activity) {
		return find(activity.getWindow().getDecorView());
	}

	/**
	 * Depth-first search in child order that returns the first WebView found, or null if the tree
	 * has none.
	 */
	private static WebView find(android.view.View view) {
		if (view instanceof WebView)
			return (WebView) view;
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
			if (find(((android.view.ViewGroup) view).getChildAt(i)) != null)
				return find(((android.view.ViewGroup) view).getChildAt(i));
		return null;
	}

	/** What the WebView tells its client while it loads a page. */
	static void load(WebViewClient client, WebView page, String url) {
		// Only these two callbacks run, in this order, and nothing is fetched. The tests then
		// observe what the client loads in response to each finished page.
		client.onPageStarted(page, url, null);
		client.onPageFinished(page, url);
	}

	static String asset(android.content.Context context, String name) throws Exception {
		try (java.io.InputStream in = context.getAssets().open(name)) {
			// Read as UTF-8 with line breaks removed, so the value matches what the bridge holds.
			return new String(in.readAllBytes(), "UTF-8").replace("\n", "").replace("\r", "");
		}
	}

	/** Opens the detail of a posting from the results and takes its "How to Apply". */
	static void howToApply(MainActivity main, String jobId) throws Exception {
		ListView results = AppHarness.resultsList(main);
		// Every row with the given job id is tapped. If none matches, nothing opens and the wait
		// below runs out.
		for (int k = 0; k < results.getAdapter().getCount(); k++)
			if (jobId.equals(((JobPosting) results.getAdapter().getItem(k)).getJobId()))
				AppHarness.tapItem(results, k);
		// The first wait is for the detail dialog with its How to Apply button. The second waits
		// until another dialog replaces it, so callers can read the latest dialog as the response.
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.btnJobDetailHowToApply) != null, 5000);
		Dialog detail = ShadowDialog.getLatestDialog();
		AppHarness.tap(detail.findViewById(ViewIds.btnJobDetailHowToApply));
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != detail, 5000);
	}

	/** Starts, signs in as jdoe and takes the given row of the remember-me offer. */
	static MainActivity signIn(int rememberChoice) throws Exception {
		MainActivity main = AppHarness.start();
		Dialog login = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(ViewIds.etUser)).setText("jdoe");
		((EditText) login.findViewById(ViewIds.etPass)).setText("Veteran|2024");
		AppHarness.tap(login.findViewById(ViewIds.btnLoginSubmit));
		// After submitting, a LoginOptionsDialog offers remember-me. The given view id is tapped
		// inside it, then up to 20 seconds are allowed for the login dialog to close.
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginOptionsDialog, 10000);
		AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(rememberChoice));
		AppHarness.idleUntil(() -> !login.isShowing(), 20000);
		assertFalse(login.isShowing());
		return main;
	}

	static ListView openMenu(MainActivity main) throws Exception {
		java.util.ArrayList<android.view.View> homes = new java.util.ArrayList<>();
		// Matches views by content description equal to the action bar's display name.
		main.getWindow().getDecorView().findViewsWithText(homes, main.getString(StringIds.action_bar_display_name),
				android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		// Taps only the home1 view that has a click listener, and only while the slide-menu
		// fragment is hidden, so calling this with the menu already open leaves it open.
		for (android.view.View home : homes)
			if (home.getId() == ViewIds.home1 && home.hasOnClickListeners()
					&& !main.getSupportFragmentManager().findFragmentById(ViewIds.fgmtSlideMenu).isVisible())
				AppHarness.tap(home);
		AppHarness.idle(300);
		// The list is returned even if no home view was tapped.
		return main.findViewById(ViewIds.lvSlideMenu);
	}

	/** The titles of the slide menu's rows, a line each. */
	static String menu(MainActivity main) throws Exception {
		ListView menu = openMenu(main);
		StringBuilder rows = new StringBuilder();
		// Rows that do not hold a PagingState are skipped. Each row's title is read from
		// getQuery().
		for (int k = 0; k < menu.getAdapter().getCount(); k++)
			if (menu.getAdapter().getItem(k) instanceof PagingState)
				rows.append(((PagingState) menu.getAdapter().getItem(k)).getQuery()).append('\n');
		return rows.toString();
	}

	/** Takes the slide menu's row of the given type (the last value of its icon array). */
	static void menuRow(MainActivity main, int type) throws Exception {
		ListView menu = openMenu(main);
		// A row's type is the page size of its PagingState, and every row of that type is tapped
		// before a 500 idle.
		for (int k = 0; k < menu.getAdapter().getCount(); k++)
			if (menu.getAdapter().getItem(k) instanceof PagingState && ((PagingState) menu.getAdapter().getItem(k)).getPageSize() == type)
				AppHarness.tapItem(menu, k);
		AppHarness.idle(500);
	}
}
