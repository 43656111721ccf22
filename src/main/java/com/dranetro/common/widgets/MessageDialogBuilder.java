/*
 * Turns an integer message id into a ready alert builder. The switch picks a title, a message and
 * one button label, mostly from string resources, and the checks after it apply only the values
 * that are non-null and not blank. The optional str argument supplies the text for ids that show
 * caller text, such as 13, 14, 15, 19, 24 and 26. The one button added here only dismisses the
 * dialog. Ids that leave the label null get no button, so callers add their own with the usual
 * builder methods before showing.
 */
package com.dranetro.common.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppUtils;

/**
 * Builds the common alert dialog messages the app uses.
 * 
 */

public class MessageDialogBuilder extends AlertDialog.Builder {
		
	/**
	 * Passes a null str, so the ids that use caller text fall back: 13 and 24 get no title, 14, 19
	 * and 26 get no message, and 15 shows an empty pair of quotes.
	 */
	public MessageDialogBuilder(Context context, int messageId) {
		this(context, messageId, null);
	}

	public MessageDialogBuilder(Context context, int messageId, String str) {
		super(context);
		String title = null;
		String message = null;
		String okCancel = null;
		// An id outside 0 to 33 matches no case and leaves all three values null, so the builder
		// comes back with nothing set.
		switch(messageId)
		{
		/** Favorite notice */
		case 0:
			// Only a title and an OK button are set; this id has no message.
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.favorite_notice);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/** Sign in login error */
		case 1:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.sign_in_authentication);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.sign_in_login_error_message);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.retry_connection);
			break;
			
		/** Network connectivity issue */
		case 2:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.connectivity_issue_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.connectivity_issue_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/** City, County, Zip required */
		case 3:
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.city_county_or_zip_required);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;

		/** Timed out */
		case 4:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.timed_out_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.timed_out_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;

		
		/** Adv. Options dialog - keyword */
		case 5:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_keyword_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_keyword_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/** Adv. Options dialog - Military */
		case 6:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.military_occ_criteria);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.military_occ_criteria_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/** Adv. Options dialog - general */
		case 7:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_general_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_general_title_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/** Adv. Options dialog - area */
		case 8:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_area_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_area_title_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
			
		/** Adv. Options dialog - SOC Code */
		case 9:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_soc_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_soc_title_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/** Splash guest notice */
		case 10:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.splash_guest_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.splash_guest_message);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.splash_guest_accept);
			break;

		/**
		 * City, state, zip format error
		 */
		case 11:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.city_state_zip_format_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.city_state__zip_format_error);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/**
		 * City, state or zip required
		 */
		case 12:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.city_state_zip_format_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.city_state_or_zip_required);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;

		/**
		 * No results found, with the given text as title
		 */
		case 13:
			if(str != null && !"".equals(str.trim()))
			{
				// The title is set right away from str while the local title stays null, so the
				// check after the switch leaves it alone; a blank str means no title.
				setTitle(str);
			}
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.no_results_found_please_search_again);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/**
		 * The given text as message
		 */
		case 14:
			// str is stored as is. A null or blank str is dropped by the check after the switch,
			// leaving only the OK button.
			message = str;
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		
		/**
		 * Unknown state in the given text
		 */
		case 15:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.city_state_zip_format_title);
			// For a str of Boise, the message is Boise in single quotes, a space, the
			// is_unknown_state text, a new line, then the city_state__zip_format_error text.
			message = "'" + (str != null? str : "") + "' " + AppUtils.getResourceString(context, ResourceIds.StringIds.is_unknown_state) +
					"\n" + AppUtils.getResourceString(context, ResourceIds.StringIds.city_state__zip_format_error);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		case 16:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.memory_warning_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.memory_warning_message);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.ok);
			break;
		/*
		 * Not within state alert
		 */
		case 17:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.alert_notwithinstate_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.alert_notwithinstate_msg);
			// Both this id and 18 put the setting_dialog_negative label on the positive button,
			// which only dismisses.
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.setting_dialog_negative);
			break;
		case 18:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.setting_dialog_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.setting_dialog_message);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.setting_dialog_negative);
			break;
		// Exit prompt: str becomes the message, and the only button set here uses the no label,
		// which just dismisses.
		case 19:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.exit);
			message = str;
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.no);
			break;
		case 20:
			// The location_permission_title resource is used as a format pattern, with the app
			// name filled into its placeholder. Ids 20, 21 and 22 set no button label, so the
			// dialog has no button unless the caller adds one.
			title = String.format(AppUtils.getResourceString(context, ResourceIds.StringIds.location_permission_title),
					AppUtils.getResourceString(context, ResourceIds.StringIds.app_name));
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.location_permission_message);
			break;
		case 21:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.storage_permission_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.storage_permission_message);
			break;
		case 22:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.google_play_missing_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.google_play_missing_msg);
			break;
		case 23:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.auth_issue_title);
			// The message is built as part one, a space, the registration_domain text, a full stop
			// and a new line, then part two.
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.auth_issue_message_p1) + " " +
					AppUtils.getResourceString(context, ResourceIds.StringIds.registration_domain) +
					".\n" + AppUtils.getResourceString(context, ResourceIds.StringIds.auth_issue_message_p2);
			okCancel = AppUtils.getResourceString(context,ResourceIds.StringIds.auth_issue_closeBtn);
			break;
		case 24:
			// A null or blank str leaves the title unset, so the dialog shows only the message and
			// a cancel-labelled button that dismisses.
			title = ((str != null && !"".equals(str.trim()))? str : null);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.return_to_job_search);
			okCancel = AppUtils.getResourceString(context,ResourceIds.StringIds.cancel);
			break;
		case 25:
			// Only a message is set, with no title and no button.
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.worksource_disclaimer);
			break;
		case 26:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.feedbackFormFBitem14);
			// Caller text becomes the message only when it isn't blank. No button label is set, so
			// the caller must add buttons.
			message = (str != null && !"".equals(str.trim()))? str : null;
			break;
		case 27:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.feedbackSentTitle);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.feedbackSentMessage);
			okCancel = AppUtils.getResourceString(context,ResourceIds.StringIds.feedbackSentBtn1);
			break;
		case 28:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_alert_unable_to_find_location_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.adv_alert_unable_to_find_location_msg);
			okCancel = AppUtils.getResourceString(context,ResourceIds.StringIds.cancel);
			break;
		case 29:
			// Ids 29, 31 and 32 set only a title and a message and leave buttons to the caller.
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.internet_error_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.internet_error_msg);
			break;
		case 30:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.alert_nationwide_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.alert_nationwide_msg);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.no);
			break;
		case 31:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.lasso_search_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.lasso_search_message);
			break;
		case 32:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.alert_location_na_title);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.alert_location_na_msg);
			break;
		case 33:
			title = AppUtils.getResourceString(context, ResourceIds.StringIds.feedbackSendErrorTitle);
			message = AppUtils.getResourceString(context, ResourceIds.StringIds.feedbackSendErrorMessage);
			okCancel = AppUtils.getResourceString(context, ResourceIds.StringIds.feedbackSendBtn1);
			break;
		}
		// Each value is applied only when it has visible text, so a blank resource string is
		// treated the same as an unset one.
		if(title != null && !"".equals(title.trim()))
		{
			setTitle(title);
		}
		if(message != null && !"".equals(message.trim()))
		{
			setMessage(message);
		}
		if(okCancel != null && !"".equals(okCancel.trim()))
		{
			// The label always goes on the positive button, whatever its wording, including no,
			// cancel or close labels, and its click only dismisses the dialog.
			setPositiveButton(okCancel, 
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					dialog.dismiss();
				}
			});
		}
	}
	
}
