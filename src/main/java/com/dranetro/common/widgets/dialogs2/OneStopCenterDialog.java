/*
 * Builds an alert dialog that shows one office's contact details as a centred vertical stack of
 * text rows, followed by a tappable "directions" row. The constructor stores the office and the
 * label flag, then calls setupButtons, which attaches the view from createDetailsLayout and adds
 * the buttons. createDetailsLayout decides which rows appear by checking each office field, and
 * createInfoRow fills in one row per numeric key. The Send and Directions actions both hand a
 * contact string to IntentUtils.launchContactAction and then dismiss the dialog.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.ColorIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.StyleIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.IntentUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

public class OneStopCenterDialog extends AlertDialog {

	/**
	 * When true, the phone, fax and email rows are prefixed with a localized label string;
	 * otherwise they show the bare value.
	 */
	private boolean withLabels 				= false;
	/**
	 * May be null, in which case the dialog body is an empty layout and only the Cancel button is
	 * added.
	 */
	private OfficeLocation office 			= null;
	
	public OneStopCenterDialog(Context context, OfficeLocation office, boolean withLabels) {
		super(context);
		
		this.office = office;
		// Both fields must be set before setupButtons runs, because building the rows and buttons
		// reads office and withLabels.
		this.withLabels = withLabels;
		
		setupButtons();
	}
	
	/**
	 * Create a single row, based on dataRefId
	 */
	private TextView createInfoRow(int dataRefId) {
		// Keys 0 to 6 map, in order, to name, address 1, address 2, city/state/zip, phone, fax and
		// email. Any other key falls to the default branch and returns a text view with no text,
		// id or content description.
		TextView textView = new TextView(getContext());
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The 10px bottom padding spaces out consecutive rows in the vertical layout.
		textView.setPadding(0, 0, 0, 10);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		
		switch(dataRefId) {
			case 0:
				// NAME/TITLE
				textView.setContentDescription(
					AppUtils.getResourceString(getContext(), StringIds.svc_cd_title));
				ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), textView, StyleIds.text_large_bold_style);
				
				textView.setId(ViewIds.tvOneStopOfficeTitle);
				textView.setText(office.getOfficeName());
				break;
			case 1:
				// ADDRESS 1
				textView.setContentDescription(
					AppUtils.getResourceString(getContext(), StringIds.svc_cd_addr));
				ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), textView, android.R.style.TextAppearance_Medium);
				
				textView.setId(ViewIds.tvOneStopAddOne);
				textView.setText(office.getAddress1());
				break;
			case 2:
				// ADDRESS 2
				textView.setContentDescription(
					AppUtils.getResourceString(getContext(), StringIds.svc_cd_addr2));
				ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), textView, android.R.style.TextAppearance_Medium);
				
				textView.setId(ViewIds.tvOneStopAddTwo);
				textView.setText(office.getAddress2());
				break;
			case 3:
				// CITY, STATE ZIP
				textView.setContentDescription(
					AppUtils.getResourceString(getContext(), StringIds.svc_cd_citystatezip));
				ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), textView, android.R.style.TextAppearance_Medium);
				
				textView.setId(ViewIds.tvOneStopCityStateZip);
				StringBuilder cityStateZip = new StringBuilder();
				// With all three parts present, the row reads, for example, "Austin, TX 78701". If
				// any part is blank, the non-blank parts are joined with single spaces instead,
				// with no comma. For example, a blank zip gives "Austin TX " with a trailing
				// space, and an all-blank office gives an empty row.
				if(office.getCity() != null && !"".equals(office.getCity().trim()) 
					&& office.getState() != null && !"".equals(office.getState().trim())
					&& office.getZip() != null && !"".equals(office.getZip().trim())) {
					cityStateZip.append(office.getCity() + ", " + office.getState() + " " + office.getZip());
				} else {
					if(office.getCity() != null && !"".equals(office.getCity().trim()))
						cityStateZip.append(office.getCity()  + " ");
					if(office.getState() != null && !"".equals(office.getState().trim()))
						cityStateZip.append(office.getState()  + " ");
					if(office.getZip() != null && !"".equals(office.getZip().trim()))
						cityStateZip.append(office.getZip());
				}
				textView.setText(cityStateZip.toString());
				break;
			case 4:
				// PHONE
				
				textView.setContentDescription(
					AppUtils.getResourceString(getContext(), StringIds.svc_cd_phone));
				ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), textView, android.R.style.TextAppearance_Medium);
				
				textView.setId(ViewIds.tvOneStopPhone);
				// If the phone is null, only the prefix (or an empty string) is shown.
				// createDetailsLayout only requests this row when the phone is non-blank.
				if(withLabels) {
					textView.setText(AppUtils.getResourceString(getContext(), StringIds.PHONE_ALERTDIALOG_PREFIX) + (office.getPhone() != null ? office.getPhone() : ""));
				} else {
					textView.setText((office.getPhone() != null ? office.getPhone() : ""));
				}
				break;
			case 5:
				// FAX
				textView.setContentDescription(
					AppUtils.getResourceString(getContext(), StringIds.svc_cd_fax));
				ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), textView, android.R.style.TextAppearance_Medium);
								
				textView.setId(ViewIds.tvOneStopFax);
				if(withLabels) {
					textView.setText(AppUtils.getResourceString(getContext(), StringIds.FAX_ALERTDIALOG_PREFIX) + (office.getFax() != null ? office.getFax() : ""));
				} else {
					textView.setText((office.getFax() != null ? office.getFax() : ""));
				}
				break;
			case 6:
				// EMAIL
				textView.setContentDescription(
					AppUtils.getResourceString(getContext(), StringIds.svc_cd_email));
				ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), textView, android.R.style.TextAppearance_Medium);
								
				textView.setId(ViewIds.tvOneStopEmail);
				if(withLabels) {
					textView.setText(AppUtils.getResourceString(getContext(), StringIds.EMAIL_ALERTDIALOG_PREFIX) + (office.getEmail() != null ? office.getEmail() : ""));
				} else {
					textView.setText((office.getEmail() != null ? office.getEmail() : ""));
				}
				break;
				
			default:
				
		}
		
		return textView;
	}
	
	private void setupButtons() {
		setView(createDetailsLayout());

		// The Send button exists only for a non-blank email; Cancel is always added.
		if(office != null && office.getEmail() != null && !"".equals(office.getEmail().trim())) {
			setButton(BUTTON_POSITIVE, AppUtils.getResourceString(getContext(), StringIds.one_stop_center_button_label_Send), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					// A failure to start the email action is caught and printed, so the dialog is
					// still dismissed.
					try {
						IntentUtils.launchContactAction(getContext(), office.getEmail(), IntentUtils.CONTACT_ACTION_EMAIL);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					dialog.dismiss();
				}
			});
		}
		
		setButton(BUTTON_NEGATIVE, AppUtils.getResourceString(getContext(), StringIds.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();	
			}
		});
	}
	
	private LinearLayout createDetailsLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// Rows are added in a fixed order, and each optional row is skipped when its field is null
		// or whitespace.
		if(office != null) {
			if(office.getOfficeName() != null && !"".equals(office.getOfficeName().trim())) {
				layout.addView(createInfoRow(0));
			}
			
			if(office.getAddress1() != null && !"".equals(office.getAddress1().trim())) {
				layout.addView(createInfoRow(1));
			}
	
			if(office.getAddress2() != null && !"".equals(office.getAddress2().trim())) {
				layout.addView(createInfoRow(2));
			}
			
			// Unlike the other rows, the city/state/zip row is always added, even when it ends up
			// empty.
			layout.addView(createInfoRow(3));
	
			if(office.getPhone() != null && !"".equals(office.getPhone().trim())) {
				layout.addView(createInfoRow(4));
			}
			
			if(office.getFax() != null && !"".equals(office.getFax().trim())) {
				layout.addView(createInfoRow(5));
			}
			
			if(office.getEmail() != null && !"".equals(office.getEmail().trim())) {
				layout.addView(createInfoRow(6));
			}
			
			// The directions row is added for any non-null office, with no check that coordinates
			// are present.
			layout.addView(createDirectionsButton());
		}
		
		return layout;
	}
	
	private View createDirectionsButton() {
		LinearLayout buttonTextViewLayout = new LinearLayout(getContext());
		buttonTextViewLayout.setOrientation(LinearLayout.VERTICAL);
		buttonTextViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonTextViewLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// This empty layout has no content, so its height comes only from the 2px top padding,
		// which draws a thin grey divider line above the directions text.
		LinearLayout dividerLayout = new LinearLayout(getContext());
		dividerLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		dividerLayout.setPadding(0, 2, 0, 0);
		dividerLayout.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ColorIds.fog_grey));
		
		TextView directionsText = new TextView(getContext());
		directionsText.setContentDescription(
			AppUtils.getResourceString(getContext(), StringIds.svc_cd_directions));
		directionsText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The argument is a string resource id, so this overload of setText loads the localized
		// text.
		directionsText.setText(StringIds.one_stop_center_button_label_Directions);
		directionsText.setGravity(Gravity.CENTER_HORIZONTAL);
		directionsText.setPadding(0, 10, 0, 10);
		
		buttonTextViewLayout.addView(dividerLayout);
		buttonTextViewLayout.addView(directionsText);
		
		buttonTextViewLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each coordinate is wrapped by Double.valueOf and joined with a comma. For
				// example, 30.2672 and -97.7431 give "30.2672,-97.7431", which is passed as the
				// target of the directions action.
				IntentUtils.launchContactAction(getContext(), Double.valueOf(office.getLatitude()) + "," + Double.valueOf(office.getLongitude()), IntentUtils.CONTACT_ACTION_DIRECTIONS);
				dismiss();
			}
		});
			
		return buttonTextViewLayout;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the dialog whenever it stops, so it does not remain showing afterwards.
		dismiss();
	}
}
