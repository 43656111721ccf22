/*
 * Shows an alert dialog with a title, a message, an email field and a Cancel/Submit button row,
 * and passes a valid address to an ItemChangeListener. The constructor builds the whole view tree
 * once through buildContentLayout, which keeps the field in emailInput for later reading. Submit
 * runs submitEmail, which checks the text with InputFormatter.isValidEmail, reports it as
 * onItemChanged(9, text, 0) and closes the dialog. Cancel only dismisses.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.ItemChangeListener;
import com.dranetro.common.utils.InputFormatter;

/**
 * 
 * Dialog for required email input
 *
 */
public class EmailRequiredDialog extends AlertDialog {

	/**
	 * Set while the constructor builds the layout and read only by submitEmail at click time.
	 */
	EditText emailInput = null;
	/**
	 * May be null; submitEmail then still closes on a valid address but reports it to no one.
	 */
	ItemChangeListener listener = null;
	
	/** 
	 * Constructor
	 * 
	 * @param context Context
	 * @param listener Data listener
	 */
	public EmailRequiredDialog(Context context, ItemChangeListener listener) {
		super(context);
		this.listener = listener;

		setTitle(context.getString(ResourceIds.StringIds.ma_email_required_title));
		setMessage(context.getString(ResourceIds.StringIds.ma_email_required_msg));
		// The layout is built inside the constructor, so emailInput is set before the dialog can
		// be shown or clicked.
		setView(buildContentLayout());
	}
	
	/** Create the contents of the view */
	private LinearLayout buildContentLayout() {
		LinearLayout llLayout = new LinearLayout(getContext());
		llLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		llLayout.setOrientation(LinearLayout.VERTICAL);
		
		emailInput = buildEmailField();
		llLayout.addView(emailInput);
		llLayout.addView(buildButtonRow());
		return llLayout;
	}
	
	/** Build button row */
	private LinearLayout buildButtonRow() {

		LinearLayout llRow = new LinearLayout(getContext());
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// With a weight sum of 100 and each button weighted 49, the buttons split 98 parts of the
		// spare width evenly and 2 parts stay unassigned.
		llRow.setWeightSum(100f);

		llRow.addView(buildCancelButton());
		llRow.addView(buildSubmitButton());
		return llRow;
	}
	
	/** Build cancel button */
	private Button buildCancelButton() {

		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsButton.weight = 49f;
		// This two-pixel margin keeps Cancel from touching the Submit button on its right.
		paramsButton.rightMargin = 2;

		Button cancelButton = new Button(getContext());
		cancelButton.setContentDescription(getContext().getString(ResourceIds.StringIds.cancel));
		cancelButton.setText(getContext().getString(ResourceIds.StringIds.cancel));
		cancelButton.setPadding(5,5,5,5);
		cancelButton.setLayoutParams(paramsButton);

		cancelButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				EmailRequiredDialog.this.dismiss();
			}
		});
		return cancelButton;
	}

	/** Build submit button */
	private Button buildSubmitButton() {

		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsButton.weight = 49f;

		Button submitButton = new Button(getContext());
		submitButton.setContentDescription(getContext().getString(ResourceIds.StringIds.ma_cd_submit));
		submitButton.setText(getContext().getString(ResourceIds.StringIds.submit));
		submitButton.setPadding(5,5,5,5);
		submitButton.setLayoutParams(paramsButton);

		submitButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				submitEmail();
			}
		});
		return submitButton;
	}

	/** Build email input field */
	private EditText buildEmailField(){
		EditText etEmail = new EditText(getContext());
		etEmail.setContentDescription(getContext().getString(ResourceIds.StringIds.ma_cd_email));
		etEmail.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		else
			etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) ;

		return etEmail;
	}
	
	/** Submit the email if it is valid */
	private void submitEmail(){
		// Text that isValidEmail rejects leaves the dialog open with no error shown, so the user
		// can edit and press Submit again.
		if (emailInput != null && emailInput.getText() != null && emailInput.getText().toString() != null && InputFormatter.isValidEmail(emailInput.getText().toString()))
		{
			if (listener != null)
				listener.onItemChanged(9, emailInput.getText().toString(), 0);
			
			// Dismissal happens only after a valid address, whether or not a listener was
			// notified.
			EmailRequiredDialog.this.dismiss();
		}
	}
}
