package com.dranetro.common.widgets.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppUtils;

/**
 * Content of this dialog will be populated at runtime.
 */
public class KillAppDialog extends Dialog {

	/**
	 * Constructor.
	 * 
	 * @param context the context
	 * @param message the string message
	 * @param url the url text to show.
	 * @param showUrl show the url text.
	 * @param showForceStopButton show the force_stop button.
	 */
	public KillAppDialog(Context context, String message, String url,
						 boolean showUrl, boolean showForceStopButton) {
		super(context, ResourceIds.StyleIds.dialogAppearance);
		
		// The layout must contain tvKillAppMsg, which is used below without a null check.
		setContentView(ResourceIds.LayoutIds.kill_app_message);
		// The back key cannot dismiss this dialog.
		setCancelable(false);
		
		populate(message, url, showUrl, showForceStopButton);
	}

	/**
	 * Populate.
	 * 
	 * @param message the message
	 * @param url the url text
	 * @param showUrl show the url text
	 * @param showForceStopButton show the force stop button
	 */
	private void populate(String message, String url,
						  boolean showUrl, boolean showForceStopButton) {
		TextView msg = (TextView) findViewById(ResourceIds.ViewIds.tvKillAppMsg);
		// A null message shows as empty text.
		msg.setText(message == null? "" : message);
		TextView tvKillAppUrl = (TextView)findViewById(ResourceIds.ViewIds.tvKillAppUrl);
		if (showUrl && tvKillAppUrl != null) {
			tvKillAppUrl.setText(url);
			// A tap opens the create_account_url resource stored here. The url argument is only
			// the visible text.
			tvKillAppUrl.setContentDescription(
					AppUtils.getResourceString(getContext(), ResourceIds.StringIds.create_account_url));
			tvKillAppUrl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (v.getContentDescription() != null) {
							// Failures to parse or launch are caught, so a tap with no handling
							// activity does nothing.
							Uri uri = Uri.parse(v.getContentDescription().toString());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							getContext().startActivity(intent);
						}
					}
					catch(Exception e) { e.printStackTrace(); }
				}
			});
		}
		if (showForceStopButton) {
			Button stop = (Button) findViewById(ResourceIds.ViewIds.btnOkay);
			if (stop != null) {
				// This is the only place the button is made visible.
				stop.setVisibility(View.VISIBLE);
				stop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Ends the whole process, not just this dialog.
						System.exit(0);
					}
				});
			}
		}
	}

}
