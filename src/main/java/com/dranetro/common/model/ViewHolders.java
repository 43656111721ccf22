/*
 * Groups static holder classes, each a set of public Android view references for one row or item
 * layout, following the view-holder pattern. PinDetailHolder and PinRowHolder are the only classes
 * that extend the private BaseHolder, which adds no fields.
 */
package com.dranetro.common.model;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolders {
	
	/**
	 * This class is private, so code outside ViewHolders cannot name it as a type, though it can
	 * use the two public subclasses.
	 */
	private static class BaseHolder {
		BaseHolder() {
			super();
		}
	}
	
	/**
	 * Has the same single field as TextHolder, but the two are separate types and cannot be used
	 * in place of each other.
	 */
	public static class LabelHolder {
		public TextView textView;
	}
	
	public static class TextHolder {
		public TextView textView;
	}
	
	public static class SiteRowHolder {
		public LinearLayout rowLayout;
		public RelativeLayout contentLayout;
		public TextView nameView;
		public TextView addressView;
		public TextView phoneView;
	}
	
	public static class PinDetailHolder extends BaseHolder {
		public TextView titleView;
		public TextView subtitleView;
		public ImageView iconView;
	}
	
	public static class PinRowHolder extends BaseHolder {
		public TextView textView;
		public ImageView iconView;
	}
	
	public static class IconRowHolder {
		public TextView titleView;
		public TextView subtitleView;
		public ImageView iconView;
	}
	
	public static class LabelRowHolder {
		public LinearLayout container;
		public TextView labelView;
	}	
	
	public static class MarkerRowHolder {
		public RelativeLayout layout;
		public ImageView iconView;
		public TextView titleView;
		public TextView subtitleView;
	}
	
	/**
	 * The widest holder: label, value, title, subtitle, detail and extra text views, three image
	 * views and a container. Any field the layout does not bind stays null.
	 */
	public static class FullRowHolder {
		public TextView labelView;
		public TextView valueView;
		public TextView titleView;
		public TextView subtitleView;
		public TextView detailView;
		public TextView extraView;
		public ImageView iconView;
		public ImageView leftIconView;
		public ImageView rightIconView;
		public LinearLayout container;
	}
	
	public static class TitleDetailHolder {
		public ImageView iconView;
		public TextView titleView;
		public TextView subtitleView;
		public TextView detailView;
	}
	
	/**
	 * Holds one row's icon, name, type, address, phone, hours and distance views. Each stays null
	 * until assigned.
	 */
	public static class SearchRowHolder {
		
		public ImageView iconView;
		
		public TextView nameView;
		public TextView typeView;
		
		public TextView addressView;
		public TextView phoneView;
		public TextView hoursView;
		
		public TextView distanceView;
		
	}

}
