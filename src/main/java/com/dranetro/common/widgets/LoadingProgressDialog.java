/*
 * A platform progress dialog preset with the loading title, a please-wait message and an
 * indeterminate spinner. The user can't cancel it, so the caller must dismiss it.
 */
package com.dranetro.common.widgets;

import android.app.ProgressDialog;
import android.content.Context;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppUtils;

public class LoadingProgressDialog extends ProgressDialog{
	
	private String statusText = "";
	
	public LoadingProgressDialog(Context context) {
		super(context);
		this.setTitle(AppUtils.getResourceString(context, ResourceIds.StringIds.loading_message));
		this.setMessage(AppUtils.getResourceString(context, ResourceIds.StringIds.please_wait));
		this.setCancelable(false);
		this.setIndeterminate(true);
	}

	public void setStatusText(String statusText)
	{
		this.statusText = statusText;
	}


}
