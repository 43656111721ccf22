/*
 * Hosts a certification page in a WebView and links it to page script through the GSI_JS_BRIDGE
 * object. onCreate sets the 3000-series codes and flags, calls super.onCreate, builds the layout,
 * then wires the WebView. That wiring installs the client, whose onPageFinished drives
 * handlePageFinished. handlePageFinished either redirects default pages or alternates on isOffline
 * between injecting scripts and revealing the view. The bridge's styleLoaded also sets isOffline,
 * and isAdded sets scriptInjected, so page script and Java share those flags. Logging is gated
 * each time on AppSettings.getInstance().isOnline() rather than on a stored field.
 */
package com.dranetro.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.helpers.JsBridge;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.widgets.DataDumpDialog;
import com.dranetro.gsimobilewslib.ServiceModeManager;

public class VosCertUiActivity extends WebImplActivity {

    /**
     * Runs only the parent's help behaviour; the Reload button uses it when there is no WebView.
     */
    private void showDefaultDialog () {
        super.onHelpClicked();
    }

    private void initWebView () {
        // There is no null check on webView here, so this must only run after setContentView has
        // created it.
        refreshWebView(webView, false);
        WebViewUtils.enableJavaScript(webView);
        applyWebViewSettings(webView, new boolean[] { true, false, true });

        setupWebViewClient();
        setupChromeClient();

        if (useTitleBar) {
            WebViewUtils.applyTitleBarLayout(webView);
        }

        // Bridge methods are callable from page script as GSI_JS_BRIDGE.name(...) and run on a
        // WebView background thread. The object is exposed to pages loaded after this call.
        webView.addJavascriptInterface(new JsBridge() {

            /* (non-Javadoc)
             * @see com.dranetro.common.utils.helpers.JsBridge#getScript()
             */
            @JavascriptInterface
            @Override
            public String getScript () {
                // Both getScript and getStyle turn null content into "", so page script always
                // receives a string.
                return (jsContent != null) ? jsContent : "";
            }

            /* (non-Javadoc)
             * @see com.dranetro.common.utils.helpers.JsBridge#getStyle()
             */
            @JavascriptInterface
            @Override
            public String getStyle () {
                return (cssContent != null) ? cssContent : "";
            }

            /* (non-Javadoc)
             * @see com.dranetro.common.utils.helpers.JsBridge#isAdded()
             */
            @JavascriptInterface
            @Override
            public void isAdded () {
                // Page script reports through this bridge method that its additions are in place,
                // which sets scriptInjected. The page-finish cycle is driven by styleLoaded
                // instead.
                scriptInjected = true;
            }

            /* (non-Javadoc)
             * @see com.dranetro.common.utils.helpers.JsBridge#postMessage()
             */
            @JavascriptInterface
            @Override
            public String postMessage (int message_type) {
                // 2/3: NAICS code/description, 0/1: O*NET code/description
                String content = "";
                // Maps a numeric request to one stored value; an unknown code or a null field
                // yields "". For example, postMessage(2) returns naicsCode when it is set.
                if(message_type == 2 && naicsCode != null) {
                    content = naicsCode;
                } else if (message_type == 3 && naicsDescription != null) {
                    content = naicsDescription;
                } else if (message_type == 0 && onetCode != null) {
                    content = onetCode;
                } else if (message_type == 1 && onetDescription != null) {
                    content = onetDescription;
                };
                return content;
            }

            /* (non-Javadoc)
             * @see com.dranetro.common.utils.helpers.JsBridge#receiveMessage()
             */
            @SuppressLint("InlinedApi")
            @JavascriptInterface
            @Override
            public void receiveMessage (int message_type, String user_token) {
                // Base URL, quoted values are unwrapped
                if (message_type == 0) {
                    // Keeps the text between the first and the last single quote, so "x'abc'y"
                    // stores "abc"; text without a quote, including null, is stored unchanged.
                    baseUrl = (user_token != null && user_token.contains("'")) ?
                            user_token.substring(user_token.indexOf("'") + 1, user_token.lastIndexOf("'")) :
                            user_token;
                }
                else if (message_type == 2) {
                    // Stored as given, so userToken can be null here.
                    userToken = user_token;
                }
                else if (message_type == 1) {
                    // Type 1 only shows the text in a long toast, or "No message" when it is null.
                    Toast.makeText(VosCertUiActivity.this, (user_token != null) ?
                            "Web Context Message:" + user_token : "No message", Toast.LENGTH_LONG).show();
                }
                // Data Dump
                else if (message_type == 3) {
                    // A null or blank payload is ignored. No storage permission check is made
                    // before the dump dialog opens.
                    if (user_token != null && !"".equals(user_token.trim())) {
                        // Uses the Holo theme on Honeycomb and later, and Theme_Dialog below it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            new DataDumpDialog(VosCertUiActivity.this, android.R.style.Theme_Holo, user_token).show();
                        } else {
                            new DataDumpDialog(VosCertUiActivity.this, android.R.style.Theme_Dialog, user_token).show();
                        }
                    }
                }
                else if (message_type == 4) {
                    // Type 4 shows the text passed in, or a fixed fallback when it is null; other
                    // types are ignored.
                    Toast.makeText(VosCertUiActivity.this,
                            (user_token == null) ?
                                    "window.navigator data unavailable" : user_token,
                            Toast.LENGTH_LONG).show();
                }
            }

            /* (non-Javadoc)
             * @see com.dranetro.common.utils.helpers.JsBridge#scriptLoaded()
             */
            @JavascriptInterface
            @Override
            public void scriptLoaded() {
                // Keeps the behaviour inherited from JsBridge while still exposing the method to
                // page script.
                super.scriptLoaded();
            }

            /* (non-Javadoc)
             * @see com.dranetro.common.utils.helpers.JsBridge#styleLoaded()
             */
            @JavascriptInterface
            @Override
            public void styleLoaded () {
                // Sets the isOffline flag that handlePageFinished tests, so the page can mark its
                // styling as loaded.
                isOffline = true;
            }

        }, "GSI_JS_BRIDGE");
    }

    /* (non-Javadoc)
     * @see com.dranetro.common.WebImplActivity#onHelpClicked()
     */
    @Override
    protected void onHelpClicked () {

        // Unlike the parent, this help action does not run the inherited behaviour first, and its
        // button labels are literal strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Reload", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reload backpage or use default dialog ...
                if (webView != null) {
                    if(AppSettings.getInstance().isOnline()) Log.d("RegistrationActivity", "handleHelpLinkAction --- RELOAD");
                    // Reloads the current page and schedules a redraw; without a WebView it falls
                    // back to the parent's help.
                    webView.reload();
                    webView.postInvalidate();
                }
                else {
                    if(AppSettings.getInstance().isOnline()) Log.d("RegistrationActivity", "handleHelpLinkAction --- CONTINUE");
                    showDefaultDialog();
                }

                dialog.dismiss();

            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("Go Back", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Goes back in history when possible; otherwise it runs window.close() inside the
                // page. With no WebView the button only closes the menu.
                if (webView != null) {
                    if (webView.canGoBack()) {
                        if(AppSettings.getInstance().isOnline()) Log.d("RegistrationActivity", "handleHelpLinkAction --- going back");
                        webView.goBack();
                    }
                    else {
                        if(AppSettings.getInstance().isOnline()) Log.d("RegistrationActivity", "handleHelpLinkAction --- window close attempt now");
                        webView.loadUrl("javascript:window.close();");
                    }
                }

                dialog.dismiss();
            }
        });

        // Any earlier dialog is dismissed before the new one is stored, so only one menu is
        // tracked at a time.
        dismissAlertDialog ();
        alertDialog = builder.show();

    }

    /* (non-Javadoc)
     * @see com.dranetro.common.WebImplActivity#handlePageFinished(android.webkit.WebView, java.lang.String)
     */
    @Override
    protected void handlePageFinished (WebView view, String url) {
        if(AppSettings.getInstance().isOnline()) Log.d("VosCertUiActivity", "handlePageFinished --- START, URL:" + ((url != null) ? url : ""));
        // Every finished load sets scriptInjected and records its URL in backUrl before any
        // branching.
        scriptInjected = true;

        backUrl = url;

        if(url != null && !"".equals(url.trim())) {
            // The match ignores case. A default page whose URL also contains
            // "menu_start_page_dashboard" loads getLoadingText(3005); any other default page
            // clears allowZoom and loads getLoadingText(3001). For example,
            // ".../Default.aspx?p=MENU_START_PAGE_DASHBOARD" takes the 3005 path.
            if(url.toLowerCase().contains("default.aspx") || url.toLowerCase().contains("default.asp")) {
            	if(url.toLowerCase().contains("menu_start_page_dashboard")) {
            		view.loadUrl(getLoadingText(3005));
            	}
            	else {
            		allowZoom = false;
            		view.loadUrl(getLoadingText(3001));
            	}
                // Returning here skips injection and the visibility change for default pages.
                return;
            }
            else if(url.toLowerCase().contains("default")) {
                // The picker asset loads only when initialUrlCode equals 3006, which onCreate sets
                // to 3000. Control then still falls through to the injection logic below.
                if(initialUrlCode == 3006) {
                    view.loadUrl("file:///android_asset/web/picker.html");
                }
            }
        }

        // On the first finish of a page the flag is false, so it is set and the scripts are
        // injected. A later finish that finds the flag still true takes the branch below.
        if (!isOffline) {
            isOffline = true;
            injectWebScripts(url);
        }
        else {
            // The veil is hidden and the WebView shown only when pageAllowed is false. In both
            // cases the flag is reset so the next page starts with injection again.
            if(!pageAllowed) {
                if(AppSettings.getInstance().isOnline()) Log.d("VosCertUiActivity", "handlePageFinished --- hide Progress UI and Splash");
                hideVeilDelayed(1500);
                changeWebViewVisibility(1, 3000);
            }
            isOffline = false;
        }
    }

    @Override
    protected void setupWebViewClient () {
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished (WebView view, String url) {
                super.onPageFinished(view, url);
                handlePageFinished(view, url);
            }
            @Override
            public void onPageStarted (WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                handlePageStarted(view, url);
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                String errorImg = "android-weberror.png";
                // Only logs, and only when the URL names the error image and isOnline() is true;
                // the resource still loads.
                if(url != null && url.toLowerCase().contains(errorImg) && AppSettings.getInstance().isOnline()) {
                    Log.d("WebActivity", "onLoadResource --- can't find "+errorImg);
                }
                super.onLoadResource(view, url);
            }
            @Override
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                // Only a null URL gets the default behaviour; an empty string still goes to
                // overrideUrlLoading, whose return value decides whether the WebView skips the
                // load.
                return ((url != null) ?
                        overrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url));
            }
            @Override
            public void onScaleChanged (WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                handleScaleChange(view, oldScale, newScale);
            }
        });
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Assigned before super.onCreate runs. This screen uses the 3000-3004 code series, and it
        // sets keepActionBar but not debugLogging.
        keepActionBar = false;
        useRemoteJs = true;
        userDecisionCode = 3;
        helpUrlCode = 3003;
        customContentCode = 3004;
        cssUrlCode = 3002;
        initialUrlCode = 3000;
        interceptOnetNaics = true;
        isCertSite = AppSettings.getInstance().isVisible();

        // Read before super.onCreate and used below to choose the layout.
        String currentServiceMode = ServiceModeManager.getServiceMode(this);
        super.onCreate(savedInstanceState);
        DeviceUtils.hideKeyboard(VosCertUiActivity.this);

        // Exit should not be shown in ProductionServiceMode
        if(currentServiceMode != null && !"".equals(currentServiceMode.trim())) {
        	// The exit control is hidden only when the trimmed, lower-cased mode equals "prod"; a
        	// null or blank mode shows it.
        	if ("prod".equals(currentServiceMode.toLowerCase().trim())) {
        		setContentView(buildWebLayout(true, false, AppUtils.getResourceString(this, StringIds.weeklycert_module_title), AppUtils.getResourceString(this, StringIds.exit), AppUtils.getResourceString(this, StringIds.menu_action_options)));
        	}
        	else {
        		setContentView(buildWebLayout(true, true, AppUtils.getResourceString(this, StringIds.weeklycert_module_title), AppUtils.getResourceString(this, StringIds.exit), AppUtils.getResourceString(this, StringIds.menu_action_options)));
        	}
        }
        else {
        	setContentView(buildWebLayout(true, true, AppUtils.getResourceString(this, StringIds.weeklycert_module_title), AppUtils.getResourceString(this, StringIds.exit), AppUtils.getResourceString(this, StringIds.menu_action_options)));
        }

        // Must follow setContentView, because initWebView uses webView without a null check.
        initWebView();
        setupLayoutListener();
    }
}
