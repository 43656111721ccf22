package com.dranetro.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;

/**
 * 
 * Description: Layout utility for programmatically building
 * several common UI elements
 * 
 */
public class LayoutBuilder {

		/**
		 * Creates a full-width container layout with vertical padding
		 * 
		 * @return container
		 */
	public RelativeLayout createContainer(Context cxt) {

		ViewGroup.LayoutParams params;
		
		RelativeLayout r = new RelativeLayout(cxt);

		// setPadding takes raw pixels, not dp, so the padding shrinks visually on dense screens.
		r.setPadding(0,5,0,5);
		
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// RelativeLayout params suit a RelativeLayout parent.
		r.setLayoutParams((RelativeLayout.LayoutParams)params);

		return r;
	}

		/**
		 * 
		 * Creates the icon layout, vertically centered
		 * @param iconPosition 0 for the left icon (home2), 1 for the right-aligned icon (home3)
		 * @return image layout
		 */
	public RelativeLayout createIconLayout(Context cxt, int iconPosition) {

		ViewGroup.LayoutParams params;
		
		RelativeLayout imageLayout = new RelativeLayout(cxt);
		
		//this is SUPER hardcoded...
		switch(iconPosition) {
				// Any iconPosition other than 0 or 1 returns a layout with no id and no layout
				// params.
				case 0:
					params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					
					((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.CENTER_VERTICAL);
	
					imageLayout.setPadding(1,1,1,1);
					// createTitleView anchors the home-screen title RIGHT_OF this id, so the icon
					// and the title must share one RelativeLayout parent.
					imageLayout.setId(ResourceIds.ViewIds.home2);
					imageLayout.setLayoutParams((RelativeLayout.LayoutParams)params);
					break;
				case 1:
					params = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.CENTER_VERTICAL);
					((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					
					imageLayout.setId(ResourceIds.ViewIds.home3);
					imageLayout.setLayoutParams((RelativeLayout.LayoutParams)params);
					break;
		}
	
		return imageLayout;
	}

		/**
		 * Builder for the TextView title
		 * @param isHomeScreen true to place the title right of the home2 icon in a RelativeLayout
		 * @param visibility visibility to set on the title
		 * @return TextView
		 */
	public TextView createTitleView(Context cxt, boolean isHomeScreen, int visibility){

		ViewGroup.LayoutParams params;
		
		TextView title = new TextView(cxt);

		title.setId(ResourceIds.ViewIds.tvAppTitle);
		// The content description uses app_name, while the visible text uses
		// action_bar_display_name.
		title.setContentDescription(AppUtils.getResourceString(cxt, ResourceIds.StringIds.app_name));
		
		//this is a bit hardcoded as well...
		if(isHomeScreen){			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.RIGHT_OF, ResourceIds.ViewIds.home2);
			((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.CENTER_VERTICAL);
		((RelativeLayout.LayoutParams)params).leftMargin = 5;
		title.setLayoutParams((RelativeLayout.LayoutParams)params);
		}
		else{			
			// The non-home title carries LinearLayout params, so it must be added to a
			// LinearLayout parent.
			params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		((LinearLayout.LayoutParams)params).gravity = Gravity.CENTER_VERTICAL;
		((LinearLayout.LayoutParams)params).leftMargin = 5;
		title.setLayoutParams((LinearLayout.LayoutParams)params);
		}
		title.setText(AppUtils.getResourceString(cxt, ResourceIds.StringIds.action_bar_display_name));
		title.setTextColor(ViewStyleUtils.getColorCompat(cxt, ResourceIds.ColorIds.client_color1));
		title.setVisibility(visibility);

		return title;
	}
}
