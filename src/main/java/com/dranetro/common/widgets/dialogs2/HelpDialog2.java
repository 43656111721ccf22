/*
 * Shows web help pages in a non-cancelable dialog with a colored title bar, a close button, a
 * WebView, a centered spinner and optional back/forward buttons. The constructor builds the whole
 * view tree, and show() starts the load. Each page start hides the WebView and shows the spinner.
 * When makeResponsive is set, the first finish event runs a javascript: URL from buildScript, and
 * that script calls the bridge's isAdded to finish a second pass that hides the spinner, reveals
 * the page and recolors the controls. Without makeResponsive the first finish event does the
 * second pass directly. The bridge also sends page titles back to the title bar.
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
import android.view.ViewGroup;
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

import com.dranetro.common.Listeners;
import com.dranetro.common.ResourceIds.ColorIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.StyleIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.IntentUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.helpers.JsBridge;

public class HelpDialog2 extends Dialog {

    /**
     * Style used by the short constructor; it is static, so every instance built that way shares
     * it.
     */
    private static int defaultDialogStyle = StyleIds.dialogAppearance;

    /**
     * Receives the URL of any link whose lowercased form contains ".pdf", through onResult,
     * instead of the WebView loading it.
     */
    Listeners.Listener listener = null;
    private TextView titleView = null;
    private WebView webView = null;
    private ProgressBar progressBar = null;

    /**
     * Handed to the page by the bridge's getStyle and appended there as a style element. A null
     * value makes the injected script skip that step.
     */
    private String customCss = null;
    /**
     * Written from the bridge's setTitle and read inside a runnable posted to the title view, so
     * the text shown is whatever value it holds when the runnable runs.
     */
    private String pageTitle = null;
    private String url = null;
    private String defaultUrl = null;
    /**
     * Checked only when useDefault is set. The URL is lowercased before the contains check and
     * this value is not, so only a lowercase domain can match.
     */
    private String domain=null;

    /**
     * Read while the constructor builds the layout and again after each page finish. Changing it
     * after construction cannot add or remove the buttons.
     */
    private boolean showWebControls = false;
    /**
     * Alternates between the two handlePageFinished passes: false means the next finish should
     * inject, and true means the next finish is the bridge's completion call.
     */
    private boolean cssInjected = false;
    /**
     * Set by shouldOverrideUrlLoading when a URL is blocked or sent elsewhere. While it is true,
     * the finish pass leaves the WebView hidden. Each page start clears it.
     */
    private boolean hideView = false;
    /**
     * Chooses between the full injected script (title lookup, header hiding, CSS and script) and
     * one that only adds the viewport tag and calls back.
     */
    private boolean injectScripts = true;
    /**
     * When false, handlePageFinished skips injection and reveals the page on the WebView's own
     * finish event.
     */
    private boolean makeResponsive = true;
    /**
     * When true, show() loads defaultUrl first, and a finished page whose URL contains
     * "vosnet/default" is replaced by url.
     */
    private boolean useDefault = false;
    /**
     * Becomes a text zoom of 150 percent when true and 75 percent when false. It is applied once,
     * when the WebView is created.
     */
    private boolean largeText = true;

    /**
     * Only a non-blank value adds the script-appending block to buildScript's output, and the page
     * fetches it through the bridge's getScript.
     */
    private String script = null;

    /**
     * Every field is assigned before initialize(), which needs them because it builds the views
     * from showWebControls, largeText and customCss. No page is loaded here; loading waits for
     * show().
     */
    public HelpDialog2(Context context, int dialogStyle,
                       String url, String customCss,
                       boolean injectScripts, boolean showWebControls,
                       boolean makeResponsive, boolean largeText, Listeners.Listener listener) {
        super(context, dialogStyle);
        this.url = url;
        this.customCss = customCss;
        this.injectScripts = injectScripts;
        this.showWebControls = showWebControls;
        this.makeResponsive = makeResponsive;
        this.listener = listener;
        this.largeText=largeText;
        initialize();
    }

    /**
     * Uses an empty URL and empty CSS, no web controls, no responsive injection and large text.
     * With this constructor show() loads nothing until setUrl supplies a non-blank URL.
     */
    public HelpDialog2 (Context context, boolean injectScripts, Listeners.Listener listener) {
        this(context, defaultDialogStyle,
                "", "", injectScripts,
                false, false, true, listener);
    }

    /**
     * Type 0 makes the back button and type 1 the forward button. Any other type returns a bare
     * TextView with no id, text or click handler. Margins and padding here are raw pixels, not dp.
     */
    private TextView createControlButton(int buttonType) {
        TextView tvControl = new TextView(getContext());
        tvControl.setContentDescription(AppUtils.getResourceString(getContext(), StringIds.cd_webControls));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 6;
        tvControl.setLayoutParams(layoutParams);
        tvControl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvControl.setPadding(5, 0, 5, 0);

        switch (buttonType) {
            case 0: //back
                tvControl.setId(ViewIds.tvWebControlBack);
                tvControl.setText("<");
                tvControl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click does nothing when the WebView has no history in that direction,
                        // so a button can stay tappable while it is drawn black.
                        if (webView != null) {
                            if (webView.canGoBack()) {
                                webView.goBack();
                            }
                        }
                    }
                });
                break;

            case 1: //forward
                tvControl.setId(ViewIds.tvWebControlForward);
                tvControl.setText(">");
                tvControl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webView != null) {
                            if (webView.canGoForward()) {
                                webView.goForward();
                            }
                        }
                    }
                });
                break;

            default:
                break;
        }


        return tvControl;
    }

    /**
     * requestWindowFeature must come before setContentView, because Android rejects feature
     * requests once content has been added. Since the dialog is not cancelable, the back key does
     * nothing, and it closes only through the X button or onStop.
     */
    private void initialize() {
        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                "init --- START --- strCss: "
                + (customCss==null?"":customCss));
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
    }

    /**
     * Codes match createControlButton: 0 is back, 1 is forward and 2 is both. Views are found by
     * id, so when the controls were not built, the lookups return null and nothing is recolored.
     * Enabled buttons take the client color and disabled ones turn black.
     */
    private void updateControlColors(int controlButton, boolean enableControl) {
        TextView tvBack = null;
        TextView tvForward = null;

        switch (controlButton) {
            case 0: //back
                tvBack = (TextView)findViewById(ViewIds.tvWebControlBack);
                break;

            case 1: //forward
                tvForward = (TextView)findViewById(ViewIds.tvWebControlForward);
                break;

            case 2: //both
                tvForward = (TextView)findViewById(ViewIds.tvWebControlForward);
                tvBack = (TextView)findViewById(ViewIds.tvWebControlBack);
                break;

            default:
                break;
        }

        if (tvBack != null) {
            if (enableControl) {
                // A stored client color of 0 counts as unset, so the color resource is used in its
                // place. The title bar applies the same rule.
                if (AppSettings.getInstance().getClientColor1()!=0) {
                    tvBack.setTextColor(AppSettings.getInstance().getClientColor1());
                } else tvBack.setTextColor(ViewStyleUtils.getColorCompat(getContext(),
                        ColorIds.client_color1));
            } else tvBack.setTextColor(Color.BLACK);
        }

        if (tvForward != null) {
            if (enableControl) {
                if (AppSettings.getInstance().getClientColor1()!=0) {
                    tvForward.setTextColor(AppSettings.getInstance().getClientColor1());
                } else tvForward.setTextColor(ViewStyleUtils.getColorCompat(getContext(),
                        ColorIds.client_color1));
            } else tvForward.setTextColor(Color.BLACK);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {

        webView.getSettings().setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new JsBridge() {
            @Override
            @JavascriptInterface
            public String getScript() {
                if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                        "getScript --- START");
                return script;
            }

            @Override
            @JavascriptInterface
            public String getStyle() {
                if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                        "getStyle --- START");
                return customCss;
            }

            @Override
            @JavascriptInterface
            public void isAdded() {
                if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                        "isAdded --- START");
                handlePageFinished(null, 1);
            }

            @JavascriptInterface
            public void setTitle(String title) {
                if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                        "setTitle --- START");
                // A null, empty or all-whitespace title is ignored, so the title bar keeps its
                // previous text.
                if (title != null && !"".equals(title.trim())) {
                    if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                            "setTitle --- pageTitle:" + title);
                    pageTitle = title;
                    setPageTitle();
                }
            }
        }, "GSI_JS_BRIDGE");
    }

    /**
     * Example with makeResponsive set: onPageFinished calls with origin 0 while cssInjected is
     * false, so the flag becomes true and the script is injected. The script's isAdded then calls
     * with origin 1. The flag is true, so the spinner hides after 2000 ms, the WebView shows after
     * 2200 ms unless hideView is set, and the flag returns to false for the next page.
     */
    private void handlePageFinished(String pageUrl, int origin) { //origin: 0 = webview, 1 = javascripts
        if (AppSettings.getInstance().isOnline()) {
            Log.d("RegistrationHelpDialog","handlePageFinished --- START location=" + origin
                    + ", bMakeResponsive=" + makeResponsive
                    + ", bCssInjected=" + cssInjected
                    + ", bHideView=" + hideView);
        }

        if (useDefault) {
            // Redirect case: a page URL containing "vosnet/default" in any letter case, together
            // with a non-blank url, loads url and returns early, so no injection happens and
            // cssInjected does not change.
            if (pageUrl != null && !"".equals(pageUrl.trim())) {
                if (pageUrl.toLowerCase().contains("vosnet/default")) {
                    if (AppSettings.getInstance().isOnline()) {
                        Log.d("RegistrationHelpDialog","handlePageFinished -- bUseDefault:"
                                + useDefault + ", url:" + (pageUrl==null?"":pageUrl));
                    }
                    if (url != null && !"".equals(url.trim())) {
                        if (AppSettings.getInstance().isOnline()) {
                            Log.d("RegistrationHelpDialog","handlePageFinished -- strUrl:"
                                    + (url==null?"":url));
                        }
                        webView.loadUrl(url);
                        return; //exit out of method here.
                    }
                }
            }
        }

        if (makeResponsive && !cssInjected) {
            cssInjected = true;
            injectCss();
        } else {
            hideProgressIndicator();
            if (!hideView) {
                adjustWebViewVisibility(1); //show web view
            }
            cssInjected = false;

            if (showWebControls) {
                // Posted because this method can be running on the bridge thread, while canGoBack
                // and canGoForward must be read on the UI thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateNavigationControls();
                    }
                });
            }
        }
    }

    /**
     * Builds a RelativeLayout with the title bar on top, the WebView below it and above the
     * controls, the spinner centered, and the controls along the bottom. The spinner is added
     * after the WebView, so it is drawn over it. The window background is made transparent so only
     * the white container shows.
     */
    private View createContentView() {
        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                "getRegistrationHelpContentView --- START");

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        RelativeLayout containerLayout = new RelativeLayout(getContext());
        containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        containerLayout.setBackgroundColor(Color.WHITE);

        RelativeLayout titleBar = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The padding values here and on the title text are raw pixels.
        titleBar.setPadding(0, 10, 0, 10);
        titleBar.setLayoutParams(titleBarParams);
        if (AppSettings.getInstance().getClientColor1()!=0) {
            titleBar.setBackgroundColor(AppSettings.getInstance().getClientColor1());
        } else titleBar.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ColorIds.client_color1));
        // The id has to be set because the WebView's BELOW rule refers to it.
        titleBar.setId(ViewIds.regHelpTitleBar);

        titleView = new TextView(getContext());
        titleView.setContentDescription(AppUtils.getResourceString(getContext(), StringIds.mreg_cd_dialogtitle));
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setId(ViewIds.tvRegHelpPageTitle);
        titleView.setPadding(0, 10, 0, 10);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        TextView tvClose = new TextView(getContext());
        tvClose.setContentDescription(AppUtils.getResourceString(getContext(), StringIds.cd_closeView));
        tvClose.setId(ViewIds.tvRegHelpPageClose);
        tvClose.setText("X");
        tvClose.setTextColor(Color.WHITE);
        tvClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tvClose.setPadding(5, 5, 5, 5);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is centered across the full bar width, and the close button is pinned right.
        // Both are centered vertically.
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.rightMargin = 5;
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        tvClose.setLayoutParams(layoutParams2);

        titleBar.addView(titleView);
        titleBar.addView(tvClose);

        containerLayout.addView(titleBar);

        // The WebView's ABOVE rule names llWebControls before that view exists. RelativeLayout
        // resolves ids at layout time, so adding the buttons later still places the WebView above
        // them.
        webView = createWebView();
        containerLayout.addView(webView);

        progressBar = new ProgressBar(getContext());
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(progressBarParams);
        containerLayout.addView(progressBar);

        if (showWebControls) {
            RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            LinearLayout llButtons = new LinearLayout(getContext());
            llButtons.setLayoutParams(buttonLayoutParams);
            llButtons.setOrientation(LinearLayout.HORIZONTAL);
            llButtons.setId(ViewIds.llWebControls);

            llButtons.addView(createControlButton(0));
            llButtons.addView(createControlButton(1));

            containerLayout.addView(llButtons);
        }

        // Get animations
        DisplayMetrics displayMetrics = DeviceUtils.getScreenMetrics(getContext());
        // Plays a slide-in-from-bottom animation that ViewStyleUtils builds from the screen
        // metrics. The int array is passed to it as is.
        containerLayout.startAnimation(ViewStyleUtils.createSlideInBottomAnimation(getContext(), displayMetrics,
                new int[]{500, 0, 0}));

        return containerLayout;
    }

    /**
     * Code 0 hides the WebView at once, and code 1 shows it after 2200 ms, which is 200 ms after
     * the spinner's delayed hide. INVISIBLE keeps the view's layout space, so nothing else moves.
     * Any other code does nothing. Both changes are posted, so the method can be called from the
     * bridge thread.
     */
    private void adjustWebViewVisibility(int altVisibilityCode) {
        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                "adjustWebViewVis --- START");
        switch (altVisibilityCode) {
            case 0: //hide the web view
                if (webView != null) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                break;

            case 1: //show the web view after a delay
                if (webView != null) {
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.setVisibility(View.VISIBLE);
                        }
                    }, 2200);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Posting lets both the WebView client and the bridge thread call this.
     */
    private void showProgressIndicator() {
        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                "showProgressIndicator --- START");
        if (progressBar != null) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The 2000 ms delay keeps the spinner up while the injected CSS and viewport tag settle.
     */
    private void hideProgressIndicator() {
        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                "hideProgressIndicator --- START");
        if (progressBar != null) {
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    /**
     * Text is set in a runnable posted to the title view, so this can run from the bridge thread.
     */
    private void setPageTitle() {
        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                "setPageTitle --- START");
        if (pageTitle != null && !"".equals(pageTitle.trim())) {
            if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                    "setPageTitle --- strPageTitle:" + pageTitle);
            if (titleView != null) {
                titleView.post(new Runnable() {
                    @Override
                    public void run() {
                        titleView.setText(pageTitle);
                    }
                });
            }
        } else if (AppSettings.getInstance().isOnline())
            Log.d("RegistrationHelpDialog", "setPageTitle --- strPageTitle is null, blank, or just whitespaces");
    }

    /**
     * Creates the help WebView, sizes it between the title bar and the controls, and sets its text
     * zoom and wide viewport. Its client sends page start and finish events into this dialog's
     * state machine, and the JS bridge is attached at the end.
     */
    private WebView createWebView() {
        //setting the layout of the new WebView

        WebView vwWebViewHelp = new WebView(getContext());

        RelativeLayout.LayoutParams webPageLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webPageLayoutParams.addRule(RelativeLayout.BELOW, ViewIds.regHelpTitleBar);

        if (showWebControls) webPageLayoutParams.addRule(RelativeLayout.ABOVE, ViewIds.llWebControls);

        // setTextZoom is only available from API level 14, so older devices keep the default zoom.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            vwWebViewHelp.getSettings().setTextZoom((largeText?150:75));
        }

        vwWebViewHelp.setLayoutParams(webPageLayoutParams);
        // A wide viewport makes the WebView honor the page's viewport meta tag, including the
        // device-width tag that buildScript adds.
        vwWebViewHelp.getSettings().setUseWideViewPort(true);

        vwWebViewHelp.setWebChromeClient(new WebChromeClient());
        vwWebViewHelp.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                handlePageFinished(url, 0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                handlePageStarted();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (AppSettings.getInstance().isOnline()) {
                    Log.d("RegistrationHelpDialog",
                            "shouldOverrideUrlLoading --- url=" + (url==null?"":url));
                }

                boolean returnValue = false;
                // Cleared for every request, so a block from an earlier link cannot affect this
                // one.
                hideView = false;

                // A null or blank URL is left to the default handling.
                if (url!=null && !"".equals(url.trim())) {

                    if (url.toLowerCase().contains("facebook")) {
                        hideView=true;
                    }
                    else if (url.toLowerCase().contains("multi-session")) {
                        hideView=true;
                    }
                    else if (url.toLowerCase().contains("multisession")) {
                        hideView=true;
                    }
                    else if (url.toLowerCase().contains("timeout")) {
                        hideView=true;
                    }
                    else if (url.toLowerCase().contains("logoff")) {
                        hideView=true;
                    }
                    else if (url.toLowerCase().contains("occupation_onet")) {
                        hideView=true;
                    }
                    else if (url.toLowerCase().contains(".pdf")) {
                        hideView=true;
                        if (listener!=null) {
                            listener.onResult(url);
                        }
                    }
                    else if (useDefault) {
                        if (domain!=null && !"".equals(domain.trim())) {
                            if (AppSettings.getInstance().isOnline()) {
                                Log.d("RegistrationHelpDialog", "shouldOverrideUrlLoading"
                                        + " - bIsWithinDomain:" + injectScripts);
                            }
                            // Only with useDefault and a non-blank domain: a URL outside the
                            // domain opens through IntentUtils and the dialog closes.
                            if (!url.toLowerCase().contains(domain)) {
                                hideView=true;
                                IntentUtils.displayUrl(getContext(), url, "");
                                dismiss();
                            }
                        }
                    }

                    // Each branch that sets hideView also blocks the load. The out-of-domain
                    // branch has already handed the URL to IntentUtils and dismissed the dialog.
                    if (hideView) {
                        returnValue=true;
                    }
                    else returnValue = super.shouldOverrideUrlLoading(view, url);
                }
                else returnValue = super.shouldOverrideUrlLoading(view, url);

                return returnValue;
            }
        });

        configureWebView(vwWebViewHelp);
        return vwWebViewHelp;
    }

    /**
     * Hiding the WebView at each start means the page appears only after the finish pass, and,
     * when makeResponsive is set, after the injected CSS is in place.
     */
    private void handlePageStarted() {
        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog", "handlePageStarted --- START");
        hideView = false;
        showProgressIndicator();
        adjustWebViewVisibility(0);
    }

    /**
     * Maps history to color codes: back and forward both available gives 2 enabled, only back
     * gives 0, only forward gives 1, and neither gives 2 disabled, which turns both buttons black.
     */
    private void updateNavigationControls() {
        if (webView != null) {
            if (webView.canGoBack() && webView.canGoForward()) {
                updateControlColors(2, true);
            }
            else if (webView.canGoBack() && !webView.canGoForward()) {
                updateControlColors(0, true);
            }
            else if (webView.canGoForward() && !webView.canGoBack()) {
                updateControlColors(1, true);
            }
            else updateControlColors(2, false);
        }
    }

    /**
     * Loading a javascript: URL runs the script inside the current page without navigating, so no
     * new start or finish event fires. The script reports back through isAdded.
     */
    private void injectCss() {
        if (AppSettings.getInstance().isOnline())
            Log.d("RegistrationHelpDialog", "injectCss --- START");

        if (webView != null) {
            webView.loadUrl(buildScript());
        }
    }

    /**
     * Builds one javascript: URL. It always adds a device-width viewport meta tag that blocks user
     * scaling. When AppSettings reports charging, it adds a click logger. When injectScripts is
     * set, it looks up the title in element "lblTitle" and then in "ctl00_mstInstructions", hides
     * "mstTopHeader", and appends the bridge CSS. Every variant ends by calling
     * GSI_JS_BRIDGE.isAdded inside a bridge null check.
     */
    private String buildScript() {
        StringBuilder scriptToLoad = new StringBuilder();
        scriptToLoad.append("javascript: ");
        scriptToLoad.append("var mdata = document.createElement(\"meta\"); ");
        scriptToLoad.append("mdata.setAttribute(\"name\",\"viewport\"); ");
        scriptToLoad.append("mdata.setAttribute(\"content\",\"width = device-width, initial-scale = 1.0, user-scalable = no\"); ");
        scriptToLoad.append("document.head.appendChild(mdata); ");

        if (AppSettings.getInstance().isOnline()) Log.d("RegistrationHelpDialog",
                "getScriptsToLoad --- script:" + scriptToLoad.toString());

        // The diagnostic listener is added only when AppSettings reports charging. It writes each
        // click target, its id and its class list to the console.
        if (AppSettings.getInstance().isCharging()) {
            Log.d("RegistrationHelpDialog", "injectCss --- add click event listener");
            scriptToLoad.append("document.addEventListener(\"click\",targetDiagnostic); ");
            scriptToLoad.append("function targetDiagnostic(e){");
            scriptToLoad.append("if(e!=null){console.log(e);");
            scriptToLoad.append("if(e.target!=null){");
            scriptToLoad.append("console.log(\"TARGET: \"+e.target);");
            scriptToLoad.append("if(e.target.id!=null){");
            scriptToLoad.append("console.log(\"ID: \"+e.target.id);} ");
            scriptToLoad.append("if(e.target.classList!=null){");
            scriptToLoad.append("console.log(\"class list: \" + e.target.classList);");
            scriptToLoad.append("}}}}");
        }

        if (injectScripts) {
            // This brace opens a block that only the "}" appended after isAdded closes, in either
            // branch below. Both branches must keep that closing brace or the script will not
            // parse.
            scriptToLoad.append("if(GSI_JS_BRIDGE!=null){ ");
            scriptToLoad.append("console.log(\"GSI_JS_BRIDGE is not null\");");
            scriptToLoad.append("var lblTitle = document.getElementById(\"lblTitle\");");
            scriptToLoad.append("var bCalledBack=false; ");
            // The try block covers only the title lookup, so a failure there is logged and the
            // header hiding, CSS injection and isAdded callback still run.
            scriptToLoad.append("try{");
            scriptToLoad.append("if(lblTitle!=null){");
            scriptToLoad.append("console.log(\"Label title is not null, lblTitle:\"+lblTitle.innerText); ");
            scriptToLoad.append("bCalledBack=true;GSI_JS_BRIDGE.setTitle(lblTitle.innerText);");
            scriptToLoad.append("}else{");
            scriptToLoad.append("console.log(\"The label title is null.\");var ctlm=document.getElementById(\"ctl00_mstInstructions\");");
            scriptToLoad.append("if(ctlm!=null){console.log(\"ctl00_mstInstructions is not null\"); ");
            scriptToLoad.append("bCalledBack=true;GSI_JS_BRIDGE.setTitle(ctlm.innerText);");
            scriptToLoad.append("}else{console.log(\"Instructions statement span is null.\");}");
            scriptToLoad.append("}");
            scriptToLoad.append("}");
            scriptToLoad.append("catch(e){");
            scriptToLoad.append("if(e!=null){console.log(\"Error details: \"+e);}");
            scriptToLoad.append("else{console.log(\"Hit an error!\")}");
            scriptToLoad.append("}");
            scriptToLoad.append("if(!bCalledBack){console.log(\"No callback. Did not find span element.\");}");
            scriptToLoad.append("var mth = document.getElementById(\"mstTopHeader\");");
            scriptToLoad.append("if(mth!=null){mth.style.display=\"none\";}");
            scriptToLoad.append("var css=GSI_JS_BRIDGE.getStyle();");
            scriptToLoad.append("if(css!=null&&css!=undefined){");
            scriptToLoad.append("console.log(\"css is not null\");");
            scriptToLoad.append("var tnode = document.createTextNode(css);");
            scriptToLoad.append("var style=document.createElement(\"style\");");
            scriptToLoad.append("style.setAttribute(\"type\",\"text/css\"); ");
            scriptToLoad.append("style.appendChild(tnode);");
            scriptToLoad.append("console.log(\"append stylish child\");");
            scriptToLoad.append("document.head.appendChild(style);");
            scriptToLoad.append("}");

            // The script field is checked on the Java side when the URL is built, and the page
            // reads it again through getScript when the script runs.
            if (script!=null && !"".equals(script.trim())) {
                scriptToLoad.append(" var script=GSI_JS_BRIDGE.getScript();");
                scriptToLoad.append("if(script!=null&&script!=undefined){");
                scriptToLoad.append("console.log(\"script text is not null\");");
                scriptToLoad.append("var snode=document.createTextNode(script);");
                scriptToLoad.append("var selem=document.createElement(\"script\");");
                scriptToLoad.append("selem.setAttribute(\"type\",\"text/javascript\");");
                scriptToLoad.append("console.log(\"append script child\");");
                scriptToLoad.append("document.head.appendChild(selem);");
                scriptToLoad.append("}");
                scriptToLoad.append("GSI_JS_BRIDGE.isAdded();");
                scriptToLoad.append("}");
            }
            else {
                scriptToLoad.append("GSI_JS_BRIDGE.isAdded();");
                scriptToLoad.append("}");
            }
        }
        else {
            // Without injectScripts, only the viewport tag (and the click logger, if enabled) is
            // added before the completion callback.
            scriptToLoad.append("if(GSI_JS_BRIDGE!=null){");
            scriptToLoad.append("GSI_JS_BRIDGE.isAdded();");
            scriptToLoad.append("}");
        }

        return scriptToLoad.toString();
    }

    /**
     * Sets the url.
     * @param url Url to load into the web view.
     */
    public void setUrl(String url) {
        // Only stores the URL; nothing loads until the next show(). When the URL equals the
        // privacy policy URL resource, ignoring case, the title is set to the privacy statement
        // string right away, not posted, so call this on the UI thread. A title sent later by the
        // page replaces it.
        this.url=url;
        if (url!=null && !"".equals(url.trim())) {
            if (titleView!=null) {
                if (url.equalsIgnoreCase(AppUtils.getResourceString(getContext(), StringIds.privacy_policy_url))) {
                    titleView.setText(AppUtils.getResourceString(getContext(), StringIds.splash_cd_privacy_statement));
                }
            }
        }
    }

    /**
     * Takes effect at the next page finish; a page that has already loaded is not re-injected.
     */
    public void setMakeResponsive (boolean isResponsive) {
        makeResponsive = isResponsive;
    }

    /**
     * The page reads this through getStyle only when the injected script runs, so a change applies
     * from the next injection on.
     */
    public void setCustomCss (String css) {
        customCss=css;
    }

    /**
     * Dismisses the dialog whenever it reaches onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (useDefault && defaultUrl!=null && !"".equals(defaultUrl.trim())) {
            if (webView!=null) webView.loadUrl(defaultUrl);
        }
        else {
            if (url!=null && !"".equals(url.trim())) {
                if (webView!=null) webView.loadUrl(url);
            }
        }
    }
}
