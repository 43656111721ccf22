/*
 * Static helpers for applying to a job: they restore the last viewed job from app preferences,
 * copy it into a search request, show apply errors in dialogs, start the mobile apply screen, and
 * open or share job links. loadLastJobDetail turns a pipe-delimited preference string into a
 * JobPosting, and fillApplyRequest copies such a posting into a JobSearchRequest with null text
 * fields blanked. Links whose source passes isVosOrPe open in the external browser after all
 * cookies are cleared, and other links open in an in-app dialog. No state is kept between calls;
 * each method reads what it needs from its arguments, preferences or the saved session.
 */
package com.dranetro.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.dranetro.common.MobileApplyActivity;
import com.dranetro.common.ResourceIds;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.widgets.dialogs2.WebContentDialog;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.JobSearchRequest;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;

public class JobApplyUtils {
	
	/**
     * Loads the last saved job detail from the preferences.
     * @return JobPosting, or null when nothing valid is stored
     */
    public static JobPosting loadLastJobDetail(Context context) {
    	// The preferences file is named by the app_name string resource and the entry key by
    	// lastJobDetailData, so the entry is found only under those same names.
    	SharedPreferences appPreferences = context.getSharedPreferences(AppUtils.getResourceString(context, ResourceIds.StringIds.app_name), Context.MODE_PRIVATE);
		String lastModelJobString = appPreferences.getString(AppUtils.getResourceString(context, ResourceIds.StringIds.lastJobDetailData), "");
		JobPosting lastJobDetail = null;

		// A missing entry reads as "", so a blank value or one without any "|" returns null before
		// any splitting.
		if (lastModelJobString != null && !"".equals(lastModelJobString.trim()) && lastModelJobString.contains("|")){
			// split takes a regex, hence the escaped pipe; Java's split drops trailing empty
			// fields, so an entry ending in empty values can yield fewer pieces than it has
			// separators.
			String[] lastModelJobAttributes = lastModelJobString.split("\\|");
			
			// At least 22 pieces are required even though only indices 0 to 20 are read below; a
			// shorter entry leaves the result null.
			if (lastModelJobAttributes != null && lastModelJobAttributes.length > 21){
				//convert to job model
				try{					
					lastJobDetail = new JobPosting();
					lastJobDetail.setPostDate(lastModelJobAttributes[0]);
				    lastJobDetail.setSource(lastModelJobAttributes[1]);
				    lastJobDetail.setDisplayId(lastModelJobAttributes[2]);
				    lastJobDetail.setJobId(lastModelJobAttributes[3]);
				    lastJobDetail.setJobTitle(lastModelJobAttributes[4]);
				    lastJobDetail.setEmployer(lastModelJobAttributes[5]);
				    lastJobDetail.setCity(lastModelJobAttributes[6]);
				    lastJobDetail.setState(lastModelJobAttributes[7]);
				    // Fields 8, 9, 11 and 12 parse as floats and fields 14, 15 and 18 as ints;
				    // text such as "abc" at index 8 throws NumberFormatException, which is caught
				    // below.
				    lastJobDetail.setLatitude(Float.valueOf(lastModelJobAttributes[8]).floatValue());
				    lastJobDetail.setLongitude(Float.valueOf(lastModelJobAttributes[9]).floatValue());
				    lastJobDetail.setZip(lastModelJobAttributes[10]);
				    lastJobDetail.setMinSalary(Float.valueOf(lastModelJobAttributes[11]).floatValue());
				    lastJobDetail.setMaxSalary(Float.valueOf(lastModelJobAttributes[12]).floatValue());
				    lastJobDetail.setHours(lastModelJobAttributes[13]);
				    lastJobDetail.setPositions(Integer.valueOf(lastModelJobAttributes[14]).intValue());
				    lastJobDetail.setKeywordRank(Integer.valueOf(lastModelJobAttributes[15]).intValue());
				    lastJobDetail.setSalaryUnit(lastModelJobAttributes[16]);
				    lastJobDetail.setOnetCode(lastModelJobAttributes[17]);
				    lastJobDetail.setJobScore(Integer.valueOf(lastModelJobAttributes[18]).intValue());
				    lastJobDetail.setAndOrExact(lastModelJobAttributes[19]);
				    lastJobDetail.setKeywords(lastModelJobAttributes[20]);
				} catch (NumberFormatException nfe){
					nfe.printStackTrace();
					// A partly filled posting is discarded, so callers get either a posting with
					// fields 0 to 20 all set or null.
					lastJobDetail = null;
				}
			}	
		}
		return lastJobDetail;
	}

	public static void showApplyErrorDialog(Context context, int errorNo, String detailData){
		AlertDialog.Builder errorDialog = new AlertDialog.Builder(context);

		// Only 1 and 2 have their own texts; any other errorNo, such as 0 or 3, falls to the
		// generic job detail error title and message.
		switch (errorNo){
		case 1:
			errorDialog.setTitle(AppUtils.getResourceString(context, ResourceIds.StringIds.apply_unavailable));
			errorDialog.setMessage(AppUtils.getResourceString(context, ResourceIds.StringIds.apply_info_not_available));
			break; //cant apply, apply info not available
		case 2:
			errorDialog.setTitle(AppUtils.getResourceString(context, ResourceIds.StringIds.mobile_apply_can_not_apply));
			
        	// The reason is shown only when it is non-blank and lacks the <cant_apply> marker;
        	// otherwise the dialog has a title and no message.
        	if (detailData != null && !"".equals(detailData.trim()) && 
        			!detailData.contains("<cant_apply>")){
				errorDialog.setMessage(AppUtils.getResourceString(context, ResourceIds.StringIds.mobile_apply_reason)+ " " + detailData);
        	}
			break; //cant apply due to some reason from service
		default:
			errorDialog.setTitle(AppUtils.getResourceString(context, ResourceIds.StringIds.job_detail_error_title));
			errorDialog.setMessage(AppUtils.getResourceString(context, ResourceIds.StringIds.job_detail_error_message));
			break; 
		}

		// A null listener means pressing OK just dismisses the dialog.
		errorDialog.setPositiveButton(AppUtils.getResourceString(context, ResourceIds.StringIds.ok), null);
		errorDialog.show();
	}
	
	public static void launchMobileApply(Context context, VosJobApplicationDetailResponse jobAppDetailResponse){
		Intent applyIntent = new Intent(context, MobileApplyActivity.class);
		
		// The response is logged only when AppSettings reports isPaid; a null response logs as
		// empty text.
		if (AppSettings.getInstance().isPaid())
			Log.d("GsiJobSearchUiActivity", "CAN APPLY, what is the service response:" + (jobAppDetailResponse != null ? jobAppDetailResponse.toString() : ""));
		
		applyIntent.putExtra("VOS_APP_RESPONSE_OBJ", jobAppDetailResponse);
		applyIntent.putExtra("ACTIVITY_MODE", 0);
		applyIntent.putExtra("DEBUG_DATA", "ApplyResume");
		// setFlags replaces any earlier flags with SINGLE_TOP alone, so if the apply screen is
		// already on top it receives this intent instead of a new instance being created.
		applyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		try{
			// A failed start, for example an ActivityNotFoundException, is only printed, and the
			// caller gets no signal.
			context.startActivity(applyIntent);				
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	

	public static void openLink(Context context, boolean isVosOrPe, String url, boolean addTokenToUrl){

        // A null or blank url does nothing in either mode.
        if (url != null && !"".equals(url.trim())){
        	if (isVosOrPe){
		        Uri uri = Uri.parse(url);
		        
		        //clear cookies before external browser is launched
		        WebViewUtils.clearAllCookies();
		        
		        try{
		        	// When no app handles the VIEW intent, the exception is caught and printed and
		        	// the user stays on the current screen.
		        	context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		        }catch(Exception e){
		        	e.printStackTrace();
		        }	
        	}else{
		        //use in-app web browser
        		SessionRecord session = SessionPrefs.loadSession(context);
        		// This is true only for a saved session with a non-blank id and user type 2; no
        		// session or any other type leaves it false.
        		boolean pageHasRegistrant = false;
        		
        		if (session != null && session.getSessionId() != null && !"".equals(session.getSessionId().trim()) &&
        				session.getUserType() == 2)
        			pageHasRegistrant = true;
        		
		        // addTokenToUrl is passed through to the dialog unchanged.
		        WebContentDialog webContentDialog = new WebContentDialog(context, url, com.dranetro.common.ResourceIds.StyleIds.dialogAppearance, addTokenToUrl, pageHasRegistrant);
		        webContentDialog.show();
        	}
        }
	}
	
	public static void fillApplyRequest(JobSearchRequest jobSearchItem, JobPosting lastJobDetail){
		// lastJobDetail must not be null. Each text field is copied as is, or as "" when null, so
		// none of these text setters is given null.
		jobSearchItem.setJobId(lastJobDetail.getJobId() != null ? lastJobDetail.getJobId() : "");
		jobSearchItem.setDisplayId(lastJobDetail.getDisplayId() != null ? lastJobDetail.getDisplayId() : "");
		jobSearchItem.setSource(lastJobDetail.getSource() != null ? lastJobDetail.getSource() : "");
		// Coordinates go in as text through String.valueOf, so 40.5f becomes "40.5"; salary,
		// positions, score and rank are copied as numbers.
		jobSearchItem.setLatitude(String.valueOf(lastJobDetail.getLatitude()));
		jobSearchItem.setLongitude(String.valueOf(lastJobDetail.getLongitude()));
		jobSearchItem.setCity(lastJobDetail.getCity() != null ? lastJobDetail.getCity() : "");
		jobSearchItem.setState(lastJobDetail.getState() != null ? lastJobDetail.getState() : "");
		jobSearchItem.setZip(lastJobDetail.getZip() != null ? lastJobDetail.getZip() : "");
		jobSearchItem.setJobTitle(lastJobDetail.getJobTitle() != null ? lastJobDetail.getJobTitle() : "");
		jobSearchItem.setEmployer(lastJobDetail.getEmployer() != null ? lastJobDetail.getEmployer() : "");
		jobSearchItem.setUnitDescription(lastJobDetail.getSalaryUnit() != null ? lastJobDetail.getSalaryUnit() : "");
		jobSearchItem.setPostDate(lastJobDetail.getPostDate() != null ? lastJobDetail.getPostDate() : "");
		jobSearchItem.setMaxSalary(lastJobDetail.getMaxSalary());
		jobSearchItem.setMinimumSalary(lastJobDetail.getMinSalary());
		jobSearchItem.setPositions(lastJobDetail.getPositions());
		jobSearchItem.setJobScore(lastJobDetail.getJobScore());
		jobSearchItem.setOnetCode(lastJobDetail.getOnetCode() != null ? lastJobDetail.getOnetCode() : "");
		jobSearchItem.setStatus(lastJobDetail.getStatus() != null ? lastJobDetail.getStatus() : "");
		jobSearchItem.setHours(lastJobDetail.getHours() != null ? lastJobDetail.getHours() : "");
		// The posting's keyword rank fills the request's keyword relevance, just as the salary
		// unit above fills the unit description.
		jobSearchItem.setKeywordRelevance(lastJobDetail.getKeywordRank());
		jobSearchItem.setKeywords(lastJobDetail.getKeywords() != null ? lastJobDetail.getKeywords() : "");
		jobSearchItem.setAndOrExact(lastJobDetail.getAndOrExact() != null ? lastJobDetail.getAndOrExact() : "");	
	}
	
	
	/**
	 * Returns true only when the job id is non-blank and DataAccess finds a stored model for it.
	 * The detail's job id is the value favorites store as job_ID. Any
	 * exception counts as false.
	 */
	public static boolean canOpenJobLink(Context context, JobDetailHtml jobDetail){
        boolean linkCanOpen = true;
        try{
	        if (jobDetail != null && jobDetail.getJobId() != null && !"".equals(jobDetail.getJobId().trim())){
	        	// A blank id is rejected before this point, so findModel only ever receives a
	        	// non-blank id.
	        	if (DataAccess.findModel(context, jobDetail.getJobId()) == null)
	        		linkCanOpen = false;
	        }else
	        	 linkCanOpen = false;
        }catch(Exception e){
        	e.printStackTrace();
        	linkCanOpen = false;
        }
		
		return linkCanOpen;
	}
	
    
    /*
     * @params sourceString
     * checks if the sourceString equals either VOS or PE
     */
    public static boolean isVosOrPe(String sourceString){  	
    	// The blank check trims, but the match uses the untrimmed string, so "vos" and "Pe" return
    	// true while " VOS" with a leading space returns false.
    	return (sourceString != null && !"".equals(sourceString.trim()) && 
    			(sourceString.equalsIgnoreCase("VOS") || sourceString.equalsIgnoreCase("PE"))
    			) ? true : false;
    }
    
    
    /** Whether the string has non-blank text */
    public static boolean hasText(String strValue) {
        return strValue != null && strValue.trim().length() > 0;
    }
    
    
    public static void shareJob(Context context, JobDetailHtml jobDetail){
        try{
	    	if (jobDetail != null){   			
	    		// The app name and job title are joined by a space; a null title appears as the
	    		// text "null".
	    		String tempMsg = AppUtils.getResourceString(context, ResourceIds.StringIds.app_name) + " " + jobDetail.getJobTitle();
	
	            Intent shareIntent = new Intent(Intent.ACTION_SEND);
	            shareIntent.setType("text/plain");
	            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, tempMsg);
	            // The chooser title comes from the sharing string resource; any failure, such as a
	            // missing resource or no app able to share, is caught and printed.
	            context.startActivity(Intent.createChooser(shareIntent, context.getText(ResourceIds.StringIds.sharing)));     
	    	}
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

}
