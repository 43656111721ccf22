package com.dranetro.common.widgets.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.util.JsonEscaper;
import com.dranetro.gsimobilewslib.util.PhoneNumberParser;

/**
 * This class handles the populating and display of the comment alert that
 * is used when a user selects the last category option in the 
 * feedback panel. It creates the layout from the message in the app settings
 * and passes the phone number and link it contains to the views and onClicks. 
 */
public class FeedbackAlertDialog extends AlertDialog {


	/**
	 * Builds the whole content in the constructor from the text returned by AppSettings.getContactUs().
	 * Rows are a title, the message, an optional call row, an optional link row and an OK row,
	 * stacked with BELOW rules that point at view ids.
	 */
	public FeedbackAlertDialog(Context context) {
		super(context);

		//get the link, message and phone number
		final String message = AppSettings.getInstance().getContactUs();
		// The phone number and the link are both pulled from the same message text. Either may
		// come back null or blank, and then its row is left out.
		final String phone = PhoneNumberParser.findPhoneNumber(message);
		final String link =  JsonEscaper.extractUrl(message);

		//figure out if this device has phone or not
		final boolean hasPhone = DeviceUtils.hasPhoneService(getContext());


		//create relative layout for this alert
		RelativeLayout layout = new RelativeLayout(getContext());
		
		layout.setLayoutParams(
				new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
						)
				);
			
		layout.setBackgroundColor(
				ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.blue)
				);
		
		// The blue background shows through this 1px padding and through the 2px bottom margins of
		// the white rows. This gives a 1px frame and 2px separator lines.
		layout.setPadding(1, 1, 1, 1);
		
		
		//add the top header section
		TextView header = new TextView(getContext());
		
		header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
		
		RelativeLayout.LayoutParams paramsHeader = 
			new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT
			);
		
		paramsHeader.bottomMargin = 2;
		paramsHeader.addRule(RelativeLayout.CENTER_HORIZONTAL);
		paramsHeader.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		header.setLayoutParams(paramsHeader);
		
		header.setGravity(Gravity.CENTER);
		
		header.setId(ResourceIds.ViewIds.tvFeedbackAlertTitle);
		
		header.setText(
			getContext().getString(ResourceIds.StringIds.feedbackFormFBitem14)
		);
		
		header.setTextColor(
				ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.blue)
		);
		
		header.setBackgroundColor(Color.WHITE);
		
		header.setPadding(0, 5, 0, 5);
		
		layout.addView(header);
		
		
		//add the main text section
		TextView mainText = new TextView(getContext());
		
		mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
		
		RelativeLayout.LayoutParams paramsMainText = 
			new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT
			);
		
		paramsMainText.bottomMargin = 2;
		paramsMainText.addRule(RelativeLayout.CENTER_HORIZONTAL);
		paramsMainText.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackAlertTitle);
		
		mainText.setLayoutParams(paramsMainText);
		
		mainText.setGravity(Gravity.CENTER_VERTICAL);
		
		mainText.setId(ResourceIds.ViewIds.tvFeedbackAlertMessage);
		
		// A null message is shown as an empty body.
		mainText.setText(
			(message == null)? "" : message
		);
		
		mainText.setBackgroundColor(Color.WHITE);
		
		mainText.setPadding(5, 5, 5, 5);
		
		layout.addView(mainText);
		
		
		//add the phone link section
		if(phone != null && !"".equals(phone.trim()) && hasPhone){
			TextView phoneLink = new TextView(getContext());
			
			phoneLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
			
			RelativeLayout.LayoutParams paramsPhoneLink =
					new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT
					);
			
			paramsPhoneLink.bottomMargin = 2;
			paramsPhoneLink.addRule(RelativeLayout.CENTER_VERTICAL);
			paramsPhoneLink.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackAlertMessage);
			
			phoneLink.setLayoutParams(paramsPhoneLink);
			
			phoneLink.setGravity(Gravity.CENTER);
			
			phoneLink.setId(ResourceIds.ViewIds.tvFeedbackAlertPhone);
			
			phoneLink.setText(
				getContext().getString(ResourceIds.StringIds.alert_call_number)
			);
			
			// The number is carried in the view tag as a tel: link, and the click handler reads it
			// back only from there.
			phoneLink.setTag("tel:" + phone);
			
			phoneLink.setBackgroundColor(Color.WHITE);
			
			phoneLink.setPadding(0, 10, 0, 10);
			
			phoneLink.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A missing or non-String tag does nothing and leaves the dialog open.
					if(v.getTag() != null && v.getTag() instanceof String){
						openLink((String)v.getTag());
						FeedbackAlertDialog.this.dismiss();
					}
					
				}
			});
			
			layout.addView(phoneLink);
			
		}
		
		
		//add the link section
		if(link != null && !"".equals(link.trim())){
			TextView linkLink = new TextView(getContext());
			
			linkLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
			
			RelativeLayout.LayoutParams paramsLinkLink =
					new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT
					);
			
			paramsLinkLink.bottomMargin = 2;
			paramsLinkLink.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
			if(phone != null && !"".equals(phone.trim()) && hasPhone)
				paramsLinkLink.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackAlertPhone);
			else
				paramsLinkLink.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackAlertMessage);
			
			linkLink.setLayoutParams(paramsLinkLink);
			
			linkLink.setGravity(Gravity.CENTER);
			
			linkLink.setId(ResourceIds.ViewIds.tvFeedbackAlertUrl);
			
			linkLink.setText(
				getContext().getString(ResourceIds.StringIds.alert_news_view_link)
			);
			
			linkLink.setTag(link);
			
			linkLink.setBackgroundColor(Color.WHITE);
			
			linkLink.setPadding(0, 10, 0, 10);
			
			linkLink.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(v.getTag() != null && v.getTag() instanceof String){
						openLink((String)v.getTag());
						FeedbackAlertDialog.this.dismiss();
					}
					
				}
			});
			
			layout.addView(linkLink);
			
		}
		
		
		//add the button section
		TextView buttonText = new TextView(getContext());
		
		buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
		
		RelativeLayout.LayoutParams paramsbuttonText =
				new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT
				);
		
		paramsbuttonText.bottomMargin = 2;
		paramsbuttonText.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		// The OK row anchors to the lowest row that exists: the link, else the call row, else the
		// message.
		if(link != null && !"".equals(link.trim()))
			paramsbuttonText.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackAlertUrl);
		else if(phone != null && !"".equals(phone.trim()) && hasPhone)
			paramsbuttonText.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackAlertPhone);
		else
			paramsbuttonText.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvFeedbackAlertMessage);

		
		
		buttonText.setLayoutParams(paramsbuttonText);
		
		buttonText.setGravity(Gravity.CENTER);
		
		buttonText.setId(ResourceIds.ViewIds.tvFeedbackAlertDefaultButton);
		
		buttonText.setText(getContext().getString(ResourceIds.StringIds.ok));
		
		buttonText.setBackgroundColor(Color.WHITE);
		
		buttonText.setPadding(0, 10, 0, 10);
		
		buttonText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FeedbackAlertDialog.this.dismiss();
			}
		});
		
		layout.addView(buttonText);
		
		
		//clear the default title area
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//now the dialog is built, it has to be set
		setView(layout);
		
	}
	
	
	
	/**
	 * Opens the passed link if it is not empty
	 * @param link the link to open
	 */
	private void openLink(String link){
		// A null or blank value is ignored. Any failure to start the ACTION_VIEW activity, such as
		// no app handling the URI, is caught and printed, and the caller still dismisses the
		// dialog.
		if(link != null && !"".equals(link.trim())){
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			try {
				getContext().startActivity(i);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

}
