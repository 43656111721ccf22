package com.dranetro.common.widgets.feedback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.adapters.FeedbackCategoryAdapter;
import com.dranetro.common.callback.LoginListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.InputFormatter;
import com.dranetro.common.utils.ViewStyleUtils;

/**
 * This class handles the display for the standard feedback form. It uses title,
 * close button faq button, then email, category spinner, comment box, reply box and submit button
 * 
 * In the middle there is a FAQ display/close section.
 * 
 */
public class FeedbackDialog extends Dialog{

	/**
	 * Set from the constructor's context. A submission is delivered only through this listener.
	 */
	private LoginListener listener = null;


	/**
	 * The context must implement LoginListener, otherwise the cast throws ClassCastException while
	 * the dialog is being built.
	 */
	public FeedbackDialog(Context context, int theme) {
		super(context, theme);
		listener = (LoginListener) context;
		init();
	}



	/**
	 * Init the dialog, building the layout and starting its animation.
	 */
	private void init() {

		if(getWindow() != null){
			// Feature requests must come before setContentView at the end of init(), or the window
			// rejects them.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}

		// Back and outside touches do not close the dialog. Only the close button, a valid submit
		// or the category alert path dismiss it.
		setCancelable(false);

		// A fully transparent window background, so only the built layout is visible while it
		// slides in.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		View main = buildLayout();

		//run the animation
		DisplayMetrics dm = DeviceUtils.getScreenMetrics(getContext());

		Animation anim = ViewStyleUtils.createSlideInRightAnimation(
				getContext(), dm, new int[] {500, 0, 0x22000000}

		);

		// The animation is set on the root view before setContentView, so it plays when the
		// content first appears.
		main.startAnimation(anim);

		setContentView(main);

	}
	
	
	/**
	 * This method fills or clears the FAQ Display. If it is passed true, then it 
	 * will display the fAQ items in the faq scroll area just below the title.
	 * If it is passed false it will clear the text of the faq area.
	 * 
	 * @param showFaq if true then show the faq text, if false clear it
	 */
	private void setFaqVisible(boolean showFaq){
		
		// Views are looked up by id, so this only works after setContentView has run in init().
		TextView faqList = (TextView) findViewById(ResourceIds.ViewIds.tvFeedbackFaqlist);
		
		//if the faqlist is not null
		if(faqList != null){
			
			if(showFaq){
				
				// The four FAQ entries are joined with a blank line between each.
				String faqText = 
					AppUtils.getResourceString(
						getContext(), 
						ResourceIds.StringIds.feedbackFAQ1
					) + "\n\n" + 
					AppUtils.getResourceString(
							getContext(), 
							ResourceIds.StringIds.feedbackFAQ2
					) + "\n\n" + 
					AppUtils.getResourceString(
							getContext(), 
							ResourceIds.StringIds.feedbackFAQ3
					) + "\n\n" + 
					AppUtils.getResourceString(
							getContext(), 
							ResourceIds.StringIds.feedbackFAQ4
					);
				
				faqList.setText(faqText);
			}
			else
				faqList.setText("");
		}

	}
	


	
	
	/**
	 * Builds the main view into a relative layout
	 * @return the view that is the entire dialog
	 */
	private View buildLayout(){
		
		//(BUILD HEADER MENU ITEMS
		
		//CREATE THE TITLE TEXTVIEW
		TextView tvFbTitle = new TextView(getContext());
		tvFbTitle.setContentDescription(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_item)
		);
		tvFbTitle.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormMenuTitle)
		);
		// The value of getClientColor1() is used as an ARGB color for the title, close button,
		// FAQ button, comment frame and submit button. 0 means unset and falls back to
		// client_color1, so a configured color of exactly 0 can never be used.
		tvFbTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		
		//if has color from app settings, use it, otherwise use client color 1
		if(AppSettings.getInstance().getClientColor1() != 0)
			tvFbTitle.setTextColor(AppSettings.getInstance().getClientColor1());
		else
			tvFbTitle.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		
		//CONFIGURE LAYOUT PARAMS FOR TITLE
		RelativeLayout.LayoutParams parmsTitle = 
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT
			);
		parmsTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		parmsTitle.addRule(RelativeLayout.CENTER_VERTICAL);
		tvFbTitle.setLayoutParams(parmsTitle);

		//CREATE CLOSE BTN
		TextView tvCloseBtn = new TextView(getContext());
		tvCloseBtn.setContentDescription(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.cd_closeView)
		);
		tvCloseBtn.setId(ResourceIds.ViewIds.tvFeedbackClose);
		tvCloseBtn.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormMenuLeft)
		);
		tvCloseBtn.setPadding(5, 2, 5, 2);
		tvCloseBtn.setGravity(Gravity.CENTER_VERTICAL);
		tvCloseBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

		//CREATE ALAYOUT PARAMS FOR CLOSE BTN
		RelativeLayout.LayoutParams parmsClose = 
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT
			);
		parmsClose.addRule(RelativeLayout.CENTER_VERTICAL);
		tvCloseBtn.setLayoutParams(parmsClose);

		
		//Apply the scaled back arrow icon to the close button using the config color
		if(AppSettings.getInstance().getClientColor1() != 0){
			// This branch passes the color value itself to loadScaledDrawable. The fallback passes
			// the resource id client_color1 to loadScaledTintedDrawable, so the two arguments are
			// not interchangeable.
			tvCloseBtn.setCompoundDrawables(
				ViewStyleUtils.loadScaledDrawable(
					getContext(), 
					ResourceIds.DrawableIds.back_icon, 
					AppSettings.getInstance().getClientColor1(), 
					1
				), 
				null, 
				null, 
				null
			);
		}
		else{
			tvCloseBtn.setCompoundDrawables(
				ViewStyleUtils.loadScaledTintedDrawable(
					getContext(), 
					ResourceIds.DrawableIds.back_icon, 
					ResourceIds.ColorIds.client_color1,
					1
				), 
				null, 
				null, 
				null
			);
		}

		//set the color fo the text buy config color
		if(AppSettings.getInstance().getClientColor1() != 0){
			tvCloseBtn.setTextColor(AppSettings.getInstance().getClientColor1());
		}
		else{
			tvCloseBtn.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		
		
		
		//CREATE ONCLICK LISTENER FOR CLOSE BUTTON
		tvCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//hide the soft keyboard using the decor view of the window
				if(getWindow() != null && getWindow().getDecorView() != null){
					// The keyboard is hidden through the decor view before dismiss, while the
					// window still exists.
					DeviceUtils.hideSoftKeyboard(
							getWindow().getDecorView(), 
							getContext()
					);
				}
				
				FeedbackDialog.this.dismiss();
			}
		});

		//CREATE FAQ BTN
		TextView tvFaqBtn = new TextView(getContext());
		tvFaqBtn.setContentDescription(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_faq)
		);
		tvFaqBtn.setId(ResourceIds.ViewIds.tvFeedbackFaq);
		tvFaqBtn.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormMenuRight)
		);
		tvFaqBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		tvFaqBtn.setPadding(0, 0, 5, 0);

		//set the color for the faq based on config or use client color 1
		if(AppSettings.getInstance().getClientColor1() != 0){
			tvFaqBtn.setTextColor(AppSettings.getInstance().getClientColor1());
		}
		else{
			tvFaqBtn.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}

		//CONFIGURE LAYOUT PARAMETERS FOR THE FAQ BTN
		RelativeLayout.LayoutParams parmsFaq = 
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT
			);
		parmsFaq.addRule(RelativeLayout.CENTER_VERTICAL);
		parmsFaq.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		//if api 17 or higher also align to the parent end
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// START and END rules exist only from API 17. The RIGHT rule above covers older
			// releases, and the END rule keeps right-to-left layouts correct.
			parmsFaq.addRule(RelativeLayout.ALIGN_PARENT_END);
		}
		
		tvFaqBtn.setLayoutParams(parmsFaq);
		tvFaqBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleMainPanel();
			}
		});
		
		//FINISHED BUILDING OF HEADER VIEWS
		
		

		//BUILD THE RELATIVE LAYOUT FOR THE TOP HEADER
		RelativeLayout rlHeader = new RelativeLayout(getContext());
		
		rlHeader.setLayoutParams(
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT
			)
		);
		
		// Both scroll views use this id in their BELOW rules.
		rlHeader.setId(ResourceIds.ViewIds.relFeedbackHeader);
		rlHeader.setBackgroundColor(Color.WHITE);
		rlHeader.setPadding(5, 10, 5, 10);

		//ADD THE HEADER VIEWS TO THE LAYOUT
		rlHeader.addView(tvFbTitle);
		rlHeader.addView(tvCloseBtn);
		rlHeader.addView(tvFaqBtn);
		//FINISHED ADDING VIEWS TO RELATIVE LAYOUT


		
		//BUILD THE FAQ SCROLL VIEW AND ITS TEXT VIEW
		
		//START BY CREATING THE FAQ SCROLL VIEW
		ScrollView faqScroll = new ScrollView(getContext());
		faqScroll.setPadding(5, 5, 5, 5);

		//CREATE THE LAYOUT PARAMS FOR THE FAQ SCROLL VIEW, 
		//SET THE LAYOUT CONFIGURATION TO ALIGN TOP BELOW THE HEADER
		RelativeLayout.LayoutParams lpFaqScroll = 
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			);
		
		// The FAQ scroll and the main scroll both fill the area under the header and overlap.
		// svMain is added later, so it is drawn on top and its white background hides the FAQ
		// until toggleMainPanel sets it GONE.
		lpFaqScroll.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relFeedbackHeader);
		faqScroll.setLayoutParams(lpFaqScroll);

		//CREATE THE TEXT VIEW THAT WILL HOLD THE FAQ LIST
		TextView tvFaqlist = new TextView(getContext());
		tvFaqlist.setId(ResourceIds.ViewIds.tvFeedbackFaqlist);
		tvFaqlist.setBackgroundColor(Color.WHITE);
		tvFaqlist.setPadding(20, 15, 20, 15);
		tvFaqlist.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
		tvFaqlist.setLayoutParams(
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			)
		);
		
		//set the content description
		tvFaqlist.setContentDescription("");
		
		
		// Stays empty until the FAQ button fills it through setFaqVisible.
		tvFaqlist.setText("");
		
		//ADD THE TEXT VIEW TO THE SCROLL VIEW
		faqScroll.addView(tvFaqlist);


		//CREATE THE NEXT SCROLL VIEW
		ScrollView svMain = new ScrollView(getContext());
		
		svMain.setBackgroundColor(Color.WHITE);
		svMain.setId(ResourceIds.ViewIds.feedbackMainScrollView);
		
		RelativeLayout.LayoutParams lpMain = 
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			);
		
		lpMain.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relFeedbackHeader);
		svMain.setLayoutParams(lpMain);


		//CREATE MAIN LAYOUT TO ATTACH 
		RelativeLayout mainLayout = new RelativeLayout(getContext());
		
		mainLayout.setId(ResourceIds.ViewIds.relFeedbackMain);
		
		mainLayout.setPadding(10, 5, 10, 5);

		//CREATE LAYOUTPARAMS FOR MAIN LAYOUT
		RelativeLayout.LayoutParams lpMainlayout = 
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			);
			mainLayout.setBackgroundColor(Color.WHITE);
		mainLayout.setLayoutParams(lpMainlayout);



		//(BUILD THE WIDGETS FOR THE MAIN LAYOUT AND THE
		//LAYOUT PARAMS FOR WHERE TO PLACE THE ITEMS IN THE LAYOUT)


		TextView tvEmailTile = new TextView(getContext());
		tvEmailTile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		tvEmailTile.setId(ResourceIds.ViewIds.tvFeedbackEmailTitle);
		tvEmailTile.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormLableEmail) + ":"
		);
		tvEmailTile.setContentDescription(
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_email)		
		);
		tvEmailTile.setPadding(1, 5, 1, 5);


		RelativeLayout.LayoutParams parmsEmailTitle =
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
			);

		// The email title is the first form row, so this 50px top margin is the gap under the
		// header.
		parmsEmailTitle.topMargin = 50;
		parmsEmailTitle.bottomMargin = 10;
		tvEmailTile.setLayoutParams(parmsEmailTitle);

		EditText etEmailEntry = new EditText(getContext());
		etEmailEntry.setId(ResourceIds.ViewIds.etFeedbackEmailEntry);
		etEmailEntry.setHint("email@server.com");

		RelativeLayout.LayoutParams parmsEmailEntry = 
				new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT
				);

		parmsEmailEntry.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackEmailTitle);
		parmsEmailEntry.bottomMargin = 10;
		etEmailEntry.setLayoutParams(parmsEmailEntry);

		TextView tvCategoryTitle = new TextView(getContext());
		tvCategoryTitle.setContentDescription(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_item)
		);
		tvCategoryTitle.setId(ResourceIds.ViewIds.tvFeedbackCategory);
		tvCategoryTitle.setPadding(0, 5, 0, 5);
		tvCategoryTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		tvCategoryTitle.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormLableFBCategory) + ":"
		);
		
		RelativeLayout.LayoutParams parmsCategotyTitle = 
				new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT
				);

		parmsCategotyTitle.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.etFeedbackEmailEntry);
		parmsCategotyTitle.bottomMargin = 10;
		tvCategoryTitle.setLayoutParams(parmsCategotyTitle);
		

		Spinner spCategories = new Spinner(getContext());
		spCategories.setId(ResourceIds.ViewIds.spFeedbackCategory);

		RelativeLayout.LayoutParams parmsSpinner = 
				new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT
				);

		parmsSpinner.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackCategory);
		parmsSpinner.bottomMargin = 10;
		
		spCategories.setLayoutParams(parmsSpinner);
		// Index 0 of getCategories is the hint, and submitFeedback rejects position 0.
		spCategories.setAdapter(new FeedbackCategoryAdapter(getContext(), getCategories()));
		spCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(
					AdapterView<?> parent, 
					View view, 
					int position,
					long id
			) {
				// The alert is offered only when isWeeklyCert() is true, and only for the item whose
				// text equals feedbackFormFBitem14 ignoring case. The match is by text, not by
				// position.
				if(AppSettings.getInstance().isWeeklyCert()){
					if(
						parent != null &&
						parent.getAdapter() != null &&
						parent.getAdapter() instanceof FeedbackCategoryAdapter
					){
						FeedbackCategoryAdapter adapter = (FeedbackCategoryAdapter) parent.getAdapter();
						
						if(adapter.getItem(position) != null && adapter.getItem(position) instanceof String){
							String posName = (String) adapter.getItem(position);
							
							if(posName != null && !"".equals(posName.trim()) && 
								posName.equalsIgnoreCase(
									AppUtils.getResourceString(FeedbackDialog.this.getContext(), ResourceIds.StringIds.feedbackFormFBitem14)	
								)
							){
								showAlertDialog();
							}
						}
					}
				}
			}

			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {	

			}
		});
		
		TextView tvFbComment = new TextView(getContext());
		tvFbComment.setContentDescription(
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_comments)
		);
		tvFbComment.setId(ResourceIds.ViewIds.tvFeedbackComment);
		tvFbComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		tvFbComment.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBComment) + ":"
		);
		tvFbComment.setPadding(0, 5, 0, 5);

		RelativeLayout.LayoutParams parmsComment = 
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
			);
		
		parmsComment.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.spFeedbackCategory);
		parmsComment.bottomMargin = 10;
		tvFbComment.setLayoutParams(parmsComment);
		
		
		EditText etTextArea = new EditText(getContext());
		etTextArea.setContentDescription(
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_comments)
		);
		etTextArea.setId(ResourceIds.ViewIds.etFeedbackTextarea);
		// The comment field is at least 150px tall and its text starts at the top.
		etTextArea.setMinHeight(150);
		etTextArea.setGravity(Gravity.TOP);
		etTextArea.setBackgroundColor(Color.WHITE);

		RelativeLayout.LayoutParams parmsTextArea = 
			new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT
			);

		etTextArea.setLayoutParams(parmsTextArea);
		
		
		// A vertical LinearLayout with 2px padding and the config color behind the white EditText
		// draws a 2px colored frame around the comment field.
		LinearLayout llCommentBox = new LinearLayout(getContext());
		llCommentBox.setId(ResourceIds.ViewIds.llFeedbackCommentBoxBounds);
		llCommentBox.setOrientation(LinearLayout.VERTICAL);
		
		//if a config color is specified, use that color for the border,
		//otherwise use client color 1
		if(AppSettings.getInstance().getClientColor1() != 0){
			llCommentBox.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		}
		else{
			llCommentBox.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		
		llCommentBox.setPadding(2, 2, 2, 2);
		
		
		RelativeLayout.LayoutParams parmsCommentBox = 
				new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT
				);
		
		
		parmsCommentBox.bottomMargin = 10;
		parmsCommentBox.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackComment);

		llCommentBox.setLayoutParams(parmsCommentBox);
		
		llCommentBox.addView(etTextArea);
		

		CheckBox cboRequest = new CheckBox(getContext());
		cboRequest.setId(ResourceIds.ViewIds.cboFeedbackRequest);
		
		RelativeLayout.LayoutParams parmsRequest = 
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
			);
		
		
		
		parmsRequest.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.llFeedbackCommentBoxBounds);
		// The checkbox aligns to the left edge of the comment frame and the submit button to its
		// right edge, so both sit on one row under it.
		parmsRequest.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.llFeedbackCommentBoxBounds);
		
		cboRequest.setLayoutParams(parmsRequest);
		cboRequest.setGravity(Gravity.CENTER_VERTICAL);


		TextView tvRequest = new TextView(getContext());
		tvRequest.setContentDescription(
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_reply)
		);
		tvRequest.setPadding(0, 5, 0, 5);
		tvRequest.setId(ResourceIds.ViewIds.tvFeedbackRequest);
		tvRequest.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBReplyRequested)
		);
		tvRequest.setGravity(Gravity.CENTER_VERTICAL);


		RelativeLayout.LayoutParams parmsRequestLabel = 
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
			);
		
		
		parmsRequestLabel.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.llFeedbackCommentBoxBounds);
		parmsRequestLabel.addRule(RelativeLayout.RIGHT_OF, ResourceIds.ViewIds.cboFeedbackRequest);

		//only if api 17 or higher add the end of
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			parmsRequestLabel.addRule(RelativeLayout.END_OF, ResourceIds.ViewIds.cboFeedbackRequest);
		}
		
		// Aligning the label's top and bottom to the checkbox centers its text vertically beside
		// the box.
		parmsRequestLabel.addRule(RelativeLayout.ALIGN_TOP, ResourceIds.ViewIds.cboFeedbackRequest);
		parmsRequestLabel.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.ViewIds.cboFeedbackRequest);
		
		tvRequest.setLayoutParams(parmsRequestLabel);
		
		Button btnSubmit = new Button(getContext());
		btnSubmit.setContentDescription(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.fback_cd_submit)
		);
		btnSubmit.setPadding(10, 5, 10, 5);
		btnSubmit.setText(
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBSubmit)
		);

		//if config param exists, user that for button color, otherwise, use client color 1
		if(AppSettings.getInstance().getClientColor1() != 0){
			btnSubmit.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		}
		else{
			btnSubmit.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		}
		
		btnSubmit.setTextColor(Color.WHITE);

		RelativeLayout.LayoutParams parmsBtnSubmit = 
			new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
			);
		
		
		parmsBtnSubmit.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.llFeedbackCommentBoxBounds);
		parmsBtnSubmit.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.llFeedbackCommentBoxBounds);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			parmsBtnSubmit.addRule(RelativeLayout.ALIGN_END, ResourceIds.ViewIds.llFeedbackCommentBoxBounds);
		}
		
		btnSubmit.setLayoutParams(parmsBtnSubmit);
		
		//set on click listener for the submit button
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitFeedback();
			}
		});
		

		//(END ADD ITEMS TO MAIN LAYOUT)


		//(START ADD WIDGETS TO MAIN LAYOUT)

		mainLayout.addView(tvEmailTile);
		mainLayout.addView(etEmailEntry);
		mainLayout.addView(tvCategoryTitle);
		mainLayout.addView(spCategories);
		mainLayout.addView(tvFbComment);
		mainLayout.addView(llCommentBox);

		mainLayout.addView(cboRequest);
		mainLayout.addView(tvRequest);
		mainLayout.addView(btnSubmit);

		//(END ADD WIDGETS TO MAIN LAYOUT)

		//(ADD MAIN LAYOUT TO ITS VIEW)
		svMain.addView(mainLayout);

		//BUILD THE MAIN VIEW
		//CREATE THE BASE LAYOUT TO ATTAHC ALL VIEWS TO BUILD FINAL DIALOG
		RelativeLayout rlMain = new RelativeLayout(getContext());
		
		rlMain.setLayoutParams(
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			)
		);
		
		rlMain.setBackgroundColor(Color.WHITE);

		//ADD THE VIEWS TO THE BASE LAYOUT
		rlMain.addView(rlHeader);
		rlMain.addView(faqScroll);
		rlMain.addView(svMain);

		return rlMain;
	}



	/**
	 * This method will toggle the main panel from faq to main panel
	 */
	private void toggleMainPanel(){
		// The FAQ button switches between the form and the FAQ text. Hiding the form fills the
		// FAQ, and showing it again clears the FAQ first.
		View mainView = findViewById(ResourceIds.ViewIds.feedbackMainScrollView);

		if(mainView != null){
			//if currently visible
			if(mainView.getVisibility() == View.VISIBLE){
				mainView.setVisibility(View.GONE);
				setFaqVisible(true);
			}
			else{
				setFaqVisible(false);
				mainView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	/**
	 * Returns the feedback categories, starting with the hint item
	 * @return the category names for the spinner
	 */
	private String[] getCategories(){
		
		// Order matters: the hint must stay at index 0, and item 14 is the last entry, the one
		// that opens the alert. Example: 15 entries, so positions 1 to 14 are real categories.
		String hint = 
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormAdapterHint);
			
		String fb1 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem1);
		String fb2 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem2);
		String fb3 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem3);
		
		String fb4 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem4);
		
		String fb5 = 
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem5);
			
		String fb6 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem6);
		String fb7 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem7);
		String fb8 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem8);
		
		String fb9 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem9);
		
		String fb10 = 
				AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem10);
			
		String fb11 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem11);
		String fb12 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem12);
		String fb13 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem13);
		
		String fb14 = 
			AppUtils.getResourceString(getContext(), ResourceIds.StringIds.feedbackFormFBitem14);

			
		
		return new String[] {
				hint, fb1, fb2, fb3,fb4,fb5,
				fb6, fb7, fb8, fb9, fb10, fb11, fb12, fb13, fb14
			};
	}
	
	
	/**
	 * This method gets the feedback values and check the validty then if valid, calls the onLogin listener with the passted values
	 */
	private void submitFeedback(){
		// To submit, the trimmed comment needs at least 3 characters, the email must be non-blank
		// and pass isValidEmail, and a category other than position 0 must be selected. If any
		// check fails nothing happens and the dialog stays open with no message.
		Spinner spinner = (Spinner) findViewById(ResourceIds.ViewIds.spFeedbackCategory);
		EditText emailText = (EditText) findViewById(ResourceIds.ViewIds.etFeedbackEmailEntry);
		EditText textArea = (EditText) findViewById(ResourceIds.ViewIds.etFeedbackTextarea);
		
		
		//if right fields are filled in 
		if(textArea != null && textArea.getText() != null && !"".equals(textArea.getText().toString().trim()) &&
				textArea.getText().toString().trim().length() >= 3 &&
				emailText != null && 
				emailText.getText() != null &&
				!"".equals(emailText.getText().toString().trim()) &&
				InputFormatter.isValidEmail(emailText.getText().toString()) &&
				spinner != null && 
				spinner.getAdapter() != null &&
				spinner.getSelectedItemPosition() > 0 &&
				spinner.getItemAtPosition(spinner.getSelectedItemPosition()) != null
			){
			
			String category = spinner.getItemAtPosition(spinner.getSelectedItemPosition()).toString();
			// The dialog is dismissed only after the listener has been called. With a null
			// listener a valid form stays open.
			if(listener != null){
				// A missing checkbox is reported as no reply requested.
				CheckBox reply = (CheckBox) findViewById(ResourceIds.ViewIds.cboFeedbackRequest);
				
				//fire the listener with the email, category, comment and reply request
				listener.onLogin(
						emailText.getText().toString(), category, textArea.getText().toString(),
						(reply != null)? reply.isChecked() : false
				);
				
				dismiss();
			}
		}
	}
	
	
	/**
	 * This method will display the alert dialog when a user selects the last category option of the 
	 * feedback panel. It creates a FeedbackAlertDialog and shows it
	 */
	private void showAlertDialog(){
		//get the message from the app settings contact-us text
		
		if(
			AppSettings.getInstance().getContactUs() != null && 
			!"".equals(AppSettings.getInstance().getContactUs().trim())
		){
			//add the alert dialog to the view
			new FeedbackAlertDialog(getContext()).show();
			// The feedback dialog closes as soon as the alert is shown, and anything typed is
			// lost. With a blank contact-us text nothing happens and the selection stays.
			dismiss();
		}
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		//if the user wants to navigate from the email field to the text area, or the reverse,
		//handle the focus change
		if(keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT && getCurrentFocus() != null){
			
			int focusId = getCurrentFocus().getId();
			
			if(focusId == ResourceIds.ViewIds.etFeedbackTextarea){
				
				//if here, then move the text cursor to the email edittext
				if(findViewById(ResourceIds.ViewIds.etFeedbackEmailEntry) != null)
					findViewById(ResourceIds.ViewIds.etFeedbackEmailEntry).requestFocus();
				
				
				return true;
			}
			
			
			else if(focusId == ResourceIds.ViewIds.etFeedbackEmailEntry){
				
				//if here, then move the cursor to the feedback text area
				if(findViewById(ResourceIds.ViewIds.etFeedbackTextarea) != null)
					findViewById(ResourceIds.ViewIds.etFeedbackTextarea).requestFocus();
				
				return true;
				
			}
			
		}
		
		
		return super.onKeyDown(keyCode, event);
	}
	
}
