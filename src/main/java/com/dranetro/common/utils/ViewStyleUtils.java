/*
 * Loads and styles Android view resources (drawables, colors, backgrounds, text appearance, layer
 * type, slide-in animations), branching on the API level to call the right framework overload.
 * loadDrawable is the shared loader behind the score, scaled and tinted drawable helpers, and
 * applyColorFilter is the shared tinting step, chosen by a small integer mode code. Everything is
 * static and stateless. Most helpers catch failures, print the stack trace and return null or 0,
 * so callers must handle those values. parseColor turns "#..." or "0x..." strings into ARGB ints.
 */
package com.dranetro.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.DrawableIds;

public class ViewStyleUtils {
	/**
	 * Returns null when the lookup throws for any reason, such as an unknown id. From API 23 the
	 * overload with a null theme is used, and below that the single-argument form.
	 */
	public static Drawable loadDrawable(Context context, int nDrawableRes) {
		Drawable drawable = null;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				drawable = context.getResources().getDrawable(nDrawableRes, null);
			}else {
				drawable = context.getResources().getDrawable(nDrawableRes);
			}
		}catch(Exception exc) {
			exc.printStackTrace();
		}
		return drawable;
	}

	public static Drawable getScoreDrawable(Context context, float score) {
		float nScore = score;
		Drawable drawable = null;
		try {
			// Rounds the score, then picks the icon whose upper bound covers it, with five values
			// per icon. For example, 92.6 rounds to 93 and 95.4 rounds to 95, and both give
			// score95. Zero, negatives and anything that rounds above 100 (100.5 becomes 101) fall
			// to score0.
			int nRoundValue = Math.round(nScore);
			switch (nRoundValue) {
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
				drawable = loadDrawable(context, DrawableIds.score100);
				break;
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
				drawable = loadDrawable(context, DrawableIds.score95);
				break;
			case 86:
			case 87:
			case 88:
			case 89:
			case 90:
				drawable = loadDrawable(context, DrawableIds.score90);
				break;
			case 81:
			case 82:
			case 83:
			case 84:
			case 85:
				drawable = loadDrawable(context, DrawableIds.score85);
				break;
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
				drawable = loadDrawable(context, DrawableIds.score80);
				break;
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
				drawable = loadDrawable(context, DrawableIds.score75);
				break;
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
				drawable = loadDrawable(context, DrawableIds.score70);
				break;
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
				drawable = loadDrawable(context, DrawableIds.score65);
				break;
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
				drawable = loadDrawable(context, DrawableIds.score60);
				break;
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
				drawable = loadDrawable(context, DrawableIds.score55);
				break;
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
				drawable = loadDrawable(context, DrawableIds.score50);
				break;
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
				drawable = loadDrawable(context, DrawableIds.score45);
				break;
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
				drawable = loadDrawable(context, DrawableIds.score40);
				break;
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
				drawable = loadDrawable(context, DrawableIds.score35);
				break;
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
				drawable = loadDrawable(context, DrawableIds.score30);
				break;
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
				drawable = loadDrawable(context, DrawableIds.score25);
				break;
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				drawable = loadDrawable(context, DrawableIds.score20);
				break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				drawable = loadDrawable(context, DrawableIds.score15);
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				drawable = loadDrawable(context, DrawableIds.score10);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				drawable = loadDrawable(context, DrawableIds.score5);
				break;
			default:
				drawable = loadDrawable(context, DrawableIds.score0);
				break;
			}
		}catch(Resources.NotFoundException rnoex) {
			rnoex.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Bounds are the intrinsic size integer-divided by nDivideBy, so a 48x48 drawable with 2 gets
	 * 0,0,24,24. This division is outside any try, so nDivideBy of 0 throws ArithmeticException to
	 * the caller. nTintRes is passed straight to applyColorFilter as the color value with
	 * SRC_ATOP; it is not resolved as a resource here.
	 */
	public static Drawable loadScaledDrawable(Context context, int nResId, int nTintRes, int nDivideBy) {
		Drawable drawable = loadDrawable(context, nResId);
		if(drawable != null) {
			int left = 0;
			int top = 0;
			int right = drawable.getIntrinsicWidth()/nDivideBy;
			int bottom = drawable.getIntrinsicHeight()/nDivideBy;
			drawable.setBounds(left, top, right, bottom);
			if(nTintRes != 0) {
				applyColorFilter(drawable, nTintRes, 0);
			}
		}
		return drawable;
	}

	/**
	 * Unlike loadScaledDrawable, nTintRes is resolved through getColorCompat and tinted with
	 * SRC_IN, which keeps the drawable's alpha and replaces its colour. A lookup failure gives 0,
	 * which skips tinting, as does a resolved fully transparent colour. An exception after
	 * loading, such as nDivideBy of 0, is caught, and the drawable is returned without bounds or
	 * tint.
	 */
	public static Drawable loadScaledTintedDrawable(Context context, int nResId, int nTintRes, int nDivideBy) {
		Drawable drawable = null;
		try {
			int nColor = 0;
			if(nTintRes != 0){
				nColor = getColorCompat(context, nTintRes);
			}
			drawable = loadDrawable(context, nResId);
			if(drawable != null) {
				int left = 0;
				int top = 0;
				int right = drawable.getIntrinsicWidth()/nDivideBy;
				int bottom = drawable.getIntrinsicHeight()/nDivideBy;
				drawable.setBounds(left, top, right, bottom);

				if(nColor != 0){
					applyColorFilter(drawable, nColor, 1);
				}
			}
		}catch(Exception exc) {
			exc.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Negative shape or gradient type falls back to RECTANGLE and LINEAR_GRADIENT. Below API 16
	 * only colors[0] is applied, as a solid fill. Any exception, such as a null or empty array on
	 * that path, makes the method return null.
	 */
	public static GradientDrawable createGradientDrawable(int nShape, int nGradientType, int[] colors) {
		GradientDrawable gradDrawable = null;
		try {
			int nShapeValue = nShape;
			if(nShapeValue < 0) {
				nShapeValue = GradientDrawable.RECTANGLE;
			}

			int nGradTypeValue	= nGradientType;
			if(nGradTypeValue < 0) {
				nGradTypeValue = GradientDrawable.LINEAR_GRADIENT;
			}

			gradDrawable = new GradientDrawable();
			gradDrawable.setShape(nShapeValue);
			gradDrawable.setGradientType(nGradTypeValue);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				gradDrawable.setColors(colors);
			}else {
				gradDrawable.setColor(colors[0]);
			}
		}catch(Exception exc) {
			exc.printStackTrace();
			gradDrawable = null;
		}
		return gradDrawable;
	}

	/**
	 * Returns 0 when the lookup fails, which callers cannot tell apart from a fully transparent
	 * colour resource.
	 */
	public static int getColorCompat(Context context, int nColorResId) {
		int nColor = 0;
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				nColor = context.getResources().getColor(nColorResId, null);
			}else {
				nColor = context.getResources().getColor(nColorResId);
			}
		}catch(Exception exc) {
			exc.printStackTrace();
		}
		return nColor;
	}
	
	/**
	 * Only these five view types get the background; any other view is left unchanged. ImageButton
	 * is a subclass of ImageView, so the ImageView branch handles it first. EditText likewise
	 * falls into the TextView branch.
	 */
	public static void setBackgroundCompat(View hostView, Drawable drawable) {
		if(hostView != null) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				if(hostView instanceof ImageView) {
					hostView.setBackground(drawable);
				}else if(hostView instanceof LinearLayout) {
					hostView.setBackground(drawable);
				}else if(hostView instanceof TextView) {
					hostView.setBackground(drawable);
				}else if(hostView instanceof RelativeLayout) {
					hostView.setBackground(drawable);
				}else if(hostView instanceof ImageButton) {
					hostView.setBackground(drawable);
				}
			}else {
				if(hostView instanceof ImageView) {
					hostView.setBackgroundDrawable(drawable);
				}else if(hostView instanceof LinearLayout) {
					hostView.setBackgroundDrawable(drawable);
				}else if(hostView instanceof TextView) {
					hostView.setBackgroundDrawable(drawable);
				}else if(hostView instanceof RelativeLayout) {
					hostView.setBackgroundDrawable(drawable);
				}else if(hostView instanceof ImageButton) {
					hostView.setBackgroundDrawable(drawable);
				}
			}
		}
	}
	
	/**
	 * Only TextView hosts are styled, with the text appearance nResId. The single-argument
	 * setTextAppearance needs API 23.
	 */
	public static void applyDialogTitleTextAppearance(Context context, View hostView, int nResId) {
		if(hostView != null) {
			if(hostView instanceof TextView) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					((TextView)hostView).setTextAppearance(nResId);
				}else {
					((TextView)hostView).setTextAppearance(context, nResId);
				}
			}
		}
	}
	
	/**
	 * Covers LinearLayout, ImageView, EditText and ImageButton; a plain TextView or other view is
	 * left untouched. The resource lookup is not caught, so an unknown nResId throws
	 * Resources.NotFoundException to the caller.
	 */
	public static void setBackgroundResource(Context context, View hostView, int nResId) {
		if(hostView != null) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if(hostView instanceof LinearLayout) {
					((LinearLayout)hostView).setBackground(context.getResources().getDrawable(nResId, null));
				}else if(hostView instanceof ImageView) {
					((ImageView)hostView).setBackground(context.getResources().getDrawable(nResId, null));
				}else if(hostView instanceof EditText) {
					((EditText)hostView).setBackground(context.getResources().getDrawable(nResId, null));
				}else if(hostView instanceof ImageButton) {
					((ImageButton)hostView).setBackground(context.getResources().getDrawable(nResId, null));
				}
			}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				if(hostView instanceof LinearLayout) {
					((LinearLayout)hostView).setBackground(context.getResources().getDrawable(nResId));
				}else if(hostView instanceof ImageView) {
					((ImageView)hostView).setBackground(context.getResources().getDrawable(nResId));
				}else if(hostView instanceof EditText) {
					((EditText)hostView).setBackground(context.getResources().getDrawable(nResId));
				}else if(hostView instanceof ImageButton) {
					((ImageButton)hostView).setBackground(context.getResources().getDrawable(nResId));
				}
			}else {
				if(hostView instanceof LinearLayout) {
					((LinearLayout)hostView).setBackgroundDrawable(context.getResources().getDrawable(nResId));
				}else if(hostView instanceof ImageView) {
					((ImageView)hostView).setBackgroundDrawable(context.getResources().getDrawable(nResId));
				}else if(hostView instanceof EditText) {
					((EditText)hostView).setBackgroundDrawable(context.getResources().getDrawable(nResId));
				}else if(hostView instanceof ImageButton) {
					((ImageButton)hostView).setBackgroundDrawable(context.getResources().getDrawable(nResId));
				}
			}
		}
	}
	
	/**
	 * Mode codes: -1 does nothing, 0 uses SRC_ATOP, 1 uses SRC_IN, and any other value uses
	 * DARKEN.
	 */
	public static void applyColorFilter(Drawable drawable, int nColor, int mode) {
		if(drawable != null && mode != -1) {
			
			android.graphics.PorterDuff.Mode modeType = PorterDuff.Mode.SRC_ATOP;
			if(mode == 0) {
				modeType = PorterDuff.Mode.SRC_ATOP;
			}else if(mode == 1) {
				modeType = PorterDuff.Mode.SRC_IN;
			}else {
				modeType = PorterDuff.Mode.DARKEN;
			}
			
			drawable.setColorFilter(nColor, modeType);
		}
	}
	
	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void setLayerTypeCompat(View view, int nLayerType) {
		if(view != null) {
			// Any non-positive type, including LAYER_TYPE_NONE (0), becomes a software layer, so
			// this helper never clears the layer type.
			if(nLayerType > 0) {
				view.setLayerType(nLayerType, null);
			}else {
				view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
	}
	
	/**
	 * nIntArray must hold at least three entries: duration, start time and background colour, read
	 * in that order. Fewer entries throw ArrayIndexOutOfBoundsException. With null metrics the
	 * screen size comes from DeviceUtils. The view moves from one full screen width to the left
	 * back to its own position, linearly.
	 */
	public static TranslateAnimation createSlideInLeftAnimation(Context context, DisplayMetrics metrics, int[] nIntArray) {
		DisplayMetrics displayMetrics = metrics;
		if(metrics == null) {
			displayMetrics = DeviceUtils.getScreenMetrics(context);
		}
		
		TranslateAnimation transAnimation = new TranslateAnimation((-displayMetrics.widthPixels), 0, 0, 0);
		transAnimation.setDuration(nIntArray[0]);
		transAnimation.setStartTime(nIntArray[1]);
		// The animation background colour is only set from API 12.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			transAnimation.setBackgroundColor(nIntArray[2]);
		}
		transAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.linear_interpolator));
		
		return transAnimation;
	}
	
	public static TranslateAnimation createSlideInRightAnimation(Context context, DisplayMetrics metrics, int[] nIntArray) {
		DisplayMetrics displayMetrics = metrics;
		if(metrics == null) {
			displayMetrics = DeviceUtils.getScreenMetrics(context);
		}
		
		// Same as createSlideInLeftAnimation, but the start offset is one screen width to the
		// right.
		TranslateAnimation transAnimation = new TranslateAnimation(displayMetrics.widthPixels, 0, 0, 0);
		transAnimation.setDuration(nIntArray[0]);
		transAnimation.setStartTime(nIntArray[1]);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			transAnimation.setBackgroundColor(nIntArray[2]);
		}
		transAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.linear_interpolator));
		
		return transAnimation;
	}
	
	public static TranslateAnimation createSlideInBottomAnimation(Context context, DisplayMetrics metrics, int[] nIntArray) {
		DisplayMetrics displayMetrics = metrics;
		if(metrics == null) {
			displayMetrics = DeviceUtils.getScreenMetrics(context);
		}
		
		// Starts one screen height below the view and moves vertically to zero offset, with the
		// same nIntArray layout as the horizontal variants.
		TranslateAnimation transAnimation = new TranslateAnimation(0, 0, displayMetrics.heightPixels, 0);
		transAnimation.setDuration(nIntArray[0]);
		transAnimation.setStartTime(nIntArray[1]);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			transAnimation.setBackgroundColor(nIntArray[2]);
		}
		transAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.linear_interpolator));
		
		return transAnimation;
	}

	/**
	 * Parses a string value into a color representation
	 * @param colorString The color string value
	 * @param bRetainAlpha Pass in false if the color string is not including the alpha value, otherwise
	 * set to true.
	 * @return The parsed color
	 */
	public static int parseColor(String colorString, boolean bRetainAlpha) {
		int nColor = 0;
		// The minimum length of 6 is checked on the untrimmed string, so surrounding spaces count
		// toward it.
		if(colorString != null && !"".equals(colorString.trim()) && colorString.length() >= 6) {
			try {
				if(colorString.contains("#") && (colorString.charAt(0) == '#')) {
					// Color.parseColor throws on malformed input; the catch below then leaves the
					// result at 0.
					nColor = Color.parseColor(colorString.trim());
				}else if(colorString.toLowerCase().contains("0x") && colorString.trim().length() > 2) {
					colorString = colorString.trim();
					// Everything after the first two characters is parsed as base-16, so the "0x"
					// prefix is expected at the start once trimmed.
					String colorStringValue = colorString.substring(2, colorString.length());
					long nColorLong = Long.parseLong(colorStringValue, 16);
					if(nColorLong != 0) {
						// When the caller says the string has no alpha and exactly six hex digits
						// follow the prefix, full opacity is added. For example, "0x3366CC" gives
						// 0x3366CC, which is ORed with 0xFF000000 and returned as 0xFF3366CC.
						// Eight digits, such as "0x803366CC", are cast straight to int, keeping
						// their own alpha.
						if(!bRetainAlpha && (colorString.substring(2, colorString.length()).length() == 6)) {
							nColorLong = (0xff << 24) | nColorLong;
							nColor = (int) nColorLong;
						}else {
							nColor = (int) nColorLong;
						}
					}
				}
			}catch(Exception exc) {
				exc.printStackTrace();
			}
		}
		// A parsed value of 0 and any failure both return 0, the same int as transparent black.
		return nColor;
	}
}
