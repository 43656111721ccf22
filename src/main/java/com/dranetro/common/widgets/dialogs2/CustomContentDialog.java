/*
 * Shows web content in a dialog built around a WebView, with a loading overlay, close and back
 * controls, and optional CSS injected from the content string. The constructor reads a three-flag
 * config and takes the start URL and allowed domain from string-array resources. initViews then
 * wires the WebView clients and a JavaScript bridge that serves the CSS. Each finished page passes
 * through onPageLoaded twice: first to inject the CSS (plus a viewport tag in wide mode), then,
 * with cssInjected set, to reveal the page according to loadAction. Off-domain links open
 * externally, and certain job-search links stop loading and notify the host context through
 * ItemRemovedListener.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.ItemRemovedListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.IntentUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.utils.helpers.CssProvider;

import java.util.Timer;
import java.util.TimerTask;

public class CustomContentDialog extends Dialog {

    /**
     * Switches onPageLoaded between its two passes: false means CSS is still to be injected, true
     * means reveal the page. handleLoadAction resets it for the next page.
     */
    private boolean cssInjected = false;
    /**
     * Comes from config[0]; turns on the WebView wide viewport and makes injectCss add a
     * fixed-scale viewport meta tag.
     */
    private boolean wideViewPort = false;
    /**
     * Selects how handleLoadAction reveals the page; no method here changes it, so case 2 always
     * applies.
     */
    private int loadAction = 2;
    /**
     * CSS text served to the page through the bridge; null or blank content skips injection.
     */
    private String content = null;
    /**
     * Substring that a lowercased URL must contain to stay in the WebView; null or blank turns the
     * check off.
     */
    private String allowedDomain = null;
    /**
     * Last non-blank finished URL, reloaded when the contact link is intercepted.
     */
    private String returnUrl = "";
    private String initialUrl = null;
    private ItemRemovedListener callback = null;
    private LinearLayout loadingLayout = null;

    private View contentView = null;

    private TimerTask hideTask = null;
    private Timer hideTimer = null;

    /**
     * The context must implement ItemRemovedListener, or the cast throws ClassCastException.
     * config is read only when it has at least three entries: [0] wide viewport, [1] use the first
     * web URL resource, [2] cancelable. A null or shorter array keeps the defaults.
     */
    public CustomContentDialog(Context context, int theme, String dialogContent, boolean[] config){
        super(context, theme);

        content = dialogContent;
        callback = (ItemRemovedListener) context;
        if (config != null && config.length >= 3){
            wideViewPort = config[0];
            // Runs before inflation; it needs only getContext, not the views.
            applyConfig(config[1], content);
            setCancelable(config[2]);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(ResourceIds.LayoutIds.custom_content_view, null, false);
        initViews();
    }

    public CustomContentDialog(Context context, String dialogContent, boolean[] config){
        this(context, android.R.style.Theme_Light, dialogContent, config);
    }

    // helpers
    private void showLoadingScreen(WebView browser){
        if (loadingLayout != null){
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (browser != null){
            browser.setVisibility(View.INVISIBLE);
        }
    }

    private void onPageLoaded(WebView browser, String url){
        // A null or blank url keeps the previous returnUrl.
        if (url != null && !"".equals(url.trim())){
            returnUrl = url;
        }

        if (browser != null){
            if (cssInjected){
                handleLoadAction(browser, url, loadAction);
            }else{
                injectCss(browser, url);
            }
        }
    }

    /**
     * Clears cssInjected first, so the next page finish injects again. Case 1 only schedules a
     * 2-second overlay hide. Case 2 shows the WebView now and hides the overlay 1.5 seconds later.
     * Any other value shows the WebView and leaves the overlay untouched.
     */
    private void handleLoadAction(WebView browser, String url, int loadAction){
        cssInjected = false;
        switch (loadAction){
            case 1:
                scheduleHideLoading();
                break;
            case 2:
                browser.setVisibility(View.VISIBLE);
                if (loadingLayout != null){
                    loadingLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() { loadingLayout.setVisibility(View.GONE); }
                    }, 1500L);
                }
                break;
            default:
                browser.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void applyConfig(boolean useUrl, String dialogContent){
        content = dialogContent;
        String[] urls = null;
        if (useUrl) {
            urls = AppUtils.getStringArrayResource(getContext(),
                    ResourceIds.ArrayIds.custom_content_weburls);
            if (urls != null && urls.length > 0) {
                // Only the first entry of each array is used; an array of three URLs yields its
                // first as initialUrl.
                initialUrl = urls[0];
            }
        }
        // The allowed domain is read whether or not useUrl is set.
        urls = AppUtils.getStringArrayResource(getContext(),
                ResourceIds.ArrayIds.custom_content_domains);
        if (urls != null && urls.length > 0){
            allowedDomain = urls[0];
        }
    }

    // initializers
    private void initViews(){
        // Must come before setContentView, which is called at the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        loadingLayout = (LinearLayout) contentView.findViewById(ResourceIds.ViewIds.llLoadingScreen);

        TextView closeBrowser = (TextView) contentView.findViewById(ResourceIds.ViewIds.tvCloseBrowser);
        if (closeBrowser != null){
            closeBrowser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dismiss(); }
            });
        }

        final WebView browser = (WebView) contentView.findViewById(ResourceIds.ViewIds.customContentBrowser);
        TextView goBack = (TextView) contentView.findViewById(ResourceIds.ViewIds.tvGoBack);
        if (goBack != null){
            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { goBack(); }
            });
        }

        WebViewUtils.enableDebuggingInDebugBuild(getContext());
        WebViewUtils.enableJavaScript(browser);
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoaded(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page hides the WebView and shows the overlay until the load action
                // reveals it.
                showLoadingScreen(view);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged, and only when settings report online.
                if (AppSettings.getInstance().isOnline()) {
                    Log.d("CustomContentDialog", "onReceivedError --- errorCode:"
                            + errorCode
                            + ", description:" + (description == null ? "" : description)
                            + ", failingUrl" + (failingUrl == null ? "" : failingUrl));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && !url.equalsIgnoreCase("")){
                    // links outside the allowed domain open externally
                    if (allowedDomain != null && !"".equals(allowedDomain.trim())){
                        // The URL is lowercased before the substring test. A URL without the
                        // domain is handed to IntentUtils, and returning true keeps it out of the
                        // WebView.
                        if (!url.toLowerCase().contains(allowedDomain)){
                            IntentUtils.displayUrl(getContext(), url, "");
                            return true;
                        }
                    }
                    // Job-search entry links, matched either exactly or by a query marker, stop
                    // loading and report code 1 to the host; returning true cancels the WebView
                    // navigation.
                    if (url.equalsIgnoreCase("https://www.workforce-board.example/altentry.asp?action=indguest&whereto=jobs")) {
                        view.stopLoading();
                        if (callback != null) {
                            callback.onItemRemoved(1);
                        }
                        return true;
                    }else if (url.equalsIgnoreCase("https://www.workforce-board.example/jobbanks/default.asp?p=0&session=jobsearch&geo=")){
                        view.stopLoading();
                        if (callback != null) {
                            callback.onItemRemoved(1);
                        }
                        return true;
                    }else if (url.toLowerCase().contains("whereto=jobs")){
                        view.stopLoading();
                        callback.onItemRemoved(1);
                        return true;
                    }else if (url.toLowerCase().contains("session=jobsearch")){
                        view.stopLoading();
                        callback.onItemRemoved(1);
                        return true;
                    }else if (url.equalsIgnoreCase("https://www.workforce-board.example/vosnet/ContactUs.aspx?tab=2")) {
                        view.stopLoading();
                        view.loadUrl(returnUrl);
                        if (callback != null) {
                            callback.onItemRemoved(0);
                        }
                        return true;
                    }
                }
                // Every other URL gets the default WebViewClient handling, which loads it in this
                // WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        browser.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage == null){ return false; }
                // Console output is logged only when settings report online; the default handling
                // still runs.
                if (AppSettings.getInstance().isOnline()) {
                    Log.d("ChromeClient", "onConsoleMessage - line no. " + consoleMessage.lineNumber()
                            + ", sourceId:" + (consoleMessage.sourceId() != null ? consoleMessage.sourceId() : "")
                            + ", message:" + (consoleMessage.message() != null ? consoleMessage.message() : ""));
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        if (wideViewPort){
            browser.getSettings().setUseWideViewPort(true);
        }

        // The bridge holds the CSS and is exposed to page scripts as customJsBridge, the name the
        // injected script calls.
        CssProvider jsBridge = new CssProvider();
        if (content != null){ jsBridge.setCss(content); }

        browser.addJavascriptInterface(jsBridge, "customJsBridge");

        DisplayMetrics metrics = DeviceUtils.getScreenMetrics(getContext());
        // Slides the content in from the left as the dialog is built.
        contentView.startAnimation(ViewStyleUtils.createSlideInLeftAnimation(getContext(), metrics, new int[]{500, 0, 0}));

        setContentView(contentView);
    }

    // functionality
    private void injectCss(WebView browser, final String url) {

        // Blank content skips injection, but cssInjected is still set, so the page is revealed the
        // same way.
        if (content != null && !"".equals(content.trim())){
            // Appends a style element holding the bridge CSS to document.head; a javascript: URL
            // runs the script in the current page without navigating.
            if (!wideViewPort) {
                final StringBuilder script = new StringBuilder();
                    script.append("javascript:if(customJsBridge!=null && customJsBridge.css()!=null){");
                    script.append("var text=customJsBridge.css();");
                    script.append("var tnode=document.createTextNode(text);");
                    script.append("var style=document.createElement(\"style\");");
                    script.append("style.setAttribute(\"type\",\"text/css\");");
                    script.append("style.appendChild(tnode);");
                    script.append("document.head.appendChild(style);}else{console.log(\"JS BRIDGE is null\");}");
                browser.loadUrl(script.toString());
            }else{
                // Wide mode first adds a viewport meta tag that pins the width to the device and
                // the scale to 1.0 with zoom off, then adds the same style element.
                final StringBuilder script = new StringBuilder();
                    script.append("javascript:var elem =document.createElement(\"meta\");");
                    script.append("elem.setAttribute(\"name\",\"viewport\");");
                    script.append("elem.setAttribute(\"content\",\"initial-scale=1.0, width=device-width, user-scalable=no, " +
                            "minimum-scale=1.0, maximum-scale=1.0\");");
                    script.append("document.head.appendChild(elem); if(customJsBridge!=null && customJsBridge.css()!=null){");
                    script.append("var text=customJsBridge.css();");
                    script.append("var tnode=document.createTextNode(text);");
                    script.append("var style=document.createElement(\"style\");");
                    script.append("style.setAttribute(\"type\",\"text/css\");");
                    script.append("style.appendChild(tnode);");
                    script.append("document.head.appendChild(style);}else{console.log(\"JS BRIDGE is null\");}");
                browser.loadUrl(script.toString());
            }
        }
        cssInjected = true;
        // Re-enters onPageLoaded, which now takes the reveal branch because cssInjected is true.
        onPageLoaded(browser, url);
    }

    // nav
    private void goBack(){
        // Looks the WebView up again, since initViews keeps it only as a local.
        WebView browser = (WebView) contentView.findViewById(ResourceIds.ViewIds.customContentBrowser);
        if (browser != null && browser.canGoBack()){
            browser.goBack();
        }
    }

    /**
     * Cancels any pending task and timer before scheduling, so only the latest page's hide runs, 2
     * seconds after this call.
     */
    private void scheduleHideLoading(){
        if (hideTask != null){
            hideTask.cancel();
        }
        hideTask = newHideTask();
        if (hideTimer != null){
            hideTimer.cancel();
            hideTimer.purge();
        }
        // A cancelled Timer cannot schedule again, so a new one is created each time.
        hideTimer = new Timer();
        try {
            hideTimer.schedule(hideTask, 2000L);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private TimerTask newHideTask(){
        return new TimerTask() {
            @Override
            public void run() {
                if (loadingLayout == null){
                    cancel();
                    return;
                }
                // TimerTask runs on the timer's background thread; post moves the visibility
                // change onto the UI thread.
                loadingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
                cancel();
            }
        };
    }

    // public functions
    public void loadInitialUrl(){
        // Does nothing when no start URL was resolved or set.
        if (initialUrl != null && !initialUrl.equalsIgnoreCase("")){
            WebView browser = (WebView)contentView.findViewById(ResourceIds.ViewIds.customContentBrowser);
            browser.loadUrl(initialUrl);
        }
    }

    public void setInitialUrl(String url){
        // Replaces the resource-derived URL; it takes effect on the next loadInitialUrl call.
        initialUrl = url;
    }

    @Override
    protected void onStop() {
        if (hideTask != null){
            // Cancels a pending overlay hide and purges cancelled tasks from the timer's queue
            // before the dialog stops.
            hideTask.cancel();
        }
        if (hideTimer != null){
            hideTimer.purge();
        }
        super.onStop();
    }
}
