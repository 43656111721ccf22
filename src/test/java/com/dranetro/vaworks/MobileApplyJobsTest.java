/*
 * Signs users in through the login dialog, opens MobileApplyActivity from the "How to Apply" of
 * posting 1002 or from a slide menu row, and checks answer validation and formatting, apply
 * methods, cover letters, resumes and the applications the service records. Robolectric does not
 * launch the started activity, so the helpers take the Intent that the source activity started and
 * build MobileApplyActivity from it. Question fields are found by view tag: Integer tags for typed
 * answers and string tags for choice controls. The helper row lays the list out at a fixed
 * 480x4000 before reading its children, because a ListView only creates its child rows during
 * layout; screen, click and waitFor all build on it.
 */
package com.dranetro.vaworks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dranetro.common.MobileApplyActivity;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.viewstate.PagingState;
import com.dranetro.common.widgets.dialogs2.CoverLetterDialog;
import com.dranetro.common.widgets.dialogs2.EmailRequiredDialog;
import com.dranetro.common.widgets.login.LoginOptionsDialog;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mobile apply (MobileApplyActivity mode 0, from a job detail's "How to Apply" on the mobile-apply
 * posting 1002) and my resumes (mode 1, from the slide menu), for users of users.json against the
 * replacement service.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileApplyJobsTest {

	@After
	public void leaveTheApp() {
		AppHarness.finishAll();
	}

	@Test
	public void fullApplicationIsSubmittedAndRecordedByTheService() throws Exception {
		MainActivity main = signIn("asmith", "Welcome-77");
		MobileApplyActivity ma = openApply(main);
		String form = screen(ma);
		for (String q : new String[] { "Do you hold a valid Texas driver license?", "Which shift do you prefer?",
				"How many years have you driven a forklift?", "Which forklifts have you driven?", "Can you work weekends?",
				"When can you start?", "Which phone number should the employer call?", "What hourly pay do you expect?" })
			assertTrue(q, form.contains(q));
		// Choice controls are tapped or checked by tag; typed answers go through answer with the
		// question number as the tag.
		AppHarness.tap(tagged(ma, "tvYes2_1"));
		((RadioButton) ((RadioGroup) tagged(ma, "rgMultipleChoice2")).getChildAt(1)).setChecked(true);
		answer(ma, 3, "4");
		answer(ma, 4, "Sit-down and reach trucks");
		AppHarness.tap(tagged(ma, "tvMab4_5"));
		// The date is typed as MMDDYYYY digits and the phone as ten digits; 547 and 548 show that
		// next turns them into 01/15/2027 and (512)555-0100.
		answer(ma, 6, "01152027");
		answer(ma, 7, "5125550100");
		answer(ma, 8, "19.50");
		next(ma);
		// date and phone answers are put in their formats; the questions give way to the methods
		assertEquals("01/15/2027", answer(ma, 6, null));
		assertEquals("(512)555-0100", answer(ma, 7, null));
		assertEquals(View.GONE, ma.findViewById(ViewIds.svAppQuestions).getVisibility());
		String methods = screen(ma);
		assertTrue(methods.contains("Apply by e-mail") && methods.contains("Call the employer"));

		// the e-mail method asks for an address and keeps asking until it is a valid one
		click(ma, 2);
		Dialog email = ShadowDialog.getLatestDialog();
		assertTrue(email instanceof EmailRequiredDialog);
		find(email.getWindow().getDecorView(), EditText.class, null).setText("alex.smith");
		AppHarness.tap(find(email.getWindow().getDecorView(), Button.class, "Submit"));
		assertTrue(email.isShowing());
		find(email.getWindow().getDecorView(), EditText.class, null).setText("alex.smith@example.org");
		AppHarness.tap(find(email.getWindow().getDecorView(), Button.class, "Submit"));
		assertFalse(email.isShowing());
		assertTrue(screen(ma).contains("The employer will see the e-mail address you give."));

		// a new cover letter is created, saved to the service and used
		click(ma, 1);
		waitFor(ma, "Create a new cover letter");
		AppHarness.tap(find(row(ma, 0), TextView.class, "Create"));
		CoverLetterDialog letter = (CoverLetterDialog) ShadowDialog.getLatestDialog();
		((EditText) letter.findViewById(ViewIds.etClTitle)).setText("Forklift jobs");
		((EditText) letter.findViewById(ViewIds.etTextToEdit)).setText("I have driven forklifts for four years.");
		AppHarness.tap(letter.findViewById(ViewIds.tvNav));
		// Leaving the editor through tvNav asks to save, and the positive button confirms.
		AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		waitFor(ma, "Forklift jobs");
		AppHarness.tap(find(row(ma, 1), TextView.class, "Use"));
		// then a resume
		click(ma, 2);
		waitFor(ma, "Alex Smith - Nursing");
		AppHarness.tap(find(row(ma, 1), TextView.class, "Use"));
		String review = screen(ma);
		assertTrue(review.contains("Forklift jobs") && review.contains("Alex Smith - Nursing"));

		// submit sends nothing until the disclaimer is ticked
		int before = AppHarness.service().applications().size();
		AppHarness.tap(find(row(ma, 4), Button.class, null));
		AppHarness.idle(1000);
		assertEquals(before, AppHarness.service().applications().size());
		AppHarness.tap(find(row(ma, 3), CheckBox.class, null));
		AppHarness.tap(find(row(ma, 4), Button.class, null));
		waitFor(ma, "Your application for Forklift Operator was sent to Hill Country Logistics");
		assertTrue(screen(ma).contains("The employer will contact you at alex.smith@example.org."));
		List<JsonObject> sent = AppHarness.service().applications();
		// The newest application is the last one in the service's list.
		JsonObject a = sent.get(sent.size() - 1);
		assertEquals("asmith", a.get("UserName").getAsString());
		assertEquals("1002", a.get("JobId").getAsString());
		assertEquals(2, a.get("ApplyOptionID").getAsInt());
		assertEquals(311, a.get("ResumeID").getAsInt());
		assertTrue(a.get("CoverLetterID").getAsInt() > 0);
		assertEquals("alex.smith@example.org", a.get("UserEmailAddress").getAsString());
		// The answers are compared as serialized JSON, each one as an "Item" string, in the form
		// the answers were entered.
		String answers = a.get("Answers").toString();
		for (String item : new String[] { "Yes", "Night", "4", "Sit-down and reach trucks", "Maybe", "01/15/2027", "(512)555-0100", "19.50" })
			assertTrue(item, answers.contains("\"Item\":\"" + item + "\""));

		// applying again: the e-mail method is greyed as applied, and tapping it does nothing
		ma.finish();
		ma = openApply(main);
		// Only the answers tagged tvYes2_1 and 3 are given here, and next accepts them, as the
		// second test also shows.
		AppHarness.tap(tagged(ma, "tvYes2_1"));
		answer(ma, 3, "4");
		next(ma);
		View applied = row(ma, 2);
		assertEquals(View.VISIBLE, applied.findViewById(ViewIds.imgApplied).getVisibility());
		assertTrue(((TextView) applied.findViewById(ViewIds.tvApplyMethodDescription)).getText().toString().contains("Apply by e-mail on"));
		assertEquals(View.INVISIBLE, row(ma, 1).findViewById(ViewIds.imgApplied).getVisibility());
		// The latest dialog is kept so that a tap on the applied row can be shown to open no new
		// one.
		Dialog last = ShadowDialog.getLatestDialog();
		click(ma, 2);
		assertSame(last, ShadowDialog.getLatestDialog());
		assertTrue(screen(ma).contains("Call the employer"));
	}

	@Test
	public void requiredQuestionLeftEmptyOrInvalidShowsTheMessage() throws Exception {
		MobileApplyActivity ma = openApply(signIn("jdoe", "Veteran|2024"));
		next(ma);
		String message = AppHarness.text(ShadowDialog.getLatestDialog());
		// Next with nothing answered shows the Missing Answers message, and the questions stay
		// visible while the list stays hidden.
		assertTrue(message.contains("Missing Answers") && message.contains("Please answer all required questions before you continue."));
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals(View.VISIBLE, ma.findViewById(ViewIds.svAppQuestions).getVisibility());
		assertEquals(View.GONE, ma.findViewById(ViewIds.lvMobileApply).getVisibility());
		// a required numeric question answered with words fails its check the same way
		AppHarness.tap(tagged(ma, "tvYes2_1"));
		// A word in the numeric question fails the same check, even though question tvYes2_1 is
		// answered.
		answer(ma, 3, "four");
		next(ma);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		answer(ma, 3, "4");
		next(ma);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, ma.findViewById(ViewIds.lvMobileApply).getVisibility());
	}

	@Test
	public void coverLetterIsEditedAndOnlyEnabledLettersAreListed() throws Exception {
		MobileApplyActivity ma = openApply(signIn("jdoe", "Veteran|2024"));
		AppHarness.tap(tagged(ma, "tvYes2_1"));
		answer(ma, 3, "8");
		next(ma);
		click(ma, 1);
		// The first tap on position 1 shows the method's description, and the second tap opens the
		// cover letter list.
		assertTrue(screen(ma).contains("The employer sees the resume and answers you send."));
		click(ma, 1);
		waitFor(ma, "General");
		// The letter that is not enabled is left out of the list.
		assertFalse(screen(ma).contains("Retired letter"));
		AppHarness.tap(find(row(ma, 1), TextView.class, "Edit"));
		CoverLetterDialog letter = (CoverLetterDialog) ShadowDialog.getLatestDialog();
		EditText body = letter.findViewById(ViewIds.etTextToEdit);
		assertTrue(body.getText().toString().startsWith("I am a veteran with eight years of logistics experience"));
		body.setText("I ran an Army supply warehouse for eight years.");
		AppHarness.tap(letter.findViewById(ViewIds.tvNav));
		AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.text(save).contains("Save Changes?"));
		ListView list = ma.findViewById(ViewIds.lvMobileApply);
		// The adapter is kept so the wait can tell the list was rebuilt: the wait at 664 ends when
		// the adapter is a different object.
		Object before = list.getAdapter();
		AppHarness.tap(save.getButton(DialogInterface.BUTTON_POSITIVE));
		// saved (E14), then the letters are fetched again (E13) and listed anew
		AppHarness.idleUntil(() -> list.getAdapter() != before, 10000);
		assertTrue(screen(ma).contains("General"));
		AppHarness.tap(find(row(ma, 1), TextView.class, "Use"));
		assertTrue(screen(ma).contains("General"));
		// the list fetched again after the save holds the new text
		click(ma, 1);
		AppHarness.tap(find(row(ma, 1), TextView.class, "Edit"));
		EditText edited = ShadowDialog.getLatestDialog().findViewById(ViewIds.etTextToEdit);
		assertEquals("I ran an Army supply warehouse for eight years.", edited.getText().toString());
	}

	@Test
	public void myResumesAreListedFromTheMenuAndPreviewed() throws Exception {
		MainActivity main = signIn("jdoe", "Veteran|2024");
		ArrayList<View> homes = new ArrayList<>();
		main.getWindow().getDecorView().findViewsWithText(homes, main.getString(StringIds.action_bar_display_name),
				View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		// Only the view with id home1 among those sharing the label is tapped, unlike openMenu,
		// which taps every clickable match.
		for (View home : homes)
			if (home.getId() == ViewIds.home1 && home.hasOnClickListeners())
				AppHarness.tap(home);
		AppHarness.idle(500);
		ListView menu = main.findViewById(ViewIds.lvSlideMenu);
		for (int k = 0; k < menu.getAdapter().getCount(); k++)
			if (menu.getAdapter().getItem(k) instanceof PagingState && ((PagingState) menu.getAdapter().getItem(k)).getPageSize() == 13)
				AppHarness.tapItem(menu, k);
		Intent intent = started(main, "MobileApplyActivity");
		// ACTIVITY_MODE defaults to 0 here, so a missing extra would fail the check for mode 1.
		assertEquals(1, intent.getIntExtra("ACTIVITY_MODE", 0));
		MobileApplyActivity ma = Robolectric.buildActivity(MobileApplyActivity.class, intent).setup().get();
		waitFor(ma, "Jordan Doe - Logistics");
		String list = screen(ma);
		assertFalse(list.contains("Old draft"));
		// In the list of my resumes no row offers "Use".
		assertFalse(list.contains("Use"));

		// without storage permission the preview asks for it
		AppHarness.tap(find(row(ma, 1), TextView.class, "View"));
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.text(ask).contains("Permission Needed"));
		AppHarness.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent request = started(ma, android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS);
		// The permission request's second name must be WRITE_EXTERNAL_STORAGE.
		assertTrue(request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		AppHarness.tap(find(row(ma, 1), TextView.class, "View"));
		Intent chooser = started(ma, Intent.ACTION_CHOOSER);
		// The preview saves the resume under Downloads, named after its title plus ".txt".
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Jordan Doe - Logistics.txt");
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("Logistics specialist"));
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// previewDocument lower-cases the whole file URI
		assertTrue(saved.getPath().equalsIgnoreCase(view.getData().getPath()));
	}

	private static MainActivity signIn(String user, String password) throws Exception {
		MainActivity main = AppHarness.start();
		Dialog login = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(ViewIds.etUser)).setText(user);
		((EditText) login.findViewById(ViewIds.etPass)).setText(password);
		AppHarness.tap(login.findViewById(ViewIds.btnLoginSubmit));
		// the first sign-in offers to remember the user: "Not Now", then the start-up steps end
		Dialog[] options = new Dialog[1];
		// The loop stops as soon as the login dialog closes or a showing LoginOptionsDialog is
		// found, whichever comes first; the wait allows up to 20000.
		AppHarness.idleUntil(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs())
				if (d instanceof LoginOptionsDialog && d.isShowing())
					options[0] = d;
			return !login.isShowing() || options[0] != null;
		}, 20000);
		// "Not Now" is tapped only when the options dialog appeared; otherwise sign-in has already
		// finished.
		if (options[0] != null)
			AppHarness.tap(find(options[0].getWindow().getDecorView(), TextView.class, "Not Now"));
		AppHarness.idleUntil(() -> !login.isShowing(), 20000);
		assertFalse(login.isShowing());
		return main;
	}

	/** Opens the detail of posting 1002 from the results list and takes its "How to Apply". */
	private static MobileApplyActivity openApply(MainActivity main) throws Exception {
		ListView results = AppHarness.resultsList(main);
		// Every result whose job id is 1002 is tapped, not only the first.
		for (int k = 0; k < results.getAdapter().getCount(); k++)
			if ("1002".equals(((JobPosting) results.getAdapter().getItem(k)).getJobId()))
				AppHarness.tapItem(results, k);
		AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.btnJobDetailHowToApply) != null, 5000);
		AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.btnJobDetailHowToApply));
		// setup takes the activity built from the captured intent through create, start and
		// resume.
		return Robolectric.buildActivity(MobileApplyActivity.class, started(main, "MobileApplyActivity")).setup().get();
	}

	/** The next Intent the activity starts for the named activity class, or with the named action. */
	private static Intent started(android.app.Activity activity, String name) throws Exception {
		Intent[] found = new Intent[1];
		AppHarness.idleUntil(() -> {
			// The loop drains the started-activity queue until a match is found, and intents
			// before the match are consumed. A match is an equal action or a component class name
			// ending with the name, so the simple class name matches the fully qualified one.
			for (Intent i; found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; )
				if (name.equals(i.getAction()) || i.getComponent() != null && i.getComponent().getClassName().endsWith(name))
					found[0] = i;
			return found[0] != null;
		}, 10000);
		assertNotNull(name, found[0]);
		return found[0];
	}

	private static View tagged(MobileApplyActivity ma, Object tag) {
		// findViewWithTag compares tags with equals, so an Integer question number matches a view
		// tagged with the same Integer value.
		return ma.getWindow().getDecorView().findViewWithTag(tag);
	}

	/** Types an answer into the field of a question (null only reads it). */
	private static String answer(MobileApplyActivity ma, int question, String text) {
		// The cast fails if the tagged view is not an EditText. The text is read after any write,
		// so the call returns the field's content after the app has reformatted it.
		EditText field = (EditText) tagged(ma, question);
		if (text != null)
			field.setText(text);
		return field.getText().toString();
	}

	private static void next(MobileApplyActivity ma) {
		// This taps the first Button inside ma_questions_done_next.
		AppHarness.tap(find(ma.findViewById(ViewIds.ma_questions_done_next), Button.class, null));
	}

	private static void click(MobileApplyActivity ma, int position) {
		// The list is laid out first, so that tapItem finds the row at that position.
		row(ma, position);
		AppHarness.tapItem(ma.findViewById(ViewIds.lvMobileApply), position);
	}

	/** The row the list shows at a position, after laying the list out. */
	private static View row(MobileApplyActivity ma, int position) {
		ListView list = ma.findViewById(ViewIds.lvMobileApply);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		// The child index is the position minus the first visible position. getChildAt returns
		// null for a position that has no laid-out row.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static String screen(MobileApplyActivity ma) {
		// Laying out first puts every row into the view tree before its text is read.
		row(ma, 0);
		return AppHarness.screenText(ma);
	}

	private static void waitFor(MobileApplyActivity ma, String text) throws Exception {
		AppHarness.idleUntil(() -> screen(ma).contains(text), 10000);
		// The assertion after the wait makes a timeout fail with the awaited text as its message.
		assertTrue(text, screen(ma).contains(text));
	}

	private static <T extends View> T find(View root, Class<T> type, String text) {
		// The text check casts to TextView, so a non-null text is only passed with TextView types
		// such as Button and CheckBox. The text must be equal, not merely contained.
		if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString())))
			return type.cast(root);
		for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
			T found = find(((ViewGroup) root).getChildAt(k), type, text);
			if (found != null)
				return found;
		}
		return null;
	}
}
