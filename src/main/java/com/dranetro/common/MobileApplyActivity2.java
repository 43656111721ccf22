/*
 * Builds, in code, the views and list items for a multi-step application flow: apply options and
 * question lists from a VosJobApplicationDetailResponse, plus one form row per QuestionSet
 * (header, input widget, spacer). Yes/no/maybe buttons carry string tags that hold the answer
 * kind, response type and question id. Their click handlers decode these tags to reset sibling
 * buttons found under mainView. Answer updates and required-answer checks go through the
 * MobileApplyAdapter on the lvMobileApply list. Shared state is mainView, set in onCreate and
 * needed before any tag lookup, and a lazily created loadingDialog.
 */
package com.dranetro.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranetro.common.adapters.MobileApplyAdapter;
import com.dranetro.common.form.Config;
import com.dranetro.common.form.Label;
import com.dranetro.common.form.NamedItem;
import com.dranetro.common.form.QuestionItem;
import com.dranetro.common.form.RequiredQuestion;
import com.dranetro.common.form.Selection;
import com.dranetro.common.form.Question;
import com.dranetro.common.form.Title;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.widgets.LoadingProgressDialog;
import com.dranetro.gsimobilewslib.model.mobileapply.AllowedApplyOptions;
import com.dranetro.gsimobilewslib.model.mobileapply.MultipleChoiceAnswerDetails;
import com.dranetro.gsimobilewslib.model.mobileapply.QuestionSet;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;

import java.util.ArrayList;

/**
 * Every view lookup here goes either through findViewById on the content view or through
 * findViewWithTag on mainView, so these helpers only find their targets after onCreate has run.
 */
public class MobileApplyActivity2 extends Activity {

	/**
	 * Root of the inflated ma_mainview layout, assigned in onCreate. clearPressedState searches
	 * under it by tag and does nothing while it is null.
	 */
	protected View mainView;
	/**
	 * Created on the first showProgress call and reused after that, so show and dismiss always act
	 * on the same dialog instance.
	 */
	protected LoadingProgressDialog loadingDialog = null;

	/**
	 * Handles a click on a yes/no/maybe button by resetting the other two buttons of the same
	 * question to their unselected look. It reads the clicked view's tag, which
	 * createYesNoMaybeView builds as prefix + responseType + "_" + questionId, to learn which
	 * button was pressed and which question it belongs to. Tags that don't match the given
	 * responseType, or that don't start with one of the three prefixes, return early with no
	 * change.
	 */
	private void clearPressedState(String description, int responseType) {
		if (description != null && !"".equals(description.trim())) {
			if (AppSettings.getInstance().isTrial())
				Log.d("MoapActivity", "removePressure --- description:"
						+ description);
			/* 0 - for no; 1 - for yes; 2 - for maybe */
			int parentId = -1;
			String strId = "";
			// Every prefix is five characters, so skipping 7 skips the prefix, the one-digit
			// response type and the underscore. For example, "tvYes4_57" gives strId "57" and
			// parentId 1. The offset only holds while responseType is a single digit.
			if (description.contains("tvYes" + responseType + "_")
					&& description.length() > 7) {
				strId = description.substring(
						description.indexOf("tvYes") + 7, description.length());
				parentId = 1;
			} else if (description.contains("tvNoo" + responseType + "_")
					&& description.length() > 7) {
				strId = description.substring(
						description.indexOf("tvNoo") + 7, description.length());
				parentId = 0;
			} else if (description.contains("tvMab" + responseType + "_")
					&& description.length() > 7) {
				strId = description.substring(
						description.indexOf("tvMab") + 7, description.length());
				parentId = 2;
			} else {
				return;
			}
			if (AppSettings.getInstance().isTrial())
				Log.d("MoapActivity", "removePressure --- strId:" + strId);
			if (strId != null && !strId.equalsIgnoreCase("")) {
				// A non-numeric id leaves questionId at 0 after the stack trace is printed, and
				// the guard below then skips all resetting.
				int questionId = 0;
				try {
					questionId = Integer.valueOf(strId);
				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				}
				// The switch resets the two buttons other than the clicked one. Both must be found
				// under mainView, or nothing changes. The maybe view is always added to the row,
				// even when it is GONE, so its lookup also succeeds for type 2 questions.
				if (questionId != 0 && mainView != null && parentId != -1) {
					switch (parentId) {
					case 0: /* yes and maybe */
						if (mainView.findViewWithTag("tvYes" + responseType
								+ "_" + questionId) != null
								&& mainView.findViewWithTag("tvMab"
										+ responseType + "_" + questionId) != null) {
							TextView yes = (TextView) mainView
									.findViewWithTag("tvMab" + responseType
											+ "_" + questionId);
							TextView no = (TextView) mainView
									.findViewWithTag("tvYes" + responseType
											+ "_" + questionId);
							// Sets the list background colour, black text and not
							// pressed/selected. This undoes the highlight that the click handler
							// puts on a chosen button.
							yes.setBackgroundColor(ViewStyleUtils
									.getColorCompat(this,
											ResourceIds.ColorIds.mobile_apply_list));
							yes.setPressed(false);
							yes.setSelected(false);
							yes.setTextColor(Color.BLACK);
							no.setBackgroundColor(ViewStyleUtils
									.getColorCompat(this,
											ResourceIds.ColorIds.mobile_apply_list));
							no.setTextColor(Color.BLACK);
							no.setPressed(false);
							no.setSelected(false);
						}
						break;
					case 1: /* no and maybe */
						if (mainView.findViewWithTag("tvNoo" + responseType
								+ "_" + questionId) != null
								&& mainView.findViewWithTag("tvMab"
										+ responseType + "_" + questionId) != null) {
							TextView no = (TextView) mainView
									.findViewWithTag("tvNoo" + responseType
											+ "_" + questionId);
							TextView yes = (TextView) mainView
									.findViewWithTag("tvMab" + responseType
											+ "_" + questionId);
							no.setBackgroundColor(ViewStyleUtils
									.getColorCompat(this,
											ResourceIds.ColorIds.mobile_apply_list));
							no.setTextColor(Color.BLACK);
							no.setPressed(false);
							no.setSelected(false);
							yes.setBackgroundColor(ViewStyleUtils
									.getColorCompat(this,
											ResourceIds.ColorIds.mobile_apply_list));
							yes.setTextColor(Color.BLACK);
							yes.setPressed(false);
							yes.setSelected(false);
						}
						break;
					// For example, a click on "tvMab4_57" resets "tvNoo4_57" and "tvYes4_57",
					// leaving only maybe highlighted.
					case 2: /* no and yes */
						if (mainView.findViewWithTag("tvYes" + responseType
								+ "_" + questionId) != null
								&& mainView.findViewWithTag("tvNoo"
										+ responseType + "_" + questionId) != null) {
							TextView maybe = (TextView) mainView
									.findViewWithTag("tvNoo" + responseType
											+ "_" + questionId);
							TextView yes = (TextView) mainView
									.findViewWithTag("tvYes" + responseType
											+ "_" + questionId);
							maybe.setBackgroundColor(ViewStyleUtils
									.getColorCompat(this,
											ResourceIds.ColorIds.mobile_apply_list));
							maybe.setTextColor(Color.BLACK);
							maybe.setPressed(false);
							maybe.setSelected(false);
							yes.setBackgroundColor(ViewStyleUtils
									.getColorCompat(this,
											ResourceIds.ColorIds.mobile_apply_list));
							yes.setTextColor(Color.BLACK);
							yes.setPressed(false);
							yes.setSelected(false);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns an EditText configured for the question's response type. Each handled type sets a
	 * hint, an input type, layout params with a 10 px top margin and the question id as the tag,
	 * so the entered value can later be matched to its question. A type outside 1, 3, 6, 7 and 8
	 * gets none of these, only the top gravity below.
	 */
	protected EditText createTextArea(QuestionSet set) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getTextArea --- START");
		EditText result = new EditText(this);
		switch (set.getResponseType()) {
		// Free text is the only full-width case and uses a fixed height of 200 px. Ems 0 leaves
		// the width to MATCH_PARENT instead of a character count.
		case 3: /* text */
			result.setHint(getString(ResourceIds.StringIds.ma_text));
			result.setInputType(InputType.TYPE_CLASS_TEXT);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 200);
			llp.topMargin = 10;
			result.setLayoutParams(llp);
			result.setEms(0);
			result.setTag(set.getId());
			break;
		case 1: /* number */
			result.setHint(getString(ResourceIds.StringIds.ma_numeric));
			result.setInputType(InputType.TYPE_CLASS_NUMBER);
			llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			llp.topMargin = 10;
			result.setLayoutParams(llp);
			result.setEms(10);
			result.setTag(set.getId());
			break;
		case 6: /* date */
			result.setHint(getString(ResourceIds.StringIds.ma_date));
			result.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
			llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			llp.topMargin = 10;
			result.setLayoutParams(llp);
			result.setEms(10);
			result.setTag(set.getId());
			break;
		case 7: /* phone */
			result.setHint(getString(ResourceIds.StringIds.ma_phone));
			result.setInputType(InputType.TYPE_CLASS_PHONE);
			llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			llp.topMargin = 10;
			result.setLayoutParams(llp);
			result.setEms(10);
			result.setTag(set.getId());
			break;
		case 8: /* money/currency */
			result.setHint(getString(ResourceIds.StringIds.ma_currency));
			result.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			llp.topMargin = 10;
			result.setLayoutParams(llp);
			result.setEms(10);
			result.setTag(set.getId());
			break;
		}
		// Applied to every type, so multi-line free text starts at the top of the 200 px box.
		result.setGravity(Gravity.TOP);
		return result;
	}

	/**
	 * Makes a thin full-width strip in the list colour that createQuestionLayout places under each
	 * question as a separator.
	 */
	protected LinearLayout createSpacer() {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getSpacer --- START");

		LinearLayout ll = new LinearLayout(this);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		llp.topMargin = 10;
		ll.setLayoutParams(llp);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setBackgroundColor(ViewStyleUtils.getColorCompat(this,
				ResourceIds.ColorIds.mobile_apply_list));
		// The 1 px top and bottom padding gives the otherwise empty layout its visible height.
		ll.setPadding(0, 1, 0, 1);

		return ll;
	}

	/**
	 * Creates textview with tag of specified type
	 * 
	 * 0 = REQUIRED 1 = QUESTION ID 2 = APPLICATION QUESTIONS
	 */
	protected TextView createTextHeader(QuestionSet set, int headerType) {
		// Each header type gets the layout params of the parent it is added to. Types 0 and 1 go
		// into a RelativeLayout row and type 2 into the vertical LinearLayout, as
		// createQuestionLayout shows.
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getTextHeader --- START");
		TextView result = new TextView(this);
		switch (headerType) {
		case 0: /* Required */
			result.setContentDescription(getString(ResourceIds.StringIds.ma_cd_question_required));
			RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			result.setLayoutParams(llp);
			result.setText(getString(ResourceIds.StringIds.ma_questions_required));
			result.setTextColor(ViewStyleUtils.getColorCompat(this,
					ResourceIds.ColorIds.med_red));
			result.setTag("tvRequired");
			result.setGravity(Gravity.CENTER);
			result.setTextSize(12);
			if (!set.getQuestionRequired()) {
				// INVISIBLE rather than GONE keeps the label's space, so the row height stays the
				// same for required and optional questions.
				result.setVisibility(View.INVISIBLE);
			}
			break;
		case 2:
			LinearLayout.LayoutParams lllp;
			lllp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			lllp.topMargin = 10;
			result.setLayoutParams(lllp);
			result.setTag("tvApplicationQuestion");
			result.setTextSize(24);
			result.setText(set.getQuestion() != null ? set.getQuestion() : "");
			result.setContentDescription(set.getQuestion() != null ? set
					.getQuestion() : getString(ResourceIds.StringIds.ma_cd_question));
			break;
		case 1:
			RelativeLayout.LayoutParams rllp;
			rllp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The id label is pinned to the right edge of the RelativeLayout, opposite the
			// required label on the left.
			rllp.rightMargin = 10;
			result.setGravity(Gravity.CENTER);
			rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			result.setLayoutParams(rllp);
			result.setTag("questionId");
			result.setText(String.valueOf(set.getId()));
			result.setTextSize(12);
			// Black at alpha 0x44, a faint grey. The label is visible only when AppSettings
			// reports trial mode.
			result.setTextColor(0x44000000);
			if (!AppSettings.getInstance().isTrial()) {
				result.setVisibility(View.INVISIBLE);
			}
			break;
		}
		// This runs after every case, so the final text size is 16 for all header types, replacing
		// the 12 or 24 set above.
		result.setTextSize(16);
		return result;
	}

	/**
	 * Builds the header text for the resume list: the short text alone when isLoggedIn is 0,
	 * otherwise the title and the text without a title, separated by a blank line. Any "{0}"
	 * placeholder is replaced with the app name.
	 */
	protected String getResumeHeaderStatement(int isLoggedIn) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getResumeHeaderStatement - START");
		String headerText = "";
		if (isLoggedIn == 0)
			headerText = getString(ResourceIds.StringIds.ma_resume_list_text_short)
					+ "\n\n";
		else
			headerText = getString(ResourceIds.StringIds.ma_resume_list_title)
					+ "\n\n"
					+ getString(ResourceIds.StringIds.ma_resume_list_text_wotitle_short);

		// The trim check turns whitespace-only results into "". For example, an empty short text
		// with isLoggedIn 0 gives "\n\n", which trims to blank, so "" is returned.
		if (headerText != null && !"".equals(headerText.trim())) {
			if (AppSettings.getInstance().isTrial())
				Log.d("MoapActivity",
						"getResumeHeaderStatement - HEADER IS NOT NULL OR BLANK");
			String apptitle = getString(ResourceIds.StringIds.app_name);
			if (headerText.contains("{0}")) {
				headerText = headerText.replace("{0}", apptitle);
			}
		} else {
			headerText = "";
		}
		return headerText;
	}
	
	/**
	 * Turns the response into list items in order: an optional Title first, then one item per
	 * question. response and its question set must be non-null, since both are used without
	 * checks.
	 */
	protected ArrayList<NamedItem> buildApplicationQuestions(VosJobApplicationDetailResponse response) {
		ArrayList<NamedItem> result = new ArrayList<NamedItem>();
		if (AppSettings.getInstance().isTrial()) {
			Log.d("MoapActivity", "showApplicationQuestions --- question intro "
					+ (response.gettQuestionIntro() != null ? "is not null"
							: "is null"));
		}
		if (response.gettQuestionIntro() != null) {
			Title title = new Title(response.gettQuestionIntro());
			result.add(title);
		}
		// Null entries and questions whose text is null or blank are skipped, so the result can
		// have fewer items than the question set.
		for (QuestionSet questionSet : response.getQuestionSet()) {
			if (questionSet != null && questionSet.getQuestion() != null
					&& !"".equals(questionSet.getQuestion().trim())) {
				// Type 5 (multiple choice) becomes a RequiredQuestion and types 2 and 4 (yes/no
				// and yes/no/maybe) become a Question. Every other type becomes a QuestionItem.
				// This matches the widget choice in createQuestionLayout.
				if (questionSet.getResponseType() == 5) {
					RequiredQuestion question = new RequiredQuestion("", questionSet);
					result.add(question);
				} else if (questionSet.getResponseType() == 2
						|| questionSet.getResponseType() == 4) {
					Question question = new Question("", questionSet);
					result.add(question);
				} else {
					QuestionItem question = new QuestionItem("", questionSet);
					result.add(question);
				}
			}
		}
		return result;
	}

	/**
	 * 
	 * @param response job application data containing data such as allowed apply
	 *            options, disclaimer messages, etc.
	 * @param showTitle whether the title shows the apply methods heading
	 *            instead of the app name.
	 */
	protected ArrayList<NamedItem> buildApplyMethods(
			VosJobApplicationDetailResponse response, boolean showTitle) {
		// Returns a list that is never null. It is empty when the response is null or has no apply
		// options. Otherwise it holds one Label followed by a Config for each valid option. It
		// also sets the screen title as a side effect.
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "showApplyMethods --- START");

		// The 0 passed as viewIndex has no effect, since setTitleDescription does not read that
		// argument.
		if (showTitle) {
			setTitleDescription(
					getString(ResourceIds.StringIds.ma_apply_methods), 0);
		} else {
			setTitleDescription(
					getString(ResourceIds.StringIds.app_name), 0);
		}

		ArrayList<NamedItem> resultList = new ArrayList<NamedItem>();
		// Hiring requirements are only checked and logged here. They add nothing to the result.
		if (response != null && response.getRequirements() != null
				&& response.getRequirements().getHiringRequirements() != null
				&& !"".equals(
						response.getRequirements().getHiringRequirements()
								.trim())) {
			if (AppSettings.getInstance().isTrial()) {
				Log.d("MoapActivity",
						"showApplyMethods --- Requirements are not null");
			}
		}
		if (response != null && response.getApplyOptions() != null
				&& response.getApplyOptions().size() > 0) {
			if (AppSettings.getInstance().isTrial())
				Log.d("MoapActivity",
						"showApplyMethods --- apply options are not null");
			// Whenever options exist, a Label goes first, holding "" when there is no citizenship
			// message. So the list holds at least one item even if every option is filtered out
			// below.
			if (response.getUSCitizenMessage() != null) {
				if (AppSettings.getInstance().isTrial())
					Log.d("MoapActivity",
							"showApplyMethods --- getUSCitizenMessage is NOT null");
				Label label = new Label(response.getUSCitizenMessage());
				resultList.add(label);
			} else {
				if (AppSettings.getInstance().isTrial())
					Log.d("MoapActivity",
							"showApplyMethods --- getUSCitizenMessage IS null");
				Label label = new Label("");
				resultList.add(label);			
			}
			for (AllowedApplyOptions allowedApplyOptions : response
					.getApplyOptions()) {
				// Options are kept only when non-null, with a non-empty method description and a
				// positive id.
				if (allowedApplyOptions != null
						&& allowedApplyOptions.getMethodDescription() != null
						&& !"".equals(allowedApplyOptions.getMethodDescription())
						&& allowedApplyOptions.getId() > 0) {
					if (AppSettings.getInstance().isTrial())
						Log.d("MoapActivity",
								"showApplyMethods --- method description is not null or blank");
					Config config = new Config();
					// setEnabled is called only for options already applied to, with the value
					// true. Other options keep whatever Config starts with.
					if (allowedApplyOptions.getAlreadyApplied()) {
						if (AppSettings.getInstance().isTrial())
							Log.d("MoapActivity",
									"showApplyMethods --- already applied");
						config.setEnabled(allowedApplyOptions
								.getAlreadyApplied());
					} else {
						if (AppSettings.getInstance().isTrial())
							Log.d("MoapActivity",
									"showApplyMethods --- has not applied");
					}
					if (allowedApplyOptions.getAppliedDate() != null) {
						if (AppSettings.getInstance().isTrial())
							Log.d("MoapActivity",
									"showApplyMethods --- applied date: "
											+ allowedApplyOptions
													.getAppliedDate());
						config.setTitle(allowedApplyOptions.getAppliedDate());
					}
					if (allowedApplyOptions.getDisclaimerMessage() != null) {
						if (AppSettings.getInstance().isTrial())
							Log.d("MoapActivity",
									"showApplyMethods --- disclaimer: "
											+ allowedApplyOptions.getDisclaimerMessage());
						config.setSubtitle(allowedApplyOptions
								.getDisclaimerMessage());
					}
					if (allowedApplyOptions.getMethodDescription() != null) {
						if (AppSettings.getInstance().isTrial())
							Log.d("MoapActivity",
									"showApplyMethods --- description: "
											+ allowedApplyOptions
													.getMethodDescription());
						config.setName(allowedApplyOptions
								.getMethodDescription());
					} else {
						config.setName("");
					}
					if (allowedApplyOptions.getLongDescription() != null
							&& !allowedApplyOptions.getLongDescription()
									.equalsIgnoreCase("")) {
						if (AppSettings.getInstance().isTrial())
							Log.d("MoapActivity",
									"showApplyMethods --- long description: "
											+ allowedApplyOptions.getLongDescription());
						config.setHint(allowedApplyOptions
								.getLongDescription());
					} else {
						config.setHint("");
					}
					// Ids 1 through 9 become the same level, and any other id becomes level 0. For
					// example, id 4 gives level 4 and id 12 gives level 0.
					switch (allowedApplyOptions.getId()) {
					case 1:
						config.setLevel(1);
						break;
					case 2:
						config.setLevel(2);
						break;
					case 3:
						config.setLevel(3);
						break;
					case 4:
						config.setLevel(4);
						break;
					case 5:
						config.setLevel(5);
						break;
					case 6:
						config.setLevel(6);
						break;
					case 7:
						config.setLevel(7);
						break;
					case 8:
						config.setLevel(8);
						break;
					case 9:
						config.setLevel(9);
						break;
					default:
						config.setLevel(0);
						break;
					}
					resultList.add(config);
				}
			}
		}
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "showApplyMethods --- list is"
					+ (resultList != null ? " not null and has a size of "
							+ resultList.size() : "NULL"));
		return resultList;
	}
	
	/**
	 * Sets the question scroll view to the given visibility, for example View.GONE to hide the
	 * form. When asked, it also switches the title to the apply-methods heading. backButtonIndex
	 * only reaches setTitleDescription, which does not use it.
	 */
	protected void hideScrollView(int viewVisibility, boolean showApplyMethods, int backButtonIndex) {
		/* hide application questions */
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "hideScrollView --- START");
		ScrollView sv = (ScrollView) findViewById(ResourceIds.ViewIds.svAppQuestions);
		if (sv != null) {
			if (AppSettings.getInstance().isTrial())
				Log.d("MoapActivity",
						"isFormShowing --- not null and is set to gone");
			sv.setVisibility(viewVisibility);
		}
		if (showApplyMethods) {
			/* show apply methods */
			setTitleDescription(getString(ResourceIds.StringIds.ma_apply_methods), backButtonIndex);
		}
	}
	
	/**
	 * Writes the step text into tvNav, using the same string for the accessibility description. A
	 * null statement clears both.
	 */
	protected void updateNavControl(String navStatement) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "updateNavControl --- START");
		TextView tvNavigate = (TextView) findViewById(ResourceIds.ViewIds.tvNav);
		if (tvNavigate != null) {
			tvNavigate.setText(navStatement != null ? navStatement : "");
			tvNavigate.setContentDescription(navStatement == null ? ""
					: navStatement);
		}
	}

	/**
	 * Sets the screen title and its accessibility description, with null treated as "". viewIndex
	 * is accepted but not read, and a layout without tvViewDescription makes this a no-op.
	 */
	protected void setTitleDescription(String description, int viewIndex) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity",
					"setTitleDescription --- title:" + (description != null ? description : ""));
		TextView tvTitle = (TextView) findViewById(ResourceIds.ViewIds.tvViewDescription);
		if (tvTitle != null) {
			tvTitle.setText(description != null ? description : "");
			tvTitle.setContentDescription(description == null ? "" : description);
		}
	}

	/**
	 * Builds the horizontal answer row for types 2 and 4. The three buttons sit inside a 1 px
	 * padded coloured background, so they look like bordered segments.
	 */
	protected LinearLayout createYesNoMaybeLayout(QuestionSet set) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getYNMbUI --- START");
		LinearLayout ll = new LinearLayout(this);
		LayoutParams llp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		llp.topMargin = 10;
		ll.setLayoutParams(llp);
		ll.setPadding(1, 1, 1, 1);
		// A nonzero getClientColor1 value is used as the colour of the row. Zero falls back to
		// ma_controls. The 1 px padding here and the 1 px margins on each button let this colour
		// show as borders.
		if (AppSettings.getInstance().getClientColor1() != 0) {
			ll.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		} else {
			ll.setBackgroundColor(ViewStyleUtils.getColorCompat(this,
					ResourceIds.ColorIds.ma_controls));
		}
		
		// The row is tagged with the bare question id. Each button gets its own string tag, which
		// keeps the two from clashing in findViewWithTag lookups.
		ll.setTag(set.getId());
		ll.setOrientation(LinearLayout.HORIZONTAL);
		// Display order is yes, no, maybe, while the responseType codes are 1, 0, 2.
		ll.addView(createYesNoMaybeView(set, 1));
		ll.addView(createYesNoMaybeView(set, 0));
		ll.addView(createYesNoMaybeView(set, 2));

		return ll;
	}

	/**
	 * Creates one answer button: 0 for no, 1 for yes, 2 for maybe. Its tag is what
	 * clearPressedState later parses. Only type 2 and type 4 questions get a click listener, so
	 * buttons built for any other type don't react to taps.
	 */
	protected TextView createYesNoMaybeView(QuestionSet set, int responseType) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getYNMbTv --- START");
		TextView result = new TextView(this);
		LinearLayout.LayoutParams llp;
		llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		llp.leftMargin = 1;
		llp.rightMargin = 1;
		llp.bottomMargin = 1;
		llp.topMargin = 1;
		result.setLayoutParams(llp);
		result.setPadding(10, 5, 10, 5);
		result.setTextSize(20);
		result.setBackgroundColor(ViewStyleUtils.getColorCompat(this,
				ResourceIds.ColorIds.mobile_apply_list));
		switch (responseType) { // 0 for no; 1 for yes; 2 for maybe
		case 0:
			result.setText(getString(ResourceIds.StringIds.no));
			result.setContentDescription(getString(ResourceIds.StringIds.no));
			// Tag format is prefix + question response type + "_" + question id, for example
			// "tvNoo2_57". All three prefixes are five characters, which clearPressedState's fixed
			// offset of 7 depends on.
			result.setTag("tvNoo" + set.getResponseType() + "_" + set.getId());
			break;
		case 1:
			result.setText(getString(ResourceIds.StringIds.yes));
			result.setContentDescription(getString(ResourceIds.StringIds.yes));
			result.setTag("tvYes" + set.getResponseType() + "_" + set.getId());
			break;
		case 2:
			result.setText(getString(ResourceIds.StringIds.maybe));
			result.setContentDescription(getString(ResourceIds.StringIds.maybe));
			result.setTag("tvMab" + set.getResponseType() + "_" + set.getId());
			/* hide Maybe if parent is yes/no question */
			if (set.getResponseType() != 4) {
				// GONE removes the button from the layout but keeps it in the view tree, where
				// clearPressedState still finds it by tag.
				result.setVisibility(TextView.GONE);
			}
			break;
		}
		// add listener to answer questions
		if (set.getResponseType() == 4) {
			// Highlights the tapped button with white text on the client colour, or on ma_controls
			// when that colour is 0. It then resets its siblings and marks it pressed and
			// selected. The 4 passed below matches the response type built into the tag, which
			// clearPressedState requires.
			result.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TextView tv = (TextView) v;
					tv.setTextColor(Color.WHITE);
					if (AppSettings.getInstance()
							.getClientColor1() != 0) {
						tv.setBackgroundColor(AppSettings.getInstance()
								.getClientColor1());
					} else {
						tv.setBackgroundColor(ViewStyleUtils
								.getColorCompat(MobileApplyActivity2.this,
										ResourceIds.ColorIds.ma_controls));
					}

					// clear out any previous pressed state
					if (v.getTag() != null && v.getTag() instanceof String) {
						String description = (String) v.getTag();
						if (description != null) {
							// For example, a tap on "tvYes4_57" resets "tvNoo4_57" and "tvMab4_57"
							// and leaves this button highlighted.
							clearPressedState(description, 4);
						}
					}

					// set current item as pressed/selected
					v.setPressed(true);
					v.setSelected(true);

				}
			});
		} else if (set.getResponseType() == 2) {
			// Same behaviour as the type 4 listener, but it passes 2 so the tag prefix check
			// matches yes/no questions.
			result.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TextView tv = (TextView) v;
					tv.setTextColor(Color.WHITE);
					if (AppSettings.getInstance()
							.getClientColor1() != 0) {
						tv.setBackgroundColor(AppSettings.getInstance()
								.getClientColor1());
					} else {
						tv.setBackgroundColor(ViewStyleUtils
								.getColorCompat(MobileApplyActivity2.this,
										ResourceIds.ColorIds.ma_controls));
					}

					// clear out any previous pressed state
					if (v.getTag() != null && v.getTag() instanceof String) {
						String description = (String) v.getTag();
						if (description != null) {
							clearPressedState(description, 2);
						}
					}

					// set current item as pressed/selected
					v.setPressed(true);
					v.setSelected(true);

				}
			});
		}
		return result;
	}

	/**
	 * Finds and toggles an item, if found, based on provided parameters.
	 */
	protected void setItemAnswer(String isSelected, int questionId) {
		// A blank flag or a negative id returns at once. Question id 0 is still searched for.
		if (isSelected == null || "".equals(isSelected.trim())
				|| questionId < 0)
			return;

		boolean selected = false;
		try {
			// Boolean.valueOf gives true only for "true" in any letter case. Any other text, such
			// as "yes", gives false and does not throw.
			selected = Boolean.valueOf(isSelected);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ListView lvApplyMethods = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);
		if (lvApplyMethods != null && lvApplyMethods.getAdapter() != null
				&& lvApplyMethods.getAdapter() instanceof MobileApplyAdapter) {
			MobileApplyAdapter adapter = (MobileApplyAdapter) lvApplyMethods
					.getAdapter();
			if (adapter.getItems() != null) {
				Selection selection = null;
				// Only the first Selection whose value equals questionId is updated. Items of
				// other kinds are skipped.
				for (NamedItem ni : adapter.getItems()) {
					if (ni != null && ni instanceof Selection
							&& ((Selection) ni).getValue() == questionId) {
						selection = (Selection) ni;
						break;
					}
				}
				// update selection
				if (selection != null) {
					// notifyDataSetChanged makes the list redraw so the new selected state shows.
					selection.setSelected(selected);

					// notify data change
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * True only when the question scroll view exists and is VISIBLE. INVISIBLE and GONE both count
	 * as not showing.
	 */
	protected boolean isFormShowing() {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "isFormShowing --- START");

		boolean showing = false;
		ScrollView sv = (ScrollView) findViewById(ResourceIds.ViewIds.svAppQuestions);
		if (sv != null && sv.getVisibility() == View.VISIBLE) {
			if (AppSettings.getInstance().isTrial())
				Log.d("MoapActivity", "isFormShowing --- not null and is showing");
			showing = true;
		}
		return showing; // TRUE if showing, FALSE if NOT
	}

	/**
	 * Creates one RadioButton per answer with non-blank text. Each button's tag is the answer id
	 * as a String, so the chosen answer can be read back from the group. With no answers the group
	 * is empty.
	 */
	protected RadioGroup createRadioGroup(QuestionSet set) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getRadioGroupUI --- START");

		RadioGroup rgResult = new RadioGroup(this);
		// The group tag combines "rgMultipleChoice" with the question id, for example
		// "rgMultipleChoice57", so each group is unique per question.
		rgResult.setTag("rgMultipleChoice" + set.getId());
		rgResult.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (set.getMultipleChoiceAnswers() != null
				&& set.getMultipleChoiceAnswers().length > 0) {
			for (MultipleChoiceAnswerDetails answer : set
					.getMultipleChoiceAnswers()) {
				if (answer != null && answer.getItem() != null
						&& !"".equals(answer.getItem().trim())) {
					RadioButton rbResult = new RadioButton(this);
					LayoutParams llp = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					rbResult.setLayoutParams(llp);
					rbResult.setText(answer.getItem());
					rbResult.setContentDescription(answer.getItem());
					rbResult.setTag(String.valueOf(answer.getId()));
					rgResult.addView(rbResult);
				}
			}
		}
		return rgResult;
	}

	/**
	 * Returns false when the list or its MobileApplyAdapter is missing, or as soon as any
	 * Selection is not selected. A list with no Selection items, or with null items, passes.
	 */
	protected boolean areRequiredAnswered() {
		boolean requiredOk = true;

		// find listview and check if all are selected
		ListView lvMobileApply = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);
		if (lvMobileApply != null && lvMobileApply.getAdapter() != null
				&& lvMobileApply.getAdapter() instanceof MobileApplyAdapter) {
			MobileApplyAdapter adapter = (MobileApplyAdapter) lvMobileApply
					.getAdapter();
			if (adapter.getItems() != null) {
				for (NamedItem ni : adapter.getItems()) {
					if (ni != null && ni instanceof Selection
							&& !((Selection) ni).isSelected()) {
						return false;
					}
				}
			}
		} else {
			requiredOk = false;
		}

		return requiredOk;
	}

	/**
	 * Assembles one form block in vertical order: a row with the required label on the left and
	 * the id on the right, then the question text, then the input widget for the response type,
	 * then a spacer.
	 */
	protected LinearLayout createQuestionLayout(QuestionSet set) {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "getQuestionUI --- START");
		LinearLayout result = new LinearLayout(this);
		LayoutParams llp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		result.setLayoutParams(llp);
		result.setPadding(10, 5, 10, 5);
		result.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout rlRequired = new RelativeLayout(this);
		rlRequired.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		rlRequired.addView(createTextHeader(set, 0));
		rlRequired.addView(createTextHeader(set, 1));
		result.addView(rlRequired);
		result.addView(createTextHeader(set, 2));

		// Types 1, 3, 6, 7 and 8 get a text field, 2 and 4 the answer buttons, and 5 the radio
		// group. Any other type shows headers and a spacer with no input.
		switch (set.getResponseType()) {
		case 1:
		case 3: // text and numbers
		case 6:
		case 7:
		case 8:
			result.addView(createTextArea(set));
			break;
		case 2: // yes/no, maybe hidden
		case 4: // yes/no/maybe
			result.addView(createYesNoMaybeLayout(set));
			break;
		case 5: // multiple choice
			result.addView(createRadioGroup(set));
			break;
		}

		result.addView(createSpacer());

		return result;
	}

	/**
	 * Reuses a single dialog and shows it only when it is not already on screen, so repeated calls
	 * during overlapping loads don't stack dialogs.
	 */
	protected void showProgress() {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity", "handlePreExecute -- START");
		if (loadingDialog == null) { // create only once
			loadingDialog = new LoadingProgressDialog(this);
		}

		// show only once
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * Safe to call before showProgress or when the dialog is already hidden. It dismisses only a
	 * showing dialog.
	 */
	protected void hideProgress() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Shows a one-button alert for failed validation. The null listener means OK only closes the
	 * dialog.
	 */
	protected void showMissingAnswersError() {
		if (AppSettings.getInstance().isTrial())
			Log.d("MoapActivity",
					"inputErrorMsg --- failed validation");
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(this
				.getString(ResourceIds.StringIds.ma_questions_missing_answers_title));
		dialog.setMessage(this
				.getString(ResourceIds.StringIds.ma_questions_missing_answers_msg));
		dialog.setPositiveButton(
				this.getString(ResourceIds.StringIds.ok), null);
		dialog.show();
	}

	/**
	 * Shows a one-button alert for network problems. OK only closes the dialog.
	 */
	public void showConnectivityError() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getString(ResourceIds.StringIds.connectivity_issue_title));
		dialog.setMessage(getString(ResourceIds.StringIds.connectivity_issue_msg));
		dialog.setPositiveButton(getString(ResourceIds.StringIds.ok), null);
		dialog.show();
	}

	/**
	 * The inflated root is kept in mainView as well as set as the content view, because tag
	 * lookups in clearPressedState search under that reference.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView = this.getLayoutInflater().inflate(ResourceIds.LayoutIds.ma_mainview, null);
		setContentView(mainView);
	}

	/**
	 * The API level check keeps getActionBar from being called below Honeycomb, where it is not
	 * available.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
				&& getActionBar() != null) {
			getActionBar().hide(); /* hide the action bar */
		}
		return super.onCreateOptionsMenu(menu);
	}

}
