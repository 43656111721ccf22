/*
 * Builds a screen from an optional title bar, a WebView that starts invisible, a corner label and
 * an optional loading veil that starts hidden, and gives subclasses helpers to reveal those views,
 * show progress and issue dialogs, and clear WebView state. buildWebLayout creates webView and
 * veilLayout, so it must run, with showVeil and veilLightText already set, before the visibility
 * helpers can do anything; they skip their work while those fields are null and post changes to
 * the view's queue. Tapping the label shows version data, and long-pressing it cycles through
 * diagnostic dialogs, some of which run page JavaScript via loadUrl. Dialogs live in fields that
 * are dismissed and reset to null, also on a finishing onPause.
 */
package com.dranetro.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.common.utils.MemoryStatUtils;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.widgets.LoadingProgressDialog;

/**
 * Base class for Activities that use WebView, with standardized UI elements and common functionality.
 * <p/>
 * Provides the following GUI elements/functionality by default:
 * <ul>
 * <li> Standard title bar
 * <li> WebView with standard settings / cache clearing
 * <li> Progress dialog and hidden veil view
 * <li> Alert dialog
 * </ul>
 * <p/>
 * Implementing subclasses should include only workflow logic and layout description.
 */
public class WebViewUiActivity extends Activity {

    /**
     * Position in the diagnostic cycle driven by showDiagnosticDialog; it is advanced before each
     * dialog is built, so the first long press shows step 1, and after step 8 it wraps to 0.
     */
    protected int diagnosticStep = 0;

    //elements
    protected WebView webView = null;
    /**
     * Set only by buildWebLayout when showVeil is true and null otherwise, which is why the veil
     * helpers check it before posting.
     */
    protected LinearLayout veilLayout = null;
    /**
     * Full-size empty container created by buildWebLayout; it is added to the root before the
     * WebView, so it sits underneath it in drawing order.
     */
    protected RelativeLayout viewDimensionsLayout = null;
    /**
     * Created lazily by showProgressDialog and reset to null by dismissProgressDialog, so a
     * dismissed dialog is not reshown; the next show builds a new one.
     */
    protected LoadingProgressDialog progressDialog = null;
    /**
     * Holds only the dialog shown by showIssueDialog; the diagnostic dialogs are not stored here,
     * so dismissAlertDialog does not close them.
     */
    protected AlertDialog alertDialog = null;

    //configuration members
    protected boolean useTitleBar = true;
    /**
     * Read by buildWebLayout and by the veil helpers; set it before buildWebLayout runs, since
     * turning it on later leaves veilLayout null and the helpers do nothing.
     */
    protected boolean showVeil = true;
    /**
     * When true, the veil text is white and its inner box gets the client_color1 background; it is
     * read only while buildWebLayout builds the veil.
     */
    protected boolean veilLightText = false;
    /**
     * When false, onCreateOptionsMenu hides the action bar on API 14 and above.
     */
    protected boolean keepActionBar = false;

    /**
     * OVERRIDE to provide loading text for the given resource id.
     *
     * @param resId
     * @return empty string by default
     */
    protected String getLoadingText(int resId) {
        // The default returns an empty string rather than null, so a result can be concatenated
        // without a null check.
        return "";
    }

    /**
     * Executes a diagnostic script in the WebView by setting the URL.  These scripts will not work on API levels that do not
     * support WebView javascript injection.
     *
     * @param diagCode -- the diagnostic script code
     *
     */
    private void runDiagnosticScript(final int diagCode) {

        // Every case uses webView, so a call made before buildWebLayout has created it does
        // nothing.
        if (webView != null) {

            // Codes come from showDiagnosticDialog steps: step 0 sends 0, step 1 sends 1, step 6
            // sends 2, step 7 sends 4 and step 8 sends 5; code 3 and any other value reach the
            // default and do nothing.
            switch (diagCode) {

                case 0:
                    // Splits the page's html innerHTML into Math.round(length / 1000) equal pieces
                    // and logs each with a substring: prefix. For a 2600-character document the
                    // count is 3 and each piece spans about 867 characters; documents under 500
                    // characters round to a count of 0 and log nothing.
                    String jsLog = "javascript:var htmlCollec = document.getElementsByTagName(\"html\");" +
                            "if(htmlCollec!=null && htmlCollec.length>0&&htmlCollec[0]!=null)" +
                            "{var sb=htmlCollec[0].innerHTML;var sec=sb.length/1000;var count = " +
                            "Math.round(sec);for(var j=0;j<count;j++){console.log(\"substring:\"+sb." +
                            "substring((sb.length/count)*(j),(sb.length/count)*(j+1)));}}";
                    // Loading a javascript: URL runs the script inside the currently loaded page
                    // instead of navigating away from it.
                    webView.loadUrl(jsLog);
                    break;

                case 1:
                    // Logs document.cookie to the page console and, when GSI_JS_BRIDGE is set,
                    // passes it to receiveMessage with code 1.
                    String jsDocCookie = "javascript: console.log(\"cookie:\"+document.cookie); if(GSI_JS_BRIDGE!=null)" +
                            "{GSI_JS_BRIDGE.receiveMessage(1," +
                            "\"Cookie --- \"+document.cookie);}";
                    webView.loadUrl(jsDocCookie);
                    break;

                case 2:
                    // Sends the whole html innerHTML, unsplit, to GSI_JS_BRIDGE.receiveMessage
                    // with code 3.
                    String jsDoc = "javascript:var htmlCollec = document.getElementsByTagName(\"html\");" +
                            "if(htmlCollec!=null && htmlCollec.length>0&&htmlCollec[0]!=null)" +
                            "{var sb=htmlCollec[0].innerHTML;if(GSI_JS_BRIDGE!=null)" +
                            "{GSI_JS_BRIDGE.receiveMessage(3,\"\"+sb);}}";
                    webView.loadUrl(jsDoc);
                    break;

                case 4:
                    // Runs only when the current URL is non-blank and does not already contain
                    // plang=s in any letter case, so repeated runs don't add the parameter twice.
                    if (webView.getUrl() != null && !"".equals(webView.getUrl().trim()) &&
                            !webView.getUrl().toLowerCase().contains("plang=s")) {
                        String urlStr = webView.getUrl();
                        // The separator depends on whether a query string exists: page?a=1 becomes
                        // page?a=1&pLang=S, while page becomes page?pLang=S.
                        if (urlStr.contains("?")) {
                            urlStr += "&pLang=S";
                        } else {
                            urlStr += "?pLang=S";
                        }
                        // Unlike the other cases this is a real navigation, so the page reloads
                        // with the new parameter.
                        webView.loadUrl(urlStr);
                    }
                    break;

                case 5:
                    // Builds one comma-separated report of navigator fields, writing NA for each
                    // null field, or NAVIGATOR unavailable when navigator itself is null, and
                    // sends it to receiveMessage with code 4.
                    String jsWinNav = "javascript:if(GSI_JS_BRIDGE!=null){ var strReport=null; if(window.navigator!=null){" +
                            "strReport=(window.navigator.appName!=null?\"AppName:\"+window.navigator.appName:\"AppName: NA\")+\",\"+" +
                            "(window.navigator.appCodeName!=null?\"AppCodeName:\"+window.navigator.appCodeName:\"AppCodeName:NA\")+\",\"+" +
                            "(window.navigator.product!=null?\"Product:\"+window.navigator.product:\"Product:NA\")+\",\"+" +
                            "(window.navigator.platform!=null?\"Platform:\"+window.navigator.platform:\"Platform:NA\")+\",\"+" +
                            "(window.navigator.product!=null?\"Product:\"+window.navigator.product:\"Product:NA\")+\",\"+" +
                            "(window.navigator.language!=null?\"Language:\"+window.navigator.language:\"Language:NA\")+\",\"+" +
                            "(window.navigator.languages!=null?\"Languages:\"+window.navigator.languages:\"Languages:NA\")+\",\"+" +
                            "(window.navigator.vendor!=null?\"Vendor:\"+window.navigator.vendor:\"Vendor:NA\")+\",\"+" +
                            "(window.navigator.userAgent!=null?\"USER-AGENT:\"+window.navigator.userAgent:\"USER-AGENT:NA\");" +
                            "}else{strReport=\"NAVIGATOR unavailable\";} GSI_JS_BRIDGE.receiveMessage(4" +
                            ",strReport);}";
                    webView.loadUrl(jsWinNav);
                    break;

                default:
                    break;

            }

        }

    }

    /**
     * Call in subclass onCreate() to build the web layout.
     *
     * @param includeTitleBar -- boolean
     * @param showHelpMenuItem -- boolean
     * @param titleText -- may be null
     * @param closeLinkTexxt -- may be null
     * @param helpLinkText -- may be null
     * @return View -- The root container for the layout
     */
    protected View buildWebLayout(boolean includeTitleBar, boolean showHelpMenuItem, String titleText, String closeLinkTexxt, String helpLinkText) {

        //build frame layout, this is the top of the hierarchy
        RelativeLayout rlayout = new RelativeLayout(this);
        // The root fills its parent; every other view built here is added to it, and it is what
        // the method returns.
        rlayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // The white root background shows wherever no child covers it, including the area of the
        // WebView until changeWebViewVisibility reveals it.
        rlayout.setBackgroundColor(Color.WHITE);

        //build the title bar, if needed
        if(includeTitleBar) {

            //title module bar
            RelativeLayout relFrame = new RelativeLayout(this);
            RelativeLayout.LayoutParams paramFrame = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            relFrame.setLayoutParams(paramFrame);
            // This id is the anchor for the WebView's BELOW rule further down; without it the
            // WebView would overlap the bar.
            relFrame.setId(ResourceIds.ViewIds.relTitleModule);
            relFrame.setBackgroundColor(Color.WHITE);
            relFrame.setPadding(1, 5, 1, 5);

            //help URL link
            TextView tvLink = new TextView(this);
            // The title view's LEFT_OF rule refers to this id, so it must be set even when the
            // link is hidden.
            tvLink.setId(ResourceIds.ViewIds.tvHelpLinkControl);

            // A nonzero getClientColor1() value is used as the text color. Zero falls back to
            // the panel_header color. The same rule colors all three title bar texts.
            if(AppSettings.getInstance().getClientColor1()!=0) {
                tvLink.setTextColor(AppSettings.getInstance().getClientColor1());
            } else {
                tvLink.setTextColor(ViewStyleUtils.getColorCompat(this, ResourceIds.ColorIds.panel_header));
            }

            tvLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            // A null or whitespace-only help text falls back to the HELP string resource.
            if(helpLinkText==null || "".equals(helpLinkText.trim())) {
                tvLink.setText(AppUtils.getResourceString(this, ResourceIds.StringIds.HELP));
            } else {
                tvLink.setText(helpLinkText);
            }

            RelativeLayout.LayoutParams paramText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, the value a verb-only rule such as ALIGN_PARENT_RIGHT
            // expects; the one-argument addRule used for the close link sets the same value.
            paramText.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            paramText.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            tvLink.setLayoutParams(paramText);
            tvLink.setPadding(5, 0, 5, 0);

            // With showHelpMenuItem false the link gets no click listener and is only hidden.
            if(showHelpMenuItem) {

                tvLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onHelpClicked();
                    }
                });

            } else {
                // INVISIBLE, not GONE, keeps the link's width in the layout, so the title between
                // the two links keeps the same bounds whether or not help is offered.
                tvLink.setVisibility(View.INVISIBLE);
            }

            relFrame.addView(tvLink);

            //close link
            TextView vosLink = new TextView(this);
            // The close link's description comes from the exit resource even when its visible text
            // is empty.
            vosLink.setContentDescription(AppUtils.getResourceString(this, ResourceIds.StringIds.exit));
            vosLink.setId(ResourceIds.ViewIds.tvCloseVosSupport);
            vosLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);

            //set bolding
            ViewStyleUtils.applyDialogTitleTextAppearance(this, vosLink, ResourceIds.StyleIds.text_bold);

            if(AppSettings.getInstance().getClientColor1()!=0) {
                vosLink.setTextColor(AppSettings.getInstance().getClientColor1());
            } else {
                vosLink.setTextColor(ViewStyleUtils.getColorCompat(this, ResourceIds.ColorIds.panel_header));
            }

            // Unlike the help link, a null close text is not replaced by a resource; the link then
            // shows nothing but still takes clicks.
            if(closeLinkTexxt!=null) {
                vosLink.setText(closeLinkTexxt);
            } else {
                vosLink.setText("");
            }

            vosLink.setPadding(5, 0,
                    5, 0);

            RelativeLayout.LayoutParams paramLink = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramLink.addRule(RelativeLayout.CENTER_VERTICAL);
            paramLink.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            vosLink.setLayoutParams(paramLink);

            vosLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes true for all four cleanup flags; the base onCloseRequested ignores
                    // them, so tapping close does nothing unless a subclass overrides it.
                    onCloseRequested(true, true, true, true);
                }
            });

            //build header title view
            TextView tvHeader = new TextView(this);

            //set text
            if(titleText!=null) {
                // A null title still gets the accessibility description Page Title while its
                // visible text is left empty.
                tvHeader.setContentDescription(titleText);
            } else {
                tvHeader.setContentDescription("Page Title");
            }

            tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);

            if(titleText!=null) {
                tvHeader.setText(titleText);
            } else {
                tvHeader.setText("");
            }

            //set bolding
            ViewStyleUtils.applyDialogTitleTextAppearance(this, tvHeader, ResourceIds.StyleIds.text_bold);

            //make sure visible
            if(AppSettings.getInstance().getClientColor1()!=0) {
                tvHeader.setTextColor(AppSettings.getInstance().getClientColor1());
            } else {
                tvHeader.setTextColor(ViewStyleUtils.getColorCompat(this, ResourceIds.ColorIds.panel_header));
            }

            // One line with END ellipsis trims a long title instead of letting it grow the bar's
            // height.
            tvHeader.setLines(1);
            tvHeader.setGravity(Gravity.CENTER_HORIZONTAL);
            tvHeader.setEllipsize(TextUtils.TruncateAt.END);

            RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The title is held between the close link on the left and the help link on the right,
            // both found by the ids set above.
            paramTitle.addRule(RelativeLayout.RIGHT_OF, ResourceIds.ViewIds.tvCloseVosSupport);
            paramTitle.addRule(RelativeLayout.LEFT_OF, ResourceIds.ViewIds.tvHelpLinkControl);
            paramTitle.addRule(RelativeLayout.CENTER_VERTICAL);
            tvHeader.setLayoutParams(paramTitle);

            // RelativeLayout resolves RIGHT_OF and LEFT_OF among siblings when it lays them out,
            // so the order of these addView calls does not change placement.
            relFrame.addView(vosLink);
            relFrame.addView(tvHeader);

            rlayout.addView(relFrame);

        }

        //dummy view
        viewDimensionsLayout = new RelativeLayout(this);
        // Fills the root behind everything else and gets no children in this method.
        viewDimensionsLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        viewDimensionsLayout.setContentDescription("llViewDimens");

        rlayout.addView(viewDimensionsLayout);

        //webView -- used to display actual content
        webView = new WebView(this);

        // Draws the scrollbars at the view's edge without adding padding for them.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 0 leaves the starting zoom to WebView's default, which depends on the wide-viewport
        // setting that applyWebViewSettings can change.
        webView.setInitialScale(0);

        // Without a title bar there is no relTitleModule view to anchor to, so the WebView simply
        // fills the root.
        if(includeTitleBar) {
            RelativeLayout.LayoutParams paramWebView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            paramWebView.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relTitleModule);
            webView.setLayoutParams(paramWebView);
        } else {
            webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        //set other web view configuration
        WebViewUtils.enableJavaScript(webView);

        //set invisible
        webView.setVisibility(View.INVISIBLE);

        // Added after viewDimensionsLayout, so it draws above it; the label and the veil, added
        // later, draw above the WebView.
        rlayout.addView(webView);

        //build label TextView in the lower right corner
        TextView tvLabel = new TextView(this);
        tvLabel.setId(ResourceIds.ViewIds.tvRegistrationModeLabel);
        RelativeLayout.LayoutParams paramLabel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the label to the bottom-right corner, where it stays above the WebView because it
        // is added after it.
        paramLabel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        paramLabel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        tvLabel.setLayoutParams(paramLabel);
        tvLabel.setTextColor(855638016);

        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap shows a toast with version and WebView state.
                showVersionInfo();
            }
        });

        tvLabel.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Each long press advances the diagnostic step by one before showing that step's
                // dialog.
                showDiagnosticDialog();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        rlayout.addView(tvLabel);

        // With showVeil false no veil views are built and veilLayout stays null.
        if(showVeil) {

            //build veil text label
            LinearLayout.LayoutParams paramVeilText = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            TextView veilTv = new TextView(this);
            // Both the description and the text come from the loading_message resource;
            // getLoadingText is not consulted here.
            veilTv.setContentDescription(AppUtils.getResourceString(this, ResourceIds.StringIds.loading_message));
            veilTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            veilTv.setText(AppUtils.getResourceString(this, ResourceIds.StringIds.loading_message));
            veilTv.setId(ResourceIds.ViewIds.tvUiVeilTitle);

            //set bolding
            ViewStyleUtils.applyDialogTitleTextAppearance(this, veilTv, ResourceIds.StyleIds.text_bold);

            veilTv.setLayoutParams(paramVeilText);

            // veilLightText pairs white text here with the client_color1 box background set below;
            // when false the text keeps the color from the bold style and the box has no
            // background.
            if(veilLightText) {
                veilTv.setTextColor(Color.WHITE);
            }

            //build progress spinner
            LinearLayout.LayoutParams paramArrow = new LinearLayout.LayoutParams(65,
                    65);
            // Centers the spinner under the text; its 65 by 65 size is in raw pixels, not dp, so
            // its physical size varies with screen density.
            paramArrow.gravity = Gravity.CENTER_HORIZONTAL;

            ProgressBar pgBar = new ProgressBar(this);
            pgBar.setLayoutParams(paramArrow);
            pgBar.setIndeterminate(true);

            //create veil layout
            RelativeLayout.LayoutParams paramVeil = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // The veil fills the root; the centering of its content comes from the gravity set on
            // veilLayout, not from this rule.
            paramVeil.addRule(RelativeLayout.CENTER_VERTICAL);

            veilLayout = new LinearLayout(this);
            veilLayout.setId(ResourceIds.ViewIds.llUiVeil);
            veilLayout.setOrientation(LinearLayout.VERTICAL);
            // Gravity.CENTER places the wrap-content inner box in the middle of the full-size
            // veil.
            veilLayout.setGravity(Gravity.CENTER);
            veilLayout.setLayoutParams(paramVeil);

            //build veil inner container and add elements
            LinearLayout.LayoutParams paramContainer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout containerLayout = new LinearLayout(this);
            containerLayout.setLayoutParams(paramContainer);
            containerLayout.setOrientation(LinearLayout.VERTICAL);
            containerLayout.setPadding(1, 1,
                    1, 1);
            if(veilLightText) {
                containerLayout.setBackgroundColor(ViewStyleUtils.getColorCompat(this, ResourceIds.ColorIds.client_color1));
            }

            containerLayout.addView(veilTv);
            containerLayout.addView(pgBar);

            veilLayout.addView(containerLayout);
            // Starts GONE; showVeilView and hideVeilDelayed switch it later.
            veilLayout.setVisibility(View.GONE);

            // Added last, so when visible it draws over the WebView and the corner label.
            rlayout.addView(veilLayout);

        } //if show veil


        // The window background is set to client_color1 whether or not the title bar or veil
        // exist; it shows in any area the root does not cover.
        getWindow().setBackgroundDrawable(new ColorDrawable(ViewStyleUtils.getColorCompat(this,
                ResourceIds.ColorIds.client_color1)));

        //display animation
        rlayout.startAnimation(ViewStyleUtils.createSlideInBottomAnimation(this, DeviceUtils.getScreenMetrics(this),
                new int[]{1000, -1, 0}));

        // webView and viewDimensionsLayout, plus veilLayout when showVeil is true, are assigned by
        // now, so the helper methods can act once this returns.
        return rlayout;

    }

    /**
     * OVERRIDE if text should be resolved via resource bundle.
     *
     * @param resId
     * @param bundleId
     * @return empty string by default
     */
    protected String resolveText(int resId, String bundleId) {
        // The default ignores both arguments and returns an empty string.
        return "";
    }

    /**
     * OVERRIDE to respond when the help link is clicked.
     */
    protected void onHelpClicked() {

        //override in subclass
    }

    /**
     * Call when the veil should be hidden after a given delay.
     *
     * @param delay -- time in milliseconds before the veil is hidden
     */
    protected void hideVeilDelayed(int delay) {

        // Does nothing when the veil is disabled or not yet built.
        if (showVeil && veilLayout != null) {
            // Posting to the veil's own queue runs the change on the UI thread after delay
            // milliseconds. Posts are not cancelled: hideVeilDelayed(500) followed by
            // showVeilView() shows the veil and then hides it again about 500 ms later.
            veilLayout.postDelayed(new Runnable() {

                public void run() {
                    veilLayout.setVisibility(View.GONE);
                }
            }, delay);
        }

    }

    /**
     * Clears the cache and cookies, and sets a blank page if instructed to do so.
     *
     * @param clearCache -- whether to load a blank page afterwards
     */
    protected void refreshWebView(WebView webView, boolean clearCache) {

        // Debug logging here and in the other helpers happens only when
        // AppSettings.getInstance().isOnline() returns true.
        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebViewUiActivity", "refreshWebView --- START");
        }

        try {

            // The steps run in order: form data, then the view, then cookies. The first exception
            // skips the rest, including the blank page, and is only printed.
            WebViewUtils.clearFormData2(this);
            WebViewUtils.clearWebHistoryAndCache(webView, true);
            WebViewUtils.syncCookies(this);

            // Only the blank page depends on clearCache; clearing and cookie syncing run either
            // way.
            if (clearCache) {
                webView.loadUrl("about:blank");
            }

        } catch (Exception ex) {
            // The exception is printed and not rethrown, so the caller carries on normally.
            ex.printStackTrace();
        }

    }

    /**
     * Applies given settings to the WebView.
     *
     * @param booleans -- Array of booleans indicating settings to be applied:
     *                    {useWideViewPort[0], noCache[1], softwareLayer[2]}; the layer type is applied to this activity's WebView
     */
    protected void applyWebViewSettings(WebView webView, boolean[] booleans) {

        // A null array or one with fewer than three entries skips every setting, including the
        // first two.
        if (booleans != null && booleans.length > 2) {

            webView.getSettings().setUseWideViewPort(booleans[0]);

            // A false entry leaves the current cache mode as it is rather than restoring the
            // default. Example: {true, false, true} turns on the wide viewport, keeps the cache
            // mode and selects a software layer.
            if (booleans[1]) {
                //do not use the cache
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            }

            //allow software rendering if needed
            ViewStyleUtils.setLayerTypeCompat(this.webView, ((!booleans[2]) ? View.LAYER_TYPE_NONE : View.LAYER_TYPE_SOFTWARE));
        }

    }

    /**
     * Handles close requests in subclasses.
     */
    protected void onCloseRequested(boolean removeSessionCookie, boolean closeActivity, boolean cleanDialogs, boolean clearWebView) {
        //override in subclass
    }

    /**
     * Changes the visibility of the WebView in the UI.
     *
     * @param visChangeType -- 0 to make the WebView invisible, 1 to make it visible
     * @param delay -- time in milliseconds before the WebView is made visible
     */
    protected void changeWebViewVisibility(int visChangeType, int delay) {

        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebViewUiActivity", "changeWebViewVis --- START");
        }

        // Before buildWebLayout has run, webView is null and the call does nothing.
        if (webView != null) {

            switch (visChangeType) {

                // Hiding ignores delay and is posted at once, while showing waits delay
                // milliseconds; any other visChangeType is ignored.
                case 0:

                    // Posting runs the change on the UI thread, so this method can be called from
                    // a background thread.
                    webView.post(new Runnable() {
                        public void run() {
                            webView.setVisibility(View.INVISIBLE);
                        }
                    });

                    break;

                case 1:

                    webView.postDelayed(new Runnable() {
                        public void run() {
                            webView.setVisibility(View.VISIBLE);
                        }
                    }, delay);

                    break;

                default:
                    break;
            }

        }

    }

    /**
     * Display the veil view to the user.
     */
    protected void showVeilView() {

        // Posted with no delay, so the veil appears on the next pass of the UI thread's queue.
        if (showVeil && veilLayout != null) {

            veilLayout.post(new Runnable() {
                public void run() {
                    veilLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Display a dialog to alert the user to an issue.
     *
     * @param dialogType -- code of the issue type
     * @param userData -- optional data to include in the message
     */
    protected void showIssueDialog(int dialogType, int userData) {

        // Closes any issue dialog still showing, so alertDialog refers to at most one dialog at a
        // time.
        dismissAlertDialog();

        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebUiActivity", "showIssue --- which:" + dialogType + ", code:" + userData);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        // The code picks a title and message pair; unknown codes use the generic web_module_issue
        // strings.
        switch (dialogType) {

            case 1899:

                dialogBuilder.setTitle(AppUtils.getResourceString(this, ResourceIds.StringIds.connectivity_issue_title));
                // userData is appended directly after the message only when positive: 1899 with 42
                // adds 42, while 0 or a negative value adds nothing.
                dialogBuilder.setMessage(AppUtils.getResourceString(this, ResourceIds.StringIds.connectivity_issue_msg) +
                        ((userData > 0) ? userData : ""));

                break;

            case 1900:

                dialogBuilder.setTitle(AppUtils.getResourceString(this, ResourceIds.StringIds.initial_claim_bump_title));
                // This type appends a new line and ID: plus userData even when userData is 0.
                dialogBuilder.setMessage(AppUtils.getResourceString(this, ResourceIds.StringIds.initial_claim_bump_message) +
                        "\nID:" + userData);

                break;

            case 4462:

                dialogBuilder.setTitle(AppUtils.getResourceString(this, ResourceIds.StringIds.web_module_failed_title));
                dialogBuilder.setMessage(AppUtils.getResourceString(this, ResourceIds.StringIds.web_module_failed_message) +
                        ((userData > 0) ? userData : ""));

                break;

            case 1898:

                dialogBuilder.setTitle(AppUtils.getResourceString(this, ResourceIds.StringIds.web_module_data_issue_title));
                dialogBuilder.setMessage(AppUtils.getResourceString(this, ResourceIds.StringIds.web_module_data_issue_message) +
                        "\nID:" + userData);

                break;

            default:

                dialogBuilder.setTitle(AppUtils.getResourceString(this, ResourceIds.StringIds.web_module_issue_title));
                dialogBuilder.setMessage(AppUtils.getResourceString(this, ResourceIds.StringIds.web_module_issue_msg) +
                        ((userData > 0) ? userData : ""));

                break;

        }

        // OK is the only button and it finishes the activity, so every issue dialog ends this
        // screen.
        dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WebViewUiActivity.this.finish();
            }
        });

        // Not cancelable, so back and outside taps cannot close it; only OK can, and that finishes
        // the activity.
        dialogBuilder.setCancelable(false);

        // show() returns the dialog, which is kept so dismissAlertDialog and onPause can close it.
        alertDialog = dialogBuilder.show();

    }

    /**
     * OVERRIDE in subclass to respond to events raised by the WebView.
     *
     * @param view -- WebView
     * @param progress -- event data
     */
    protected void onPageLoaded(WebView view, String progress) {

        //override in subclass if needed
    }

    /**
     * Provides a wrapper where localized help text can be provided later.
     *
     * @param resId
     */
    protected String getHelpText(int resId) {

        // The default ignores resId and returns an empty string.
        return "";
    }

    /**
     * Advances to the next diagnostic step and shows a dialog offering to run it.
     */
    protected void showDiagnosticDialog() {

        // Steps run 1 through 8 and then 0, so nine long presses cover every diagnostic before the
        // cycle repeats.
        if(diagnosticStep >= 8) {
            diagnosticStep = 0;
        } else {
            diagnosticStep++;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Diagnostic Test");

        // Steps 1, 6, 7, 8 and 0 forward to runDiagnosticScript; steps 2 to 5 show toasts built
        // from utility calls without touching the WebView. Nothing runs until OK is tapped.
        if(diagnosticStep==1) {
            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", displaying document data in system toast.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            runDiagnosticScript(1);
                            dialog.dismiss();
                        }
                    });
        } else if(diagnosticStep==2) {
            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", displaying memory data in system toast.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(WebViewUiActivity.this, MemoryStatUtils.getMemoryUsageSummary(0), Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    });
        } else if(diagnosticStep==3) {
            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", displaying VOSAPI data in system toast.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Shows NO_SID when the loaded session has no id.
                            String sid = SessionPrefs.loadSession(WebViewUiActivity.this).getSessionId();
                            Toast.makeText(WebViewUiActivity.this, ((sid != null) ?
                                            "VOSAPI SID:" + sid : "NO_SID"),
                                    Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    });
        } else if(diagnosticStep==4) {
            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", getting network availability.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(WebViewUiActivity.this, "Is the network available: " +
                                    DeviceUtils.isNetworkAvailable(WebViewUiActivity.this), Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    });
        } else if(diagnosticStep==5) {
            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", getting active network information.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(WebViewUiActivity.this, "Active network information: " +
                                    DeviceUtils.getNetworkDescription(WebViewUiActivity.this), Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    });
        } else if(diagnosticStep==6) {
            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", displaying HTML document data in help view.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            runDiagnosticScript(2);
                            dialog.dismiss();
                        }
                    });

        } else if(diagnosticStep==7) {

            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", attempting to append pLang param if needed.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            runDiagnosticScript(4);
                            dialog.dismiss();
                        }
                    });

        } else if(diagnosticStep==8) {

            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", checking window navigator.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            runDiagnosticScript(5);
                            dialog.dismiss();
                        }
                    });

        } else {
            dialogBuilder.setMessage("Diagnostic Code:" + diagnosticStep + ", logging to console.");
            dialogBuilder.setPositiveButton(AppUtils.getResourceString(this, ResourceIds.StringIds.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            runDiagnosticScript(0);
                            dialog.dismiss();
                        }
                    });
        }

        // This dialog is not stored, so dismissAlertDialog and onPause do not close it.
        dialogBuilder.show();
    }

    /**
     * When the label on the lower right is touched, show the version information to the user.
     */
    protected void showVersionInfo() {

        // Collects versionName, versionCode, the WebView URL and its visibility constant into one
        // space-separated line, for example name code url Visibility:4 while the WebView is still
        // INVISIBLE.
        StringBuilder strDebug = new StringBuilder();
        PackageInfo pInfo = null;

        try {
            // Flags 0 requests the basic PackageInfo; on NameNotFoundException the version part is
            // skipped and the line starts with the URL part.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            strDebug.append((pInfo != null && pInfo.versionName != null) ? pInfo.versionName : " ").
                    append(" ").append((pInfo != null) ? pInfo.versionCode :
                    " 0");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (webView != null) {
            // A null or blank URL is shown as <no URL AVAILABLE>.
            strDebug.append(" ").append((webView.getUrl() != null &&
                    !"".equals(webView.getUrl().trim())) ? webView.getUrl() :
                    " <no URL AVAILABLE>").append(" Visibility:").append(webView.getVisibility());
        }

        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebUiActivity", "handleLabelClick --- debug string" + strDebug.toString());
        }

        Toast.makeText(WebViewUiActivity.this, strDebug.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Clean up the alert dialog.
     */
    protected void dismissAlertDialog() {

        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebViewUiActivity", "cleanupAlertDialog --- START");
        }

        // A second call finds the field null and does nothing.
        if (alertDialog != null) {

            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            // Clearing the reference lets a later showIssueDialog start from an empty field.
            alertDialog = null;
        }

    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Hides the action bar when the options menu is created, on API 14 and above, unless
        // keepActionBar is set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !keepActionBar) {
            //Call hide() on whatever Android gives you for the Action Bar

            getActionBar().hide();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // No teardown here; dialog and WebView cleanup happen in onPause when the activity is
        // finishing.
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */

    @Override
    protected void onPause() {

        super.onPause();

        // isFinishing separates leaving the screen from other pauses; only when finishing are both
        // dialogs dismissed and the WebView cleared.
        if (isFinishing()) { //if we are actually leaving, clean up dialogs

            dismissAlertDialog();
            dismissProgressDialog();

            if(webView!=null) {
                // Runs the same history and cache clearing as refreshWebView, without the
                // form-data and cookie steps.
                WebViewUtils.clearWebHistoryAndCache(webView, true);
            }

        }
    }

    /**
     * Clean up the progress dialog.
     */
    protected void dismissProgressDialog() {

        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebViewUiActivity", "cleanupProgressDialog --- START");
        }

        // Like dismissAlertDialog, this closes the dialog if showing and drops the reference, so
        // repeated calls do nothing.
        if (progressDialog != null) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressDialog = null;
        }

    }

    /**
     * Initialize the progress dialog and any UI elements needed before the task is started.
     */
    protected void showProgressDialog() {

        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebViewUiActivity", "onTaskStart --- START");
        }

        // A dialog that exists but is hidden is shown again; one already showing is left alone, so
        // repeated calls don't stack dialogs.
        if (progressDialog != null && !progressDialog.isShowing()) {

            progressDialog.show();

        } else if (progressDialog == null || !progressDialog.isShowing()) {

            //build progress dialog
            progressDialog = new LoadingProgressDialog(this);
            // The status text is the fixed string WebViewUiActivity; getLoadingText is not used
            // here.
            progressDialog.setStatusText("WebViewUiActivity");
            progressDialog.show();
        }

    }

    /**
     * Hide the progress view once the task ends.
     */
    protected void endTaskProgress() {

        if (AppSettings.getInstance().isOnline()) {
            Log.d("WebViewUiActivity", "onTaskEnd --- START");
        }

        // Ending a task drops the dialog, so the next showProgressDialog builds a new one.
        dismissProgressDialog();
    }


}
