/*
 * Shows a full-screen, untitled card with a header, a branding image, a QR code, instructions and
 * a short numeric code around a content string. The constructor builds the whole view tree once.
 * show() then calls loadQrCode, which fills the code text and starts a background task that
 * encodes the QR bitmap and places it into the QR image view by id. setContent must be called
 * before show(), because loadQrCode does nothing when content is null or blank. The header's
 * action icon reports a logout through the LoginListener taken from the constructing context.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.ColorIds;
import com.dranetro.common.ResourceIds.DrawableIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.StyleIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.callback.LoginListener;
import com.dranetro.common.search.ScanData;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;

public class ScanCardDialog extends Dialog {

	/**
	 * Set through setContent. It is read only when show() triggers loadQrCode.
	 */
	private String content = null;
	
	private LoginListener callback = null;
	
	public ScanCardDialog(Context context) {
		this(context, StyleIds.AppBaseTheme);
	}
	
	public ScanCardDialog(Context context, int theme) {
		super(context, theme);
		// The context must implement LoginListener, or this cast throws ClassCastException during
		// construction.
		callback = (LoginListener)context;
		buildLayout();
	}
	
	private LinearLayout createSpacerView(int id) {
		LinearLayout view = new LinearLayout(getContext());
		view.setId(id);
		// With no children, the 1px top and bottom padding gives a 2px line. Its 0xAA alpha makes
		// the black partly transparent. It sits under the header by the header's id.
		view.setPadding(0, 1, 0, 1);
		view.setBackgroundColor(0xAA000000);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, ViewIds.relScanCardHeader);
		view.setLayoutParams(layoutParams);
		return view;
	}
	
	// Last four digits of the current time when true, first four when false
	private String buildCode(boolean isLogin10) {
		// For example, if the millis string is "1700000123456", true yields "3456" and false
		// yields "1700". The fixed fallback is used only when the string is shorter than four
		// characters.
		String now = String.valueOf(System.currentTimeMillis());
		return (now != null && !"".equals(now.trim()) && now.length() >= 4) ? 
			(isLogin10 ? now.substring(now.length() - 4, now.length()) : now.substring(0, 4)) : "9030";
	}

	private void buildLayout() {
		// This must come before setContentView, which the Android Dialog API requires for window
		// features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		DisplayMetrics screenMetrics = DeviceUtils.getScreenMetrics(getContext());
		
		RelativeLayout mainLayout = new RelativeLayout(getContext());
		mainLayout.setId(ViewIds.relMainScanCard);
		mainLayout.setLayoutParams(
			new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mainLayout.setBackgroundColor(Color.WHITE);

        ImageView lView = new ImageView(getContext());
		lView.setId(ViewIds.imgScanCardBranding);
		lView.setImageDrawable(ViewStyleUtils.loadDrawable(getContext(), DrawableIds.service_center_brandleft));
		RelativeLayout.LayoutParams leftLayoutParams = null;
		// The image side is a third of the shorter screen dimension. For example, 1080x1920 gives
		// a 360px square. When metrics are missing or non-positive, the image wraps its content.
		if(screenMetrics != null && screenMetrics.widthPixels > 0 && screenMetrics.heightPixels > 0) {
			if (screenMetrics.heightPixels < screenMetrics.widthPixels) {
                leftLayoutParams = new RelativeLayout.LayoutParams(screenMetrics.heightPixels / 3, screenMetrics.heightPixels / 3);
            } else {
                leftLayoutParams = new RelativeLayout.LayoutParams(screenMetrics.widthPixels / 3, screenMetrics.widthPixels / 3);
            }
		} else {
			leftLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
		leftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lView.setScaleType(ScaleType.FIT_XY);

		lView.setLayoutParams(leftLayoutParams);
		
		ImageView qView = new ImageView(getContext());
		qView.setId(ViewIds.imgScanCardQRCode);
		qView.setContentDescription("MOBILE PASS QR CODE");
		// The red background shows until onPostExecute sets the encoded bitmap.
		qView.setBackgroundColor(Color.RED);
		// QR code layout sizing
		RelativeLayout.LayoutParams qrLayoutParams = null;
		if(screenMetrics != null && screenMetrics.widthPixels > 0 && screenMetrics.heightPixels > 0) {
			if (screenMetrics.heightPixels < screenMetrics.widthPixels) {
                qrLayoutParams = new RelativeLayout.LayoutParams(
                        screenMetrics.heightPixels / 3, screenMetrics.heightPixels / 3);
                // The bottom margin is a tenth of the shorter dimension (108px for 1080 wide),
                // which lifts the QR code above the bottom edge that the branding image and code
                // text sit on.
                qrLayoutParams.bottomMargin = screenMetrics.heightPixels / 10;
            } else {
                qrLayoutParams = new RelativeLayout.LayoutParams(
                        screenMetrics.widthPixels / 3, screenMetrics.widthPixels / 3);
                qrLayoutParams.bottomMargin = screenMetrics.widthPixels / 10;
            }
		} else {
			qrLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
		qrLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		qrLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		qView.setLayoutParams(qrLayoutParams);
		
		// Empty until loadQrCode sets the time-wrapped content string. It sits at the bottom
		// right.
		TextView codeView = new TextView(getContext());
		// A nonzero getClientColor1() value is used directly as the text color; zero falls back
		// to client_color1. The instructions and header follow the same rule.
		if(AppSettings.getInstance().getClientColor1() != 0) {
			codeView.setTextColor(AppSettings.getInstance().getClientColor1());
		} else {
			codeView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ColorIds.client_color1));
		}
		codeView.setGravity(Gravity.CENTER);
		codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		codeView.setId(ViewIds.tvMainScanCardContentBlock);
		RelativeLayout.LayoutParams codeLayoutParams = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		codeLayoutParams.topMargin = 1;
		codeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		codeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		codeView.setLayoutParams(codeLayoutParams);
		
		TextView confirmationView = new TextView(getContext());
		if(AppSettings.getInstance().getUserAgent() != null) {
			confirmationView.setText("You can use this card to check in at your local " +  AppSettings.getInstance().getUserAgent() + " Center.\n" + AppUtils.getResourceString(getContext(), StringIds.registration_url));
		} else {
			confirmationView.setText("You can use this card to check in at your local " + AppUtils.getResourceString(getContext(), StringIds.service_center_name) + " Center.\n" + AppUtils.getResourceString(getContext(), StringIds.registration_url));
		}
		confirmationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		confirmationView.setGravity(Gravity.CENTER);
		if(AppSettings.getInstance().getClientColor1() != 0) {
			confirmationView.setTextColor(AppSettings.getInstance().getClientColor1());
		} else {
			confirmationView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ColorIds.client_color1));
		}
		confirmationView.setId(ViewIds.tvScanCardInstructions);
		RelativeLayout.LayoutParams instructionsLayoutParams = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Placed directly above the QR code and stretched between its left and right edges, so its
		// width follows the QR sizing above.
		instructionsLayoutParams.addRule(RelativeLayout.ABOVE, ViewIds.imgScanCardQRCode);
		instructionsLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, ViewIds.imgScanCardQRCode);
		instructionsLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, ViewIds.imgScanCardQRCode);
		instructionsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		instructionsLayoutParams.bottomMargin = 1;
		confirmationView.setLayoutParams(instructionsLayoutParams);

		ImageView bView = new ImageView(getContext());
		bView.setContentDescription(this.getContext().getString(StringIds.ONESTOPCENTER));
		bView.setId(ViewIds.scan_card_banner);
		bView.setScaleType(ScaleType.CENTER);
		bView.setImageDrawable(ViewStyleUtils.loadScaledDrawable(getContext(), DrawableIds.service_center_default, 0, 1));
		RelativeLayout.LayoutParams mainLayoutParams = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The banner fills the space between the spacer below the header and the instructions
		// above the QR code. These RelativeLayout rules resolve only because those siblings carry
		// the referenced ids in mainLayout.
		mainLayoutParams.addRule(RelativeLayout.ABOVE, ViewIds.tvScanCardInstructions);
		mainLayoutParams.addRule(RelativeLayout.BELOW, ViewIds.tvSpace);
		mainLayoutParams.topMargin = 1;
		mainLayoutParams.bottomMargin = 1;
		bView.setLayoutParams(mainLayoutParams);

		
		// The header must carry relScanCardHeader, and the spacer must carry tvSpace, because
		// other children's position rules refer to those ids.
		mainLayout.addView(createHeaderLayout());
		mainLayout.addView(createSpacerView(ViewIds.tvSpace));
		mainLayout.addView(codeView);
		mainLayout.addView(lView);
		mainLayout.addView(qView);
		mainLayout.addView(confirmationView);
		mainLayout.addView(bView);
		
		if(getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// The animation is started on the root before it is attached as the content view.
		mainLayout.startAnimation(ViewStyleUtils.createSlideInLeftAnimation(getContext(), screenMetrics, new int[]{500, 0, 0x22000000}));	
		
		setContentView(mainLayout);
	}
	
	private RelativeLayout createHeaderLayout() {
		ImageView aView = new ImageView(getContext());
		if(AppSettings.getInstance().getClientColor1() != 0) {
			aView.setImageDrawable(
				ViewStyleUtils.loadScaledDrawable(getContext(), DrawableIds.survey, AppSettings.getInstance().getClientColor1(), 1));
		} else {
			aView.setImageDrawable(
				ViewStyleUtils.loadScaledTintedDrawable(getContext(), DrawableIds.survey, ColorIds.client_color1, 1));
		}
		RelativeLayout.LayoutParams actionViewLayoutParams = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		actionViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		actionViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		aView.setLayoutParams(actionViewLayoutParams);
		aView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The logout callback and the dismissal happen only when a listener exists. With a
				// null listener, a tap does nothing.
				if(callback != null) {
					callback.onLogout();
					dismiss();
				}
			}
		});

		TextView bView = new TextView(getContext());
		bView.setText("");
		Drawable backIconDrawable = null;
		if(AppSettings.getInstance().getClientColor1() != 0) {
			backIconDrawable = 
					ViewStyleUtils.loadScaledDrawable(getContext(), DrawableIds.back_icon, AppSettings.getInstance().getClientColor1(), 1);
			bView.setCompoundDrawables(backIconDrawable, null, null, null);
		} else {
			backIconDrawable = 
					ViewStyleUtils.loadScaledTintedDrawable(getContext(), DrawableIds.back_icon, ColorIds.client_color1, 1);
			
			bView.setCompoundDrawables(backIconDrawable, null, null, null);
		}
		bView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		bView.setTextColor(Color.WHITE);
		bView.setGravity(Gravity.CENTER_VERTICAL);
		bView.setPadding(5, 10, 5, 10);
		// The back view is sized to the icon's intrinsic width and height. It falls back to wrap
		// content when no drawable was loaded.
		RelativeLayout.LayoutParams backViewLayoutParams = 
			new RelativeLayout.LayoutParams(
				backIconDrawable != null ? backIconDrawable.getIntrinsicWidth() : LayoutParams.WRAP_CONTENT, 
				backIconDrawable != null ? backIconDrawable.getIntrinsicHeight() : LayoutParams.WRAP_CONTENT
			);
		backViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bView.setLayoutParams(backViewLayoutParams);
		bView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		TextView tView = new TextView(getContext());
		// The title is the app name followed by "-PASS", centred horizontally in the header.
		tView.setText(getContext().getString(StringIds.app_name) + "-PASS");
		tView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		if(AppSettings.getInstance().getClientColor1() != 0) {
			tView.setTextColor(AppSettings.getInstance().getClientColor1());
		} else {
			tView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ColorIds.client_color1));
		}
		tView.setGravity(Gravity.CENTER_VERTICAL);
		tView.setPadding(0, 10, 0, 10);
		RelativeLayout.LayoutParams titleViewLayoutParams = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tView.setLayoutParams(titleViewLayoutParams);

		
		RelativeLayout differenceTitleLayout = new RelativeLayout(getContext());
		differenceTitleLayout.setBackgroundColor(Color.WHITE);
		// The spacer's BELOW rule refers to this id.
		differenceTitleLayout.setId(ViewIds.relScanCardHeader);
		differenceTitleLayout.setLayoutParams(
			new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		differenceTitleLayout.addView(aView);
		differenceTitleLayout.addView(bView);
		differenceTitleLayout.addView(tView);
		
		return differenceTitleLayout;
	}
	
	private void loadQrCode() {
		// Null or whitespace content skips both the code text and QR encoding entirely, so the QR
		// view keeps its red background.
		if(content != null && !"".equals(content.trim())) {
			if(AppSettings.getInstance().isPaid()) {
				Log.d("ScanCardDialog", "populate --- scancard data:" + (content != null ? content : ""));
			}
			
			if(findViewById(ViewIds.tvMainScanCardContentBlock) != null) {
				((TextView)findViewById(ViewIds.tvMainScanCardContentBlock))
					.setText(buildCode(true) + content + buildCode(false));
			}
			
			// doInBackground encodes off the UI thread. onPostExecute then runs on the UI thread,
			// where touching the image view is allowed.
			AsyncTask<ScanData, Void, Bitmap> verificationTask = new AsyncTask<ScanData, Void, Bitmap>() {

				@Override
				protected Bitmap doInBackground(ScanData... data) {
					Bitmap bitmap = null;
					
					if(AppSettings.getInstance().isPaid()) {
						Log.d("ScanCardDialog", "doInBackground --- START");
					}
					
					if(data != null && data.length != 0 && data[0] != null && data[0] instanceof ScanData) {
						try {			
							if(AppSettings.getInstance().isPaid()) {
								Log.d("ScanCardDialog", "doInBackground --- scan card data:" + data[0].toString());
							}
							
							// The encoder size is a third of the index. For example, a 1080px
							// shorter side gives 360, matching the QR view side set in
							// buildLayout. When the index is zero or less, a size of 200 is used.
							com.google.zxing.QRCodeEncoder qrCodeEncoder = 
								data[0].getIndex() > 0 ? 
									new com.google.zxing.QRCodeEncoder(data[0].getIndex() / 3, false) :
									new com.google.zxing.QRCodeEncoder(200, false);
							
							qrCodeEncoder.setContents(data[0].asArray());
							
							bitmap = qrCodeEncoder.encodeAsBitmap();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					return bitmap;
				}		
				
				@Override
				protected void onPostExecute(Bitmap result) {
					super.onPostExecute(result);
					
					if(AppSettings.getInstance().isPaid()) {
						Log.d("ScanCardDialog", "onPostExecute --- START");
					}
					
					if(result != null) {
						if(AppSettings.getInstance().isPaid()) {
							Log.d("ScanCardDialog", "onPostExecute --- scancard bitmap is not null");
						}
						
						// The bitmap is set only if the QR view is still found by id when the task
						// completes.
						if(findViewById(ViewIds.imgScanCardQRCode) != null) {
							if(AppSettings.getInstance().isPaid()) {
								Log.d("ScanCardDialog", "onPostExecute --- scancard imageview QRCode exists");
							}
							
							((ImageView)findViewById(ViewIds.imgScanCardQRCode))
								.setImageBitmap(result);
						}
					}
					
				}
			};
			
			String branding = getContext().getString(StringIds.site_code);

			// The third value is the site code and a "|" followed by the content, for example
			// "XY|ABC". A blank site code gives just the content.
			ScanData data = 
				new ScanData(
					(getContext().getString(StringIds.contents_text) == null ? "" : getContext().getString(StringIds.contents_text)),
					"NOTE_KEY",
					(branding == null || "".equals(branding.trim()) ? "" : (branding + "|"))+ content);
			DisplayMetrics screenMetrics = DeviceUtils.getScreenMetrics(getContext());
			// The index is the shorter screen dimension. If metrics are null it is never set, and
			// the encoder falls back to its default size.
			if(screenMetrics != null) {
				if (screenMetrics.heightPixels < screenMetrics.widthPixels) {
					data.setIndex(screenMetrics.heightPixels);
				} else {
					data.setIndex(screenMetrics.widthPixels);
				}
			}
			verificationTask.execute(data);
		}
	}

	/**
	 * Must be called before show() for the code text and QR image to be filled in.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
		// The QR work runs after super.show(), on each call to show.
		loadQrCode();
	}

}
