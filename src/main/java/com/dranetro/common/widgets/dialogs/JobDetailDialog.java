/*
 * Shows one job's HTML detail in a full-screen dialog built in code. The layout has a title bar
 * with close and share icons, a WebView, and a bottom bar with apply and add-to-favorites text
 * buttons. The constructor builds the views and starts a slide-in animation. A caller then sets
 * width, density and height and calls showJob, which configures the WebView and loads the HTML
 * that JobDetailHtml builds from those sizes. Share, apply and favorites pass the current job to
 * the ItemResultListener with different codes, the close icon calls onCleared before dismissing,
 * and a back press reloads the job's HTML while the WebView has a non-blank URL.
 */
package com.dranetro.common.widgets.dialogs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.ItemResultListener;
import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.widgets.ExternalLinkWebViewClient;
import com.dranetro.common.widgets.view.DraneTroWebView;

/**
 * Provides an overlaying dialog which contains a
 * WebView (DraneTroWebView) which will be responsible
 * for populating the HTML tags/data of a retrieved
 * job, with share, apply and add-to-favorites actions.
 *
 */
public class JobDetailDialog extends Dialog {
    /**
     * Set only by showJob, just before the first load. Until then share, apply and favorites do
     * nothing, because each checks it for null.
     */
    private JobDetailHtml job = null;
    /**
     * Created in createLayout during construction, so showJob's null check passes once the
     * constructor has run. It is destroyed in onDetachedFromWindow.
     */
    private DraneTroWebView webView = null;
    /**
     * Receives onJobSelected with code 41 from apply, 42 from favorites and 44 from share, and
     * onCleared from the close icon.
     */
    private ItemResultListener listener;
    /**
     * Read by showJob to choose between the touch-blocking setup and a plain
     * ExternalLinkWebViewClient. It is read again inside the touch listener on every event.
     */
    private boolean interceptTouch = true;
    /**
     * Becomes false in onPageStarted and true in onPageFinished, so it is true only once a page
     * has finished loading. It starts false, so move gestures are blocked until the first page
     * finishes.
     */
    private boolean pageLoading = false;
    /**
     * width, density and height are read by buildHtmlWithSizes on every loadJobDetail. Set
     * them before showJob; later changes take effect on the next reload, such as a back press.
     */
    private int width = 0;
    private int density = 0;
    private int height = 0;
    
    public JobDetailDialog( final Context context, ItemResultListener listener ) {
        // setCancelable(true) lets a back press cancel the dialog when onBackPressed falls through
        // to super.onBackPressed.
        super( context, ResourceIds.StyleIds.dialogAppearance );
        setCancelable( true );
        // Window features must be requested before content is set, so this has to come before
        // setContentView below. It removes the default title area, since the layout draws its own
        // title bar.
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        this.listener = listener;
        
        if ( getWindow() != null ) {
            // A transparent window background leaves only the dim colour that createLayout paints
            // on the root layout.
            getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        }
        
        DisplayMetrics displayMetrics = DeviceUtils.getScreenMetrics( getContext() );
        RelativeLayout rel = createLayout();
        // The animation is started on the root layout before setContentView attaches it, so it
        // plays when the dialog first draws.
        Animation rightToLeftSlide = ViewStyleUtils.createSlideInRightAnimation( getContext(), displayMetrics, new int[]{ 500, 0, 0x22000000 } );
        rel.startAnimation( rightToLeftSlide );
        
        setContentView( rel );
    }
    
    /**
     * Like setWidth and setDensity, this returns the value just stored.
     */
    public int setHeight(int height) {
        this.height = height;
        return this.height;
    }
    
    /**
     * Sends the listener a reference to the currently
     * viewed job for sharing.
     */
    private void shareJob() {
        // Does nothing until showJob has stored a job.
        if ( job != null ) {
            // Cookies, including third-party cookies for this WebView, are enabled before the
            // listener is told, the same as in launchApply.
            WebViewUtils.ensureCookiesAccepted( CookieManager.getInstance() );
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
      
            // A share is sent only when the job has a non-empty apply URL. With a null or empty
            // URL the share icon does nothing.
            if ( job != null && job.getApplyUrl() != null && !job.getApplyUrl().equalsIgnoreCase( "" ) ) {
                if ( AppSettings.getInstance().isPaid() ) Log.d( "JobDetailDialog", "doShare - URL to share: " + job.getApplyUrl() );

                // Code 44 is the value this dialog sends for share. The listener receives the
                // whole job object.
                listener.onJobSelected( 44, job );
                
            } //END if not null    
        } //END if job is null
    }
    
    /**
     * Switches the WebView to a software layer
     * on API level 11 and newer.
     */
    @SuppressLint("InlinedApi")
    @TargetApi(11)
    private void useSoftwareLayer( WebView wv ) { 
        // setLayerType does not exist below API 11, so the call is guarded. The software layer
        // applies to all drawing of this WebView.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) wv.setLayerType( View.LAYER_TYPE_SOFTWARE, null );
    }
    
    private void setWebViewClickable( boolean clickable ) {
        // Called from the WebViewClient installed in showJob: with false when a page starts and
        // with true when it finishes.
        webView.setClickable( clickable );
    }
    
    private void addToFavorites() {
        // Code 42 is the value sent for add-to-favorites. Nothing is sent before showJob sets a
        // job.
        if (job != null) listener.onJobSelected( 42, job );
    }
    
    private void launchApply() {
        if ( job != null ) {
            WebViewUtils.ensureCookiesAccepted( CookieManager.getInstance() );
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            
            // The paid build logs the apply URL, or an empty string when it is null.
            if ( AppSettings.getInstance().isPaid() ) Log.d( "JobDetailDialog", "launchApply - apply URL: " +  (( job.getApplyUrl() != null ) ?  job.getApplyUrl() : "" ) );
            
            // Code 41 is sent even when the job has no apply URL, unlike share, which needs one.
            if ( listener != null ) listener.onJobSelected( 41, job );
        } //END if job not null
    }
    
    private void acceptCookies() {
        // Both branches accept cookies; only the paid build logs the result.
        if ( AppSettings.getInstance().isPaid() ) Log.d( "JobDetailDialog", "Cookies accepted:" + WebViewUtils.ensureCookiesAccepted( CookieManager.getInstance() ) );
        else WebViewUtils.ensureCookiesAccepted( CookieManager.getInstance() );
    }
    
    /**
     * Loads job detail HTML data
     * into our DraneTroWebView control.
     */
    private void loadJobDetail() {
        try {
            // With no job there is no load and no exception, so onBackPressed keeps the dialog
            // open in that case.
            if ( job != null ) {
                //If the job is flagged as already applied, change the apply button caption.
                if (( job.getSearchKeyword() != null ) && !"".equals( job.getSearchKeyword().trim() )) {
                    TextView btnApply = (TextView)findViewById( ResourceIds.ViewIds.btnJobDetailHowToApply );
                    if (btnApply != null) btnApply.setText( getContext().getString( ResourceIds.StringIds.list_already_applied ) );
                }
            
                // The HTML is built from the current density, width and height. If the setters
                // were never called, JobDetailHtml receives zeros.
                String content = job.buildHtmlWithSizes( getContext(), false, density, width, height );
                // In the paid build the HTML is logged in four pieces split at quarters of its
                // length, which keeps each log entry shorter. For a length of 10 the pieces are
                // [0,2), [2,5), [5,7) and [7,10).
                if ( content != null && !content.equalsIgnoreCase( "" ) && AppSettings.getInstance().isPaid() ) {
                    Log.d( "JobDetailDialog", "(JobDetailDialog) showJobDetail - AUTHORIZED RESPONSE:" + content.substring( 0, content.length() / 4 ) );
                    Log.d( "JobDetailDialog", content.substring( content.length() / 4, content.length() / 2 ) );
                    Log.d( "JobDetailDialog", content.substring( content.length() / 2, content.length() * 3 / 4 ) );
                    Log.d( "JobDetailDialog", content.substring( content.length() * 3 / 4, content.length() ) );
                }
                
                webView.loadDataWithBaseURL( "file:///android_asset/", content, "text/html", "UTF-8", null );
            }
        } catch ( Exception e ) {
            // Any failure is logged and rethrown. onBackPressed catches it and closes the dialog,
            // while from showJob it reaches showJob's caller.
            Log.e( "displayResult", e.toString() );
            throw e;
        }
    }
    
    private void closeDialog() {
        // Only the close icon runs this, so onCleared is not sent when the dialog is cancelled by
        // a back press.
        if (listener != null) listener.onCleared();
        
        this.dismiss();
    }
        
    @SuppressLint("NewApi")
    private RelativeLayout createLayout() {
        RelativeLayout rel = new RelativeLayout( getContext() );
        rel.setLayoutParams( new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT ) );
        // The root fills the window with the dim colour. Its children are placed by RelativeLayout
        // rules that refer to the ids set below.
        rel.setBackgroundColor( ViewStyleUtils.getColorCompat( getContext(), ResourceIds.ColorIds.dim ) );
        
        //Set up the title bar of the dialog -- elements within it: imgClose, imgShare, tvTitle
        RelativeLayout relTitle = new RelativeLayout( getContext() );
        // The WebView's BELOW rule refers to this id, so it must stay set.
        relTitle.setId( ResourceIds.ViewIds.relJobDetailTitle );
        // A nonzero getClientColor1() value is used as the colour for the title bar, the bottom
        // bar, the apply text and the loading text. Zero falls back to the resource colours.
        if ( AppSettings.getInstance().getClientColor1() != 0 ) relTitle.setBackgroundColor( AppSettings.getInstance().getClientColor1()  );
        else relTitle.setBackgroundColor( ViewStyleUtils.getColorCompat( getContext(), ResourceIds.ColorIds.panel_header ) );
        RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        relTitle.setLayoutParams( paramsTitle );
    
        ImageView imgClose = new ImageView( getContext() );
        imgClose.setId( ResourceIds.ViewIds.imgbCloseDialog );
        imgClose.setContentDescription( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.cd_closeView ) );
        imgClose.setScaleType( ImageView.ScaleType.CENTER );
        // The tinted icon is set as the view's background, not as its image drawable.
        ViewStyleUtils.setBackgroundCompat(( View )imgClose, ViewStyleUtils.loadScaledTintedDrawable( getContext(), ResourceIds.DrawableIds.navigation_cancel, ResourceIds.ColorIds.white, 1 ));
        
        RelativeLayout.LayoutParams paramCloseButton = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        paramCloseButton.addRule( RelativeLayout.CENTER_VERTICAL );
        // Places close at the right end of the title bar, vertically centred.
        paramCloseButton.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        imgClose.setLayoutParams( paramCloseButton );
  
        imgClose.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                closeDialog();
            }
        });
        
        // Only logs whether the view has an image drawable, then returns false so the long press
        // is not consumed.
        imgClose.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick( View v ) {
                ImageView ib = ( ImageView )v;
                
                Log.d( "JDDialog", "onLongClick --- drawable:" + (( ib != null ) && (ib.getDrawable() != null ) ? "Populated" : "Null" ) );
                return false;
            }
        });
        
        ImageButton imgShare = new ImageButton( getContext() );
        imgShare.setId( ResourceIds.ViewIds.imgJobDetailShare );
        imgShare.setContentDescription( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.jobdd_cd_share ) );
        
        imgShare.setImageResource( ResourceIds.DrawableIds.social_share );
        
        // Clearing the button background leaves only the share icon showing over the title bar
        // colour.
        ViewStyleUtils.setBackgroundCompat( imgShare, null );
        
        RelativeLayout.LayoutParams paramsShare = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        paramsShare.addRule( RelativeLayout.CENTER_VERTICAL );
        // With no horizontal rule, the share icon sits at the left edge.
        imgShare.setLayoutParams( paramsShare );
        imgShare.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                shareJob();
            }        
        });    
        
        TextView tvTitle = new TextView( getContext() );
        tvTitle.setContentDescription( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.jobdd_cd_title ) );
        tvTitle.setId( ResourceIds.ViewIds.dialogTitle );
        tvTitle.setTextColor( Color.BLACK );
        tvTitle.setTextSize( TypedValue.COMPLEX_UNIT_SP, 24 );
        tvTitle.setText( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.job_detail_title ) );
        RelativeLayout.LayoutParams paramsTvTitle = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        // Centres the title both ways, between share at the left and close at the right.
        paramsTvTitle.addRule( RelativeLayout.CENTER_HORIZONTAL );
        paramsTvTitle.addRule( RelativeLayout.CENTER_VERTICAL );
        tvTitle.setLayoutParams( paramsTvTitle );
        
        relTitle.addView( imgClose );
        relTitle.addView( imgShare ); 
        relTitle.addView( tvTitle );
        //START SYS BAR
        RelativeLayout bar = new RelativeLayout (getContext() );
        // The WebView's ABOVE rule refers to this id, so it must stay set.
        bar.setId( ResourceIds.ViewIds.relDialogSysBar );
        if ( AppSettings.getInstance().getClientColor1() != 0 ) bar.setBackgroundColor( AppSettings.getInstance().getClientColor1() );
        else bar.setBackgroundColor( ViewStyleUtils.getColorCompat( getContext(), ResourceIds.ColorIds.panel_header ) );
        bar.setPadding( 2, 5, 2, 5 );
        RelativeLayout.LayoutParams paramsBar = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        paramsBar.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        bar.setLayoutParams( paramsBar );
        
        TextView btnSubmit = new TextView( getContext() );
        btnSubmit.setContentDescription( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.jobdd_cd_submit ) );
        if ( AppSettings.getInstance().getClientColor1() != 0 ) btnSubmit.setTextColor( AppSettings.getInstance().getClientColor1() );
        else btnSubmit.setTextColor( ViewStyleUtils.getColorCompat( getContext(), ResourceIds.ColorIds.client_color1 ) );
        btnSubmit.setBackgroundColor( Color.WHITE );
        btnSubmit.setText( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.how_to_apply ) );
        // loadJobDetail finds this view by this id to change its caption.
        btnSubmit.setId( ResourceIds.ViewIds.btnJobDetailHowToApply );
        btnSubmit.setPadding( 5, 5, 5, 5 );
        RelativeLayout.LayoutParams paramsSubmit = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        // Puts apply at the right of the bottom bar. Favorites has no horizontal rule, so it sits
        // at the left.
        paramsSubmit.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        paramsSubmit.addRule( RelativeLayout.CENTER_VERTICAL );
        btnSubmit.setLayoutParams( paramsSubmit );
        btnSubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View arg0 ) {
                launchApply();
            }
        });
    
        TextView btnFavs = new TextView( getContext() );
        btnFavs.setContentDescription( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.jobdd_cd_favorites ) );
        btnFavs.setGravity( Gravity.CENTER );
        btnFavs.setTextColor( Color.WHITE );
        btnFavs.setPadding( 5, 5, 5, 5 );
        btnFavs.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );
        btnFavs.setId( ResourceIds.ViewIds.tvJobDetailAddToFavorites );
        btnFavs.setText( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.add_to_favs ) );
        RelativeLayout.LayoutParams paramsFavs = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        paramsFavs.addRule( RelativeLayout.CENTER_VERTICAL );
        btnFavs.setLayoutParams( paramsFavs );
        btnFavs.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                addToFavorites();
            }
        });
        
        bar.addView( btnSubmit );
        bar.addView( btnFavs );
        //END SYSBAR
        
        
        webView = new DraneTroWebView( getContext() );
        webView.setContentDescription( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.cd_webBrowser ) );
        webView.setId( ResourceIds.ViewIds.wvJobDetail );
        webView.setPadding( 1, 0, 1, 0 );
        webView.setBackgroundColor( Color.WHITE );
        
        RelativeLayout.LayoutParams paramsWeb = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
        // Makes the WebView fill the space between the title bar and the bottom bar, using the ids
        // set on both.
        paramsWeb.addRule( RelativeLayout.BELOW, ResourceIds.ViewIds.relJobDetailTitle );
        paramsWeb.addRule( RelativeLayout.ABOVE, ResourceIds.ViewIds.relDialogSysBar );
        webView.setLayoutParams( paramsWeb);
        
        TextView tvLoading = new TextView( getContext() );
        tvLoading.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );
        if ( AppSettings.getInstance().getClientColor1() != 0 )  tvLoading.setTextColor( AppSettings.getInstance().getClientColor1() );
        else tvLoading.setTextColor( ViewStyleUtils.getColorCompat( getContext(), ResourceIds.ColorIds.client_color1 ) );
        tvLoading.setText( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.loading_message ) );
        RelativeLayout.LayoutParams paramsLoading = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        paramsLoading.addRule( RelativeLayout.CENTER_IN_PARENT );
        tvLoading.setLayoutParams( paramsLoading );
        
        
        rel.addView( relTitle ); 
        rel.addView( bar );
        rel.addView( tvLoading );
        // Children are drawn in the order they are added, so the WebView, added last, is drawn
        // over the centred loading text where the two overlap.
        rel.addView( webView );
        
        return rel;
    }
    
    public void showJob(JobDetailHtml job) {
        //1. Confirm we have a browser ready...
        if ( job != null && webView != null ) {
            // Cookies, the saved user agent and JavaScript are set before the client and the
            // content, so the first load uses them.
            acceptCookies();
            AppUtils.saveUserAgent( getContext(), webView );
            webView.getSettings().setJavaScriptEnabled(true);
      
            if ( interceptTouch ) {
                //Block move gestures on the WebView until the page has finished loading
                webView.setOnTouchListener( new View.OnTouchListener() {
                    @Override
                    public boolean onTouch( View v, MotionEvent event ) {
                        // A move is consumed, and so never reaches the WebView, only while
                        // pageLoading is false. That is from construction until the first
                        // onPageFinished, and again from each onPageStarted. Taps and all other
                        // actions pass through.
                        if ( event.getAction() == MotionEvent.ACTION_MOVE && interceptTouch && !pageLoading) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                
                // Each call installs a new client and touch listener, replacing the earlier ones.
                webView.setWebViewClient( new ExternalLinkWebViewClient( getContext() ) {
                    @Override
                    public void onLoadResource( WebView view, String url ) {
                        super.onLoadResource(view, url);
                    }
            
                    @Override
                    public void onPageFinished( WebView view, String url ) {
                        super.onPageFinished(view, url);
                        pageLoading = true;
                        setWebViewClickable( true );
                    }
            
                    @Override
                    public void onPageStarted( WebView view, String url, Bitmap favicon ) {
                        super.onPageStarted(view, url, favicon);
                        pageLoading = false;
                        setWebViewClickable( false );
                    }
                });
            } else { 
                webView.setWebViewClient( new ExternalLinkWebViewClient( getContext() ) );
            }
            
            webView.setWebChromeClient( new WebChromeClient() );
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) useSoftwareLayer( webView );
            
            // The job must be stored before loadJobDetail runs, because it reads this field rather
            // than a parameter.
            this.job = job;
            loadJobDetail();
        } //END if job object is not null
    }
    
    public int setWidth(int width) {
        this.width = width;
        return this.width;
    }
    
    public int setDensity(int density) {
        this.density = density;
        return this.density;
    }
    
    @Override
    public void onBackPressed() {
        // While the WebView reports a URL other than about:blank, back rebuilds and reloads the
        // job's HTML with the current sizes instead of closing. A null or about:blank URL, or a
        // reload that throws, closes the dialog.
        if ( webView != null && webView.getUrl() != null && !("about:blank").equals(webView.getUrl()) ) {
            try {
                loadJobDetail();
            } catch (Exception ex) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        if ( webView != null ) {
            // Child views are removed first, then the WebView is destroyed when the dialog leaves
            // the window.
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
