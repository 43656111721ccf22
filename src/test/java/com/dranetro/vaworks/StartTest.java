/*
 * Tests the app's start under Robolectric in an 800x480 landscape configuration. Each test starts
 * its own MainActivity through AppHarness and reads the open dialog or alert through Robolectric's
 * shadows. The first test follows the guest path into the result list and the map. The other two
 * cover a start that offers a retry and a sign-in that raises the connectivity alert. The @After
 * step finishes every activity so that each test begins without the previous test's screens.
 */
package com.dranetro.vaworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: the login screen, the guest sign-in and the start-up branches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {

	@After
	public void leaveTheApp() {
		// This runs after every test, a failed one included, so no activity outlives its test.
		AppHarness.finishAll();
	}

	@Test
	public void guestSignInShowsTheLaunchSearchFromTheService() throws Exception {
		MainActivity activity = AppHarness.start();
		// Right after start-up, the latest dialog is the login dialog, which the assertions below
		// check by its guest sign-in text.
		Dialog login = ShadowDialog.getLatestDialog();
		assertTrue(login.isShowing());
		assertTrue(AppHarness.text(login).contains(activity.getString(StringIds.sign_in_guest)));

		AppHarness.startAsGuestFrom(activity);

		// This is the same dialog object read before the guest step, so the guest step must have
		// dismissed it.
		assertFalse(login.isShowing());
		// the guest notice, then the launch search's postings from the service in the list and on the map
		assertTrue(AppHarness.screenText(activity).contains("Continue as Guest"));
		ListView list = (ListView) activity.findViewById(ViewIds.lvSearchResultList);
		assertTrue(list.getCount() > 3);
		String shown = AppHarness.screenText(activity);
		// The screen text is the failure message, so a miss prints everything that was visible.
		assertTrue(shown, shown.contains("Forklift Operator") && shown.contains("Hill Country Logistics"));
		assertFalse(AppHarness.mapMarkers(activity).isEmpty());
	}

	@Test
	public void withoutNetworkTheStartOffersRetry() throws Exception {
		MainActivity activity = AppHarness.start("local", false);

		// getLatestAlertDialog gives the last AlertDialog shown, so the checks read whatever alert
		// start-up left open.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(activity.getString(StringIds.internet_error_msg), shadowMessage(alert));
		assertEquals(activity.getString(StringIds.retry_connection), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void aSignInThatReachesNoServerShowsTheConnectionAlert() throws Exception {
		// the staging service mode names a host this machine can't reach
		MainActivity activity = AppHarness.start("STAGING", true);
		AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.btnLoginSkip));
		// Lets the sign-in attempt run its course, through AppHarness.idle with 2000, before the
		// alert is read.
		AppHarness.idle(2000);

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(activity.getString(StringIds.connectivity_issue_msg), shadowMessage(alert));
	}

	private static String shadowMessage(AlertDialog alert) {
		// AlertDialog has no getter for its message, so the text set on it is read through
		// Robolectric's shadow.
		return org.robolectric.Shadows.shadowOf(alert).getMessage().toString();
	}
}
