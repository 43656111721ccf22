/*
 * Shows a web page in a dialog with a colored title bar, a close "X", a loading message with a
 * spinner, and optional back and forward controls. The constructor builds the whole view tree,
 * including the WebView, so setters such as setUrl, setDefaultUrl, setUseDefault, setDomain and
 * setCssStyle should be called before show(), which starts the load. Each page start shows the
 * spinner and hides the WebView. When a page finishes and makeResponsive is set, a javascript: URL
 * is loaded that adds a viewport tag and, through the GSI_JS_BRIDGE object, can set the title and
 * add CSS before calling back isAdded(). That callback re-enters handlePageFinished, which hides
 * the spinner after 2000 ms, reveals the WebView after 2200 ms and refreshes the controls, while
 * links outside the registration_domain resource or containing ".pdf" open in a LoadUrlDialog and
 * this dialog is dismissed.
 */
package com.dranetro.common.widgets.dialogs2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.Listeners;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.utils.helpers.JsBridge;
import com.dranetro.common.widgets.LoadUrlDialog;

/**
 * Not cancelable by the back key (initDialog calls setCancelable(false)), so it closes through the
 * X button, a hand-off to LoadUrlDialog, or onStop.
 */
public class PrivacyStatementDialog extends Dialog {

    /**
     * Theme passed to the base Dialog by the public constructor.
     */
    private static int defaultTheme = ResourceIds.StyleIds.dialogAppearance;

    Listeners.Listener listener = null;

    private TextView titleView = null;
    /**
     * Created by createWebView inside buildContentView, which the constructor runs, so it is set
     * once construction returns; calls from the bridge and from posted runnables still check it
     * for null.
     */
    private WebView webView = null;
    private ProgressBar progressBar = null;
    /**
     * CSS text handed to the page by the bridge's getStyle(); the public constructor starts it as
     * "", and setCssStyle replaces it.
     */
    private String cssStyle = null;
    /**
     * Last non-blank title sent by the page through setTitle(); updatePageTitle copies it into
     * titleView.
     */
    private String pageTitle = null;
    /**
     * Loaded by show() when the default URL is not used, and loaded by handlePageFinished once a
     * "vosnet/default" page finishes while useDefault is set.
     */
    private String url = null;
    /**
     * Loaded by show() in place of url, but only when useDefault is true and this value is
     * non-blank.
     */
    private String defaultUrl = null;
    /**
     * With useDefault set and this value non-blank, shouldOverrideUrlLoading hands off any URL
     * whose lowercase form does not contain it; the value itself is compared as given, not
     * lowercased.
     */
    private String domain = null;
    /**
     * Adds the back/forward bar in buildContentView, keeps the WebView above it, and makes
     * handlePageFinished refresh the control colors; it is read while the constructor builds the
     * views.
     */
    private boolean showWebControls = false;
    /**
     * Two-pass flag: set true when handlePageFinished injects the script and cleared when the
     * isAdded() callback finishes the second pass, so the next page load injects again.
     */
    private boolean cssInjected = false;
    /**
     * Set by shouldOverrideUrlLoading when a URL is handed off to LoadUrlDialog; while true,
     * handlePageFinished leaves the WebView hidden.
     */
    private boolean hideView = false;
    /**
     * Chooses in buildScript between the full bridge block (title, header hiding, CSS, optional
     * script) and a bare isAdded() callback.
     */
    private boolean withinDomain = true;
    /**
     * When false, handlePageFinished never injects and finishes each page in a single pass:
     * spinner hidden, WebView revealed, controls refreshed.
     */
    private boolean makeResponsive = true;
    /**
     * Turns on the two-step default-URL flow in show() and handlePageFinished and the extra domain
     * test in shouldOverrideUrlLoading.
     */
    private boolean useDefault = false;
    /**
     * Selects a text zoom of 150 percent when true or 75 percent when false in createWebView.
     */
    private boolean largeText = true;
    /**
     * Extra JavaScript text served by getScript(); buildScript emits the code that fetches it only
     * when this is non-blank at build time.
     */
    private String script = null;


    /**
     * Every option is stored before initDialog runs, because initDialog builds the views and reads
     * showWebControls and largeText while doing so.
     */
    private PrivacyStatementDialog( Context context, int theme, String url, String cssStyle, boolean bIsWithinDomain, boolean withControls, boolean makeResponsive, boolean largeText, Listeners.Listener listener ) {
        super( context, theme );

        this.url = url;
        this.cssStyle = cssStyle;
        this.withinDomain = bIsWithinDomain;
        this.showWebControls = withControls;
        this.makeResponsive = makeResponsive;
        this.listener = listener;
        this.largeText = largeText;

        this.initDialog();
    }


    /**
     * Starts with an empty URL and CSS and no listener, so the page must be given through setUrl
     * or setDefaultUrl before show(), or nothing is loaded.
     */
    public PrivacyStatementDialog( Context context, boolean bIsWithinDomain, boolean withControls, boolean makeResponsive, boolean largeText ) {
        this( context, PrivacyStatementDialog.defaultTheme, "", "", bIsWithinDomain, withControls, makeResponsive, largeText, null );
    }


    /**
     * <p> createControlButton </p>
     *
     * @param id 0 for the back control, 1 for the forward control
     *
     * @return TextView
     */
    private TextView createControlButton( int id ) {
        // Builds a plain text arrow whose click moves through the WebView history; ids other than
        // 0 or 1 return a TextView with no id, text or listener. Margin and padding are raw
        // pixels; the text size is 20 sp.
        TextView tv = new TextView( this.getContext() );
        tv.setContentDescription( AppUtils.getResourceString( this.getContext(), ResourceIds.StringIds.cd_webControls ) );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        params.rightMargin = 6;
        tv.setLayoutParams( params );
        tv.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20 );
        tv.setPadding( 5, 0, 5, 0 );
        switch ( id ) {
            case 0: // Back
                // This view id is how updateControlColors finds the back button later through
                // findViewById.
                tv.setId( ResourceIds.ViewIds.tvWebControlBack );
                tv.setText( "<" );
                tv.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if ( PrivacyStatementDialog.this.webView != null ) {
                            // The canGoBack test makes a tap on the first history entry do
                            // nothing.
                            if ( PrivacyStatementDialog.this.webView.canGoBack() ) {
                                PrivacyStatementDialog.this.webView.goBack();
                            }
                        }
                    }
                } );
                break;

            case 1: // Forward
                // This view id is how updateControlColors finds the forward button later.
                tv.setId( ResourceIds.ViewIds.tvWebControlForward );
                tv.setText( ">" );
                tv.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if ( PrivacyStatementDialog.this.webView != null ) {
                            // The canGoForward test makes a tap do nothing when there is no
                            // forward history.
                            if ( PrivacyStatementDialog.this.webView.canGoForward() ) {
                                PrivacyStatementDialog.this.webView.goForward();
                            }
                        }
                    }
                } );
                break;

            default:
                break;
        }

        return tv;
    }


    /**
     * <p> initDialog </p>
     */
    private void initDialog() {
        // Debug logging here and throughout is written only while AppSettings reports isOnline().
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "init --- START --- " + "strCss: " + ( this.cssStyle != null ? this.cssStyle : "" ) );
        }

        this.setCancelable( false );
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        this.setContentView( this.buildContentView() );
    }


    /**
     * <p> updateControlColors </p>
     *
     * @param mode 0 for back, 1 for forward, 2 for both controls
     * @param bEnabled
     */
    private void updateControlColors( int mode, boolean bEnabled ) {
        // Modes 0, 1 and 2 recolor back, forward or both; other values change nothing. Enabled
        // controls use a non-zero getClientColor1() value as the color, else client_color1;
        // disabled controls turn black.
        TextView tvPrevious;
        TextView tvNext;

        tvPrevious = tvNext = null;

        switch ( mode ) {
            case 0: // Back
                tvPrevious = (TextView)this.findViewById( ResourceIds.ViewIds.tvWebControlBack );
                break;

            case 1: // Forward
                tvNext = (TextView)this.findViewById( ResourceIds.ViewIds.tvWebControlForward );
                break;

            case 2: // Both
                tvNext = (TextView)this.findViewById( ResourceIds.ViewIds.tvWebControlForward );
                tvPrevious = (TextView)this.findViewById( ResourceIds.ViewIds.tvWebControlBack );
                break;

            default:
                break;
        }

        // findViewById also yields null when the controls were never added (showWebControls
        // false), in which case nothing is recolored.
        if ( tvPrevious != null ) {
            if ( bEnabled ) {
                // Set text color
                if ( AppSettings.getInstance().getClientColor1() != 0 ) {
                    tvPrevious.setTextColor( AppSettings.getInstance().getClientColor1() );
                } else {
                    tvPrevious.setTextColor( ViewStyleUtils.getColorCompat( this.getContext(), ResourceIds.ColorIds.client_color1 ) );
                }
            } else {
                tvPrevious.setTextColor( Color.BLACK );
            }
        }

        if ( tvNext != null ) {
            if ( bEnabled ) {
                // Set text color
                if ( AppSettings.getInstance().getClientColor1() != 0 ) {
                    tvNext.setTextColor( AppSettings.getInstance().getClientColor1() );
                } else {
                    tvNext.setTextColor( ViewStyleUtils.getColorCompat( this.getContext(), ResourceIds.ColorIds.client_color1 ) );
                }
            } else {
                tvNext.setTextColor( Color.BLACK );
            }
        }
    }


    /**
     * <p> configureWebView </p>
     *
     * @param wv WebView
     */
    @SuppressLint ( "SetJavaScriptEnabled" )
    private void configureWebView( WebView wv ) {
        // JavaScript must be on both for the injected javascript: URL and for page code to reach
        // the bridge.
        wv.getSettings().setJavaScriptEnabled( true );
        // Exposed to page scripts as GSI_JS_BRIDGE, the same name the code from buildScript tests
        // and calls; its @JavascriptInterface methods run on a WebView background thread, not the
        // UI thread.
        wv.addJavascriptInterface( new JsBridge() {
            /**
             * <p> getScript </p>
             * @return String
             */
            @Override
            @JavascriptInterface
            public String getScript() {
                if ( AppSettings.getInstance().isOnline() ) {
                    Log.d( PrivacyStatementDialog.class.getSimpleName(), "getScript --- START" );
                }

                // Returns the script field as it is at the moment the page calls, which may be
                // null.
                return ( PrivacyStatementDialog.this.script );
            }


            /**
             * <p> getStyle </p>
             * @return String
             */
            @Override
            @JavascriptInterface
            public String getStyle() {
                if ( AppSettings.getInstance().isOnline() ) {
                    Log.d( PrivacyStatementDialog.class.getSimpleName(), "getStyle --- START" );
                }

                // Returns the current cssStyle, so a setCssStyle call takes effect on the next
                // injection.
                return ( PrivacyStatementDialog.this.cssStyle );
            }


            /**
             * <p> isAdded </p>
             */
            @Override
            @JavascriptInterface
            public void isAdded() {
                if ( AppSettings.getInstance().isOnline() ) {
                    Log.d( PrivacyStatementDialog.class.getSimpleName(), "isAdded --- START" );
                }
                // Location 1: called back from the JavaScript bridge
                PrivacyStatementDialog.this.handlePageFinished( null, 1 );
            }


            @JavascriptInterface
            public void setTitle( String title ) {
                if ( AppSettings.getInstance().isOnline() ) {
                    Log.d( PrivacyStatementDialog.class.getSimpleName(), "setTitle --- START" );
                }

                // Null or whitespace-only titles are ignored, so a page without a usable label
                // keeps the title already shown.
                if ( title != null ) {
                    if ( !"".equals( title.trim() ) ) {
                        if ( AppSettings.getInstance().isOnline() ) {
                            Log.d( PrivacyStatementDialog.class.getSimpleName(), "setTitle --- pageTitle:" + title );
                        }
                        PrivacyStatementDialog.this.pageTitle = title;

                        // updatePageTitle posts the change to the title view, which is needed
                        // because this method runs on the bridge thread.
                        PrivacyStatementDialog.this.updatePageTitle();
                    }
                }
            }
        }, "GSI_JS_BRIDGE" );

        // Any exception from WebViewUtils.enableJavaScript is printed and swallowed, so the dialog
        // is still built if it fails.
        try {
            WebViewUtils.enableJavaScript( wv );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }


    /**
     * Called twice per page when makeResponsive is set: from onPageFinished with the finished URL
     * (location 0), then from the bridge's isAdded() with null (location 1); location is only
     * logged. The second call runs off the UI thread, so every view change below is posted.
     */
    private void handlePageFinished( String url, int location ) {
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "handlePageFinished --- START " + "location=" + location + ", " + "bMakeResponsive=" + this.makeResponsive + ", " + "bCssInjected=" + this.cssInjected + ", bHideView=" + this.hideView );
        }

        // Default-URL step: with useDefault true, a finished URL containing "vosnet/default" in
        // any case makes the dialog load this.url and return before any injection or reveal. Calls
        // from isAdded() pass null and skip this, and a blank this.url falls through to normal
        // handling.
        if ( this.useDefault ) {
            if ( url != null && !"".equals( url.trim() ) ) {
                if ( url.toLowerCase().contains( "vosnet/default" ) ) {
                    if ( AppSettings.getInstance().isOnline() ) {
                        Log.d( PrivacyStatementDialog.class.getSimpleName(), "handlePageFinished -- bUseDefault:" + this.useDefault + ", url:" + ( url == null ? "" : url ) );
                    }
                    if ( this.url != null && !"".equals( this.url.trim() ) ) {
                        if ( AppSettings.getInstance().isOnline() ) {
                            Log.d( PrivacyStatementDialog.class.getSimpleName(), "handlePageFinished -- strUrl:" + ( this.url != null ? this.url : "" ) );
                        }

                        this.webView.loadUrl( this.url );

                        return;
                    }
                }
            }
        }

        // Example with makeResponsive true: the first call sees cssInjected false, sets it and
        // injects; the script's isAdded() then arrives with cssInjected true and takes the else
        // branch. With makeResponsive false every call goes straight to the else branch.
        if ( this.makeResponsive && !this.cssInjected ) {
            this.cssInjected = true;

            this.injectCss();
        } else {
            // Hide progress indicator
            this.hideProgress();

            if ( !this.hideView ) {
                // Reveals the page only when the last navigation was not handed off to
                // LoadUrlDialog.
                this.adjustWebViewVisibility( 1 );
            }

            // Cleared so the next page's onPageFinished injects again.
            this.cssInjected = false;

            if ( this.showWebControls && this.webView != null ) {
                // Posted because isAdded() reaches here on the bridge thread.
                this.webView.post( new Runnable() {
                    @Override
                    public void run() {
                        PrivacyStatementDialog.this.updateControls();
                    }
                } );
            }
        }
    }


    /**
     * <p> buildContentView </p>
     *
     * @return View
     */
    private View buildContentView() {
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "getRegistrationHelpContentView --- START" );
        }

        // A transparent window background leaves only the white base layout visible; getWindow()
        // can return null, hence the check.
        if ( this.getWindow() != null ) {
            this.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        }

        // Used for animation
        final DisplayMetrics dm = DeviceUtils.getScreenMetrics( this.getContext() );

        // TextView used to indicate the progress of the web page loading
        TextView tvProgress = new TextView( this.getContext() );
        // This id is the anchor for the progress bar's BELOW rule, which places the spinner under
        // the loading text.
        tvProgress.setId( ResourceIds.ViewIds.tvLoginStartProgress );
        tvProgress.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );

        // Set color
        if ( AppSettings.getInstance().getClientColor1() != 0 ) {
            tvProgress.setTextColor( AppSettings.getInstance().getClientColor1() );
        } else {
            tvProgress.setTextColor( ViewStyleUtils.getColorCompat( this.getContext(), ResourceIds.ColorIds.client_color1 ) );
        }

        // Set text
        tvProgress.setText( AppUtils.getResourceString( this.getContext(), ResourceIds.StringIds.loading_message ) );

        // Set layout params
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        rlParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
        rlParams.addRule( RelativeLayout.CENTER_IN_PARENT );
        tvProgress.setLayoutParams( rlParams );

        // Title text view
        this.titleView = new TextView( this.getContext() );
        // The title starts empty; setUrl or the page's setTitle callback fills it in later.
        this.titleView.setContentDescription( AppUtils.getResourceString( this.getContext(), ResourceIds.StringIds.mreg_cd_dialogtitle ) );
        this.titleView.setTextColor( Color.WHITE );
        this.titleView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );
        this.titleView.setId( ResourceIds.ViewIds.tvRegHelpPageTitle );
        this.titleView.setPadding( 0, 10, 0, 10 );
        this.titleView.setEllipsize( TextUtils.TruncateAt.END );

        // Exit view
        TextView tvExit = new TextView( this.getContext() );
        tvExit.setContentDescription( AppUtils.getResourceString( this.getContext(), ResourceIds.StringIds.cd_closeView ) );
        tvExit.setId( ResourceIds.ViewIds.tvRegHelpPageClose );
        tvExit.setText( "X" );
        tvExit.setTextColor( Color.WHITE );
        tvExit.setTextSize( TypedValue.COMPLEX_UNIT_SP, 24 );
        tvExit.setPadding( 5, 5, 5, 5 );
        // The close button only dismisses this dialog; nothing else is loaded or notified.
        tvExit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                PrivacyStatementDialog.this.dismiss();
            }
        } );

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        titleParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
        titleParams.addRule( RelativeLayout.CENTER_VERTICAL );
        this.titleView.setLayoutParams( titleParams );

        RelativeLayout.LayoutParams exitParams = new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        exitParams.rightMargin = 5;
        exitParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        exitParams.addRule( RelativeLayout.CENTER_VERTICAL );
        tvExit.setLayoutParams( exitParams );

        // WebView to display the page
        this.webView = this.createWebView();
        this.progressBar = new ProgressBar( this.getContext() );

        // Set layout params for progress bar
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        progressParams.addRule( RelativeLayout.BELOW, ResourceIds.ViewIds.tvLoginStartProgress );
        progressParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
        this.progressBar.setLayoutParams( progressParams );

        // Title bar
        RelativeLayout rlTopBar = new RelativeLayout( this.getContext() );
        RelativeLayout.LayoutParams rlTopBarParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        rlTopBar.setPadding( 0, 10, 0, 10 );
        rlTopBar.setLayoutParams( rlTopBarParams );

        // Set background color
        if ( AppSettings.getInstance().getClientColor1() != 0 ) {
            rlTopBar.setBackgroundColor( AppSettings.getInstance().getClientColor1() );
        } else {
            rlTopBar.setBackgroundColor( ViewStyleUtils.getColorCompat( this.getContext(), ResourceIds.ColorIds.client_color1 ) );
        }

        // The WebView's BELOW rule refers to this id, so the two must match for the page to start
        // under the title bar.
        rlTopBar.setId( ResourceIds.ViewIds.regHelpTitleBar );
        rlTopBar.addView( this.titleView );
        rlTopBar.addView( tvExit );

        // Base view
        RelativeLayout baseLayout = new RelativeLayout( this.getContext() );
        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
        baseLayout.setLayoutParams( baseParams );
        baseLayout.setBackgroundColor( Color.WHITE );
        // Child order sets drawing order: tvProgress lies under the WebView, so the loading text
        // shows only while the WebView is invisible, and the progress bar, added after the
        // WebView, draws over the page.
        baseLayout.addView( rlTopBar );
        baseLayout.addView( tvProgress );
        baseLayout.addView( this.webView );
        baseLayout.addView( this.progressBar );

        // Check if web controls need to be added
        if ( this.showWebControls ) {
            // The bar is pinned to the bottom; the WebView's ABOVE rule on llWebControls keeps the
            // page from sliding under it.
            RelativeLayout.LayoutParams llControlParams = new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
            llControlParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );

            LinearLayout webControls = new LinearLayout( this.getContext() );
            webControls.setLayoutParams( llControlParams );
            webControls.setOrientation( LinearLayout.HORIZONTAL );
            webControls.setId( ResourceIds.ViewIds.llWebControls );

            // Back is added before forward, so it appears to the left in the horizontal bar.
            webControls.addView( this.createControlButton( 0 ) );
            webControls.addView( this.createControlButton( 1 ) );

            baseLayout.addView( webControls );
        }

        // Add animation
        baseLayout.startAnimation( ViewStyleUtils.createSlideInBottomAnimation( this.getContext(), dm, new int[]{ 500, 0, 0 } ) );

        return ( baseLayout );
    }


    /**
     * <p> adjustWebViewVisibility </p>
     *
     * @param visibility 0 hides the web view, 1 shows it after a delay
     */
    private void adjustWebViewVisibility( int visibility ) {
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "adjustWebViewVis --- START" );
        }

        // Both changes are posted to the WebView so they run on the UI thread even when reached
        // from the bridge thread. Mode 0 uses INVISIBLE, which keeps the view's layout space; mode
        // 1 reveals after 2200 ms, 200 ms after hideProgress removes the spinner; other values do
        // nothing.
        switch ( visibility ) {
            case 0:
                if ( this.webView != null ) {
                    this.webView.post( new Runnable() {
                        @Override
                        public void run() {
                            PrivacyStatementDialog.this.webView.setVisibility( View.INVISIBLE );
                        }
                    } );
                }
                break;

            case 1:
                if ( this.webView != null ) {
                    this.webView.postDelayed( new Runnable() {

                        @Override
                        public void run() {
                            PrivacyStatementDialog.this.webView.setVisibility( View.VISIBLE );
                        }
                    }, 2200 );
                }
                break;

            default:
                break;
        }
    }


    /**
     * <p> showProgress </p>
     *
     */
    private void showProgress() {
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "showProgressIndicator --- START" );
        }

        if ( this.progressBar != null ) {
            // Posted without delay, so the spinner appears as soon as the page starts and can be
            // called from any thread.
            this.progressBar.post( new Runnable() {
                @Override
                public void run() {
                    PrivacyStatementDialog.this.progressBar.setVisibility( View.VISIBLE );
                }
            } );
        }
    }


    /**
     * <p> hideProgress </p>
     *
     */
    private void hideProgress() {
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "hideProgressIndicator --- START" );
        }

        if ( this.progressBar != null ) {
            // The spinner is removed 2000 ms after the page is finished, just before
            // adjustWebViewVisibility reveals the WebView at 2200 ms.
            this.progressBar.postDelayed( new Runnable() {
                @Override
                public void run() {
                    PrivacyStatementDialog.this.progressBar.setVisibility( View.GONE );
                }
            }, 2000 );
        }
    }


    /**
     * <p> updatePageTitle </p>
     *
     */
    private void updatePageTitle() {
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "setPageTitle --- START" );
        }

        // Blank titles return early, so the title bar keeps its previous text.
        if ( this.pageTitle == null || "".equals( this.pageTitle.trim() ) ) {
            if ( AppSettings.getInstance().isOnline() ) {
                Log.d( PrivacyStatementDialog.class.getSimpleName(), "setPageTitle --- strPageTitle is null, blank, or just whitespaces" );
            }

            return;
        }

        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "setPageTitle --- strPageTitle:" + this.pageTitle );
        }

        if ( this.titleView != null ) {
            // pageTitle is read inside the runnable, so a later setTitle that lands before it runs
            // is the one shown.
            this.titleView.post( new Runnable() {
                @Override
                public void run() {
                    PrivacyStatementDialog.this.titleView.setText( PrivacyStatementDialog.this.pageTitle );
                }
            } );
        }
    }


    /**
     * <p> createWebView </p>
     *
     * @return WebView
     */
    private WebView createWebView() {
        WebView wv = new WebView( this.getContext() );
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
        webViewParams.addRule( RelativeLayout.BELOW, ResourceIds.ViewIds.regHelpTitleBar );

        // The ABOVE rule is added only when the control bar exists; otherwise the WebView extends
        // to the bottom of the layout.
        if ( this.showWebControls ) {
            webViewParams.addRule( RelativeLayout.ABOVE, ResourceIds.ViewIds.llWebControls );
        }

        // Set the text zoom
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
            wv.getSettings().setTextZoom( this.largeText ? 150 : 75 );
        }

        // Set layout params
        wv.setLayoutParams( webViewParams );
        // A wide viewport lets the page's viewport meta tag, which the injected script adds, set
        // the layout width.
        wv.getSettings().setUseWideViewPort( true );

        // Add web chrome client
        wv.setWebChromeClient( new WebChromeClient() );

        // Add web view client
        wv.setWebViewClient( new WebViewClient() {
            @Override
            public void onPageFinished( WebView view, String url ) {
                // Calls super first, then the page-finished handling as location 0.
                super.onPageFinished( view, url );

                // Location 0: called from the web view client
                PrivacyStatementDialog.this.handlePageFinished( url, 0 );
            }


            @Override
            public void onPageStarted( WebView view, String url, Bitmap icon ) {
                super.onPageStarted( view, url, icon );

                // Each page start, including the load of url after the default page, shows the
                // spinner and hides the WebView until handlePageFinished reveals it.
                PrivacyStatementDialog.this.handlePageStarted();
            }


            @Override
            public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error ) {
                // Delegates to the base WebViewClient, which cancels the load, so pages with
                // certificate errors are not shown.
                super.onReceivedSslError( view, handler, error );
            }


            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url ) {
                if ( AppSettings.getInstance().isOnline() ) {
                    Log.d( PrivacyStatementDialog.class.getSimpleName(), "shouldOverrideUrlLoading --- url=" + ( url != null ? url : "" ) );
                }

                // Null or blank URLs return true, so nothing loads. A URL goes to LoadUrlDialog
                // and dismisses this dialog when its host is outside registration_domain, contains ".pdf",
                // or, with useDefault and a non-blank domain, lacks domain. Other URLs go to the
                // base class, which returns false, so the web view loads them.
                boolean bHandled = true;
                // Cleared on every navigation so an earlier hand-off does not keep the next page
                // hidden.
                PrivacyStatementDialog.this.hideView = false;

                if ( url != null && !"".equals( url.trim() ) ) {
                    // Are we not within the domain
                    if ( !WebViewUtils.isHostInDomain( url, AppUtils.getResourceString( PrivacyStatementDialog.this.getContext(), ResourceIds.StringIds.registration_domain ) ) ) {
                        PrivacyStatementDialog.this.hideView = true;
                    } else if ( url.toLowerCase().contains( ".pdf" ) ) {
                        PrivacyStatementDialog.this.hideView = true;
                    } else if ( PrivacyStatementDialog.this.useDefault ) {
                        if ( PrivacyStatementDialog.this.domain != null && !"".equals( PrivacyStatementDialog.this.domain.trim() ) ) {
                            if ( AppSettings.getInstance().isOnline() ) {
                                Log.d( PrivacyStatementDialog.class.getSimpleName(), "shouldOverrideUrlLoading - bIsWithinDomain:" + PrivacyStatementDialog.this.withinDomain );
                            }

                            if ( !url.toLowerCase().contains( PrivacyStatementDialog.this.domain ) ) {
                                PrivacyStatementDialog.this.hideView = true;
                            }
                        }
                    }

                    if ( PrivacyStatementDialog.this.hideView ) {
                        // The LoadUrlDialog is shown with this dialog's context before this dialog
                        // is dismissed.
                        new LoadUrlDialog( PrivacyStatementDialog.this.getContext(), url ).show();
                        PrivacyStatementDialog.this.dismiss();
                    } else {
                        bHandled = super.shouldOverrideUrlLoading( view, url );
                    }
                }

                return ( bHandled );
            }
        } );

        this.configureWebView( wv );

        return ( wv );
    }


    /**
     * <p> handlePageStarted </p>
     */
    private void handlePageStarted() {
        // Runs from onPageStarted on the UI thread, at the start of every page load.
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "handlePageStarted --- START" );
        }

        // Show the progress indicator
        showProgress();

        // Hide the web view
        adjustWebViewVisibility( 0 );
    }


    /**
     * <p> updateControls </p>
     */
    private void updateControls() {
        // Called through post on the UI thread. Both directions possible colors both; only back
        // recolors back; only forward recolors forward; neither turns both black. In the one-sided
        // cases the other control keeps its previous color.
        if ( this.webView != null ) {
            if ( this.webView.canGoBack() && this.webView.canGoForward() ) {
                this.updateControlColors( 2, true );
            } else if ( this.webView.canGoBack() && !this.webView.canGoForward() ) {
                this.updateControlColors( 0, true );
            } else if ( this.webView.canGoForward() && !this.webView.canGoBack() ) {
                this.updateControlColors( 1, true );
            } else {
                this.updateControlColors( 2, false );
            }
        }
    }


    /**
     * <p> injectCss </p>
     */
    private void injectCss() {
        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "injectCss --- START" );
        }

        if ( this.webView != null ) {
            // Loading a javascript: URL runs the built code in the current page; the code's final
            // isAdded() call drives the second pass of handlePageFinished.
            this.webView.loadUrl( this.buildScript() );
        }
    }


    /**
     * <p> buildScript </p>
     *
     * @return String
     */
    private String buildScript() {
        // Builds one javascript: URL in a fixed order: the viewport meta tag, an optional click
        // logger, then the bridge block. Both withinDomain branches end by calling isAdded();
        // without that call the spinner would stay and the WebView would stay hidden.
        StringBuilder script = new StringBuilder();

        script.append( "javascript: var mdata = document.createElement(\"meta\"); " +
                "mdata.setAttribute(\"name\",\"viewport\"); " +
                "mdata.setAttribute(\"content\",\"width = device-width, initial-scale = 1.0, user-scalable = no\"); " +
                "document.head.appendChild(mdata); " );

        if ( AppSettings.getInstance().isOnline() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "getScriptsToLoad --- script:" + script.toString() );
        }

        // The click logger is added only while AppSettings reports isCharging(), and this Log.d is
        // not gated on isOnline().
        if ( AppSettings.getInstance().isCharging() ) {
            Log.d( PrivacyStatementDialog.class.getSimpleName(), "injectCss --- add click event listener" );
            script.append( "document.addEventListener(\"click\",targetDiagnostic); " +
                    "function targetDiagnostic(e){" +
                    "if(e!=null){" +
                    "console.log(e);" +
                    "if(e.target!=null){" +
                    "console.log(\"TARGET: \"+e.target);" +
                    "if(e.target.id!=null){" +
                    "console.log(\"ID: \"+e.target.id);" +
                    "} " +
                    "if(e.target.classList!=null){" +
                    "console.log(\"class list: \" + e.target.classList);" +
                    "}" +
                    "}" +
                    "}" +
                    "}" );
        }

        // The "if(GSI_JS_BRIDGE!=null){" opened here is closed by the "}" at the end of whichever
        // isAdded() string follows, so both branches below must keep that brace. The block takes
        // the title from element lblTitle, else from ctl00_mstInstructions, hides mstTopHeader,
        // and appends the getStyle() text as a style element in the head.
        if ( this.withinDomain ) {
            script.append( "if(GSI_JS_BRIDGE!=null){ " +
                    "console.log(\"GSI_JS_BRIDGE is not null\");" +
                    "var lblTitle = document.getElementById(\"lblTitle\");" +
                    "var bCalledBack=false; " +
                    "try{" +
                    "if(lblTitle!=null){" +
                    "console.log(\"Label title is not null, " +
                    "lblTitle:\"+lblTitle.innerText); " +
                    "bCalledBack=true;" +
                    "GSI_JS_BRIDGE.setTitle(lblTitle.innerText);" +
                    "}else{" +
                    "console.log(\"The label title is null.\");" +
                    "var ctlm=document.getElementById(\"ctl00_mstInstructions\");" +
                    "if(ctlm!=null){" +
                    "console.log(\"ctl00_mstInstructions is not null\"); " +
                    "bCalledBack=true;" +
                    "GSI_JS_BRIDGE.setTitle(ctlm.innerText);" +
                    "}else{" +
                    "console.log(\"Instructions statement span is null.\");" +
                    "}" +
                    "}" +
                    "}catch(e){" +
                    "if(e!=null){" +
                    "console.log(\"Error details: " +
                    "\"+e);" +
                    "}else{" +
                    "console.log(\"Hit an error!\")" +
                    "}" +
                    "}" +
                    "if(!bCalledBack){" +
                    "console.log(\"No callback. Did not " +
                    "find span element.\"" +
                    ");" +
                    "}" +
                    "var mth = document.getElementById(\"mstTopHeader\");" +
                    "if(mth!=null){" +
                    "mth.style.display=\"none\";" +
                    "}" +
                    "var css=GSI_JS_BRIDGE.getStyle();" +
                    "if(css!=null&&css!=undefined){" +
                    "console.log(\"css is not null\");" +
                    "var tnode = document.createTextNode(css);" +
                    "var style=document.createElement(\"style\");" +
                    "style.setAttribute(\"type\",\"text/css\"); " +
                    "style.appendChild(tnode);" +
                    "console.log(\"append stylish child\");" +
                    "document.head.appendChild(style);" +
                    "}" );

            // Check if there is any script
            if ( this.script != null && !"".equals( this.script.trim() ) ) {
                // Emitted only when the script field is non-blank when the script is built, so
                // getScript() is not called otherwise.
                script.append( " var script=GSI_JS_BRIDGE.getScript();" +
                        "if(script!=null&&script!=undefined){" +
                        "console.log(\"script text is not null\");" +
                        "var snode=document.createTextNode(script);" +
                        "var selem=document.createElement(\"script\");" +
                        "selem.setAttribute(\"type\",\"text/javascript\");" +
                        "console.log(\"append script child\");" +
                        "document.head.appendChild(selem);" +
                        "}" +
                        "GSI_JS_BRIDGE.isAdded();}" );
            } else {
                script.append( "GSI_JS_BRIDGE.isAdded();}" );
            }
        } else {
            // Outside the domain only the callback is sent, so the page is revealed without a
            // title, header or CSS changes.
            script.append( "if(GSI_JS_BRIDGE!=null){" +
                    "GSI_JS_BRIDGE.isAdded();" +
                    "}" );
        }

        return ( script.toString() );
    }


    /**
     * <p> setDomain </p>
     *
     * @param domain
     */
    public void setDomain( String domain ) {
        // Read only by shouldOverrideUrlLoading, and only while useDefault is set.
        this.domain = domain;
    }


    /**
     * <p> setUseDefault </p>
     *
     * @param use
     */
    public void setUseDefault( boolean use ) {
        // Read by show() and on every page finish and navigation, so a change applies from the
        // next load.
        this.useDefault = use;
    }


    /**
     * <p> setDefaultUrl </p>
     *
     * @param url
     */
    public void setDefaultUrl( String url ) {
        // Loaded by show() only when useDefault is also true.
        this.defaultUrl = url;
    }


    /**
     * <p> setUrl </p>
     *
     * @param url
     */
    public void setUrl( String url ) {
        // Does not load anything; show() does. The title changes only when the URL equals the
        // privacy_policy_url resource ignoring case, and the titleView check passes once the
        // constructor has built the views.
        this.url = url;
        if ( url != null && !"".equals( url.trim() ) ) {
            if ( this.titleView != null ) {
                if ( url.equalsIgnoreCase( AppUtils.getResourceString( this.getContext(), ResourceIds.StringIds.privacy_policy_url ) ) ) {
                    this.titleView.setText(
                            AppUtils.getResourceString( this.getContext(), ResourceIds.StringIds.splash_cd_privacy_statement )
                    );

                }
            }
        }
    }


    /**
     * <p> setCssStyle </p>
     *
     * @param strCss
     */
    public void setCssStyle( String strCss ) {
        // The page reads this through getStyle() when the injected script runs, so a change
        // applies from the next page finish.
        this.cssStyle = strCss;
    }


    @Override
    protected void onStop() {
        super.onStop();
        this.dismiss();
    }

    @Override
    public void show() {
        // The base dialog is shown first, then the URL is chosen: defaultUrl when useDefault is
        // true and it is non-blank, otherwise url if non-blank; when both are blank nothing is
        // loaded.
        super.show();

        if ( this.useDefault && this.defaultUrl != null && !"".equals( this.defaultUrl.trim() ) ) {
            if ( this.webView != null ) {
                this.webView.loadUrl( this.defaultUrl );
            }
        } else {
            if ( this.url != null && !"".equals( this.url.trim() ) ) {
                if ( this.webView != null ) {
                    this.webView.loadUrl( this.url );
                }
            }
        }
    }
}
