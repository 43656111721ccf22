/*
 * Builds a loading dialog entirely in code. A transparent window holds a white box with a coloured
 * title, a thin coloured strip under the title, and an indeterminate spinner with a wait message
 * to its right. Each child gets a view id so that the next child's layout rules can name it. The
 * spinner's size is worked out from the screen metrics.
 */
package com.dranetro.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;

/**
 * A {@link Dialog} that shows a loading animation.
 * 
 */

public class LoadingDialog extends Dialog{
	private String message = "";
	
	public LoadingDialog(Context context) {
		super(context);
		// Features are requested here, before setContentView at the end, since the platform
		// refuses feature requests once content exists. The transparent window background leaves
		// only the white box visible.
		if(getWindow() != null)
		{
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		DisplayMetrics metrics = DeviceUtils.getScreenMetrics(getContext());
		
		RelativeLayout overlay = new RelativeLayout(getContext());
		overlay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		/**
		 * Main layout to display in the center of the dialog
		 */
		RelativeLayout main = new RelativeLayout(getContext());
		main.setBackgroundColor(Color.WHITE);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		main.setLayoutParams(layoutParams);

		TextView title = new TextView(getContext());
		title.setId(ResourceIds.ViewIds.tvTitle);
		title.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.loading_message));
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// A nonzero getClientColor1() value is used directly as the text colour. Zero falls back
		// to client_color1. The strip below follows the same rule.
		if(AppSettings.getInstance().getClientColor1()!=0){
			title.setTextColor(AppSettings.getInstance().getClientColor1());
		}else{
			title.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));			
		}
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		title.setLayoutParams(layoutParams);

		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setId(ResourceIds.ViewIds.llSpacer);
		// The strip has no children, so its one pixel of top padding is its whole height. The left
		// and right alignment rules below stretch it across the width of the box.
		linearLayout.setPadding(0, 1, 0, 0);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		if(AppSettings.getInstance().getClientColor1()!=0){
			linearLayout.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		} else{
			linearLayout.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));			
		}
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW,ResourceIds.ViewIds.tvTitle);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearLayout.setLayoutParams(layoutParams);

		ProgressBar progressBar = new ProgressBar(getContext());
		progressBar.setId(ResourceIds.ViewIds.pbLoginSpinner);
		progressBar.setIndeterminate(true);
		// The spinner is a square one tenth of the shorter screen side, by integer division. A
		// 1080 by 1920 screen gives 108 pixels, and so does a 1920 by 1080 screen. Missing or
		// non-positive metrics fall back to 50 pixels.
		if(metrics!=null && metrics.widthPixels>0 && metrics.heightPixels>0){
			if(metrics.widthPixels < metrics.heightPixels){
				layoutParams = new LayoutParams(metrics.widthPixels/(10),metrics.widthPixels/(10));	
			}else{
				layoutParams = new LayoutParams(metrics.heightPixels/(10),metrics.heightPixels/(10));	
			}
		}else{
			layoutParams = new LayoutParams(50,50);	
		}
		layoutParams.addRule(RelativeLayout.BELOW,ResourceIds.ViewIds.llSpacer);
		progressBar.setLayoutParams(layoutParams);

		TextView textView = new TextView(getContext());
		textView.setId(ResourceIds.ViewIds.tvMaybe);
		textView.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.please_wait));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setGravity(Gravity.CENTER);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Aligning both top and bottom to the spinner makes the text exactly as tall as the
		// spinner, and CENTER gravity keeps it vertically centred beside it.
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, ResourceIds.ViewIds.pbLoginSpinner);
		layoutParams.addRule(RelativeLayout.RIGHT_OF,ResourceIds.ViewIds.pbLoginSpinner);
		layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.ViewIds.pbLoginSpinner);

		textView.setLayoutParams(layoutParams);

		// Add elements to main view
		main.addView(title);
		main.addView(linearLayout);
		main.addView(progressBar);
		main.addView(textView);
		// Add child views to parent
		overlay.addView(main);
		// Back presses and outside taps don't dismiss the dialog, so the caller must dismiss it
		// when loading ends.
		setCancelable(false);
		setContentView(overlay);

	}

	public void setMessage(String message)
	{
		this.message = message;
	}
	
}
