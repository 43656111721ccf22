/*
 * Builds a full-screen dialog entirely in code that asks the user to rate a service with a star
 * bar and a required comment, then hands the result to the creating activity as a JSON string. The
 * constructor stores the context as a LoginListener and keeps the service title, then buildLayout
 * assembles the views: a title bar with close controls, a thin separator, a bottom-right branding
 * image, and a scroll view holding the prompt, rating bar, comment box and submit button. Views
 * are placed by RelativeLayout rules that point at each other through the IDs in
 * ResourceIds.ViewIds, so each ID set by one builder is an anchor another builder relies on.
 * Tapping submit runs submitFeedback, which reads the comment and rating back by ID, builds the
 * JSON with escapeJson for the free-text fields, passes it to the listener's onError and
 * dismisses; a blank comment leaves the dialog open.
 */
package com.dranetro.common.widgets.feedback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.LoginListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;

public class FeedbackRatingDialog extends Dialog {

	// This references the main activity in my class hierarchies from which this dialog was created.
	private LoginListener listener = null;
	/**
	 * May be null; the prompt then shows only its fixed text, and escapeJson turns null into the
	 * text null for the ServiceTitle field.
	 */
	private String serviceTitle = null;

	/**
	 * This constructor creates a FeedbackRatingDialog object.
	 * @param context The activity that created this dialog.
	 * @param theServiceTitle The title of the service that is being rated. This string is added to
	 * 							the dialog for basic rating feedback purposes.
	 */
	public FeedbackRatingDialog(Context context, String theServiceTitle) {
		// The platform Theme_Light style gives a full-screen light window; its title bar is
		// removed later in buildLayout.
		super(context, android.R.style.Theme_Light);
		// The cast throws ClassCastException when the context does not implement LoginListener, so
		// only such contexts can create this dialog.
		listener = (LoginListener)context;
		// Must be assigned before buildLayout runs, because createPromptView reads serviceTitle
		// while the views are being built.
		serviceTitle = theServiceTitle;
		buildLayout();
	}

	/**
	 * This method creates a row that is used to separate elements in the dialog.
	 * @param thisId The view ID of this separator.
	 * @param bottomRefId Not used; the separator is always placed below the title bar.
	 * @return A LinearLayout object that is below the title bar.
	 */
	private LinearLayout createSeparatorRow(int thisId, int bottomRefId) {
		// The row has no children, so its height is just the 1-px top and bottom padding: a 2-px
		// line in translucent black (alpha 0xaa).
		LinearLayout thisrow = new LinearLayout(getContext());
		// buildLayout passes tvSpace here, and the scroll view is anchored below that ID, so the
		// separator must keep it.
		thisrow.setId(thisId);
		thisrow.setPadding(0, 1, 0, 1);

		thisrow.setBackgroundColor(0xaa000000);

		RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		sp.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relFeedbackRatingTitleBar);
		thisrow.setLayoutParams(sp);
		return thisrow;
	}

	/**
	 * Wraps the EditText in a dark container whose 1-px padding shows as a border around the white
	 * text field; the container, not the field, carries the ID the submit button anchors to.
	 */
	private LinearLayout createCommentArea(DisplayMetrics metrics) {
		EditText etTextArea = new EditText(getContext());
		etTextArea.setId(ResourceIds.ViewIds.etFeedbackRatingCommentsTextArea);
		etTextArea.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		etTextArea.setGravity(Gravity.TOP);
		etTextArea.setBackgroundColor(0xffffffff);
		if (metrics != null && metrics.widthPixels > 0 && metrics.heightPixels > 0) {
			// Minimum height is one seventh of the shorter screen side; for example 1080x1920
			// gives 1080 / 7 = 154 px after integer division.
			if (metrics.widthPixels < metrics.heightPixels) {
				etTextArea.setMinimumHeight(metrics.widthPixels / 7);
			} else {
				etTextArea.setMinimumHeight(metrics.heightPixels / 7);
			}
		} else {
			// Without usable metrics a fixed 200 px minimum is used instead.
			etTextArea.setMinimumHeight(200);
		}

		RelativeLayout.LayoutParams editFieldLP = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		etTextArea.setLayoutParams(editFieldLP);

		LinearLayout areaContainer = new LinearLayout(getContext());
		areaContainer.setId(ResourceIds.ViewIds.llFeedbackRatingCommentAreaContainer);
		areaContainer.setBackgroundColor(0xaa000000);
		areaContainer.setPadding(1, 1, 1, 1);

		RelativeLayout.LayoutParams areaContainerLP = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Sits below the comment label; the submit button in turn is placed below this container's
		// ID.
		areaContainerLP.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServiceCommentDescription);
		areaContainerLP.leftMargin = 10;
		areaContainerLP.rightMargin = 10;
		areaContainerLP.bottomMargin = 1;
		areaContainer.setLayoutParams(areaContainerLP);
		areaContainer.addView(etTextArea);

		return areaContainer;
	}

	@SuppressLint("InlinedApi")
	private void buildLayout() {
		// Do not show any platform generated window title - retain control over the window layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The metrics may be null or report zero size; createCommentArea and createBrandingImage
		// each check this and fall back to fixed or wrap-content sizes.
		DisplayMetrics metrics = DeviceUtils.getScreenMetrics(getContext());

		// This is the scrollable relative layout that contains the rating prompt and
		// comment entry fields.
		RelativeLayout rlScrollable = new RelativeLayout(getContext());
		rlScrollable.setPadding(1, 1, 1, 1);
		rlScrollable.setBackgroundColor(0xffffffff);
		rlScrollable.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Each BELOW rule used inside this layout refers to a sibling in it, which is why all form
		// rows share this one parent.
		rlScrollable.setId(ResourceIds.ViewIds.relFeedbackRatingScrollChild);

		// FeedbackTitle
		rlScrollable.addView(createTitleView());
		// Session Rating Label
		rlScrollable.addView(createPromptView());
		// Rating description
		rlScrollable.addView(createDescriptionView());
		// rating bar
		rlScrollable.addView(createRatingBar());
		// comment description label
		rlScrollable.addView(createCommentLabel());
		// comment text area
		rlScrollable.addView(createCommentArea(metrics));
		// feedback submit
		rlScrollable.addView(createSubmitButton());

		ScrollView svScrollView = new ScrollView(getContext());
		svScrollView.setId(ResourceIds.ViewIds.svFeedbackRatingScrollElement);

		RelativeLayout.LayoutParams svScrollingViewParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Anchoring below tvSpace keeps the scrolling form under the separator, which sits under
		// the title bar.
		svScrollingViewParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvSpace);
		svScrollView.setLayoutParams(svScrollingViewParams);

		svScrollView.addView(rlScrollable);

		// This is the main parent layout element.
		RelativeLayout rlMainLayout = new RelativeLayout(getContext());
		rlMainLayout.setBackgroundColor(0xffffffff); // white is ffffffff
		rlMainLayout.setPadding(1, 1, 1, 1);
		rlMainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// NOTE: Order of these addView() method calls matters.
		rlMainLayout.addView(createTitleBar());
		// A RelativeLayout draws later children over earlier ones, so the branding image, added
		// before the scroll view, lies beneath the scrolling form.
		rlMainLayout.addView(createSeparatorRow(ResourceIds.ViewIds.tvSpace, ResourceIds.ViewIds.relFeedbackRatingTitleBar));
		rlMainLayout.addView(createBrandingImage(metrics));
		rlMainLayout.addView(svScrollView);

		// A ColorDrawable of 0 is fully transparent, so only the layout's own white background is
		// seen.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// The animation is attached to the root layout before setContentView, so it plays when the
		// content is first shown.
		rlMainLayout.startAnimation(ViewStyleUtils.createSlideInLeftAnimation(getContext(), metrics, new int[] { 500, 0, 0x22000000 }));
		// set the content view object using the layout just built.
		setContentView(rlMainLayout);
	}

	/**
	 * Builds a square image pinned to the bottom-right corner whose side is a quarter of the
	 * shorter screen side; for example 1080x1920 or 1920x1080 both give 1080 / 4 = 270, so 270x270
	 * px.
	 */
	private ImageView createBrandingImage(DisplayMetrics metrics) {

		ImageView imgBrand = new ImageView(getContext());
		imgBrand.setId(ResourceIds.ViewIds.imgVosSurveyBranding);
		imgBrand.setImageDrawable(ViewStyleUtils.loadScaledDrawable(
				getContext(), ResourceIds.DrawableIds.service_center_brandright, 0, 1));
		imgBrand.setScaleType(ScaleType.CENTER);

		RelativeLayout.LayoutParams brandParams;

		if (metrics != null && metrics.widthPixels > 0 && metrics.heightPixels > 0) {
			if (metrics.widthPixels < metrics.heightPixels) {
				brandParams = new RelativeLayout.LayoutParams(
						metrics.widthPixels / 4, metrics.widthPixels / 4);
			} else {
				brandParams = new RelativeLayout.LayoutParams(
						metrics.heightPixels / 4, metrics.heightPixels / 4);
			}
		} else {
			// Without usable metrics the image keeps its natural size.
			brandParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		brandParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		brandParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		imgBrand.setLayoutParams(brandParams);
		return imgBrand;
	}

	/**
	 * This method creates the title area of the layout (center justified).
	 * @return a TextView object containing the title text.
	 */
	private TextView createTitleView() {

		TextView tvTitle = new TextView(getContext());
		// The prompt view is anchored below this ID, so it heads the form column.
		tvTitle.setId(ResourceIds.ViewIds.tvServiceTitleDescription);
		tvTitle.setText(AppUtils.getResourceString(getContext(),
				ResourceIds.StringIds.service_description));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// Horizontal centering comes from the CENTER_HORIZONTAL rule below; gravity only places
		// the text inside its own bounds.
		tvTitle.setGravity(Gravity.CENTER_VERTICAL);

		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleParams.topMargin = 1;
		titleParams.bottomMargin = 1;

		tvTitle.setLayoutParams(titleParams);
		return tvTitle;
	}

	private TextView createPromptView() {
		// The tvSurveyPrompt object contains the service rating prompt.
		TextView tvSurveyPrompt = new TextView(getContext());
		tvSurveyPrompt.setId(ResourceIds.ViewIds.tvFeedbackSessionRating);
		// A null title leaves only the fixed prompt text, with the trailing space after the colon.
		tvSurveyPrompt.setText("Please rate this service: " + (serviceTitle != null ? serviceTitle : ""));
		tvSurveyPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tvSurveyPrompt.setPadding(0, 5, 0, 5);

		RelativeLayout.LayoutParams llSurveyPromptParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		llSurveyPromptParams.bottomMargin = 2;
		// Anchored below the title view; the description view anchors below this view's ID in
		// turn.
		llSurveyPromptParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServiceTitleDescription);
		llSurveyPromptParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		tvSurveyPrompt.setLayoutParams(llSurveyPromptParams);
		return tvSurveyPrompt;
	}

	private TextView createDescriptionView() {
		TextView tvRatingDesc = new TextView(getContext());
		tvRatingDesc.setId(ResourceIds.ViewIds.tvServiceRatingDescription);
		tvRatingDesc.setText(AppUtils.getResourceString(getContext(),
				ResourceIds.StringIds.rating_description));
		tvRatingDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		RelativeLayout.LayoutParams ratingDescParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		ratingDescParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackSessionRating);
		ratingDescParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ratingDescParams.topMargin = 2;
		ratingDescParams.bottomMargin = 2;

		tvRatingDesc.setLayoutParams(ratingDescParams);
		return tvRatingDesc;
	}

	private RatingBar createRatingBar() {
		RatingBar thisRatingBar = new RatingBar(getContext());
		thisRatingBar.setId(ResourceIds.ViewIds.feedbackRatingBar);
		thisRatingBar.setPadding(0, 10, 0, 10);
		// The bar starts at three stars; submitFeedback later reads whatever value the user
		// leaves.
		thisRatingBar.setRating(3); // initial rating

		RelativeLayout.LayoutParams ratingBarParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ratingBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ratingBarParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServiceRatingDescription);
		ratingBarParams.topMargin = 1;
		ratingBarParams.bottomMargin = 1;

		thisRatingBar.setLayoutParams(ratingBarParams);
		return thisRatingBar;
	}

	private TextView createCommentLabel() {
		TextView tvCommentDesc = new TextView(getContext());
		// The comment area container is anchored below this ID.
		tvCommentDesc.setId(ResourceIds.ViewIds.tvServiceCommentDescription);
		tvCommentDesc.setText(AppUtils.getResourceString(getContext(),
				ResourceIds.StringIds.comment_description));
		tvCommentDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		RelativeLayout.LayoutParams commmentDescParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		commmentDescParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.feedbackRatingBar);
		commmentDescParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		commmentDescParams.topMargin = 1;
		commmentDescParams.bottomMargin = 1;

		tvCommentDesc.setLayoutParams(commmentDescParams);
		return tvCommentDesc;
	}

	/**
	 * A TextView serves as the button: white text on the client colour, full width with 10-px side
	 * margins, and a click that runs submitFeedback.
	 */
	private TextView createSubmitButton() {
		// Create the 'submit' button.
		TextView tvSubmit = new TextView(getContext());
		tvSubmit.setId(ResourceIds.ViewIds.feedbackSubmit);
		tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tvSubmit.setText(AppUtils.getResourceString(getContext(),
				ResourceIds.StringIds.feedback_rating_submit));

		// A non-zero getClientColor1() value is applied directly as the background color; zero
		// falls back to client_color1. The title bar icon, close text and heading follow the same
		// rule.
		if (0 != AppSettings.getInstance().getClientColor1()) {
			tvSubmit.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		} else {
			tvSubmit.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		tvSubmit.setTextColor(Color.WHITE);
		tvSubmit.setGravity(Gravity.CENTER_HORIZONTAL);
		tvSubmit.setPadding(5, 5, 5, 5);
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitFeedback();
			}
		});

		RelativeLayout.LayoutParams tvSubmitFeedbackParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		tvSubmitFeedbackParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.llFeedbackRatingCommentAreaContainer);
		tvSubmitFeedbackParams.leftMargin = 10;
		tvSubmitFeedbackParams.rightMargin = 10;

		tvSubmit.setLayoutParams(tvSubmitFeedbackParams);
		return tvSubmit;
	}

	@SuppressLint("InlinedApi")
	private RelativeLayout createTitleBar() {
		// Builds the white top bar: a back icon at the left, a close label to its right, and a
		// centred thanks heading.
		RelativeLayout rlTitleBar = new RelativeLayout(getContext());
		rlTitleBar.setId(ResourceIds.ViewIds.relFeedbackRatingTitleBar);

		rlTitleBar.setPadding(5, 10, 0, 10);

		rlTitleBar.setBackgroundColor(0xffffffff); // white is ffffffff
		rlTitleBar.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		ImageView imgbGoBack = new ImageView(getContext());
		// The close label is placed RIGHT_OF this ID, so the icon must be added with it before the
		// label is measured.
		imgbGoBack.setId(ResourceIds.ViewIds.imgbCloseDialog);
		imgbGoBack.setScaleType(ScaleType.CENTER);

		// With a non-zero getClientColor1() value, that value is passed to loadScaledDrawable;
		// otherwise the icon is tinted with client_color1.
		if (0 != AppSettings.getInstance().getClientColor1()) {
			ViewStyleUtils.setBackgroundCompat(imgbGoBack,
					ViewStyleUtils.loadScaledDrawable(getContext(), ResourceIds.DrawableIds.back_icon, AppSettings.getInstance().getClientColor1(), 1));
		} else {
			ViewStyleUtils.setBackgroundCompat(imgbGoBack,
					ViewStyleUtils.loadScaledTintedDrawable(getContext(), ResourceIds.DrawableIds.back_icon, ResourceIds.ColorIds.client_color1, 1));
		}

		RelativeLayout.LayoutParams imgbGoBackLP = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		imgbGoBackLP.addRule(RelativeLayout.CENTER_VERTICAL);
		imgbGoBack.setLayoutParams(imgbGoBackLP);
		// Dismissing from the icon sends nothing to the listener; only submitFeedback does.
		imgbGoBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		/* text */
		TextView goBack = new TextView(getContext());
		goBack.setId(ResourceIds.ViewIds.tvFeedbackRatingClose);
		if (0 != AppSettings.getInstance().getClientColor1()) {
			goBack.setTextColor(AppSettings.getInstance().getClientColor1());
		} else {
			goBack.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		goBack.setText(AppUtils.getResourceString(getContext(),
				ResourceIds.StringIds.cd_goBackNav));
		goBack.setGravity(Gravity.CENTER_VERTICAL);
		goBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		goBack.setPadding(0, 5, 0, 5);

		// The label dismisses exactly as the icon does, giving a wider tap target.
		goBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		RelativeLayout.LayoutParams goBackLP = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		goBackLP.addRule(RelativeLayout.CENTER_VERTICAL);
		goBackLP.addRule(RelativeLayout.RIGHT_OF, ResourceIds.ViewIds.imgbCloseDialog);
		goBack.setLayoutParams(goBackLP);

		// Title Bar center 'Thanks' text.
		TextView thxTitle = new TextView(getContext());
		if (0 != AppSettings.getInstance().getClientColor1()) {
			thxTitle.setTextColor(AppSettings.getInstance().getClientColor1());
		} else {
			thxTitle.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		thxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		thxTitle.setGravity(Gravity.CENTER_VERTICAL);

		RelativeLayout.LayoutParams ttlTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ttlTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ttlTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
		thxTitle.setLayoutParams(ttlTextParams);
		thxTitle.setText(AppUtils.getResourceString(getContext(),
				ResourceIds.StringIds.thanks));

		rlTitleBar.addView(imgbGoBack);
		rlTitleBar.addView(goBack);
		rlTitleBar.addView(thxTitle);

		return rlTitleBar;
	}

	private void submitFeedback() {
		// Logging here and in the blank-comment branch happens only when isPaid() returns true.
		if (AppSettings.getInstance().isPaid()) {
			Log.d("FeedbackRatingDialog", "validateFeedback --- START");
		}
		// findViewById finds the field because setContentView already ran in the constructor.
		EditText ed = (EditText) FeedbackRatingDialog.this.findViewById(ResourceIds.ViewIds.etFeedbackRatingCommentsTextArea);
		// The trimmed comment must be non-empty; for example "   " fails the check, nothing is
		// sent and the dialog stays open.
		if (ed.getText() != null && !"".equals(ed.getText().toString().trim())) {
			RatingBar rb = (RatingBar) FeedbackRatingDialog.this.findViewById(ResourceIds.ViewIds.feedbackRatingBar);

			// assemble JSON string to pass through to our parent activity.
			StringBuilder sb = new StringBuilder();
			sb.append("{");

			// username and password are not used.
			sb.append("\"UserName\":\"\",");
			sb.append("\"Password\":\"\",");

			String ratingName = getContext().getString(ResourceIds.StringIds.app_name);
			sb.append("\"AppName\":\"" + ratingName + "\",");
			String[] versionParts = DeviceUtils.getAppVersionParts(getContext());
			// The version is the first two parts joined by a space, for example {"2.1", "45"}
			// gives "2.1 45"; fewer than two parts or null gives an empty string.
			if (null != versionParts && versionParts.length >= 2) {
				sb.append("\"ClientVersion\":\"" + versionParts[0] + " " + versionParts[1]
						+ "\",");
			} else {
				sb.append("\"ClientVersion\":\"" + "" + "\",");
			}

			String deviceType = DeviceUtils.getSystemInfo();
			sb.append("\"DeviceType\":\"" + deviceType + "\",");

			String deviceID = DeviceUtils.getAndroidId(getContext());
			sb.append("\"DeviceID\":\"" + deviceID + "\",");

			String hint = DeviceUtils.getLanguageCode(false);
			sb.append("\"Language\":\"" + hint + "\",");

			// Only ServiceTitle and ServiceComment pass through escapeJson, since they can hold
			// quotes, backslashes or line breaks.
			sb.append("\"ServiceTitle\":\"" + escapeJson(serviceTitle) + "\",");

			// The float rating is cast to int, which drops the fraction, so 4.5 stars is sent as
			// "4"; the value is quoted as a string, and 1 is used when the bar is not found.
			sb.append("\"ServiceRating\":\"" + (null != rb ? (int) rb.getRating() : 1)
					+ "\",");

			sb.append("\"ServiceComment\":\"" + escapeJson(ed.getText().toString()) + "\",");

			String scanCardToken = AppSettings.getInstance().getScanCardId();
			// A null token becomes an empty string; this is the last field, so it carries no
			// trailing comma before the closing brace.
			sb.append("\"ScanCardId\":\"" + (null != scanCardToken ? scanCardToken : "")
					+ "\"");

			sb.append("}");

			// listener stays null only when the constructor was given a null context.
			if (null != listener) {
				// call onError to pass through our fancy JSON string I formatted
				// above.
				listener.onError(sb.toString());
			}
			// The dialog is dismissed whether or not a listener received the JSON.
			FeedbackRatingDialog.this.dismiss();
		} else {
			if (AppSettings.getInstance().isPaid()) {
				Log.d("FeedbackRatingDialog", "validateFeedback --- comments blank or null");
			}
		}
	}

	// Escapes user text so it stays a valid JSON string value.
	private static String escapeJson(String value) {
		// Returns the bare text null, which the callers then wrap in quotes, so the field reads
		// "null".
		if (value == null) {
			return "null";
		}
		StringBuilder out = new StringBuilder();
		for (char ch : value.toCharArray()) {
			// Quote and backslash must be escaped, or they would end the JSON string or start a
			// false escape sequence.
			switch (ch) {
				case '"':
					out.append("\\\"");
					break;
				case '\\':
					out.append("\\\\");
					break;
				case '\n':
					out.append("\\n");
					break;
				case '\r':
					out.append("\\r");
					break;
				case '\t':
					out.append("\\t");
					break;
				default:
					if (ch < 0x20) {
						out.append(String.format("\\u%04x", (int) ch));
					} else {
						out.append(ch);
					}
			}
		}
		return out.toString();
	}
}
