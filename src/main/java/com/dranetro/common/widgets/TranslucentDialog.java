/*
 * Creates a dialog with the platform translucent theme and no title bar, requesting the feature in
 * the constructor before any content is set.
 */
package com.dranetro.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class TranslucentDialog extends Dialog {

	public TranslucentDialog(Context context, int theme) {
		super(context, android.R.style.Theme_Translucent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

}
