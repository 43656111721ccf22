package com.dranetro.common.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * scroll view that always reports itself from find focus
 */
public class AdvancedSearchScrollView extends ScrollView {
	
	/**
	 * construct view - programmatically
	 * @param context
	 */
	public AdvancedSearchScrollView(Context context) {
		super(context);
	}	
	
	/**
	 * construct view - via XML
	 * @param context
	 * @param attrs
	 */
	public AdvancedSearchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}	
		
	/**
	 * construct view with defined style options
	 * @param context
	 * @param attrs 
	 * @param defStyle
	 */
	public AdvancedSearchScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}	
	
	/**
	 * ScrollView reports itself instead of a focused child, so a focused descendant is never
	 * returned.
	 */
	@Override 
	public View findFocus() { 
		return this; 
	}
}
