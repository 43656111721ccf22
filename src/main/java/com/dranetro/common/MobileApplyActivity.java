/*
 * Runs the mobile job-apply flow on top of MobileApplyActivity2. It reads the job application
 * details from the launching intent, shows question layouts or a list of apply methods, collects
 * and checks the answers, lets the user choose a cover letter and a resume, and submits the
 * application. The one list view lvMobileApply serves every screen (apply methods, cover letters,
 * resumes, review, confirmation); each screen just gets a new adapter. Choices made in dialogs and
 * list rows come back through onItemChanged as an integer type code. Most of them set a field
 * (selectedCoverLetterId, selectedResumeId, emailOfChoice, the pending cover letter text) and then
 * rebuild the review from those fields. Network work runs in background tasks whose onPostExecute
 * hands the result to onTaskComplete, which hides the progress indicator and checks the HTTP
 * response. onCreate must call readIntentExtras before init, because init branches on the job
 * response that readIntentExtras loads.
 */
package com.dranetro.common;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dranetro.common.adapters.MobileApplyAdapter;
import com.dranetro.common.callback.ItemChangeListener;
import com.dranetro.common.form.Answer;
import com.dranetro.common.form.Config;
import com.dranetro.common.form.Dependency;
import com.dranetro.common.form.Footer;
import com.dranetro.common.form.Measure;
import com.dranetro.common.form.NamedItem;
import com.dranetro.common.form.Reference;
import com.dranetro.common.form.Selection;
import com.dranetro.common.form.Title;
import com.dranetro.common.service.ServiceRequestManager;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.InputFormatter;
import com.dranetro.common.utils.IntentUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.widgets.dialogs2.CoverLetterDialog;
import com.dranetro.common.widgets.dialogs2.EmailRequiredDialog;
import com.dranetro.gsimobilewslib.tasks.AttachmentTask;
import com.dranetro.gsimobilewslib.tasks.LocalFileTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyCheckTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyDetailTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyStatusTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplySubmitTask;
import com.dranetro.gsimobilewslib.model.AttachmentInfo;
import com.dranetro.gsimobilewslib.model.mobileapply.AllowedApplyOptions;
import com.dranetro.gsimobilewslib.model.mobileapply.AnswerItem;
import com.dranetro.gsimobilewslib.model.mobileapply.ApplicationAnswer;
import com.dranetro.gsimobilewslib.model.mobileapply.ApplyEligibility;
import com.dranetro.gsimobilewslib.model.mobileapply.MultipleChoiceAnswerDetails;
import com.dranetro.gsimobilewslib.model.mobileapply.NamedTemplate;
import com.dranetro.gsimobilewslib.model.mobileapply.QuestionSet;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplyForJobRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.EnabledOnlyRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.JobOrderIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.MessageTemplateRequest;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationErrorResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationResultResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.AttachmentResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.CoverLetterListResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.HeadersResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;

import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Activity for handling the Jobseeker Mobile Apply process.
 *
 */
public class MobileApplyActivity extends MobileApplyActivity2 implements ItemChangeListener 
{
	/**
	 * Job application details, loaded only by readIntentExtras from the "VOS_APP_RESPONSE_OBJ"
	 * extra. They supply the question sets, the apply options and their disclaimers, the job id
	 * for the resume and submit requests, and the fallback email. Null means no job was passed,
	 * and onStart then opens the resume list directly.
	 */
	private VosJobApplicationDetailResponse jobApplicationResponse = null;
	
	//list of resumes
	private HeadersResponse resumeListResponse = null;
	
	//cover letters
	private CoverLetterDialog coverLetterDialog=null;
	/**
	 * Last cover letter list fetched from the server, replaced on each successful fetch. It is
	 * read to list the letters, to find the letter being edited by id, and to show the chosen
	 * letter's name on the review.
	 */
	private CoverLetterListResponse coverLetterResponse;
	
	private String shareUrl = null;
	
	/**
	 * Starts empty, so the first email-type apply method always opens the email prompt. At submit
	 * time a trimmed, non-blank value here is used in preference to the job response's user email.
	 */
	private String emailOfChoice = "";
	
	//will hold the supplied cover letter title
	private String pendingClTitle = null;
	//will hold the supplied cover letter body
	private String pendingClBody = null;
	
	//ids for selected controls
	private int selectedCoverLetterId = -1;
	/**
	 * -1 means no resume is chosen. Types 5, 6 and 7 in onItemChanged set it, falling back to -1
	 * on a parse failure. Submitting requires a value other than -1, and showResume and getResume
	 * both look the resume up by this id.
	 */
	private int selectedResumeId = -1;
	/**
	 * Set by showCoverLetterSaveDialog and sent as the template id in the upload request. The nav
	 * control passes -1.
	 */
	private int editedCoverLetterId = -1;
	
	/**
	 * Holds the level of the tapped apply-method row (1 to 9). prepareApplyReview matches it
	 * against apply option ids to find a disclaimer, and submit sends it as the apply option id.
	 * The initial -1 fails the greater-than-zero check in prepareApplyReview, so no disclaimer is
	 * shown until a method is picked.
	 */
	private int selectedMethodId = -1;
	
	/**
	 * True when the activity was launched with any nonzero ACTIVITY_MODE extra. It changes the
	 * heading of the resume list and the last argument given to each Measure row.
	 */
	private boolean resumeSelectMode = false;
	
	/**
	 * When true (its initial value), init puts the questions in the scroll view's llAppQuestions
	 * layout behind a Next button. When false, init builds the questions as list items instead.
	 */
	private boolean useScrollView = true;
	
	/**
	 * Collected answers, one AnswerItem per question that produced one. validateInput rebuilds
	 * this list and submit reads it. It stays null until the first validation, and in that case
	 * submit sends an empty answer array.
	 */
	private ArrayList<AnswerItem> mArrListAnswers=null;
	

	

	/**
	 * Stores the response of the resume list request and lists the resumes.
	 * 
	 * @param response
	 */
	private void handleResumeResponse(HeadersResponse response)
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "handleResumeResponse --- START --- response:" + (response != null ? response.toString() : ""));
		}

		//store the resume list response
		this.resumeListResponse = response;
		// The field is stored first because listResumes reads the field, not a parameter. Later
		// showResumeList calls reuse the cached headers instead of fetching again.
		listResumes();
	}
	
	
	
	/**
	 * Fetches the cover letters when asked to or when none are loaded yet, 
	 * otherwise lists the loaded cover letters.
	 * 
	 */
	private void showCoverLetters(boolean bShowFetch)
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "showCoverLetters --- START");
		}

		
		// A forced fetch, used after a letter is saved, skips the cache so the new letter shows
		// up. Otherwise the cached list is used only when it holds at least one letter, and a
		// missing or empty list is fetched again.
		if (bShowFetch) {
			fetchCoverLetters();
			
		}else {
			
			if(this.coverLetterResponse!=null && coverLetterResponse.getCoverLetters()!=null && coverLetterResponse.getCoverLetters().size()>0){
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "listCoverLetters -- proceed with listCoverLetters");
				}
				listCoverLetters();
				
			}else {
				
				fetchCoverLetters();
			}
			
		}
	}
	
	/**
	 * Sets the visibility of the mobile apply list view, if it is present.
	 * 
	 * @param VisibilityParam
	 */
	private void setListVisibility(int VisibilityParam)
	{
		// lvMobileApply may be missing from the current layout. The null check lets validateInput
		// and type 12 of onItemChanged call this without checking first.
		final ListView lv = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);
		if(lv!=null){
			lv.setVisibility(VisibilityParam);
		}

		

	}


	
	/**
	 * show apply confirmation screen
	 */
	private void showApplyConfirmation(String strAPrompt){
		
		// The title is set even when the list view is missing. Only the list contents depend on lv
		// being present.
		setTitleDescription(getString(ResourceIds.StringIds.ma_apply_review), 0);
		//get the list view
		final ListView lv = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);
		

		ArrayList<NamedItem> entries = new ArrayList<NamedItem>();
		
		if (lv!=null) {
			
			// Blank or whitespace-only next-steps text from the server falls back to the fixed
			// thank-you title. In either case the list then holds just this one Title row.
			if(strAPrompt!=null && !"".equals(strAPrompt.trim())){
			
				entries.add(new Title(strAPrompt));
				
			}else {
				entries.add(new Title("Thank you for applying"));	
			}
			
			final MobileApplyAdapter adapter = new MobileApplyAdapter(this, entries);
			lv.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
		}
	}
	
	/**
	 * Asks the user whether the changes to a cover letter should be saved or discarded.
	 * @param iLetterId  The id of the edited cover letter
	 */
	private void showCoverLetterSaveDialog(final int iLetterId)
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "showEditCreateNoticeCL --- START");
		}
		//set editedid
		editedCoverLetterId = iLetterId;
		
		
		AlertDialog.Builder clChangeAlert= new AlertDialog.Builder(this);
		clChangeAlert.setTitle(getString(ResourceIds.StringIds.ma_cover_changes_made_title));
		clChangeAlert.setMessage(getString(ResourceIds.StringIds.ma_cover_changes_made_msg));

		clChangeAlert.setPositiveButton(getString(ResourceIds.StringIds.ma_cover_changes_made_save), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Save clears and dismisses the editor before uploading whatever pendingClTitle
				// and pendingClBody hold. If either is null or empty, uploadCoverLetter shows an
				// incomplete-letter alert instead of sending.
				cleanupClDialog();
				uploadCoverLetter();
				
			}
		});
		
		// Discard keeps the dialog object, unlike cleanupClDialog. A later create or edit can then
		// reuse it after refresh and dismiss.
		clChangeAlert.setNegativeButton(getString(ResourceIds.StringIds.ma_cover_changes_made_discard), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//close the dialog, find the dialog, if not null
				if(coverLetterDialog!=null){
					//discard the changes made in the dialog
					coverLetterDialog.refresh();
					
					//call dismiss on the dialog
					coverLetterDialog.dismiss();
				}
				
			}
		});
		clChangeAlert.show();

	}
	
	/**
	 * Reads the EditText tagged with the question id and appends one AnswerItem for it to
	 * mArrListAnswers. If the tagged view is not an EditText, nothing is appended. Only nonblank
	 * input that passes the check for its response type becomes a validated item; everything else
	 * becomes a blank item. mArrListAnswers must already exist, which validateInput ensures before
	 * calling this.
	 */
	private void getEditTextAnswers(QuestionSet qSet){
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "getEditTextAnswers --- START");
		}
		
		boolean bValidated = false;
				boolean isNumeric=false;
				boolean isPhone=false;
				boolean isDate = false;
						
				// The view lookup is by tag equal to qSet.getId(), the same value the question
				// layout for this id is tagged with. A missing layout or view records a blank
				// item.
				if(mainView!=null && mainView.findViewWithTag(qSet.getId())!=null){
					
					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "getEditTextAnswers --- found view using the tag");
					}
					
					if(mainView.findViewWithTag(qSet.getId()) instanceof EditText){
						
						EditText et = (EditText)mainView.findViewWithTag(qSet.getId());
						
						// Whitespace-only input counts as empty and records a blank item. Nonblank
						// input is kept untrimmed, so a text answer " abc " is stored with its
						// spaces.
						if(et!=null && et.getText()!=null && !"".equals(et.getText().toString().trim())){
							
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "getEditTextAnswers --- et.getText() is not null or blank");	
							}
							
							
							//stash the answer in a string
							String strAnswer = et.getText().toString();
							
							
							// Only the response types routed here by validateInput (1, 3, 6, 7 and
							// 8) have a case. Each case decides bValidated, and a single step
							// after the switch turns it into an AnswerItem.
							switch (qSet.getResponseType()) {
							
							case 8:
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "getEditTextAnswers --- MOAPQ_CURRENCY");
								}
								//MOAPQ_CURRENCY
								if(!InputFormatter.isCurrency(strAnswer)){
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers --- strAnswer:" + strAnswer);	
									}
									
									//try to format the number
									strAnswer = InputFormatter.formatByType(strAnswer, 8);
									//set the text of the edit text
									et.setText(strAnswer);
								}
								
								//validate answer again, modify the bValidated if the answer passes the correction
								if(InputFormatter.isCurrency(strAnswer)){
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers --- MOAPQ_CURRENCY isCurrency");
									}
									
									bValidated=true;
								}
								
								break;
								
							case 1:
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "getEditTextAnswers --- MOAPQ_NUMERIC");	
								}
								//MOAPQ_NUMERIC
								isNumeric = InputFormatter.isAllDigits(strAnswer);
								
								if (isNumeric) {
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers --- MOAPQ_NUMERIC isNumeric");	
									}
									
									bValidated=true;	
								}
								
								break;
								
							case 7:
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "getEditTextAnswers -- MOAPQ_PHONE");
								}
								
								// Phone input follows the same pattern as currency: reformat once,
								// write the result back to the field, then test again.
								if (!InputFormatter.isPhoneNumber(strAnswer)) {
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers --- strAnswer:" +  strAnswer);
									}
									
									//if it didn't pass validation, try to format it as a phone number
									strAnswer = InputFormatter.formatByType(strAnswer, 7);
									et.setText(strAnswer);
								}
								
								// The result of this second test alone decides whether the phone
								// answer is validated.
								isPhone=InputFormatter.isPhoneNumber(strAnswer);
								
								if(isPhone){
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers --- MOAPQ_PHONE isPhoneNumber");	
									}
									
									bValidated = true;
								}
								break;
								
							case 3:
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "getEditTextAnswers --- MOAPQ_TEXT is not blank");	
								}
								
								// Free text needs no format check. Reaching this case already
								// means the field is nonblank.
								bValidated=true;
								break;
								
							case 6:
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "getEditTextAnswers -- MOAPQ_DATE");	
								}
								
								// A date that fails the check is reformatted once. Only the
								// recheck of the reformatted text sets isDate, and the field is
								// updated with the reformatted text whether or not it passes.
								if (!InputFormatter.isValidDate(strAnswer)) {
									
									//if it didn't pass validation, try to format it as a date
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers - strAnswer:" +  strAnswer);
									}
									
									strAnswer = InputFormatter.formatByType(strAnswer, 6);
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers --- after input has been corrected:" +  strAnswer);
									}
									
									isDate = InputFormatter.isValidDate(strAnswer);
									et.setText(strAnswer);
								
								}else {
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "getEditTextAnswers --- MOAPQ_DATE isDate");	
									}
									
									isDate=true;
								}
								
								
								
								// bValidated follows isDate, which was set on both branches above.
								bValidated = isDate;
								break;
								
								
							// Reached only if a response type other than 1, 3, 6, 7 or 8 arrives.
							// validateInput never routes another type here.
							default:
								bValidated = false;
								break;
							}//end switch on responsetype
							
							
							

							if(bValidated){

								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "getEditTextAnswers --- bValidated:" +  bValidated);
								}
								
								// A validated answer carries its text, possibly reformatted above,
								// together with the question id and the question's required flag
								// from qSet.
								mArrListAnswers.add(new AnswerItem(strAnswer, qSet.getId(), 1, bValidated, true,qSet.getQuestionRequired()));

							}else {
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "getEditTextAnswers --- bValidated:" +  bValidated);
								}
								//the answer did not pass validation, record it as blank
								mArrListAnswers.add(new AnswerItem("",qSet.getId(),0,qSet.getQuestionRequired()));
							}

							
						}else {
							mArrListAnswers.add(new AnswerItem("",qSet.getId(),0,qSet.getQuestionRequired()));
						}
					}
					
					
					
				}else {
					mArrListAnswers.add(new AnswerItem("",qSet.getId(),0,qSet.getQuestionRequired()));
				}//end validate if mView is Null
		
	}
	
	
	/**
	 * Collects the checked answer of a multiple choice question.
	 * 
	 */
	private void getRadioGroupAnswers(QuestionSet qSet){
		
		//MOAPQ_MULTIPLECHOICE
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "getRadioGroupAnswers --- START");	
		}
		boolean bValidated = false;
		
		//look for the RadioGroup
		if(mainView!=null && mainView.findViewWithTag("rgMultipleChoice"+qSet.getId())!=null){
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "getRadioGroupAnswers --- mView is not null and view with tag is not null");	
			}
			
			// The tagged view is cast to RadioGroup without a type check. Only the tag identifies
			// it.
			RadioGroup rbGroup = (RadioGroup)mainView.findViewWithTag("rgMultipleChoice"+qSet.getId());
			//get the number of radio buttons in the group
			int childCount = rbGroup.getChildCount();
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "getRadioGroupAnswers --- count: "+childCount);	
			}
			
			//record the first checked radio button
			for (int i = 0; i < childCount; i++) {
				
				if(rbGroup.getChildAt(i)!=null && rbGroup.getChildAt(i) instanceof RadioButton){
					
					RadioButton mRb = (RadioButton)rbGroup.getChildAt(i);
					
					if(mRb!=null && mRb.isChecked()){
						
						if(mRb.getText()!=null&&mRb.getTag()!=null && mRb.getTag() instanceof String){
							
							int iAnswerId = -1;
							
							// Parsing the tag: "12" gives answer id 12, while a blank tag or a
							// non-numeric tag such as "x" leaves iAnswerId at -1. The
							// NumberFormatException is printed and not rethrown.
							try {
								String mTagText =  (String) mRb.getTag();


								if (!"".equals(mTagText.trim())) {
									iAnswerId = Integer.valueOf(mTagText);
								}
								
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}

							
							// An id of -1 is stored with the button text but not validated. If the
							// question is required, validateInput then rejects the form.
							if(iAnswerId==-1){
								
								//-1 means that this is not a selection, this is a label
								mArrListAnswers.add(new AnswerItem(mRb.getText().toString(), qSet.getId(), iAnswerId,false,true,qSet.getQuestionRequired()));
								break;
								
							}else {
								mArrListAnswers.add(new AnswerItem(mRb.getText().toString(), qSet.getId(), iAnswerId, true,true,qSet.getQuestionRequired()));
								bValidated=true;
								break;
							}
							
						}else {

							// A checked button without text or without a String tag records a
							// blank, unvalidated item and stops the scan.
							mArrListAnswers.add(new AnswerItem("",qSet.getId(),0,false,false,qSet.getQuestionRequired()));
							break;
						}
						
					}
					
				}
				
			}
			
		}else {
			mArrListAnswers.add(new AnswerItem("",qSet.getId(),0,qSet.getQuestionRequired()));	
		}
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "getRadioGroupAnswers --- bValidated:" +  bValidated);
		}


	}
	
	/**
	 * Collects the answer of a yes/no or yes/no/maybe question.
	 * 
	 */
	private void getYesOrNoAnswers(QuestionSet qSet){
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "getYesOrNoAnswers --- START");	
		}
		boolean bValidated = false;
		
		if(mainView!=null){

			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "getYesOrNoAnswers --- mView is not null");
			}


			switch (qSet.getResponseType()) {
			case 2:

				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "getYesOrNoAnswers --- MOAPQ_YES_NO_ONLY");
				}

				// Type 2 views are tagged "tvYes2_" and "tvNoo2_" plus the question id. Both must
				// exist before either is read.
				if(mainView.findViewWithTag("tvNoo2_"+qSet.getId())!=null
						&& mainView.findViewWithTag("tvYes2_"+qSet.getId())!=null){

					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "getYesOrNoAnswers --- found views with TAG");
					}


					final TextView tvYesI = (TextView)mainView.findViewWithTag("tvYes2_"+qSet.getId());
					final TextView tvNoI = (TextView)mainView.findViewWithTag("tvNoo2_"+qSet.getId());


					if(tvYesI!=null && tvNoI!=null){

						if(tvYesI.isPressed() || tvYesI.isSelected()){

							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "getYesOrNoAnswers --- START");	
							}

							// Yes is recorded with the text "Yes" and the value 1, and No is
							// recorded below with "No" and 0. Each is validated and carries the
							// question's required flag.
							mArrListAnswers.add(new AnswerItem("Yes", qSet.getId(), 1, true, true,qSet.getQuestionRequired()));
							bValidated = true;

						}else if (tvNoI.isPressed() || tvNoI.isSelected()) {

							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "getYesOrNoAnswers --- START");	
							}

							mArrListAnswers.add(new AnswerItem("No", qSet.getId(), 0, true, true,qSet.getQuestionRequired()));
							bValidated = true;

						}else {
							//non-answer
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "getYesOrNoAnswers --- START");	
							}
							mArrListAnswers.add(new AnswerItem("", qSet.getId(), 0,qSet.getQuestionRequired()));
							
						}

					}else {
						mArrListAnswers.add(new AnswerItem("", qSet.getId(), 0,qSet.getQuestionRequired()));
					}

				}


				break;
			case 4:

				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "getYesOrNoAnswers --- MOAPQ_YES_NO_MAYBE");
				}

				//yes/maybe/no
				if(mainView.findViewWithTag("tvNoo4_"+qSet.getId())!=null
						&& mainView.findViewWithTag("tvYes4_"+qSet.getId())!=null
						&& mainView.findViewWithTag("tvMab4_"+qSet.getId())!=null){

					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "getYesOrNoAnswers --- found views with TAG");
					}


					final TextView tvYes = (TextView)mainView.findViewWithTag("tvYes4_"+qSet.getId());
					final TextView tvNo = (TextView)mainView.findViewWithTag("tvNoo4_"+qSet.getId());
					final TextView tvMaybe = (TextView)mainView.findViewWithTag("tvMab4_"+qSet.getId());

					if(tvYes!=null && tvNo!=null && tvMaybe!=null){


						if(tvYes.isPressed() || tvYes.isSelected()){

							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "getYesOrNoAnswers --- YES PRESSED");	
							}

							mArrListAnswers.add(new AnswerItem("Yes", qSet.getId(), 1, true,true,qSet.getQuestionRequired()));
							bValidated = true;

						}else if (tvNo.isPressed() || tvNo.isSelected()) {
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "getYesOrNoAnswers --- NO PRESSED");	
							}

							mArrListAnswers.add(new AnswerItem("No", qSet.getId(), 0, true,true,qSet.getQuestionRequired()));
							bValidated = true;

						}else if (tvMaybe.isPressed() || tvMaybe.isSelected()) {
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "getYesOrNoAnswers --- MAYBE PRESSED");	
							}

							// Maybe is recorded with the text "Maybe" and the value 2.
							mArrListAnswers.add(new AnswerItem("Maybe", qSet.getId(), 2, true,true,qSet.getQuestionRequired()));
							bValidated = true;	

						}else {
							//non-answer
							mArrListAnswers.add(new AnswerItem("", qSet.getId(), 0,qSet.getQuestionRequired()));
							bValidated = false;

						}

					}else {


						bValidated = false;
						// This fallback records an item that is neither validated nor answered,
						// with the question's required flag.
						mArrListAnswers.add(new AnswerItem("", qSet.getId(), 0,false,false,qSet.getQuestionRequired()));
					}


				}

				break;

			// Only reachable if a type other than 2 or 4 arrives. It records a blank item with -1
			// in the value position.
			default:
				bValidated = false;
				//not a yes/no question, no answer
				mArrListAnswers.add(new AnswerItem("", qSet.getId(), -1,qSet.getQuestionRequired()));
				break;
			}



		}else {
			bValidated = false;
			mArrListAnswers.add(new AnswerItem("", qSet.getId(), -1,qSet.getQuestionRequired()));
		}

		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "getYesOrNoAnswers --- bValidated:" +  bValidated);
		}


	}

	/**
	 * Adds a layout for each application question to the questions view, 
	 * followed by the next button.
	 * 
	 * @return true if any question was added
	 */

	private boolean populateAppQuestions(){
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "populateAppQuestionsView --- START");	
		}
		
		boolean bHaveQuestions=false;

		
		//populate the linear layout with questions
		final LinearLayout llAppQuestions = (LinearLayout)findViewById(ResourceIds.ViewIds.llAppQuestions);
		

		
		//check the view to see if it's null
		if(llAppQuestions!=null){
			

			
			// A null layout from createQuestionLayout just skips that question, so bHaveQuestions
			// reflects the layouts actually added, not the size of the question set.
			for (QuestionSet qSet : jobApplicationResponse.getQuestionSet()) {
				
				//check to see if the question is valid
				if(qSet!=null && qSet.getQuestion()!=null && !"".equals(qSet.getQuestion().trim())){
					//use a copy of the layout for each question
					final LinearLayout llQQuestion = createQuestionLayout(qSet);
					
					 
					//if the layout wasn't null, add it to the linear layout
					if(llQQuestion!=null){
						
						//add apply question to questions layout
						llAppQuestions.addView(llQQuestion);

						bHaveQuestions=true;
					}
					
					
				}
				
				
				
			}
			
			if(bHaveQuestions){
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "populateAppQuestionsView --- bHaveQuestions is true");	
				}
			
				//add the next button below the questions
				llAppQuestions.addView(createNextButton());
				
			}else{
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "populateAppQuestionsView --- bHaveQuestions is false --- no questions have been added to the UI");	
				}
				// With no usable question, the Next button is never added, and init then leaves
				// the apply-method list visible.
				hideScrollView(View.GONE, true, 0);	

			}

			
		}else {
			//questions view null
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "populateAppQuestionsView --- view with this id is null");	
			}
			hideScrollView(View.GONE, true, 0);	
		}
		
		return bHaveQuestions;
		
	}
	
	
	/**
	 * Prepare and make sure the navigation views are present, enabled and are 
	 * listening for click events.
	 */
	private void setupNav()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "setupNav --- START");
		}
		
		final TextView tvNav = (TextView)findViewById(ResourceIds.ViewIds.tvNav);

		tvNav.setText(getString(ResourceIds.StringIds.close));
		tvNav.setContentDescription(getString(ResourceIds.StringIds.close));
		
		
		tvNav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The label is compared with fixed English literals. "dismiss" (ignoring case)
				// returns to the review, any label containing "cover letters" asks about saving
				// letter changes, and any other label closes the activity.
				if(((TextView)v).getText().toString().equalsIgnoreCase("dismiss")){
					showApplyReview();
				}else if(((TextView)v).getText().toString().toLowerCase().contains("cover letters")) {
					//ask whether the cover letter changes should be saved
					showCoverLetterSaveDialog(-1);
					
				}else {
					//close the activity
					finish();
				}
				
			}
		});
		
		TextView tvShare = (TextView) findViewById(ResourceIds.ViewIds.tvShare);
		tvShare.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View vParam) 
			{
				// The share action is taken only when shareUrl holds non-blank text.
				if((shareUrl != null) && !"".equals( shareUrl.trim() )) {
					
					IntentUtils.shareResume(MobileApplyActivity.this , Uri.parse(shareUrl));				
				}
				
				
			}
		});
		// The share control is made invisible here, while its click listener stays attached.
		tvShare.setVisibility(View.INVISIBLE);
		
		TextView tvViewDescription = (TextView) findViewById(ResourceIds.ViewIds.tvViewDescription);
		tvViewDescription.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View vParam) 
			{
				logJobApplicationResponse();
				
				
			}
		});
	}
	
	/**
	 * Writes the job response to the debug log. Nothing happens unless AppSettings reports premium
	 * and a response exists. The response, its HTTP response and requirements, and each question
	 * set need isTrial as well, while each apply option and each multiple-choice answer detail is
	 * logged whenever premium is on.
	 */
	private void logJobApplicationResponse()
	{
		if(AppSettings.getInstance().isPremium()){
			if(jobApplicationResponse!=null){
				
				if(AppSettings.getInstance().isTrial()){
					
					Log.d("MobileApplyActivity", "logoutAppResponse --- jobApplicationResponse: " + jobApplicationResponse.toString());
				Log.d("MobileApplyActivity", "logoutAppResponse --- service response: " + (jobApplicationResponse.getHttpResponse() != null ? jobApplicationResponse.getHttpResponse().toString() : ""));
				Log.d("MobileApplyActivity", "logoutAppResponse --- mark to apply requirements: "+ (jobApplicationResponse.getRequirements() != null ? jobApplicationResponse.getRequirements().toString() : ""));
			}
				
				
				if (jobApplicationResponse.getApplyOptions() != null
						&& jobApplicationResponse.getApplyOptions().size() > 0) {

					for (AllowedApplyOptions o : jobApplicationResponse.getApplyOptions()) {

						if (o != null) {
							Log.d("MobileApplyActivity", "logoutAppResponse --- AllowedApplyOptions option: "+ o.toString());
						}
					}
				}
				
				
				
				if(jobApplicationResponse.getQuestionSet()!=null && jobApplicationResponse.getQuestionSet().size()>0){
					
					for (QuestionSet qSet : jobApplicationResponse.getQuestionSet()) {
	
						if(qSet!=null){
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "logoutAppResponse --- QuestionSet set: "+qSet.toString());	
							}
							
							
							if(qSet.getMultipleChoiceAnswers()!=null && qSet.getMultipleChoiceAnswers().length>0){

								
									for (MultipleChoiceAnswerDetails d : qSet.getMultipleChoiceAnswers()) {
									
										if(d!=null){
											
											Log.d("MobileApplyActivity", "logoutAppResponse --- MultipleChoiceAnswerDetails details: "+ d.toString());
										}
									}
								
							}
						}
						
						
					}//end iterate through answers for each questionset
				}//end if questionsets array is greater than 0
				
				
			}	
		}
		
	}

	
	/**
	 * Collects the answers to the application questions and checks that every 
	 * required or answered question passed validation.
	 */
	private void validateInput(){
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "validateInput --- START");
		}
		
		//populate mAnswer collection
		if(mArrListAnswers!=null && mArrListAnswers.size()>0){
			mArrListAnswers.clear();	
		}else {

			mArrListAnswers = new ArrayList<AnswerItem>();	
		}
		
		boolean bValid=false;
		//collect the answers of all questions into the answers collection, then check the collection
		if(this.jobApplicationResponse!=null && this.jobApplicationResponse.getQuestionSet()!=null && this.jobApplicationResponse.getQuestionSet().size()>0){
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "validateInput -- jobApplicationResponse and question set were not null");
			}

			//validate and fill the collection
			for (QuestionSet qSet : jobApplicationResponse.getQuestionSet()) {
				
				// Questions whose type is not listed add no item and so can never fail the check
				// below.
				if(qSet!=null && qSet.getQuestion()!=null){
					
					//get the answers from the dynamically built layouts
					switch (qSet.getResponseType()) {
					
					case 1:
					case 3:
					case 6:
					case 7:
					case 8:
						//numeric
						//text
						//date
						//phone
						//currency
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "validateInput - responseType" +  qSet.getResponseType());
						}
						getEditTextAnswers(qSet);
						break;
					
					case 2:
					case 4:
						//yes or no - maybe
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "validateInput - responseType" +  qSet.getResponseType());
						}
						getYesOrNoAnswers(qSet);
						break;
					case 5:

						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "validateInput - responseType" +  qSet.getResponseType());
						}
						getRadioGroupAnswers(qSet);
						break;
						
					default:
						//nothing to collect for other question types
						break;
					}
				}
			}
			
			
			//check the mAnswers collection
			
			if(mArrListAnswers!=null && mArrListAnswers.size()>0){
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "validateInput --- mArrListAnswers is not null and its size is:" +  mArrListAnswers.size());
				}
				// Valid starts true and any failing item turns it false. An empty list is treated
				// as invalid in the else branch below, so a form whose questions all produced no
				// item shows the missing-answers error.
				bValid=true;
				//loop through the collection
				for (AnswerItem answerItem : mArrListAnswers) {

					if(answerItem!=null){
						
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "validateInput --- response is not null");
						}
						
						// Required items must be validated. Optional items are checked only if
						// answered, so an optional blank passes while an optional answer that
						// failed its format check fails the whole form.
						if(answerItem.isRequired()){
							
							//if the question was required and the answer did not validate, 
							//then the form is not complete
							if(!answerItem.isValidated()){
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "validateInput --- response is validated");
								}
								
								bValid = false;
								break;	
							}
							
						}else if(answerItem.isAnswered()){
							
							if(!answerItem.isValidated()){
								
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyActivity", "validateInput --- response is validated");
								}
								
								bValid = false;
								break;
							}
						}
						
					}

				}
				
				
			}else {
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "validateInput --- mArrListAnswers is NULL or is a size of 0");
				}
				bValid = false;
			}
			
			if(bValid){
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "validateInput --- ready, hide scrollview");
				}
				if(mArrListAnswers!=null){
					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "validateInput --- mArrListAnswers"  + mArrListAnswers.toString());
					}
					
				}
				
				// The list view behind the questions already holds the apply methods built by
				// init, so showing it moves the user on to picking a method.
				hideScrollView(View.GONE, true, 0);
				setListVisibility(View.VISIBLE);
			}else {
				
				showMissingAnswersError();
				
			}
			
		}else {
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "validateInput --- NO QUESTIONS, hide scrollview");
			}
			// With no question set, there is nothing to validate, and only the scroll view is
			// hidden.
			hideScrollView(View.GONE, true, 0);
		}
		
	}
	
	/**
	 * Chooses the first screen from jobApplicationResponse, so readIntentExtras must run first.
	 * With questions and the scroll view, the questions fill the scroll view and the apply methods
	 * wait, hidden, in the list. With questions and no scroll view, the questions become list
	 * items, falling back to the apply methods if none are built. With no questions, only the
	 * apply methods are shown. With no response, the list starts empty.
	 */
	private void init()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "init --- START");
		}
		boolean bHaveQuestions = false;
		ArrayList<NamedItem> applyItems = null;
		
		// The nav wiring does not depend on the response, so it runs before any branch.
		setupNav();
		//the scrollview has the questions if there are application questions, if not, we will use the listview 
		
		if(jobApplicationResponse!=null){

			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "init --- jobApplicationResponse is not null");
			}

			if(jobApplicationResponse.getQuestionSet()!=null && jobApplicationResponse.getQuestionSet().size()>0){

				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "init --- question set is not null and size is greater than 0");
				}
				if(!useScrollView){
					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "init --- bUseScrollView is false");
					}
					
					//disable the scrollview
					hideScrollView(View.GONE, false, 0);
					
					//use the list view for the questions
					applyItems = buildApplicationQuestions(this.jobApplicationResponse);
					
					if(applyItems==null||(applyItems!=null&&applyItems.size()<=0)){
						
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "init --- mobileApplyItems is null or blank");
						}
						// The second argument to buildApplyMethods is true only on this list-only
						// path and false on the other two paths.
						applyItems = buildApplyMethods(this.jobApplicationResponse,true);
						
					}
					
				}else {
					
					if(applyItems==null||(applyItems!=null&&applyItems.size()<=0)){
						
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "init --- mobileApplyItems is null or blank, getting apply methods");
						}
						applyItems = buildApplyMethods(this.jobApplicationResponse,false);
					}
					
					// The apply methods were already placed in applyItems above, so the list has
					// content ready when validateInput later shows it.
					bHaveQuestions = populateAppQuestions();
					if(!bHaveQuestions){
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "init --- no app questions, hide scrollview");
						}
						hideScrollView(View.GONE, false, 0);
					}else {
						bHaveQuestions = true;
					}
					
				}//end check to see if the scroll view was displayed

			}else {
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "init --- question set is null or has a size of 0");
				}
				applyItems = buildApplyMethods(this.jobApplicationResponse,false);
				//hide the scroll view no questions available
				hideScrollView(View.GONE, false, 0);
			}

		}else {

			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "init --- jobApplicationResponse AND mobileApplyItems are null");
			}
			hideScrollView(View.GONE, false, 0);
			applyItems = null;
		}

		ListView lv = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);

		if(lv!=null){

			// A null item list is replaced by an empty one so the adapter always receives a list.
			MobileApplyAdapter adapter = new MobileApplyAdapter(this, applyItems != null ? applyItems : new ArrayList<NamedItem>());

			lv.setAdapter(adapter);		
			// The click listener stays on the list view when later screens swap in a new adapter.
			// The same listener therefore also handles clicks on review rows, where Dependency and
			// Reference items appear.
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{
					if(parent.getAdapter().getItem(position) != null){

						if(parent.getAdapter() instanceof MobileApplyAdapter
								&& (parent.getAdapter().getItem(position) instanceof Config)){

							// A Config row is an apply method. Rows of other types are handled by
							// the else branches below.
							Config config = (Config) parent.getAdapter().getItem(position);
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "onItemClick - method:" + selectedMethodId);
							}
							
							//check to see if we haven't already applied via this method
							if(config.isEnabled()){
								if(AppSettings.getInstance().isTrial()){
									Log.d("MobileApplyAdapter", "onitemclick --- has already applied, return ");
								}	
							}else {
									//nope, we haven't applied, let's apply
								
								switch (config.getLevel()) 
								{
								// Each level from 1 to 9 is copied into selectedMethodId and opens
								// the review, except level 2, which first requires an email
								// address. Levels outside 1 to 9 are ignored.
								case 7:
									
									selectedMethodId = 7;
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- ONLINE_STATE_TYPE");	
									}
									showApplyReview();
									break;
									
								case 3:
									
									selectedMethodId = 3;
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- PHONE_TYPE");	
									}
									showApplyReview();
									
									break;
									
								case 4:
									
									selectedMethodId = 4;
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- FAX_TYPE");	
									}
									showApplyReview();
									
									break;
									
								case 5:
									
									selectedMethodId = 5;
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- MAIL_TYPE");	
									}
									showApplyReview();
									
									break;
									
								case 1:
									
									selectedMethodId = 1;
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- IN_PERSON_TYPE");	
									}
									showApplyReview();
									
									break;	
									
								case 6:
									
									selectedMethodId = 6;
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- IN_OFFICE_TYPE");	
									}
									showApplyReview();
									
									break;
									
								case 8:
									
									selectedMethodId = 8;
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- DROPOFF_TYPE");	
									}
									showApplyReview();
									break;
									
								case 2:
									
									selectedMethodId = 2;
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- EMAIL_TYPE");	
									}
									//an email address is needed for this method
									showEmailAlert();

									break;
									
								case 9:
									
									selectedMethodId = 9;
									
									if(AppSettings.getInstance().isTrial()){
										Log.d("MobileApplyActivity", "onItemClick --- WEBSITE_TYPE");	
									}
									showApplyReview();		
									break;
									
								
								default:
									break;
								}//end switch
								
							}//end check to see if this method is still enabled for us to update

						}else if(parent.getAdapter().getItem(position) instanceof Dependency)
						{
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "onItemClick --- instance of MoapCoverLetterDetail");	
							}

							// Dependency rows are the cover letter line on the review. Tapping one
							// lists the cached letters, or fetches them when none are cached.
							showCoverLetters(false);
							
						}else if(parent.getAdapter().getItem(position) instanceof Reference)
						{
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "onItemClick --- instance of MoapCoverLetterDetail");	
							}
							// Reference rows are the resume line on the review, which opens the
							// resume list.
							showResumeList();
						}
					}
				}
			});
			
			// When questions were added, the list stays hidden until validateInput accepts the
			// answers and shows it.
			if(bHaveQuestions){
				
				lv.setVisibility(View.GONE);
				
			}
		}
	}
	
	/**
	 * Shows the review of the user's application.
	 */
	private void showApplyReview()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "showApplyReview --- START");
		}
		
		// The review is rebuilt from the current selection fields on every call, so it reflects
		// the latest cover letter, resume and method choices.
		ArrayList<NamedItem> applyItems = prepareApplyReview();
		
		if(applyItems!=null){
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "showApplyReview --- START");
			}
			if(emailOfChoice!=null && !"".equals(emailOfChoice.trim())){
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "showApplyReview --- emailOfChoice:" + emailOfChoice);
				}
			}
			
			// Resets the nav label to close, after listCoverLetters may have changed it to
			// dismiss.
			updateNavControl(getString(ResourceIds.StringIds.close));
			setTitleDescription(getString(ResourceIds.StringIds.ma_apply_review), 0);
			
			ListView lv = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);
			
			MobileApplyAdapter adapter = new MobileApplyAdapter(this, applyItems);
	
			lv.setAdapter(adapter);
			
			adapter.notifyDataSetChanged();
			
		}
		
		
		
	}
	
	/**
	 * Prepares the data to be displayed in the mobile apply review screen
	 * 
	 * @return ArrayList<NamedItem> - the apply summary items
	 */
	private ArrayList<NamedItem> prepareApplyReview() {
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "prepareApplyReview --- START");
		}
		
		ArrayList<NamedItem> applyItems = new ArrayList<NamedItem>();
		String strNr = getString(ResourceIds.StringIds.mobile_apply_pleasantry);
		
		applyItems.add(new Title(getString(ResourceIds.StringIds.mobile_apply_review_instructions)));
		
		boolean coverLetterIncluded = false;
		if((coverLetterResponse != null) && (coverLetterResponse.getCoverLetters() != null)
				&& (coverLetterResponse.getCoverLetters().size() > 0)
				&& (selectedCoverLetterId != -1)){
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "prepareApplyReview --- coverLetterResponse is not null");
			}
			
			for (NamedTemplate cl : coverLetterResponse.getCoverLetters()) {
				// Example: with selectedCoverLetterId 42 and a cached letter 42 whose name is
				// blank, the row shows "SELECTED". If no cached letter has id 42, the placeholder
				// row is added below.
				if(cl != null && cl.getId() == selectedCoverLetterId ) {
					if(cl.getName() !=null && !"".equals(cl.getName().trim())){
						applyItems.add(new Dependency(cl.getName(), getString(ResourceIds.StringIds.mobile_apply_cover_letter_title)));
					}else{
						applyItems.add(new Dependency("SELECTED", getString(ResourceIds.StringIds.mobile_apply_cover_letter_title)));
					}
					coverLetterIncluded = true;
					break;
				}
			}
		
		}
		
		if(!coverLetterIncluded){
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "prepareApplyReview --- no cover letter was found");
			}

			applyItems.add(new Dependency(strNr, getString(ResourceIds.StringIds.mobile_apply_cover_letter_title)));
		}
		
		boolean resumeIncluded = false;
		if( (resumeListResponse != null) && (resumeListResponse.getHeaders() != null)
				&& (resumeListResponse.getHeaders().size() > 0)
				&& (selectedResumeId != -1)){
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "prepareApplyReview --- resumeListResponse is not null");
			}
			
			for (ApplyEligibility r : resumeListResponse.getHeaders()) {
				// Resumes match by id the same way. A blank name from getName3 shows "SELECTED".
				if(r!=null && r.getId()==selectedResumeId){
					if(r.getName3() != null && !"".equals(r.getName3().trim())){
						applyItems.add(new Reference(r.getName3(), getString(ResourceIds.StringIds.mobile_apply_resume_title)));
					}else{
						applyItems.add(new Reference("SELECTED", getString(ResourceIds.StringIds.mobile_apply_resume_title)));
					}
					resumeIncluded = true;
					break;
				}
			}
		}
		
		if(!resumeIncluded){
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "prepareApplyReview --- no resume was found");
			}
			applyItems.add(new Reference(strNr, getString(ResourceIds.StringIds.mobile_apply_resume_title)));
		}
		
	

		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "prepareApplyReview --- selectedMethodId=" + selectedMethodId);
		}
		
		//process apply options, and check a correct selection was made
		if(selectedMethodId>0 && jobApplicationResponse!=null 
				&& jobApplicationResponse.getApplyOptions()!=null 
				&& jobApplicationResponse.getApplyOptions().size()>0){
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "prepareApplyReview --- jobApplicationResponse and apply options available");
			}
			
			for (AllowedApplyOptions opt : jobApplicationResponse.getApplyOptions()) {
				
				// An option whose id matches but whose disclaimer is blank does not stop the loop.
				// The first matching option that has a non-blank disclaimer adds one Selection
				// row, and the loop then ends.
				if(opt!=null && opt.getId()==selectedMethodId){
					
					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "prepareApplyReview option id equals selectedMethodId");
					}
					
					//add the disclaimer of the selected method
					if(opt!=null && opt.getDisclaimerMessage()!=null && !"".equals(opt.getDisclaimerMessage().trim())){
						
						if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "Moap Question has disclaimer message");
						}
						
						applyItems.add(new Selection(opt.getDisclaimerMessage(), opt.getId()));
						break;
						
					}
					
				}
					
					
			}
			
		}
		
		//add footer
		applyItems.add(new Footer());
		return applyItems;
	}
	
	/**
	 * Collect the cover letters information.
	 * 
	 */
	private void fetchCoverLetters()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "fetchCoverLetters -- fetch");
		}

		
		EnabledOnlyRequest req = ServiceRequestManager.createCoverLetterListRequest(this);
		
		MobileApplyDetailTask resumeTask = new MobileApplyDetailTask()  {

			protected void onTaskComplete(CoverLetterListResponse result) {
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "onPostExecute VosFetchLettersTask -- START -- response" +  (result != null ? result.toString() : ""));
				}

				hideProgress();

				// Failure means no result, no HTTP response, an exception, or exactly status 500.
				// Other status codes, such as 404, go on to be listed.
				if (result == null
						|| result.getHttpResponse() == null
						|| result.getHttpResponse().getException() != null
						|| result.getHttpResponse().getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
					showConnectivityError();
				} else {

					if (result instanceof CoverLetterListResponse) {
						coverLetterResponse = result;
						listCoverLetters();
					}
				}
			}

			@Override
			protected void onPostExecute(CoverLetterListResponse result) {
				onTaskComplete(result);
			}
		};
		 
		// Execute the task
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			resumeTask.executeOnExecutor(MobileApplyDetailTask.THREAD_POOL_EXECUTOR, req);
		} else {
			resumeTask.execute(req);
		}
	}


	/**
	 * Display the available cover letters in the list view.
	 * 
	 */
	private void listCoverLetters()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "listCoverLetters -- START");
		}

		
		setTitleDescription(getString(ResourceIds.StringIds.ma_cover_letters), 0);
		// Setting the nav label to dismiss makes the nav control's click return to the review
		// instead of closing the activity.
		updateNavControl(getString(ResourceIds.StringIds.dismiss));

		ListView lv = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);
		
		ArrayList coverLetterList = new ArrayList();
		
		//add create a new cover letter option
		coverLetterList.add(new Answer(getString(ResourceIds.StringIds.ma_create_new), Answer.STATE_OFF));
			
		//then add the previously saved cover letters
		if(coverLetterResponse.getCoverLetters()!=null && coverLetterResponse.getCoverLetters().size()>0){

			for (NamedTemplate nt : coverLetterResponse.getCoverLetters()) {
				
				if(nt!=null && nt.getName()!=null && !"".equals(nt.getName()) && nt.getId()!=-1){
					coverLetterList.add(new Answer(nt.getName(), Answer.STATE_ON, nt.getId()));
				}
			}
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "listCoverLetters - list size:" + coverLetterList.size());
			}

		}else {
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "listCoverLetters -- list is null or size is 0");
			}
		}

		lv.setAdapter(new MobileApplyAdapter(this, coverLetterList));
	} 
	
	
	/**
	 * Upload the new cover letter. 
	 * 
	 */
	private void uploadCoverLetter()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "uploadCoverLetter --- START");	
		}
		// Both parts must be non-null and non-empty. Example: a save of "Cover|" leaves both parts
		// empty through onItemChanged type 3, so this alert is shown and nothing is sent.
		if(pendingClTitle==null||pendingClTitle.equalsIgnoreCase("") || pendingClBody==null||pendingClBody.equalsIgnoreCase("")){
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "uploadCoverLetter --- parts null or blank");	
			}
			AlertDialog.Builder clUploadIncompleteAlert= new AlertDialog.Builder(this);
			clUploadIncompleteAlert.setTitle(getString(ResourceIds.StringIds.ma_cover_letter_incompl_title));
			clUploadIncompleteAlert.setMessage(getString(ResourceIds.StringIds.ma_cover_letter_incompl_message));
		
			clUploadIncompleteAlert.setPositiveButton(getString(ResourceIds.StringIds.ok), null);
			clUploadIncompleteAlert.show();
			
		}else {
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "uploadCoverLetter --- get request, strPendingClTitle=" + pendingClTitle + ", strPendingClBody=" + pendingClBody);
			}
			MessageTemplateRequest clUploadRequest = ServiceRequestManager.createCoverLettersRequest(this);
			clUploadRequest.setName(pendingClTitle);
			clUploadRequest.setBody(pendingClBody);
			clUploadRequest.setTemplateId(editedCoverLetterId);
			
			MobileApplySubmitTask clUploadTask = new MobileApplySubmitTask(){


				protected void onTaskComplete(ApplicationResultResponse result) {

					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "onPostExecute - START");	
					}
					hideProgress();

					// The editor is cleaned up when any response arrives, success or failure, so
					// the dialog does not stay open over the error.
					cleanupClDialog();
					if (result == null
							|| result.getHttpResponse() == null
							|| result.getHttpResponse().getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
							|| result.getHttpResponse().getException() != null) {
						showConnectivityError();
					} else {

						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "onPostExecute - VosCreateCoverLetterResponse - cover letter created");	
						}


						//reload the cover letters
						showCoverLetters(true);
						
					}
				}

				@Override
				protected void onPostExecute(ApplicationResultResponse result) {
					onTaskComplete(result);
				}

				@Override
				protected void onPreExecute() {
					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "onPreExecute --- RUN");	
					}
					showProgress();
				}
				
			};

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				clUploadTask.executeOnExecutor(MobileApplySubmitTask.THREAD_POOL_EXECUTOR, clUploadRequest);
			}else {
				clUploadTask.execute(clUploadRequest);
			}
			
		}

	}


	/**
	 * Prepare to display the user resume listing.
	 */
	private void showResumeList()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "showResumeList --- START --- response:" +  (resumeListResponse != null ? resumeListResponse.toString() : ""));
		}
		//fetch resume list
		if( resumeListResponse == null
			|| resumeListResponse.getHeaders() == null
			|| resumeListResponse.getHeaders().size() <= 0) {
			JobOrderIdRequest req = ServiceRequestManager.createResumeListRequest(this, jobApplicationResponse != null ? jobApplicationResponse.getId(): -1);
			
			MobileApplyStatusTask listTask = new MobileApplyStatusTask(this)  
			{
				protected void onTaskComplete(HeadersResponse result) {
					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "onPostExecute VosFetchResumeListTask -- START");
					}
					hideProgress();

					// This check treats status 500 or any higher code as a failure, so a 503 also
					// shows the connectivity error.
					if (result == null
							|| result.getHttpResponse() == null
							|| result.getHttpResponse().getResponseCode() >= HttpURLConnection.HTTP_INTERNAL_ERROR
							|| result.getHttpResponse().getException() != null) {
						showConnectivityError();
					} else {
						
						handleResumeResponse(result);
					}
				}

				@Override
				protected void onPostExecute(HeadersResponse result) {
					onTaskComplete(result);
				}
			};

			// Execute the task
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				listTask.executeOnExecutor(MobileApplyStatusTask.THREAD_POOL_EXECUTOR, req);
			} else {
				listTask.execute(req);
			}
		} else {
			listResumes();
		}
	}

	/**
	 * Shows a Title row, then one Measure row per usable resume. The heading statement is 0 in
	 * select mode or when there are no resumes, and 1 otherwise. The list always has at least the
	 * title row, so the adapter is always replaced.
	 */
	private void listResumes()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "listResumes --- START");
		}
		setTitleDescription(getString(ResourceIds.StringIds.ma_resumes), 0);

		ListView lv = (ListView) findViewById(ResourceIds.ViewIds.lvMobileApply);
		
		final ArrayList resumeHeaders = new ArrayList();

		String heading = "";
		if(resumeListResponse!=null && resumeListResponse.getHeaders()!=null && resumeListResponse.getHeaders().size()>0){
			
			if(resumeSelectMode){
				heading = getResumeHeaderStatement(0);
			}else{
				heading = getResumeHeaderStatement(1);
			}
						
			resumeHeaders.add(new Title(heading));
			
			for (ApplyEligibility r : resumeListResponse.getHeaders()) {

				// A resume is listed only if its flag reports it can be used, it has a name, and
				// its id is not -1.
				if (r != null && r.isCanUse() && r.getName3() != null && r.getId() != -1) {

					if(resumeSelectMode){
						// The second argument joins the name and the id with a pipe. For example,
						// a resume named "cv.pdf" with id 17 gives "cv.pdf|17". The last argument
						// is 0 in select mode and 1 otherwise.
						resumeHeaders.add(new Measure(r.getName3(), r.getName3() + "|" + r.getId(), r.getId(), 0));
					}else{
						resumeHeaders.add(new Measure(r.getName3(), r.getName3() + "|" + r.getId(), r.getId(), 1));
					}	
				}
			}
		}else{
			heading = getResumeHeaderStatement(0);
			resumeHeaders.add(new Title(heading));
		}
		
        if (resumeHeaders != null && resumeHeaders.size() > 0) {
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "listResumes --- collection size is greater than 0 so set the adapter");
			}
			lv.setAdapter(new MobileApplyAdapter(this, resumeHeaders)); 
			((MobileApplyAdapter) lv.getAdapter()).notifyDataSetChanged();
			
		}
	}
	
	private void requestStoragePermissions() {
		// Runtime permission requests exist only from Android M onward. On earlier versions this
		// method does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions( new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101101);
		} 
	}
	
	/**
	 * Previews the resume chosen in selectedResumeId. Without storage permission, it offers to
	 * request the permission instead. With permission, it looks up the resume name for the id and
	 * reads the local file by that name in the background. If no local file is usable, getResume
	 * downloads the resume from the server.
	 */
	private void showResume()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "showResume --- START");
		}
		
		if(!DeviceUtils.hasStoragePermission(this)){
			// Display an alert.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(AppUtils.getResourceString(this, ResourceIds.StringIds.permission_missing_title));
			alert.setMessage(AppUtils.getResourceString(this, ResourceIds.StringIds.permission_missing_message));
			alert.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok), new DialogInterface.OnClickListener() { 
			    public void onClick(DialogInterface dialog, int whichButton) {
			    	requestStoragePermissions();
			        dialog.dismiss();
				}
			});
			alert.setNegativeButton(AppUtils.getResourceString(this, ResourceIds.StringIds.cancel), new DialogInterface.OnClickListener() { 
			    public void onClick(DialogInterface dialog, int whichButton) {
			    	dialog.dismiss();
				}
			});
			alert.show();		
		}else{
			String fileUri = null;
			if( resumeListResponse != null && resumeListResponse.getHeaders() != null && resumeListResponse.getHeaders().size() > 0) {
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "showResume --- resume list and headers are not null or blank");
				}
				for(ApplyEligibility header : resumeListResponse.getHeaders()) {
					// The first header whose id equals selectedResumeId and whose name is
					// non-blank supplies the file name. If none matches, no task runs.
					if(header != null && header.getId() == selectedResumeId && header.getName3() != null && !"".equals( header.getName3().trim())) {
						fileUri = header.getName3();
						break;
					}
				}
			}
						
			if(fileUri != null && !"".equals( fileUri.trim())) {
				
				LocalFileTask resumeTask = new LocalFileTask(this, 1)
				{
					protected void onTaskComplete(AttachmentInfo result) 
					{
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "onPostExecute --- AccessResumeTask - start");
						}
						hideProgress();
						
						if(result == null) {
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "onPostExecute --- AccessResumeTask - result is null");
							}
						} else {
							
							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "onPostExecute --- result:" +  result.toString());
							}


						
							// A local preview needs the file to exist, have a length above zero
							// and have a non-blank uri. Any other result downloads the resume
							// instead.
							if(result.isExists() && result.getByteLength() > 0 && result.getUri() != null && !"".equals(result.getUri().toString().trim())) {
								IntentUtils.previewDocument(MobileApplyActivity.this, result, result.getUri().toString(), true);
							} else {
								getResume();
							}
						}
					}

					@Override
					protected void onPostExecute(Object result) {
						onTaskComplete((AttachmentInfo) result);
					}
	
					@Override
					protected void onPreExecute() 
					{
						
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "onPreExecute --- AccessResumeTask");
						}
						super.onPreExecute();
						showProgress();
					}
	
				};
		
				// Plain execute is used here, unlike the other tasks in this class, so this task
				// runs without the thread-pool executor.
				resumeTask.execute(fileUri);
			}else {
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "resume name is null or blank");
				}
			}
		}
		
	}
	
	/**
	 * If the selected resume is not found in the documents, this method is invoked 
	 * to get the selected resume.
	 * 
	 */
	private void getResume()
	{
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "getResume - start");
		}
		// Requests the resume detail for selectedResumeId. A non-blank uri string in the response
		// is previewed.
		ApplicationIdRequest req = ServiceRequestManager.createResumeDetailRequest(this, selectedResumeId);
		
		AttachmentTask resumeTask = new AttachmentTask(this, 1)  
		{
			

			protected void onTaskComplete(AttachmentResponse result) {

				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "onTaskComplete -- VosResumeDocumentListResponse --- response:" + (result!=null?result.toString():""));
				}

				hideProgress();
				
				// The same failure test as the cover letter fetch: no result, no HTTP response,
				// status exactly 500, or an exception.
				if(result == null
				    || result.getHttpResponse() == null
				    || result.getHttpResponse().getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
				    || result.getHttpResponse().getException() != null) {
					showConnectivityError();
				}else {
						
						if(result instanceof AttachmentResponse) {

							if(AppSettings.getInstance().isTrial()){
								Log.d("MobileApplyActivity", "onTaskComplete -- VosResumeDocumentListResponse --- result:" + result.toString());
							}

							
							if((result.getUriString() != null) && !"".equals(result.getUriString().trim())) {
								IntentUtils.previewDocument(MobileApplyActivity.this, null , result.getUriString(), true);
							}
						}
				
				}
			}

			@Override
			protected void onPostExecute(AttachmentResponse result) {
				onTaskComplete(result);
			}
		};
			 
		resumeTask.execute(req);
	}
	
	
	
	
	/**
	 * Reads the launch mode and the job application details passed to this activity.
	 * 
	 */
	private void readIntentExtras()
	{
		// Any nonzero ACTIVITY_MODE turns on resume selection and skips reading the job response,
		// so jobApplicationResponse stays null and onStart opens the resume list.
		if (getIntent() != null && getIntent().getExtras() != null) {
						
			int launchMode = getIntent().getExtras().getInt("ACTIVITY_MODE", 0);
			
			//any launch mode means that resumes are being selected
			if(launchMode!=0){
				resumeSelectMode = true;
			}else {
				
				if (getIntent().getExtras().getSerializable("VOS_APP_RESPONSE_OBJ") != null) {
					
					jobApplicationResponse=(VosJobApplicationDetailResponse)getIntent().getExtras().getSerializable("VOS_APP_RESPONSE_OBJ");
					
					// A job response without apply options closes the activity. finish() only
					// schedules the close, so onCreate still runs init with this response.
					if(jobApplicationResponse==null || jobApplicationResponse.getApplyOptions()==null || jobApplicationResponse.getApplyOptions().size()==0){
						
						finish();
					}
				}
			}

		}
	}
	

	/**
	 * Clears the editor's letter, dismisses it if it is showing, and drops the reference. The next
	 * create or edit action then builds a new dialog.
	 */
	private void cleanupClDialog()
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "cleanupClDialog --- START");
		}
		  //get rid of the opened dialog
			if(coverLetterDialog!=null){
				coverLetterDialog.clearLetter();
				if(coverLetterDialog.isShowing()){
					coverLetterDialog.dismiss();
				}
				coverLetterDialog = null;
			}
	}
	
	private void showEmailAlert() 
	{
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "showEmailAlert --- START");
		}
		
		// The prompt appears only when the stored email is empty or invalid; a valid address is
		// kept and the review is shown at once.
		if(this.emailOfChoice == null || emailOfChoice.equalsIgnoreCase("") || !InputFormatter.isValidEmail(emailOfChoice)){
			// The dialog is given this activity as its second argument, the same way
			// CoverLetterDialog is created elsewhere in this class.
			EmailRequiredDialog dlg = new EmailRequiredDialog(this, this);
			dlg.show();
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "showEmailAlert --- get email");
			}
		} else {
			
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "showEmailAlert --- email is populated and is a valid address");
			}
			showApplyReview();
		}
		
	}

	
	/**
	 * Single entry point for actions reported through ItemChangeListener. type selects the action;
	 * optional usually carries an id or text as a string, and optional2 carries an extra integer
	 * (the edited letter id for type 3 and the answer value for type 10). Unknown types are
	 * ignored.
	 */
	@Override
	public void onItemChanged(int type, String optional, int optional2) {

		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "handleMoapItemSelection --- START");
		}
				
		switch (type) {
		case 0:
			//create a cover letter
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "handleMoapItemSelection -- MOAP_CREATE_LETTER_ACTION");
			}
			
				// A hidden dialog is reused after its fields are cleared. If there is no dialog,
				// or it is already showing, a new one is created and shown.
				if(coverLetterDialog!=null&&!coverLetterDialog.isShowing()){
					coverLetterDialog.clearFields();
					coverLetterDialog.setEditMode(false);
					coverLetterDialog.show();
				}else {
					coverLetterDialog = new CoverLetterDialog(this, this);
					coverLetterDialog.setEditMode(false);
					coverLetterDialog.show();
				}
			
			break;

		case 1:
			//edit a cover letter
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "handleMoapItemSelection -- MOAP_EDIT_LETTER_ACTION");
			}
			int iLetterId = -1;

			//the string parameter contains the cover letter id
			if(optional!=null && !"".equals(optional.trim())){
				if(coverLetterResponse!=null && coverLetterResponse.getCoverLetters()!=null && coverLetterResponse.getCoverLetters().size()>0){

					try {
						
						// A non-numeric id throws. The general catch below prints the exception
						// and opens no dialog.
						iLetterId=Integer.valueOf(optional);
						
						if(iLetterId!=-1)
						{
							NamedTemplate selectedCl = null;
							//get the cover letter with this id
							for (NamedTemplate nt : coverLetterResponse.getCoverLetters()) {

								if(nt!=null && nt.getId()==iLetterId){
									selectedCl = nt;
									break;
								}
							}
							
							
							// If no cached letter has this id, selectedCl stays null and null is
							// passed to setLetter.
							if(coverLetterDialog!=null&&!coverLetterDialog.isShowing()){
								
								coverLetterDialog.clearFields();
								coverLetterDialog.setLetter(selectedCl);
								coverLetterDialog.show();
							}else {
								coverLetterDialog = new CoverLetterDialog(this, this);
								coverLetterDialog.setLetter(selectedCl);
								coverLetterDialog.show();
							}
							
							
							
						}
						
					
						
					} catch (Exception e) {
						e.printStackTrace();

					}//end try catch
			}

			}

			break;
		case 2:
			//use a cover letter
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "handleMoapItemSelection -- MOAP_USE_LETTER_ACTION");
			}
			if(optional!=null && !optional.equalsIgnoreCase("")){
				
				try {
					// A parse failure resets the selection to -1, and the review is still shown,
					// with the placeholder cover letter row.
					selectedCoverLetterId = Integer.valueOf(optional.trim());
				} catch (Exception e) {
					e.printStackTrace();

					selectedCoverLetterId = -1;
				}

				showApplyReview();
			}
			
			break;
		case 3:
			//save a cover letter, the title and body are separated by a pipe
			
			String[] clParts = null;

			if(optional!=null && !optional.equalsIgnoreCase("")){
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "handleMoapItemSelection - MOAP_SAVE_LETTER_ACTION --- optional string:" + optional);
				}

				//the pipe will be in the string, look for it there
				if(optional.contains("|")){

					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "handleMoapItemSelection - MOAP_SAVE_LETTER_ACTION --- the optional string contains a pipe");	
					}
					clParts = optional.split("\\|");
				}
				
				if(clParts!=null && clParts.length>1){

					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "handleMoapItemSelection - MOAP_SAVE_LETTER_ACTION --- clParts LENGTH: " + clParts.length);	
					}
					
					pendingClTitle=clParts[0];
					if(pendingClTitle!=null){
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "handleMoapItemSelection --- strPendingClTitle: " + pendingClTitle);
						}
					}
					pendingClBody=clParts[1];
					if(pendingClBody!=null){
						
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "handleMoapItemSelection --- strPendingClBody: " + pendingClBody);
						}
					}
				}else {
					
					if(AppSettings.getInstance().isTrial()){
						Log.d("MobileApplyActivity", "handleMoapItemSelection - MOAP_SAVE_LETTER_ACTION --- clParts null or length is 1 or 0");	
					}
					pendingClTitle="";
					pendingClBody="";
				}
			}else {
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "handleMoapItemSelection - MOAP_SAVE_LETTER_ACTION --- optional string is null or blank");	
				}
				pendingClTitle="";
				pendingClBody="";
			}


			// The save dialog opens on every path, including when both parts were blanked, and
			// optional2 becomes the edited letter id.
			showCoverLetterSaveDialog(optional2);
			break;
		case 5:
			//use a resume
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "handleMoapItemSelection -- MOAP_USE_RESUME");
			}
			
			if(optional!=null && !optional.equalsIgnoreCase("")){
				
				try {
					// Same parsing rule as for the cover letter: a bad id becomes -1, and the
					// review is rebuilt in either case.
					selectedResumeId = Integer.valueOf(optional.trim());
				} catch (Exception e) {
					e.printStackTrace();
					
					selectedResumeId = -1;
				}
				
				showApplyReview();
			}
			break;
		case 6:
		case 7:
			//preview a resume
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "handleMoapItemSelection -- MOAP_PREVIEW_RESUME");
			}
			
			try {
				
				// Types 6 and 7 behave the same. The id is parsed and previewed; a parse failure
				// resets the selection to -1 and previews nothing.
				if (optional != null && !"".equals(optional.trim())) {
					
					selectedResumeId = Integer.valueOf(optional.trim());
					showResume();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				
				selectedResumeId = -1;
				
			} 
			
			break;
			
		case 9:
			//email address obtained
			
			this.emailOfChoice = optional;
			
			if(emailOfChoice!=null){
				
				if(AppSettings.getInstance().isTrial()){
					Log.d("MobileApplyActivity", "handleMoapItemSelection --- emailOfChoice:" + emailOfChoice);
				}
				
			}
			
			showApplyReview();
			
			break;
		case 8:
			//submit the application
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "handleMoapItemSelection -- MOAP_SUBMIT");
			}
			
			// Submitting needs a chosen cover letter, a chosen resume and a valid form;
			// areRequiredAnswered() comes from the superclass. If any is missing, this case does
			// nothing and no message is shown.
			if(selectedCoverLetterId!=-1&&selectedResumeId!=-1&&areRequiredAnswered()){
				

				// The task is built before the request. onTaskComplete shows the confirmation only
				// for HTTP 200. A response under 500 without an exception but with another code,
				// such as 400, only hides the progress indicator, and anything else shows the
				// connectivity error.
				MobileApplyCheckTask submitTask = new MobileApplyCheckTask(){

					protected void onTaskComplete(ApplicationErrorResponse result) {
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "onTaskComplete -- START");
						}
						hideProgress();
						
						if(AppSettings.getInstance().isTrial()){
							Log.d("MobileApplyActivity", "onTaskComplete --- response:"+ (result != null ? result.toString() : ""));	
						}
						if (result != null && result.getHttpResponse() != null
								&& result.getHttpResponse().getResponseCode() < HttpURLConnection.HTTP_INTERNAL_ERROR
								&& result.getHttpResponse().getException() == null){
			    			
			    			if(result.getHttpResponse().getResponseCode()==HttpURLConnection.HTTP_OK){
			    			
			    				//set the status - success
			    				if(result.getNextSteps()!=null){
				    				showApplyConfirmation(result.getNextSteps());
			    				}else {

				    				showApplyConfirmation(null);
			    				}
								
			    			}

						}else {
			    			showConnectivityError();
						}
					}

					@Override
					protected void onPostExecute(ApplicationErrorResponse result) {
						onTaskComplete(result);
					}

					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						
						showProgress();
					}

					
				};
				
				// The job id falls back to -1 when there is no job response, and in that case no
				// apply option id is set.
				ApplyForJobRequest  submitRequest = ServiceRequestManager.createVosJobApplicationRequest(this, jobApplicationResponse!=null?jobApplicationResponse.getId():-1);
				
				if(jobApplicationResponse!=null){
					submitRequest.setApplyOptionId(selectedMethodId);	
				}
				
				submitRequest.setCoverLetterId(selectedCoverLetterId);
				submitRequest.setResumeId(selectedResumeId);
				
				// Email precedence: a trimmed, non-blank emailOfChoice first, then the job
				// response's user email (trimmed), and otherwise an empty string.
				if(this.emailOfChoice!=null && !"".equals(emailOfChoice.trim())){
					
					submitRequest.setUserEmailAddress(this.emailOfChoice.trim());
					
				}else if (jobApplicationResponse!=null&&jobApplicationResponse.getUserEmail()!=null) {
					
					submitRequest.setUserEmailAddress(jobApplicationResponse.getUserEmail().trim());
					
				}else {
					
					submitRequest.setUserEmailAddress("");
					
				}
				
				//get answers
				ArrayList<ApplicationAnswer> answerSet = new ArrayList<ApplicationAnswer>();
				if(mArrListAnswers!=null && mArrListAnswers.size()>0){

					// Each collected answer becomes one ApplicationAnswer holding a one-element
					// option array made from its text (null becomes "") and its answer id. Two
					// collected items therefore produce two ApplicationAnswer entries.
					for (AnswerItem answer : mArrListAnswers) {
						
						if(answer!=null){
							AnswerItem[] options = new AnswerItem[1];
							options[0] = new AnswerItem((answer.getAnswer()!=null?answer.getAnswer():""), answer.getAnswerId());
							answerSet.add(new ApplicationAnswer(answer.getQuestionId(), options));
						}
					}
				}

				if(answerSet!=null && answerSet.size()>0){
					submitRequest.setAnswers(answerSet.toArray(new ApplicationAnswer[0]));
				}else {

					// With no collected answers, an empty array is sent, not null.
					submitRequest.setAnswers(new ApplicationAnswer[0]);	
				}
				
				
				
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
					submitTask.executeOnExecutor(MobileApplyCheckTask.THREAD_POOL_EXECUTOR, submitRequest);
				}else {
					submitTask.execute(submitRequest);
				}
				
			}
			
			
			break;

		case 10:
			//answer obtained
			this.setItemAnswer(optional, optional2);
			break;
		case 11:
			showMissingAnswersError();
			break;

		case 12:
			setListVisibility(View.VISIBLE);
			break;
			
		case 13:
			finish();
			break;	
			
		default:
			break;
		}
	}
	
	/**
	 * Builds a full-width horizontal row holding a Next button that runs validateInput. The row
	 * carries the ma_questions_done_next id.
	 */
	protected LinearLayout createNextButton(){
		
		if(AppSettings.getInstance().isTrial()){
			Log.d("MobileApplyActivity", "getNextButton --- START");
		}

		LinearLayout lnLayout = new LinearLayout(this);
		lnLayout.setId(ResourceIds.ViewIds.ma_questions_done_next);
		lnLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lnLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// These margins are raw pixel values passed to LayoutParams, not density-independent
		// units.
		lnLayoutParam.topMargin=10;
		lnLayoutParam.bottomMargin=10;
		lnLayoutParam.leftMargin = 5;
		lnLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
		lnLayout.setLayoutParams(lnLayoutParam);

		
		final Button btn = new Button(this);
		btn.setText(getString(ResourceIds.StringIds.next));
		
		btn.setContentDescription(getString(ResourceIds.StringIds.next));
		
		LinearLayout.LayoutParams btnLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		btn.setLayoutParams(btnLayoutParam);

		// A nonzero getClientColor1() value is used as the button colour. Zero falls back to the
		// ma_controls colour.
		if(AppSettings.getInstance().getClientColor1() != 0) {
			btn.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		} else {
			btn.setBackgroundColor(ViewStyleUtils.getColorCompat(this, ResourceIds.ColorIds.ma_controls));
		}

		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				//validate the answers of the form
				validateInput();

			}
		});
		
		lnLayout.addView(btn);
		return lnLayout;
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The superclass creates the views first. Then readIntentExtras must run before init,
		// because init reads the job response that readIntentExtras loads.
		super.onCreate(savedInstanceState);
		this.readIntentExtras();
		this.init();
	}
	
	
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// While the question form is showing, Enter or numpad Enter runs the same validation as
		// the Next button. The key is still passed to the superclass afterwards.
		if(isFormShowing()){
    		
			if(AppSettings.getInstance().isTrial()){
				Log.d("MobileApplyActivity", "onKeyDown --- FORM IS SHOWING");
			}
			switch(keyCode){
			case KeyEvent.KEYCODE_NUMPAD_ENTER:
			case KeyEvent.KEYCODE_ENTER:

				if(AppSettings.getInstance().isTrial()){
					
					Log.d("MobileApplyActivity", "onKeyDown --- KEYCODE_NUMPAD_ENTER OR KEYCODE_ENTER");
				}
				
				validateInput();
				break;
			default:
				break;
			}
			
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		
		// onStart runs on every start, including a return to the activity. Without a job response,
		// the resume list is shown again each time, from the cache once one is loaded.
		if(jobApplicationResponse == null) {
			showResumeList();
		}
	}
}
