/*
 * Hosts the support pages in a WebView and connects page script to the activity through a bridge
 * object registered as GSI_JS_BRIDGE. onCreate sets the request codes, picks a layout by service
 * mode, then calls setupWebView, which applies settings, installs a WebViewClient that forwards
 * page start, finish, scale and URL events to the handle methods, and registers the bridge. The
 * page reads injected script, style and four stored values through the bridge and sends back a
 * base URL, a user token and text to show. The isOffline flag is written by both the bridge and
 * handlePageFinished and decides whether a finished page gets scripts injected or is revealed.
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

import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.utils.helpers.JsBridge;
import com.dranetro.common.widgets.DataDumpDialog;
import com.dranetro.gsimobilewslib.ServiceModeManager;

/**
 * @purpose - Web activity for the user support pages.
 * <p/>
 * This configures the WebView to allow JavaScript on the sub-system,
 * then a JS Bridge is provided so that the JavaScript can exchange messages
 * with the application. <p/>
 * <p/>
 * It also includes a basic JS call operation to display a Toast message with
 * window.navigator data. <p/>
 */
public class VosUserSupportActivity extends WebImplActivity {
    /**
     * @purpose: Calls the parent help handler directly, bypassing the
     * onHelpClicked() override of this class.
     */
    private void restartPage() {
        // Reached only from the Reload button when webView is null, so the help dialog built by
        // this class's override is not shown again.
        super.onHelpClicked();
    }

    /**
     * @purpose: Build the WebView and its configuration. This call should be
     *           called after all layouts are inflated and configured.
     */
    private void setupWebView() {
        //  setup the webView object
        refreshWebView(webView, false);
        //  use the web view defaults to setup the web view
        WebViewUtils.enableJavaScript(webView);
        //  apply web view settings flags
        applyWebViewSettings(webView, new boolean[]{true, false, true});
        //  setup the actual web view client
        setupWebViewClient();
        //  setup the chrome client
        setupChromeClient();
        //  setup the JavaScript bridge
        webView.addJavascriptInterface(new JsBridge() {
            // The page calls these methods as window.GSI_JS_BRIDGE.name(...); only members marked
            // @JavascriptInterface are reachable from script.
            @Override
            @JavascriptInterface
            public String getScript() {
                return jsContent;
            }

            @Override
            @JavascriptInterface
            public String getStyle() {
                return cssContent;
            }

            // Setting isOffline here means the next handlePageFinished takes the reveal branch
            // instead of injecting scripts again.
            @Override
            @JavascriptInterface
            public void isAdded() {
                isOffline = true;
            }

            @Override
            @JavascriptInterface
            public String postMessage(int nCode) {
                // Codes 0 and 1 return the onet values and 2 and 3 the naics values; a null field
                // or any other code yields an empty string, so script never receives null.
                if (nCode == 2) {
                    return naicsCode != null ? naicsCode : "";
                } else if (nCode == 3) {
                    return naicsDescription != null ? naicsDescription : "";
                } else if (nCode == 0) {
                    return onetCode != null ? onetCode : "";
                } else if (nCode == 1) {
                    return onetDescription != null ? onetDescription : "";
                }
                return "";
            }

            /**
             * @param message
             *                      the message to receive as JavaScript call parameter
             */
            @Override
            @JavascriptInterface
            @SuppressLint("InlinedApi")
            public void receiveMessage(int nCode, String message) {
                switch (nCode) {
                    case 0:
                        if (message != null && message.contains("'")) {
                            //  NOTE: the value may come wrapped in single quotes
                            baseUrl = message.substring(message.indexOf("'") + 1, message.lastIndexOf("'"));
                        } else {
                            baseUrl = message;
                        }
                        break;
                    case 1:
                        Toast.makeText(VosUserSupportActivity.this, message != null ? "Web Context Message:" + message : "No message", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        // Stored as sent, including null; nothing here checks it.
                        userToken = message;
                        break;
                    case 3:
                        // Null or whitespace-only messages open no dialog; the Holo theme is used
                        // from API 11 up, Theme_Dialog below that.
                        if (message != null && !"".equals(message.trim())) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                new DataDumpDialog(VosUserSupportActivity.this, android.R.style.Theme_Holo, message).show();
                            } else {
                                new DataDumpDialog(VosUserSupportActivity.this, android.R.style.Theme_Dialog, message).show();
                            }
                        }
                        break;
                    case 4:
                        Toast.makeText(VosUserSupportActivity.this, message == null ? "window.navigator data unavailable" : message, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            @JavascriptInterface
            public void scriptLoaded() {
                super.scriptLoaded();
            }

            @Override
            @JavascriptInterface
            public void styleLoaded() {
                // Like isAdded, this marks the injection step as done so the following
                // page-finished event shows the page.
                isOffline = true;
            }
        }, "GSI_JS_BRIDGE");
    }

    @Override
    protected void onHelpClicked() {
        // The parent handler runs first; the dialog built here is shown after it.
        super.onHelpClicked();
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setPositiveButton("Reload", new DialogInterface.OnClickListener() {
            /**
             * This method will be invoked when a button in the Dialog is
             * clicked.
             *
             * @param dialog The Dialog that received the click.
             * @param which  The button that was clicked (e.g.:
             *               {@link DialogInterface#BUTTON1}) or the position of
             *               the item clicked.
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no WebView left to reload, the parent help handler is called instead.
                if (webView != null) {
                    webView.reload();
                } else {
                    VosUserSupportActivity.this.restartPage();
                }
                dialog.dismiss();
            }
        });
        adb.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            /**
             * This method will be invoked when a button in the Dialog is
             * clicked.
             *
             * @param dialog The Dialog that received the click.
             * @param which  The button that was clicked (e.g.:
             *               {@link DialogInterface#BUTTON1}) or the position of
             *               the item clicked.
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.setNeutralButton("Go Back", new DialogInterface.OnClickListener() {
            /**
             * This method will be invoked when a button in the dialog is
             * clicked.
             *
             * @param dialog The dialog that received the click.
             * @param which  The button that was clicked (e.g.
             *               {@link DialogInterface#BUTTON1}) or the position of
             *               the item clicked.
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (webView != null) {
                    // With history, the WebView steps back; without it, the page is asked to run
                    // window.close() through a javascript: URL.
                    if (webView.canGoBack()) {
                        // Logging throughout this class is gated on AppSettings isOnline, so
                        // nothing is logged when it is false.
                        if (AppSettings.getInstance().isOnline()) {
                            Log.d("RegistrationActivity", "handleHelpLinkAction --- going back");
                        }
                        webView.goBack();
                    } else {
                        if (AppSettings.getInstance().isOnline()) {
                            Log.d("RegistrationActivity", "handleHelpLinkAction --- window close attempt now");
                        }
                        String js = "javascript:window.close();";
                        webView.loadUrl(js);
                    }
                }
                dialog.dismiss();
            }
        });
        // clean up the existing alert dialog and create a new one
        dismissAlertDialog();
        alertDialog = adb.show();
    }

    @Override
    protected void handlePageFinished(WebView view, String urlLoaded) {
        if (AppSettings.getInstance().isOnline()) {
            StringBuilder loadTrail = new StringBuilder();
            loadTrail.append("handlePageFinished --- START");
            if (urlLoaded != null) {
                loadTrail.append(", URL:").append(urlLoaded);
            } else {
                loadTrail.append(", URL:");
            }
            // The log labels isOffline as bCssLoaded and pageAllowed as bDoNotShow.
            loadTrail.append(", bCssLoaded:").append(isOffline);
            loadTrail.append(", bDoNotShow:").append(pageAllowed);
            Log.d("VosUserSupportActivity", loadTrail.toString());
        }
        // Every finished URL becomes backUrl, including null.
        backUrl = urlLoaded;
        scriptInjected = true;
        if (urlLoaded != null && urlLoaded.toLowerCase().contains("default.aspx")) {
            isOffline = false;
            view.loadUrl(getLoadingText(2001));
        } else {
            // First finish with isOffline false: the flag is set and scripts are injected for this
            // URL; a later finish, or one after the bridge set the flag, takes the else branch.
            if (!isOffline) {
                isOffline = true;
                injectWebScripts(urlLoaded);
            } else {
                // The veil is hidden after 1500 ms only when pageAllowed is false; the WebView
                // visibility change is always requested with a 3000 ms delay, and isOffline is
                // reset so the next page goes through injection again.
                if (!pageAllowed) {
                    if (AppSettings.getInstance().isOnline()) {
                        Log.d("VosUserSupportActivity", "handlePageFinished --- hide Progress UI and Splash");
                    }
                    hideVeilDelayed(1500);
                }
                changeWebViewVisibility(1, 3 * 1000);
                isOffline = false;
            }
        }
    }

    @Override
    protected void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                if (AppSettings.getInstance().isOnline()) {
                    // The URL is appended directly after the label, with an empty string standing
                    // in for null.
                    Log.d("VosUserSupportActivity", ("onLoadResource --- url").concat(url != null ? url : ""));
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each page event lets the base WebViewClient run first and then hands over to
                // this activity's handler.
                super.onPageFinished(view, url);
                handlePageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String urlLoading, Bitmap favicon) {
                super.onPageStarted(view, urlLoading, favicon);
                handlePageStarted(view, urlLoading);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only the base behaviour runs here; no handler method is called for SSL errors.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                handleScaleChange(view, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL goes to the default WebViewClient decision; any other URL is decided
                // by overrideUrlLoading.
                return url != null ? overrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These codes are assigned before super.onCreate, so anything the parent does with them
        // during creation sees these values.
        userDecisionCode = 2;
        helpUrlCode = 2003;
        customContentCode = 2004;
        cssUrlCode = 2002;
        initialUrlCode = 2000;
        useRemoteJs = false;

        // Read before super.onCreate; the service mode is likewise fetched before the layout is
        // built.
        isCertSite = AppSettings.getInstance().isVisible();
        String appSvcMode = ServiceModeManager.getServiceMode(this);
        // Keyboard hiding, layout building and WebView setup all follow the parent's onCreate.
        super.onCreate(savedInstanceState);
        //  Hide the keyboard on entry of this activity
        DeviceUtils.hideKeyboard(this);
        //  setup the application layout
        if (appSvcMode == null || "".equals(appSvcMode.trim()) || !"prod".equals(appSvcMode.toLowerCase().trim())) {
            // Any mode other than prod, compared after trimming and lowercasing (so " PROD "
            // counts as prod), and a null or blank mode build the layout with the second flag on.
            setContentView(buildWebLayout(true, true, AppUtils.getResourceString(this, ResourceIds.StringIds.slidemenu_user_password), AppUtils.getResourceString(this, ResourceIds.StringIds.exit), AppUtils.getResourceString(this, ResourceIds.StringIds.menu_action_options)));
        } else {
            //  production mode builds the layout with the second flag turned off
            setContentView(buildWebLayout(true, false, AppUtils.getResourceString(this, ResourceIds.StringIds.slidemenu_user_password), AppUtils.getResourceString(this, ResourceIds.StringIds.exit), AppUtils.getResourceString(this, ResourceIds.StringIds.menu_action_options)));
        }
        // setup the WebView per specific requirements
        setupWebView();
        //  configure the layout change listener
        setupLayoutListener();
    }
}
