/*
 * Shows a dialog around a WebView that loads a feed page built from a URL prefix passed to the
 * constructor and a handle read from AppSettings. The constructor builds the layout, onStart loads
 * the page and dismiss clears the WebView before closing. While a page loads the WebView is hidden
 * behind a loading message. When loading finishes, handlePageFinished may inject
 * AppUtils.pageInjectionScript. The injected script ends by calling the GSI_JS_BRIDGE interface,
 * whose scriptLoaded sets scriptReady and runs handlePageFinished again on the main thread. That
 * second run reveals the page and sets the back button's visibility. Links that contain the handle
 * stay in the WebView, and other links open in a LoadUrlDialog.
 */
package com.dranetro.common.widgets.dialogs2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.ColorIds;
import com.dranetro.common.ResourceIds.DrawableIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.UserAgentBuilder;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.utils.helpers.JsBridge;
import com.dranetro.common.widgets.LoadUrlDialog;

@SuppressLint("SetJavaScriptEnabled") 
public class TwitterFeedDialog extends Dialog {

	private WebView webView=null;
	/**
	 * Shared between the bridge callback and handlePageFinished. The bridge sets it to true, and
	 * the second pass of handlePageFinished resets it to false so that the next page injects the
	 * script again.
	 */
	private boolean scriptReady=false;

	/**
	 * These three flags are private and never reassigned. As a result the wide viewport and the
	 * custom user agent stay off, and content debugging is switched off.
	 */
	private boolean useWideViewPort=false;
	private boolean customUserAgent=false;
	private boolean debugEnabled=false;
	
	private ImageView backButton;

	/*project specific fields -- START */
	private String css="";
	private String twitterHandle=null;
	/**
	 * Built in initLayout and loaded in onStart.
	 */
	private String targetUrl="";
	/*project specific fields -- END */

	public TwitterFeedDialog(Context context, int theme, String url){
		super(context, theme);

		// Runs in the constructor so that requestWindowFeature comes before setContentView, as
		// Android requires.
		initLayout(url);

	}

	public TwitterFeedDialog(Context context, String url){
		this(context, android.R.style.Theme_Light, url);
		
	}


	/*project specific methods -- START */
	private void injectBridgeScript() {
		if (webView != null) {
			
			// The script text in css is prepended to a console log and a call to
			// GSI_JS_BRIDGE.scriptLoaded(). That call is what triggers the second pass of
			// handlePageFinished.
			webView.loadUrl("javascript: "+css+
					" console.log(\"GSI_JS_BRIDGE finished\"); GSI_JS_BRIDGE.scriptLoaded();");
		}
	}
	
	/**
	 * The view and url parameters are used only for logging. Hiding is posted to the WebView's
	 * queue rather than done inline.
	 */
	private void hideWebViewOnPageStart(WebView view, String url){
		

		if(AppSettings.getInstance().isPaid())
			Log.d("TwitterFeedDialog", "onPageStarted---START - URL: "+url);
		
		//hide the web view while loading
		if (webView != null) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.setVisibility(View.INVISIBLE);
				}
			});

		}		
	}
	

	/*project specific methods -- END */
	
	
	
	private void initLayout(String paramStr){
		
		/*project specific initializations -- START */
		css=AppUtils.pageInjectionScript;

        Log.d("TwitterFeedDialog", "init --- css:"+(css==null?"":css));
        
        twitterHandle=AppSettings.getInstance().getTwitterHandle();
        // Example: paramStr "base" with handle "abc" gives "base/abc". A blank paramStr gives
        // "abc", and a null handle gives "base/".
        targetUrl=((paramStr==null||"".equals(paramStr.trim()))?"":(paramStr+"/")) +
				(twitterHandle==null?"":twitterHandle);
		
		Log.d("TwitterFeedDialog", "init --- url:"+(paramStr==null?"":paramStr));

		/*project specific initializations -- END */

		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(this.getWindow()!=null)getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		RelativeLayout baseModule=new RelativeLayout(this.getContext());
		RelativeLayout.LayoutParams baseModuleLayoutParams=new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		baseModule.setLayoutParams(baseModuleLayoutParams);
		baseModule.setBackgroundColor(Color.WHITE);
		
		
		TextView loadingMsg= new TextView(this.getContext());
		loadingMsg.setText(this.getContext().getString(StringIds.loading_message));
		loadingMsg.setGravity(Gravity.CENTER);
		loadingMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

		RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The WebView is added after this message and covers it. The message shows through only
		// while the WebView is invisible during loading.
		loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		loadingMsg.setLayoutParams(loadingLayoutParams);
		
		backButton=new ImageView(getContext());
		backButton.setId(ViewIds.btnWebBack);
		RelativeLayout.LayoutParams backBtnParam=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backBtnParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		backBtnParam.leftMargin=5;
		backBtnParam.bottomMargin=5;
		
		backButton.setLayoutParams(backBtnParam);
		// Starts hidden. handlePageFinished shows it only when the WebView has history to go back
		// to.
		backButton.setVisibility(View.INVISIBLE);
		
		Drawable backDraw=ViewStyleUtils.loadScaledTintedDrawable(
				this.getContext(), DrawableIds.webnavback_ldpi, ColorIds.dull_grey, 1);
		ViewStyleUtils.setBackgroundCompat(backButton, backDraw);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				if (webView!=null) 
					webView.goBack();
				
			}
		});
		
		
		RelativeLayout titleRL=new RelativeLayout(this.getContext());
		titleRL.setPadding(0, 5, 0, 5);
		// Referenced by the WebView's BELOW rule.
		titleRL.setId(ViewIds.relTwitterTitleArea);
		titleRL.setBackgroundColor(Color.WHITE);
		
		RelativeLayout.LayoutParams titleRLP=new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleRL.setLayoutParams(titleRLP);
		


		TextView closeText=new TextView(this.getContext());
		// Referenced by twitterTitle's ALIGN_TOP and ALIGN_BOTTOM rules, which keep the two views
		// on one line.
		closeText.setId(ViewIds.tvClose);
		closeText.setPadding(0, 5, 0, 5);
		closeText.setText(this.getContext().getString(StringIds.cd_goBackNav));;
		
		if(AppSettings.getInstance().getClientColor1()!=0)
			closeText.setTextColor(AppSettings.getInstance().getClientColor1());
		else
			closeText.setTextColor(ViewStyleUtils.getColorCompat(
					getContext(), ColorIds.client_color1));

		closeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		closeText.setGravity(Gravity.CENTER_VERTICAL);
		closeText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		RelativeLayout.LayoutParams ctLP=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ctLP.addRule(RelativeLayout.CENTER_VERTICAL);
		ctLP.leftMargin=5;
		closeText.setLayoutParams(ctLP);
		if(AppSettings.getInstance().getClientColor1()!=0)
			closeText.setCompoundDrawables(ViewStyleUtils
					.loadScaledDrawable(this.getContext(), 
							DrawableIds.back_icon, 
							AppSettings.getInstance().getClientColor1(), 
							1), 
					null, null,	null);
		else
			closeText.setCompoundDrawables(ViewStyleUtils
					.loadScaledTintedDrawable(this.getContext(), 
							DrawableIds.back_icon, 
							ColorIds.client_color1, 
							1), 
					null, null,	null);

		/*project specific code -- START*/
		
		TextView twitterTitle= new TextView(getContext());
		twitterTitle.setPadding(0, 10, 0, 10);
		// With a null or blank handle the title stays empty.
		if(twitterHandle!=null&&!"".equals(twitterHandle.trim()))
			twitterTitle.setText("@"+twitterHandle);
		
		if(AppSettings.getInstance().getClientColor1()!=0)
			twitterTitle.setTextColor(AppSettings.getInstance().getClientColor1());
		else
			twitterTitle.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ColorIds.client_color1));
		
		twitterTitle.setGravity(Gravity.CENTER_VERTICAL);
		twitterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		twitterTitle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("Twitter", "onClick --- URL:"+((webView!=null&&webView.getUrl()!=null)?
							webView.getUrl():""));
			}
		});
		// Writes the page's HTML to the JavaScript console, where onConsoleMessage picks it up.
		// Returning true consumes the long press.
		twitterTitle.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				if(webView!=null)
					webView.loadUrl("javascript:var htmlData=document.getElementsByTagName(\"html\");"+
							" if(htmlData!=null){console.log(htmlData[0].innerHTML);}");
				
				return true;
			}
		});
		RelativeLayout.LayoutParams ttLP=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ttLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ttLP.addRule(RelativeLayout.ALIGN_TOP, ViewIds.tvClose);
		ttLP.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.tvClose);
		twitterTitle.setLayoutParams(ttLP);

		/*project specific code -- END*/
		
		titleRL.addView(twitterTitle);
		titleRL.addView(closeText);
		

		webView= new WebView(this.getContext());
		RelativeLayout.LayoutParams webParams=new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webParams.addRule(RelativeLayout.ABOVE, ViewIds.relTwitterWebControls);
		webParams.addRule(RelativeLayout.BELOW, ViewIds.relTwitterTitleArea);
		webView.setLayoutParams(webParams);
		if(useWideViewPort)webView.getSettings().setUseWideViewPort(true);
		if(customUserAgent)webView.getSettings().setUserAgentString(new UserAgentBuilder().build());
		
		// setWebContentsDebuggingEnabled exists from API 19, which is the first level above
		// JELLY_BEAN_MR2.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) 
		{
			
		  if(AppSettings.getInstance().isPaid())
		  
       		Log.d("TwitterFeedDialog", "SDK INT is greater than 18 and debugging can be enabled");
		  
		  WebView.setWebContentsDebuggingEnabled(debugEnabled);
		
		}
		

		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		
		WebViewUtils.enableJavaScript(webView);

		ViewStyleUtils.setLayerTypeCompat(webView, View.LAYER_TYPE_NONE);

		webView.setWebViewClient(new WebViewClient(){

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				
				hideWebViewOnPageStart(view, url);
				
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {

				handlePageFinished(view, url);

				super.onPageFinished(view, url);
			}	
			
			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Log.d("Twitter","shouldOverrideUrlLoading --- START");

				// Returning true cancels loading, so blank URLs are ignored.
				if(url==null||"".equals(url.trim())){
					return true;
				}
				Log.d("Twitter","shouldOverrideUrlLoading --- URL is null or blank");

				// With a blank or null handle this block is skipped, and returning false lets the
				// WebView load every URL.
				if(twitterHandle!=null&&!"".equals(twitterHandle.trim())){


					Log.d("Twitter","shouldOverrideUrlLoading --- strHandle was not null or blank");

					// The match ignores case. For example, with handle "Abc", a URL containing
					// "abc/status" stays in the WebView. A URL containing "login", or one without
					// "abc", opens a LoadUrlDialog instead.
					if(!url.toLowerCase().contains("login")&&
							!url.toLowerCase().contains("signup")&&
							url.toLowerCase().contains(twitterHandle.toLowerCase().trim())){
						Log.d("Twitter","shouldOverrideUrlLoading --- contains twitter handle, keep in web view");

						return super.shouldOverrideUrlLoading(view, url);

					}else{
						Log.d("Twitter","shouldOverrideUrlLoading --- does not contain handle");
						
						// Picks the dialog theme by API level: device-default alert from 22,
						// Material alert on 21, and the default constructor below that.
						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1)
							(new LoadUrlDialog(getContext(),
									android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, url)).show();
						else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
							(new LoadUrlDialog(getContext(), 
									android.R.style.Theme_Material_Dialog_Alert, url)).show();
						else
							(new LoadUrlDialog(getContext(), url)).show();

						return true;
					}

				}


				return false;
			}
			
			
			

		});
		
		webView.setWebChromeClient(new WebChromeClient(){

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				

				if(AppSettings.getInstance().isPaid())
					Log.d("TwitterFeedDialog", "onConsoleMessage - START");
				
				// The message text and line number are logged only when AppSettings reports
				// isCharging.
				if(consoleMessage!=null&&AppSettings.getInstance().isCharging()){
					Log.d("TwitterFeedDialog", "onConsoleMessage:"+
							(consoleMessage.message()!=null?consoleMessage.message():"")+
							", line number:"+consoleMessage.lineNumber());
				}
				
				return super.onConsoleMessage(consoleMessage);
			}
			
			

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				
				if(AppSettings.getInstance().isPaid())
					Log.d("TwitterFeedDialog", "onProgressChanged - progress:"+newProgress);

				super.onProgressChanged(view, newProgress);
			}

			
		});


		// "GSI_JS_BRIDGE" must match the name called by injectBridgeScript. WebView invokes
		// JavascriptInterface methods on a background thread, so the UI work is posted through
		// handler.
		webView.addJavascriptInterface(new JsBridge() {
			@JavascriptInterface
			@Override
			public void scriptLoaded() {

                Log.d("TwitterFeedDialog", "scriptLoaded --- START");

				scriptReady = true;
				// handler is a field initialiser, so it exists before the constructor body runs.
				// It is bound to the looper of the thread that built the dialog.
				handler.post(new Runnable() {
					@Override
					public void run() {

						Log.d("TwitterFeedDialog", "scriptLoaded --- RUN --- START");
						handlePageFinished(null, null);
					}
				});
			}
		}, "GSI_JS_BRIDGE");

		
		// Children are added in drawing order, so the WebView is drawn over the loading message
		// and the back button over the WebView.
		baseModule.addView(loadingMsg);
		baseModule.addView(titleRL);
		baseModule.addView(webView);
		baseModule.addView(backButton);

		baseModule.startAnimation(ViewStyleUtils.createSlideInRightAnimation(getContext(),
				null,
				new int[]{750,
						0,
						570425344}));
		
		setContentView(baseModule);
		
	}
	
	Handler handler = new Handler();

	/**
	 * Called in two passes for each page. The first pass comes from onPageFinished: with a
	 * non-blank css and scriptReady false, it only injects the script. The second pass comes from
	 * the bridge with scriptReady true and takes the else branch. When css is blank, the first
	 * pass goes straight to the else branch.
	 */
	private void handlePageFinished(WebView view, String url){
		
		
		if(AppSettings.getInstance().isPaid())
			Log.d("TwitterFeedDialog", "handleOnPageFinished --- START");
		
		if(css!=null&&!"".equals(css.trim())&&!scriptReady) 
			 injectBridgeScript();
		else{
			//do this only when page finished and we have injected the script
			Log.d("TwitterFeedDialog", "handleOnPageFinished --- injected");
			// Resetting here means the next onPageFinished injects the script again.
			scriptReady = false;
			if (webView != null) {
				//reveal the view now that loading is supposed to have been finished
				webView.postDelayed(new Runnable() {
					@Override
					public void run() {
						webView.setVisibility(View.VISIBLE);

					}
				}, 500);


				if(backButton!=null){
					if(webView.canGoBack())
						backButton.postDelayed(new Runnable() {
	
							@Override
							public void run() {
								backButton.setVisibility(View.VISIBLE);
							}
						}, 100);
					else
						backButton.postDelayed(new Runnable() {
	
							@Override
							public void run() {
								backButton.setVisibility(View.INVISIBLE);
							}
						}, 100);
				}

			}
			Log.d("TwitterFeedDialog", "handleOnPageFinished --- END");

		}
	}


	@Override
	public void dismiss() {

		// Form data, history and cache (including disk files, since the argument is true) are
		// cleared. The WebView is then pointed at about:blank so the page stops.
		if(webView!=null){
			webView.clearFormData();
			webView.clearHistory();

			webView.clearCache(true);
			webView.loadUrl("about:blank");
		}

		super.dismiss();
	}


	@Override
	protected void onStart() {
		// Runs each time the dialog starts, so showing it again reloads the page from scratch.
		if(webView!=null)
			webView.loadUrl(targetUrl==null?"about:blank":targetUrl);

		super.onStart();
	}

}
