/*
 * Hosts a registration page in a WebView and links it to page script through a bridge object named
 * GSI_JS_BRIDGE. onCreate sets the codes and flags the parent WebImplActivity works with, calls
 * super.onCreate, builds the layout, and only then wires the WebView, so webView exists when
 * initWebView runs. Page loads flow from the WebViewClient into handlePageFinished, which uses
 * isOffline to alternate between injecting scripts and revealing the page. The bridge's isAdded
 * sets the same flag, so page script and Java share it. The help action opens a three-button menu
 * for reload, close and going back.
 */
package com.dranetro.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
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

public class RegistrationActivity extends WebImplActivity {

    /**
     * Runs only the parent's help behaviour, without the menu this class adds in onHelpClicked;
     * the Reload button falls back to it when there is no WebView.
     */
    private void showDefaultDialog () {
        super.onHelpClicked();
    }

    private void initWebView () {

        // Does nothing when webView is null, so this must run after setContentView has built the
        // layout; every step below needs the view.
        if (webView != null) {
            refreshWebView(webView, false);
            WebViewUtils.enableJavaScript(webView);
            applyWebViewSettings(webView, new boolean[] { true, false, true });

            // The client and chrome client are installed before the bridge is added, so the first
            // page load already reports to handlePageFinished.
            setupWebViewClient();
            setupChromeClient();

            if (useTitleBar) {
                WebViewUtils.applyTitleBarLayout(webView);
            }

            // Methods marked @JavascriptInterface can be called from page script as
            // GSI_JS_BRIDGE.name(...), and they run on a WebView background thread, not the UI
            // thread; the platform only exposes the object to pages loaded after this call.
            webView.addJavascriptInterface(new JsBridge(){

                /* (non-Javadoc)
                 * @see com.dranetro.common.utils.helpers.JsBridge#getScript()
                 */
                @JavascriptInterface
                @Override
                public String getScript () {
                    // A null jsContent becomes "", so page script always receives a string.
                    return (jsContent != null) ? jsContent : "";
                }

                /* (non-Javadoc)
                 * @see com.dranetro.common.utils.helpers.JsBridge#getStyle()
                 */
                @JavascriptInterface
                @Override
                public String getStyle () {
                    // Unlike getScript, cssContent is passed back unchanged, with no null guard.
                    return cssContent;
                }

                /* (non-Javadoc)
                 * @see com.dranetro.common.utils.helpers.JsBridge#isAdded()
                 */
                @JavascriptInterface
                @Override
                public void isAdded () {
                    // Page script calls this once its additions are in place; it sets the same
                    // isOffline flag that handlePageFinished tests to choose between injecting and
                    // revealing.
                    isOffline = true;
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
                    // yields "". For example, postMessage(3) with naicsDescription null returns
                    // "", and postMessage(0) returns onetCode.
                    if (message_type == 2 && naicsCode != null) {
                        content = naicsCode;
                    } else if (message_type == 3 && naicsDescription != null) {
                        content = naicsDescription;
                    } else if (message_type == 0 && onetCode != null) {
                        content = onetCode;
                    } else if (message_type == 1 && onetDescription != null) {
                        content = onetDescription;
                    }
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
                        // stores "abc"; text without a quote is stored as it is, and null becomes
                        // "".
                        baseUrl = (user_token != null && user_token.contains("'")) ?
                                user_token.substring(user_token.indexOf("'") + 1, user_token.lastIndexOf("'")) :
                                ((user_token != null) ? user_token : "");
                    }
                    else if (message_type == 2) {
                        // A null token is stored as "", so userToken is never null after this
                        // call.
                        userToken = (user_token != null) ? user_token : "";
                    }
                    else if (message_type == 1) {
                        // Type 1 only shows the text in a long toast, or "No message" when it is
                        // null.
                        Toast.makeText(RegistrationActivity.this, (user_token != null) ?
                                "Web Context Message:" + user_token : "No message", Toast.LENGTH_LONG).show();
                    }
                    // Data Dump
                    else if (message_type == 3) {
                        // A null or blank payload is ignored. The dump dialog opens only when both
                        // read and write external storage permissions are granted.
                        if (user_token != null && !"".equals(user_token.trim())) {
                            // Permissions Check
                            int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            if (writePermission == PackageManager.PERMISSION_GRANTED &&
                                readPermission == PackageManager.PERMISSION_GRANTED) {
                                // Uses the Holo theme on Honeycomb and later, and Theme_Dialog
                                // below it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    new DataDumpDialog(RegistrationActivity.this, android.R.style.Theme_Holo, user_token).show();
                                } else {
                                    new DataDumpDialog(RegistrationActivity.this, android.R.style.Theme_Dialog, user_token).show();
                                }
                            }
                            // Inform the user about the missing storage permissions
                            else {
                                // Without both permissions the user sees a privacy notice instead;
                                // its OK button only dismisses it, and no permission is requested
                                // here.
                                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                                builder.setTitle(AppUtils.getResourceString(RegistrationActivity.this, StringIds.privacy_title));
                                builder.setMessage(AppUtils.getResourceString(RegistrationActivity.this, StringIds.privacy_message));
                                builder.setPositiveButton(AppUtils.getResourceString(RegistrationActivity.this, StringIds.ok), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }

                                });
                                builder.show();
                            }
                        }
                    }
                    else if (message_type == 4) {
                        // Type 4 shows the text passed in, or a fixed fallback when it is null;
                        // any other type is ignored.
                        Toast.makeText(RegistrationActivity.this,
                                (user_token == null) ?
                                        "window.navigator data unavailable" : user_token,
                                Toast.LENGTH_LONG).show();
                    }
                }

            }, "GSI_JS_BRIDGE");
        }
    }

    /* (non-Javadoc)
     * @see com.dranetro.common.WebImplActivity#onHelpClicked()
     */
    @Override
    protected void onHelpClicked () {
        // Runs the parent's help behaviour first and then shows the menu on top of it.
        super.onHelpClicked();

        AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this);
        menuBuilder.setPositiveButton(StringIds.reload, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reload backpage or use default dialog ...
                if (webView != null) {
                    if(debugLogging) Log.d("RegistrationActivity", "handleHelpLinkAction --- RELOAD");
                    // Reloads the current page and schedules a redraw; without a WebView the
                    // button falls back to the parent's help only.
                    webView.reload();
                    webView.postInvalidate();
                }
                else {
                    if(debugLogging) Log.d("RegistrationActivity", "handleHelpLinkAction --- CONTINUE");
                    showDefaultDialog();
                }

                dialog.dismiss();

            }
        });
        menuBuilder.setNegativeButton(StringIds.dialog_close_txt, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        menuBuilder.setNeutralButton(StringIds.go_back, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Goes back in history when possible; otherwise it runs window.close() inside the
                // page. With no WebView the button only closes the menu.
                if (webView != null) {
                    if (webView.canGoBack()) {
                        if(debugLogging) Log.d("RegistrationActivity", "handleHelpLinkAction --- going back");
                        webView.goBack();
                    }
                    else {
                        if(debugLogging) Log.d("RegistrationActivity", "handleHelpLinkAction --- window close attempt now");
                        webView.loadUrl("javascript:window.close();");
                    }
                }

                dialog.dismiss();
            }
        });

        // Any earlier dialog is dismissed before the new one is stored in alertDialog, so only one
        // menu is tracked at a time.
        dismissAlertDialog ();
        alertDialog = menuBuilder.show();

    }

    /* (non-Javadoc)
     * @see com.dranetro.common.WebImplActivity#handlePageFinished(android.webkit.WebView, java.lang.String)
     */
    @Override
    protected void handlePageFinished (WebView view, String url) {
        if(debugLogging) Log.d("RegistrationActivity", "handlePageFinished --- START, URL:"+((url != null) ? url : "")+
                ", bFirstStart:"+allowZoom+", bComplete:"+scriptInjected+", bCssLoaded:"+isOffline);

        // Every finished load records its URL in backUrl and sets scriptInjected, whichever branch
        // follows.
        backUrl = url;
        scriptInjected = true;
        // The match ignores case, so ".../VosNet/Default" also triggers it. This branch clears
        // allowZoom, resets isOffline and loads the URL that getLoadingText(1001) returns,
        // skipping injection for this page.
        if (url != null && url.toLowerCase().contains("vosnet/default")) {
            if(debugLogging) Log.d("RegistrationActivity", "handlePageFinished --- default --- redirect to next page");
            if (allowZoom) allowZoom = false;
            isOffline = false;
            view.loadUrl(getLoadingText(1001));
        }
        else if (!isOffline) {
            if(debugLogging) Log.d("RegistrationActivity", "handlePageFinished --- bCssLoaded:false, addToWebPage");
            isOffline = true;
            injectWebScripts(url);
        }
        else {
            if(debugLogging) Log.d("RegistrationActivity", "handlePageFinished --- bDoNotShow:"+pageAllowed);
            // The veil is hidden after 1500 ms only when pageAllowed is false, but the WebView
            // visibility change always runs. Resetting the flag makes the next page start with
            // injection again.
            if (!pageAllowed) hideVeilDelayed(1500);
            changeWebViewVisibility(1, 3000);
            isOffline = false;
        }
    }

    /* (non-Javadoc)
     * @see com.dranetro.common.WebImplActivity#setupWebViewClient()
     */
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
                // Only logs, and only when debugLogging is on and the URL names the error image;
                // the resource still loads through super.
                String errorImg = "android-weberror.png";
                if(url != null && url.toLowerCase().contains(errorImg) && debugLogging) {
                    Log.d("RegistrationActivity", "onLoadResource --- can't find "+errorImg);
                }
                super.onLoadResource(view, url);
            }
            @Override
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                // A null or blank URL gets the default behaviour. Any other URL goes to
                // overrideUrlLoading, whose return value tells the WebView whether to skip loading
                // it itself.
                return ((url != null && !"".equals(url.trim()) ?
                        overrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url)));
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

        // All of these are assigned before super.onCreate runs. This screen uses the 1000-1004
        // code series; 1001 is also passed to getLoadingText in handlePageFinished.
        debugLogging = AppSettings.getInstance().isOnline();
        userDecisionCode = 1;
        helpUrlCode = 1003;
        customContentCode = 1004;
        cssUrlCode = 1002;
        initialUrlCode = 1000;
        interceptOnetNaics = true;
        useRemoteJs = true;
        isCertSite = AppSettings.getInstance().isVisible();

        // Read before super.onCreate and used below to choose the layout.
        String currentServiceMode = ServiceModeManager.getServiceMode(this);
        super.onCreate(savedInstanceState);
        DeviceUtils.hideKeyboard(RegistrationActivity.this);

        // Exit should not be shown in ProductionServiceMode
        if(currentServiceMode != null && !"".equals(currentServiceMode.trim())) {
        	if ("prod".equals(currentServiceMode.toLowerCase().trim())) {
        		setContentView(buildWebLayout(true, false, AppUtils.getResourceString(this, StringIds.mreg_module_title), AppUtils.getResourceString(this, StringIds.exit), AppUtils.getResourceString(this, StringIds.menu_action_options)));
        	}
        	else {
        		setContentView(buildWebLayout(true, true, AppUtils.getResourceString(this, StringIds.mreg_module_title), AppUtils.getResourceString(this, StringIds.exit), AppUtils.getResourceString(this, StringIds.menu_action_options)));
        	}
        }
        else {
        	setContentView(buildWebLayout(true, true, AppUtils.getResourceString(this, StringIds.mreg_module_title), AppUtils.getResourceString(this, StringIds.exit), AppUtils.getResourceString(this, StringIds.menu_action_options)));
        }

        // Runs after setContentView so that webView exists; the layout listener is attached last.
        initWebView();
        setupLayoutListener();
    }
}
