package com.dranetro.common.widgets.dialogs2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.SelectionListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.WebViewUtils;

/**
 * Full-screen dialog that shows url in a WebView, with a header holding a close button and an
 * optional detail shortcut.
 */
public class WebContentDialog extends Dialog {

	private boolean showDetailButton = false;
	private boolean closeTracked = false;
	private boolean pageLoaded = false;
	private String url = "";
	private SelectionListener listener = null;

	/**
	 * Constructor
	 * @param context Context
	 * @param url URL to load
	 * @param theme Theme
	 * @param closeTracked Flag for tracking dialog close
	 * @param showDetailButton Flag to display the detail shortcut button
	 */
	public WebContentDialog(Context context, String url, int theme, boolean closeTracked, boolean showDetailButton) {
		super(context, theme);
		// The context must implement SelectionListener, or the cast throws ClassCastException.
		listener = (SelectionListener) context;
		this.url = url;
		this.closeTracked = closeTracked;
		this.showDetailButton = showDetailButton;

		// Only the views are built here. The page is loaded in show(), so a dialog that is never
		// shown loads nothing.
		buildLayout();
	}

	/** Build the layout of the dialog contents */
	private void buildLayout() {
		if (getWindow() != null)
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Screen metrics
		DisplayMetrics dm = DeviceUtils.getScreenMetrics(getContext());

		// Main window fills screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setCancelable(true);

		// Header with title and buttons
		RelativeLayout header = new RelativeLayout(getContext());
		header.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		header.setId(ResourceIds.ViewIds.llMarkHeader);
		// A nonzero getClientColor1 value is used directly as the header color. Zero falls back
		// to panel_header. The loading text follows the same rule.
		if (AppSettings.getInstance().getClientColor1() != 0)
			header.setBackgroundColor(AppSettings.getInstance().getClientColor1());
		else
			header.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.panel_header));
		header.setPadding(5, 5, 5, 5);

		// Button for closing this dialog
		ImageView cancel = new ImageView(getContext());
		cancel.setId(ResourceIds.ViewIds.imgbCloseDialog);
		cancel.setScaleType(ScaleType.CENTER);
		cancel.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.not_available));
		ViewStyleUtils.setBackgroundCompat(cancel, ViewStyleUtils.loadScaledTintedDrawable(getContext(), ResourceIds.DrawableIds.navigation_cancel, ResourceIds.ColorIds.white, 1));
		cancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only this button reports 31, and only when closeTracked is set. Closing with
				// Back, which setCancelable(true) allows, skips this callback.
				if (listener != null && closeTracked)
					listener.onSelected(31);
				WebContentDialog.this.dismiss();
			}
		});
		cancel.setOnLongClickListener(new View.OnLongClickListener(){
			@Override
			public boolean onLongClick(View v) {
				ImageView ib = (ImageView) v;
				Log.d("MTADialog", "onLongClick --- drawable:" + ((ib != null && ib.getDrawable() != null) ? "Populated" : "Null"));
				// Returning false leaves the long press unconsumed. This listener only logs.
				return false;
			}
		});

		// Close positioning
		RelativeLayout.LayoutParams cancelLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		cancelLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// ALIGN_PARENT_END handles right-to-left layouts from API 17 on. ALIGN_PARENT_RIGHT covers
		// older versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			cancelLP.addRule(RelativeLayout.ALIGN_PARENT_END);
		cancel.setLayoutParams(cancelLP);

		// Detail shortcut button
		ImageButton ibDetailShortcut = null;
		if (showDetailButton) {
			ibDetailShortcut = new ImageButton(getContext());
			ibDetailShortcut.setId(ResourceIds.ViewIds.ibDetailShortcut);
			ibDetailShortcut.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.cd_close_button));
			ibDetailShortcut.setPadding(5, 0, 0, 0);

			RelativeLayout.LayoutParams detailLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			detailLP.addRule(RelativeLayout.CENTER_VERTICAL);
			ibDetailShortcut.setLayoutParams(detailLP);

			// Set image
			ibDetailShortcut.setImageResource(ResourceIds.DrawableIds.resume_icon);
			// The button shows only its icon, with no platform button background.
			clearButtonBackground(ibDetailShortcut);

			// Set action listener
			ibDetailShortcut.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The shortcut reports 33 but leaves the dialog open.
					if (listener != null)
						listener.onSelected(33);
				}
			});
		}

		// Title bar for header
		TextView title = new TextView(getContext());
		title.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.ma_cd_dialogtitle));
		title.setId(ResourceIds.ViewIds.dialogTitle);
		ViewStyleUtils.applyDialogTitleTextAppearance(getContext(), title, ResourceIds.StyleIds.dialogTitleTextAppearance);

		// Title positioning
		RelativeLayout.LayoutParams titleLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		title.setLayoutParams(titleLP);

		// Add subviews to the header layout
		header.addView(title);
		header.addView(cancel);

		if (showDetailButton && ibDetailShortcut != null)
			header.addView(ibDetailShortcut);

		// For the web view
		WebView wv = new WebView(getContext());
		wv.setId(ResourceIds.ViewIds.wvMark);
		RelativeLayout.LayoutParams webLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		webLP.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.llMarkHeader);
		wv.setLayoutParams(webLP);

		// Setup the WebViewer
		enableJavaScript(wv);
		configureWebView(wv);
		// JavaScript, the clients and the touch guard are all set up before show() triggers the
		// first load.
		blockTouchWhileLoading(wv);

		TextView loadMessage = new TextView(getContext());
		loadMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		if (AppSettings.getInstance().getClientColor1() != 0)
			loadMessage.setTextColor(AppSettings.getInstance().getClientColor1());
		else
			loadMessage.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		loadMessage.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.loading_message));

		// Position the loading message TextView
		RelativeLayout.LayoutParams loadingLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadMessage.setLayoutParams(loadingLP);

		// Assemble the layout
		RelativeLayout layout = new RelativeLayout(getContext());
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		layout.addView(header);
		layout.addView(loadMessage);
		// The WebView is added last, so it draws above the loading message that sits behind it.
		layout.addView(wv);
		layout.startAnimation(ViewStyleUtils.createSlideInLeftAnimation(getContext(), dm, new int[]{500, 0, 0}));
		setContentView(layout);
	}

	/**
	 * Configure the web view to allow output of data from the URL
	 * @param view View to be configured
	 */
	private void configureWebView(WebView view) {
		// Create client that performs rendering
		WebViewClient client = new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url)
			{
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);

				// Mark page loaded
				pageLoaded = true;

				// pageLoaded is set before clicks are re-enabled, so the touch guard stops
				// consuming moves at the same time.
				setWebClickable(view, true);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap facIcon)
			{
				super.onPageStarted(view, url, facIcon);

				// Mark page loading
				pageLoaded = false;

				// Each new navigation, including redirects, marks the page as loading again.
				setWebClickable(view, false);
			}
		};
		view.setWebViewClient(client);

		WebChromeClient chromeClient = new WebChromeClient();
		view.setWebChromeClient(chromeClient);
	}

	/**
	 * Render data from the target resource
	 * @param view WebView
	 * @param val Target URL
	 */
	private void loadPage(WebView view, String val) {
		// A null val loads nothing. Any exception is printed and swallowed, leaving the loading
		// message showing.
		try {
			WebViewUtils.enableDebuggingInDebugBuild(getContext());

			// Decode encoded ampersands before loading
			if (val != null) {
				// HTML-escaped ampersands are unescaped first, so "a?x=1&amp;y=2" loads as
				// "a?x=1&y=2".
				if (val.contains("&amp;"))
					view.loadUrl(val.replace("&amp;", "&"));
				else
					view.loadUrl(val);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setWebClickable(WebView view, boolean clickable) {
		view.setClickable(clickable);
	}

	private void clearButtonBackground(ImageButton button) {
		// Compatibility check
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			button.setBackground(null);
		}
		else {
			button.setBackgroundDrawable(null);
		}
	}

	/**
	 * Only ACTION_MOVE is consumed, and only while loading. Taps still reach the page, but
	 * scrolling waits until onPageFinished.
	 */
	private void blockTouchWhileLoading(WebView wv) {
		// Block touch events while webpage is loading
		wv.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				// Consume event while loading
				return (e.getAction() == MotionEvent.ACTION_MOVE && !pageLoaded);
			}
		});
	}

	/**
	 * Apply JavaScript interaction to views
	 * @param view Target View
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void enableJavaScript(WebView view) {
		view.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public void show() {
		// super.show() runs first so the content view exists before the WebView is looked up.
		super.show();

		// Every call to show() reloads url from the start.
		WebView wv = (WebView) findViewById(ResourceIds.ViewIds.wvMark);
		if (wv != null)
			loadPage(wv, url);
	}
}
