/*
 * Hosts a WebView that shows a remote site inside an Activity and steers the user's journey
 * through it. When the Activity starts or gets a new Intent, it downloads custom JavaScript (when
 * useRemoteJs is set) and then CSS, and only after that loads the URL chosen by initialUrlCode.
 * URLs are built from numeric codes and the installed service mode: getLoadingText picks the
 * production builder getHelpText or the non-production builder resolveText. Each page the WebView
 * starts or follows is matched by URL substring against userDecisionCode, and can be turned into a
 * help dialog, a picker of codes, a document download, a registration notice or an issue dialog
 * instead of a page load. Values picked in the picker are written back into the page through
 * javascript: URLs, and layout changes that shrink the view are tracked so zoom can be undone
 * afterwards.
 */
package com.dranetro.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dranetro.common.Listeners.Listener;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.callback.CollectionListener;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.utils.helpers.ViewDimensions;
import com.dranetro.common.utils.helpers.ZoomState;
import com.dranetro.common.widgets.dialogs2.HelpDialog2;
import com.dranetro.common.widgets.dialogs2.VosDataPickerDialog;
import com.dranetro.gsimobilewslib.ServiceModeManager;
import com.dranetro.gsimobilewslib.model.CodeItem;
import com.dranetro.gsimobilewslib.services.responses.ServiceTypeResponse;
import com.dranetro.gsimobilewslib.tasks.DownloadTask;
import com.dranetro.gsimobilewslib.tasks.MobileRegTask;
import com.dranetro.gsimobilewslib.tasks.RemoteFileDownloadTask;
import com.dranetro.gsimobilewslib.tasks.TitleListTask;

import java.util.ArrayList;

/**
 * <p/>
 * Wraps a WebView within an Activity and shows or hides the loading UI while pages are loading.
 * <p/>
 * Provides methods to inject scripts into the loaded page, intercept URLs that the user opens on the site,
 * and perform actions depending on the URL that was opened.
 */
public class WebImplActivity extends WebViewUiActivity implements CollectionListener {
	protected boolean sitePrefixEnabled = false;
	protected boolean isOffline = false;
	protected boolean acceptSslErrors = true;
	protected boolean allowZoom = true;
	/**
	 * Set by onPageLoaded: true only when the URL that just started matched one of its intercepted
	 * substrings, which is also the case in which the veil is hidden at once.
	 */
	protected boolean pageAllowed = false;
	/**
	 * Guard that handlePageFinished checks; injectWebScripts raises it around its own call to
	 * handlePageFinished so that call does not inject the scripts a second time.
	 */
	protected boolean scriptInjected = false;
	/**
	 * Chooses the startup chain: when true, both JS and CSS are downloaded and both must be
	 * non-blank before the first page loads; when false, only CSS is fetched and required.
	 */
	protected boolean useRemoteJs = true;
	/**
	 * When false, URLs matching the occupation and drill substrings are no longer turned into
	 * picker dialogs (the industry_naics and naicstest checks ignore this flag).
	 */
	protected boolean interceptOnetNaics = true;
	/**
	 * Picks which site qualifier appendSitePrefix writes for modes other than devcl.
	 */
	protected boolean isCertSite = false;
	/**
	 * Copied from AppSettings.isOnline() at the start of onStart, so logs in methods running
	 * before the first onStart depend on the default false.
	 */
	protected boolean debugLogging = false;
	/**
	 * Used by onHelpClicked; only the text after its first "/" is appended to the help URL.
	 */
	protected String baseUrl = "";
	/**
	 * Sent as the cookie value with secure document downloads (link type 1).
	 */
	protected String userToken = null;
	/**
	 * URL reloaded after an intercepted email or info page is shown in a dialog; when blank the
	 * WebView goes back in history instead.
	 */
	protected String backUrl = "";
	/**
	 * Downloaded CSS with line breaks removed; a non-blank value stops downloadCss from fetching
	 * it again, and a blank value blocks the first page load.
	 */
	protected String cssContent = null;
	/**
	 * Downloaded JavaScript with line breaks removed; a non-blank value stops downloadJs from
	 * fetching it again.
	 */
	protected String jsContent = null;

	/**
	 * Selects the URL-handling rules in overrideUrlLoading and onPageLoaded, the exit dialog texts
	 * in onCloseRequested, and several dialog choices. Values 1, 2 and 3 have their own branches;
	 * any other value falls to defaults.
	 */
	protected int userDecisionCode = 0;

	/**
	 * URL code of the CSS fetched for help dialogs; passed to getLoadingText.
	 */
	protected int helpUrlCode = 0;
	/**
	 * URL code of the custom JavaScript fetched by downloadJs.
	 */
	protected int customContentCode = 0;
	/**
	 * URL code of the CSS fetched by downloadCss.
	 */
	protected int cssUrlCode = 0;
	/**
	 * URL code of the first page. The value 3006 is handled apart: it loads a bundled asset page
	 * and switches overrideUrlLoading to its test substrings.
	 */
	protected int initialUrlCode = 0;
	/**
	 * Last code and description pair received through onAdded; onRemoved keeps its own pair in the
	 * naics fields below.
	 */
	protected String onetCode = null;
	protected String onetDescription = null;
	protected String naicsCode = null;
	protected String naicsDescription = null;

	/**
	 * Set when a layout change shrinks the view below two thirds of its old bottom; cleared by
	 * resetScale once the view grows back.
	 */
	protected boolean zoomAdjusted = false;
	/**
	 * Created in setupLayoutListener; holds the last accepted bounds of viewDimensionsLayout and
	 * the bottom seen while it was shrunk.
	 */
	protected ViewDimensions viewDimensions = null;
	/**
	 * Created in setupLayoutListener; its initial scale stays 0 until the first scale change, and
	 * resetScale does nothing to zoom while it is 0.
	 */
	protected ZoomState zoomState = null;
	/**
	 * At most one picker is kept: loadVosPicker dismisses and drops the previous one before
	 * showing a new one, and onUpdated refreshes the items of the current one.
	 */
	protected VosDataPickerDialog pickerDialog = null;


	/**
	 * Append the site code prefix to a stringBuilder
	 *
	 * @param builder
	 * @param mode
	 */
	private void appendSitePrefix(StringBuilder builder, int mode) {
		// Writes one of three qualifiers followed by the site_code resource and a "/": mode 1 uses
		// the site code prefix, any other mode uses the cert identifier when isCertSite is set and
		// the plain qualifier otherwise. The builder is appended to in place, so callers must call
		// this before adding the page path.
		switch (mode) {
			case 1: {
				builder.append(AppUtils.getResourceString(this, StringIds.vos_site_code_prefix))
						.append(AppUtils.getResourceString(this, StringIds.site_code)).append("/");
				break;
			}
			default: {
				if (isCertSite) {
					builder.append(AppUtils.getResourceString(this, StringIds.vos_site_cert_identifier))
							.append(AppUtils.getResourceString(this, StringIds.site_code)).append("/");
				} else {
					builder.append(AppUtils.getResourceString(this, StringIds.vos_site_qualifier))
							.append(AppUtils.getResourceString(this, StringIds.site_code)).append("/");
				}
				break;
			}
		}
	}

	/**
	 * Quotes a value as a JavaScript string literal for use inside a javascript: URL.
	 *
	 * @param value
	 * @return the quoted literal
	 */
	private static String toJsString(String value) {
		StringBuilder builder = new StringBuilder("\"");
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				char c = value.charAt(i);
				if (c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '%'
						|| c < 0x20 || c == '\u2028' || c == '\u2029') {
					builder.append(String.format("\\u%04x", (int) c));
				} else {
					builder.append(c);
				}
			}
		}
		return builder.append("\"").toString();
	}

	/**
	 * Checks that the CSS content and JS content have been downloaded in order to attempt to
	 * update the URL.
	 */
	private void loadPageIfReady() {
		// Gate for the first page load, called at the end of every downloadCss task. If the
		// content the current mode needs is blank (CSS always, JS too when useRemoteJs), an issue
		// dialog is shown instead of loading anything. Otherwise initialUrlCode 3006 loads the
		// bundled default.html asset, and any other code loads the URL that getLoadingText builds
		// for it.
		if (debugLogging) {
			Log.d("WebImplActivity", "checkCssAndJs --- START");
		}
		if (webView != null) {
			// check that css and js are not blank prior to getting page
			if (useRemoteJs) {
				if (cssContent == null || "".equals(cssContent.trim())
						|| jsContent == null || "".equals(jsContent.trim())) {
					showIssueDialog(4462, 4462);
				} else {
					if (initialUrlCode == 3006) {
						webView.loadUrl("file:///android_asset/web/default.html");
					} else {
						webView.loadUrl(getLoadingText(initialUrlCode));
					}
				}
			} else {
				if (cssContent == null || "".equals(cssContent.trim())) {
					showIssueDialog(4462, 4462);
				} else {
					if (initialUrlCode == 3006) {
						webView.loadUrl("file:///android_asset/web/default.html");
					} else {
						webView.loadUrl(getLoadingText(initialUrlCode));
					}
				}
			}
		}
	}

	/**
	 * @param mode
	 * @param textValue
	 * @return url
	 */
	@Override
	protected String resolveText(int mode, String textValue) {
		if (debugLogging) {
			Log.d("WebImplActivity", "buildCustomUrls --- START");
		}
		// Non-production URL builder, reached from getLoadingText with the service mode name as
		// textValue. A null mode gives "". Otherwise the mode is also shown in the loading label,
		// and the URL starts with the custom-resources template whose {0} is replaced by the
		// lowercased mode.
		String url = "";

		if (textValue == null) {
			url = "";
		} else {
			TextView tvLoadingLabel = (TextView) findViewById(ViewIds.tvRegistrationModeLabel);
			if (tvLoadingLabel != null) {
				tvLoadingLabel.setText(textValue);
			}

			if (AppSettings.getInstance().isOnline()) {
				Log.d("WebImplActivity", "buildCustomUrls --- mode: " + mode);
			}

			StringBuilder urlBuilder = new StringBuilder();

			urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_resources).replace("{0}", textValue.toLowerCase()));

			// Mode names containing "devcl" select the site code prefix in appendSitePrefix (type
			// 1); every other name gets the qualifier chosen by isCertSite.
			int siteType = 0;
			if (textValue.toLowerCase().contains("devcl")) {
				siteType = 1;
			}

			// Each code appends the site prefix and then a page path. Example: mode "devcl" and
			// code 1000 in a Spanish locale give the resources URL for devcl, then the prefix,
			// site code and "/", then vosnet/Default.aspx?pLang=S. An unknown code appends
			// nothing, leaving just the resources URL.
			switch (mode) {
				case 1000: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append("vosnet/Default.aspx");
					urlBuilder.append(DeviceUtils.isSpanishLocale() ? "?pLang=S" : "");
					break;
				}
				case 1001: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append("register.asp?pu=1&t=ind&action=");
					break;
				}

				case 1002: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csspart));
					break;
				}

				case 1003: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csshelppart));
					break;
				}

				case 1004: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_jspart));
					break;
				}

				case 2000: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(DeviceUtils.isSpanishLocale() ? (AppUtils.getResourceString(this, StringIds.vos_landing_page) + "?pLang=S")
							: AppUtils.getResourceString(this, StringIds.vos_landing_page));
					break;
				}

				case 2001: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_vosretrieve)).append("?pu=1");
					break;
				}

				case 2002: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csspart));
					break;
				}

				case 2003: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csshelppart));
					break;
				}

				case 2004: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_jspart));
					break;
				}

				case 3000: {
					appendSitePrefix(urlBuilder, siteType);
					// The passthrough page needs a stored session id; with no session or a blank
					// id the landing page is used instead. An Intent with category
					// VOS_WC_JOB_CONTACTS selects action=application, any other Intent
					// action=weeklycert.
					SessionRecord currentSession = SessionPrefs.loadSession(this);
					if (currentSession == null || currentSession.getSessionId() == null || "".equals(currentSession.getSessionId().trim())) {
						// without a session, fall back to the landing page
						urlBuilder.append(AppUtils.getResourceString(this, StringIds.vos_landing_page));
					} else if (getIntent() != null && getIntent().hasCategory("VOS_WC_JOB_CONTACTS")) {
						urlBuilder.append("vosnet/MobilePassthrough.aspx?pu=1&")
								.append("strSID=")
								.append(currentSession.getSessionId())
								.append("&action=application");
					} else {
						urlBuilder.append("vosnet/MobilePassthrough.aspx?pu=1&")
								.append("strSID=")
								.append(currentSession.getSessionId())
								.append("&action=weeklycert");
					}
					break;
				}

				case 3001: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.weekly_cert_mobile_loginpage))
							.append("?pu=1");
					break;
				}

				case 3002: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csspart));
					break;
				}

				case 3003: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csshelppart));
					break;
				}

				case 3004: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_jspart));
					break;
				}
				case 3005: {
					appendSitePrefix(urlBuilder, siteType);
					urlBuilder.append("vosnet/ui/")
							.append("WeeklyCertifications/WeeklyCertificationsList.aspx")
							.append("?pu=1");
					break;
				}

				default:
					break;
			}
			if (debugLogging) {
				Log.d("WebImplActivity", "buildProductionUrls URL:" + urlBuilder.toString());
			}
			url = urlBuilder.toString();
		}

		return url;
	}


	/**
	 * Used to handle the user clicking help from the menu.
	 */
	@Override
	protected void onHelpClicked() {
		// Help is only offered when baseUrl is non-blank, a service mode is set, the resources
		// template is non-blank and contains {0}, and baseUrl contains a "/". Example: baseUrl
		// "x/site/page.aspx" with mode "QA" gives the template filled with "qa" followed by
		// "site/page.aspx". If any check fails, nothing happens.
		if (baseUrl != null && !"".equals(baseUrl.trim())) {
			StringBuilder urlBuilder = new StringBuilder();

			String currentMode = ServiceModeManager.getServiceMode(this);

			String resourcesUrl = AppUtils.getResourceString(this, StringIds.service_url_custom_resources);

			if (currentMode != null && !"".equals(currentMode.trim())
					&& resourcesUrl != null && !"".equals(resourcesUrl.trim()) && baseUrl.contains("/") && resourcesUrl.contains("{0}")) {
				urlBuilder.append(resourcesUrl.replace("{0}", currentMode.toLowerCase().trim()));
				String siteCodeAndPageName = baseUrl.substring(baseUrl.indexOf("/") + 1, baseUrl.length());
				urlBuilder.append(siteCodeAndPageName);
				showHelpPage(urlBuilder.toString(), true, false);
			}
		}
	}


	/**
	 * Hides the veil through the base implementation when it is used, otherwise ends the progress dialog.
	 *
	 * @param delay int - the delay before the progress dialog is dismissed.
	 */
	@Override
	protected void hideVeilDelayed(int delay) {
		// When the base class veil is used it is hidden with the delay; otherwise the progress
		// dialog shown by showVeilView is ended, and the delay is ignored.
		if (showVeil) {
			if (debugLogging) {
				Log.d("WebImplActivity", "hideUiVeil --- hide Progress UI and Splash");
			}
			super.hideVeilDelayed(delay);
		} else {
			endTaskProgress();
		}
	}

	/**
	 * @param notice
	 * @param messageId
	 */
	protected void showRegistrationNotice(int notice, int messageId) {
		// Replaces any open alert with a non-cancelable notice chosen by notice. A positive
		// messageId is appended after a space, so 0 or less leaves only a trailing space. Pressing
		// OK closes the WebView and finishes the Activity.
		if (debugLogging) {
			Log.d("WebImplActivity", "showRegistrationNotice --- START");
		}

		dismissAlertDialog();

		AlertDialog.Builder popUp = new AlertDialog.Builder(this);

		switch (notice) {
			case 1: {
				// Only notice 1 stores the registration state as done before showing the dialog;
				// the other kinds only display text.
				AppUtils.saveRegistrationState(this, true);
				popUp.setTitle(AppUtils.getResourceString(this, StringIds.mreg_complete_title));
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.mreg_complete_message) + " "
						+ (messageId > 0 ? messageId : ""));
				break;
			}

			case 2: {
				popUp.setTitle(AppUtils.getResourceString(this, StringIds.mreg_complete_title));
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.mreg_complete_message) + " "
						+ (messageId > 0 ? messageId : ""));
				break;
			}
			case 3: {
				popUp.setTitle(AppUtils.getResourceString(this, StringIds.mreg_notice_title));
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.mreg_complete_message) + " "
						+ (messageId > 0 ? messageId : ""));
				break;
			}
			case 4: {
				popUp.setTitle(AppUtils.getResourceString(this, StringIds.mreg_complete_title));
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.mreg_complete_message) + " "
						+ (messageId > 0 ? messageId : ""));
				break;
			}
			case 5: {
				popUp.setTitle(AppUtils.getResourceString(this, StringIds.web_module_dashregcomplete_title));
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.web_module_dashregcomplete_message) + " "
						+ (messageId > 0 ? messageId : ""));
				break;
			}
			case 6: {
				popUp.setTitle(AppUtils.getResourceString(this, StringIds.web_module_issue_title));
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.web_module_issue_msg) + " "
						+ (messageId > 0 ? messageId : ""));
				break;
			}
			// Unknown notice kinds get the already-registered message and no title.
			default: {
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.mreg_alreadyregistered_message) + " "
						+ (messageId > 0 ? messageId : ""));
				break;
			}
		}

		popUp.setPositiveButton(AppUtils.getResourceString(this, StringIds.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						closeWebView();
					}
				});
		popUp.setCancelable(false);
		alertDialog = popUp.show();
	}

	/**
	 * Used to respond to scale changes within WebView
	 *
	 * @param view
	 * @param oldScale
	 * @param newScale
	 */
	protected void handleScaleChange(WebView view, float oldScale, float newScale) {
		// Logs and then records the new scale on every change, but only when zoomState exists,
		// which requires setupLayoutListener to have run.
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "onScaleChanged - oldScale:" + oldScale + " newScale:" + newScale);
		}

		if (zoomState != null) {
			zoomState.setCurrScale(newScale);

			// while the scale is still zero, record the old scale and the bounds of the WebView.
			if (zoomState.getInitScale() == 0.0f) {

				if (AppSettings.getInstance().isOnline()) {
					Log.d("WebImplActivity", "onScaleChanged - setting initial scale to oldScale");
				}

				// The old scale of the first change is taken as the page's initial scale, and the
				// WebView bounds at that moment are kept with it. Later changes leave these
				// untouched because initScale is no longer 0, unless the first old scale was
				// itself 0.
				zoomState.setInitScale(oldScale);

				zoomState.setInitWebViewLeft(view.getLeft());
				zoomState.setInitialRight(view.getRight());
				zoomState.setInitWebViewTop(view.getTop());
				zoomState.setInitWebViewBottom(view.getBottom());
			}
		}
	}

	/**
	 * Runs for every finished page and for the call made inside injectWebScripts; the
	 * scriptInjected flag is what lets the second case return without injecting again.
	 */
	protected void handlePageFinished(WebView view, String url) {
		if (!scriptInjected) {
			injectWebScripts(url);
		}
	}

	/**
	 * Builds one javascript: URL that runs in the loaded page and loads it into the same WebView.
	 * The script adds a fixed viewport meta tag that turns off user scaling. It then, when a
	 * GSI_JS_BRIDGE object is reachable from the page, takes CSS from getStyle into a new style
	 * element and sends the page cookies through receiveMessage with code 2. When useRemoteJs is
	 * set, it also takes the script text from getScript into a new script element. Each DOM step
	 * is wrapped in try/catch so a failure is only logged to the console.
	 */
	protected void injectWebScripts(String url) {
		if (debugLogging) {
			Log.d("WebImplActivity", "addToWebPage --- START --- url:" + (url == null ? "" : url));
		}
		if (webView != null) {
			StringBuilder urlBuilder = new StringBuilder();
			// add a viewport meta tag to the page.
			urlBuilder.append("javascript:try{var metaData=document.createElement(\"meta\");metaData.setAttribute(\"name\",\"viewport\");metaData.setAttribute(\"content\",\"initial-scale=1.0, width=device-width, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\");document.head.appendChild(metaData);}catch(err1){console.log(\"err1 - Failure on appendChild, err1:\"+err1);}");

			// if the JS Bridge object is available, append the style element to the dom and pass the cookies to the bridge.
			urlBuilder.append("if(GSI_JS_BRIDGE!=null){");
			urlBuilder.append("console.log(\"GSI_JS_BRIDGE exists\");var strMainStyles=GSI_JS_BRIDGE.getStyle();if(strMainStyles!=null && strMainStyles!=undefined){console.log(\"GSI_JS_BRIDGE success C\");try{var textNode=document.createTextNode(strMainStyles);var styleElement=document.createElement(\"style\");styleElement.setAttribute(\"type\",\"text/css\");console.log(\"Attempt to append style text to style element\");styleElement.appendChild(textNode);console.log(\"Attempt to append style element to head of document\");document.head.appendChild(styleElement);}catch(err2){console.log(\"err2 - Failure to append child, err2:\"+err2);}}if(document.cookie!=null){GSI_JS_BRIDGE.receiveMessage(2,\"\"+document.cookie);}");

			if (useRemoteJs) {
				urlBuilder.append("var jsText=GSI_JS_BRIDGE.getScript();if(jsText!=null && jsText!=undefined && jsText!=\"\"){try{console.log(\"GSI_JS_BRIDGE success J, jsText:\"+jsText);var jsNode=document.createTextNode(jsText);var scriptElement=document.createElement(\"script\");scriptElement.setAttribute(\"type\",\"text/javascript\");console.log(\"Attempt to append script text to script element\");scriptElement.appendChild(jsNode);console.log(\"Attempt to add script to body\");document.body.appendChild(scriptElement);}catch(err3){console.log(\"Failure to appendChild, error 3:\"+err3);}}");
			}

			urlBuilder.append("}");

			// With the charging flag set, a click listener is added that logs the clicked
			// element's id, onclick, classes and href to the console, which setupChromeClient
			// forwards to the log under the same flag.
			if (AppSettings.getInstance().isCharging()) {
				urlBuilder.append("document.addEventListener(\"click\",targetDiagnostic);function targetDiagnostic(e){if(e==null)return;console.log(e);if(e.target!=null){console.log(e.target);if(e.target.id!=null){console.log(\"ID :\"+e.target.id);}if(e.target.onclick!=null){console.log(\"onclick:\"+e.target.onclick);}if(e.target.classList!=null){console.log(\"ClassList:\"+e.target.classList);}if(e.target.href!=null){console.log(\"href:\"+e.target.href);}}}");
			}

			if (debugLogging) {
				Log.d("WebImplActivity", "buildProductionUrls URL:" + urlBuilder.toString());
			}

			webView.loadUrl(urlBuilder.toString());
			// Raising the flag around the nested handlePageFinished call makes that call a no-op
			// here; resetting it afterwards lets the next finished page be injected again.
			scriptInjected = true;
			handlePageFinished(webView, url);
			scriptInjected = false;
		}
	}

	/**
	 * Used to display the help page via URL or Css content
	 *
	 * @param url
	 * @param isWithinDomain
	 * @param captureWebView
	 */
	protected void showHelpPage(String url, boolean isWithinDomain, boolean captureWebView) {
		// Opens help content in a dialog. Blank or null URLs are ignored. URLs outside the domain
		// go straight to showHelpDialog with no CSS; URLs within the domain first fetch the help
		// CSS.
		if (debugLogging) {
			Log.d("WebImplActivity", "getHelpPageCss bIsWithinDomain:" + isWithinDomain + ", bAddWebControls" + captureWebView + " --- START");
		}

		if (url == null || "".equals(url.trim())) {
			return;
		}
		if (!isWithinDomain) {
			showHelpDialog(url, false, captureWebView, "");
		} else {
			// The task is built with the clicked URL but executed with the help CSS URL built from
			// helpUrlCode. Its progress dialog is shown in onPreExecute and ended first thing in
			// onPostExecute.
			new MobileRegTask(this, url, true, 2) {
				@Override
				protected void onPostExecute(Object response) {
					ServiceTypeResponse result = (ServiceTypeResponse) response;
					// hide the progress dialog
					endTaskProgress();

					if (AppSettings.getInstance().isOnline()) {
						Log.d("WebImplActivity", "onPostExecute FOR HELP CSS--- NOT NULL OR BLANK --- result response:" + (result != null ? result.toString() : ""));
					}

					super.onPostExecute(result);
					// The dialog opens only when the response body is non-blank and the result
					// carries a non-blank service name; that service name, not the clicked URL,
					// becomes the dialog's URL, with the body's line breaks stripped and used as
					// custom CSS.
					if (result != null && result.getHttpResponse() != null && result.getHttpResponse().getResponseData() != null && !result.getHttpResponse().getResponseData().equalsIgnoreCase("")) {
						String cssContent = result.getHttpResponse().getResponseData();
						cssContent = cssContent.replace("\n", "").replace("\r", "");
						if (result.getServiceName() != null && !"".equals(result.getServiceName().trim())) {
							showHelpDialog(result.getServiceName(), true, false, cssContent);
						}
					}
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// show a progress dialog while the page is fetched.
					showProgressDialog();
				}
			}.execute(getLoadingText(helpUrlCode));
		}
	}

	/**
	 * Used to load content into a Help Dialog
	 *
	 * @param url
	 * @param isWithinDomain
	 * @param captureWebView
	 * @param cssContent
	 */
	protected void showHelpDialog(String url, boolean isWithinDomain, boolean captureWebView, String cssContent) {
		// Needs both url and cssContent non-null, which is why callers pass "" rather than null
		// when there is no CSS. Links opened inside the dialog are routed to handleDocumentLink as
		// remote downloads (type 0).
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "showWebVosHelpDialog --- START");
		}
		if (cssContent != null && url != null) {
			HelpDialog2 helpDialog = new HelpDialog2(this, isWithinDomain, new Listener() {
				@Override
				public void onResult(String url) {
					handleDocumentLink(0, url);
				}
			});
			helpDialog.setUrl(url);
			// Custom CSS applies only to in-domain pages and only when it is non-blank.
			if (isWithinDomain && !"".equals(cssContent.trim())) {
				helpDialog.setCustomCss(cssContent);
			}
			helpDialog.show();
		}
	}

	/**
	 * Used to handle onBackPressed
	 *
	 * @param hintedAt
	 */
	@Override
	protected void onCloseRequested(boolean hintedAt, boolean hintedBe, boolean hintedOh, boolean hintedNo) {
		// Builds the exit confirmation only when no alert is currently showing, so repeated back
		// presses do not stack dialogs. Each flag adds one part: hintedAt the title, hintedBe the
		// message, hintedOh a "no" button that only dismisses, and hintedNo a "yes" button that
		// closes the WebView. onBackPressed passes all four as true.
		if (alertDialog == null || !alertDialog.isShowing()) {
			dismissAlertDialog();

			AlertDialog.Builder popUp = new AlertDialog.Builder(this);

			// The texts follow userDecisionCode; values outside 1 to 3 use fixed literal texts and
			// never add the dismissing button.
			switch (userDecisionCode) {
				case 1:
					if (hintedAt) {
						popUp.setTitle(AppUtils.getResourceString(this, StringIds.mreg_exit_title));
					}
					if (hintedBe) {
						popUp.setMessage(AppUtils.getResourceString(this, StringIds.mreg_exit_msg));
					}
					if (hintedOh) {
						popUp.setPositiveButton(StringIds.no, null);
					}
					break;
				case 2:
					if (hintedAt) {
						popUp.setTitle(AppUtils.getResourceString(this, StringIds.mfup_exit_password_retrieval_title));
					}
					if (hintedBe) {
						popUp.setMessage(AppUtils.getResourceString(this, StringIds.mfup_exit_password_retrieval_msg));
					}
					if (hintedOh) {
						popUp.setPositiveButton(StringIds.no, null);
					}
					break;
				case 3:
					if (hintedAt) {
						popUp.setTitle(AppUtils.getResourceString(this, StringIds.exit_weekly_cert_title));
					}
					if (hintedBe) {
						popUp.setMessage(AppUtils.getResourceString(this, StringIds.exit__weekly_cert_msg));
					}
					if (hintedOh) {
						popUp.setPositiveButton(StringIds.no, null);
					}
					break;
				default:
					if (hintedAt) {
						popUp.setTitle("Web Module Title");
					}
					if (hintedBe) {
						popUp.setMessage("Web Module Message");
					}
					break;
			}

			if (hintedNo) {
				popUp.setNegativeButton(StringIds.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						closeWebView();
					}
				});
			}
			alertDialog = popUp.show();
		}
	}

	@Override
	public void onAdded(String[] hmmData) {
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "setOnetData --- data:" + (hmmData != null && hmmData.length > 0 ? hmmData[0] : "null or size of 0"));
		}
		if (webView != null && hmmData != null && hmmData.length >= 2) {
			onetCode = hmmData[0] != null ? hmmData[0] : "";
			onetDescription = hmmData[1] != null ? hmmData[1] : "";
			StringBuilder urlBuilder = new StringBuilder();
			// The script looks for the code element by id selectedOcc2, falling back to
			// txtOccCode, and for the description by id selectedOcc, falling back to the long form
			// id. It sets textContent from literals quoted by toJsString, and logs when an element
			// is missing.
			urlBuilder.append("javascript: ")
					.append("console.log(\"setOnetData --- START\");")
					.append("var onetCode = document.getElementById(\"selectedOcc2\");")
					.append("var onetDescription = document.getElementById(\"selectedOcc\");")
					.append("if(onetCode==null||onetCode==undefined){")
					.append("console.log(\"setOnetData --- onetCode was null or undefined\");")
					.append("onetCode=document.getElementById(\"txtOccCode\");}")
					.append("if(onetDescription==null||onetDescription==undefined){")
					.append("console.log(\"setOnetData --- onetDescription was null or undefined\");onetDescription=document.getElementById(\"ctl00_Main_content_ucJobTitleToOcc_txtOccTitle\");")
					.append("}if(onetCode!=null&&onetCode!=undefined){console.log(\"setOnetData --- set ONET CODE \");")
					.append(" try{onetCode.textContent=")
					.append(toJsString(hmmData[0] != null ? hmmData[0] : ""))
					.append(";}catch(erro1){console.log(\"setOnetData --- Failed to assign data 0 to innerHTML, erro1:\"+erro1);}}else{console.log(\"setOnetData --- Failed to find element to update code\");}")
					.append("if(onetDescription!=null&&onetDescription!=undefined){console.log(\"setOnetData --- set ONET DESCRIPTION \");")
					.append(" try{onetDescription.textContent=")
					.append(toJsString(hmmData[1] != null ? hmmData[1] : ""))
					.append(";}catch(erro2){console.log(\"setOnetData --- Failed to assign data 1 to innerHTML, erro2:\"+erro2);}}else{console.log(\"setOnetData --- Failed to find element to update description\");}");

			webView.loadUrl(urlBuilder.toString());
		}
	}

	protected void setupWebViewClient() {
		// Routes WebView events into this class: finish and start events go to handlePageFinished
		// and handlePageStarted, scale changes to handleScaleChange, and navigations with a URL to
		// overrideUrlLoading.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				// Only logs when the requested resource names android-weberror.png; the load
				// itself continues through super.
				if (url != null && url.toLowerCase().contains("android-weberror.png")) {
					if (AppSettings.getInstance().isOnline()) {
						Log.d("WebActivity", "onLoadResource --- can't find android-weberror.png");
					}
				}
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				handlePageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				handlePageStarted(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Any load error, for the main page or not, shows the same issue dialog.
				super.onReceivedError(view, errorCode, description, failingUrl);
				if (AppSettings.getInstance().isOnline()) {
					Log.d("WebImplActivity", "onReceivedError --- errorCode:" + errorCode + ", description:"
							+ (description == null ? "" : description) + ", failingUrl:" + (failingUrl == null ? "" : failingUrl));
				}
				showIssueDialog(4462, 4462);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// never load pages whose certificate failed validation
				handler.cancel();
			}

			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) {
				super.onScaleChanged(view, oldScale, newScale);
				handleScaleChange(view, oldScale, newScale);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A null URL falls back to the default WebViewClient behaviour; any other URL is
				// decided by overrideUrlLoading, where true means the WebView does not load it.
				return url != null ? overrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
			}
		});
	}

	/**
	 * Used to monitor page load progress
	 *
	 * @param newProgress
	 */
	protected void runDiagnosticScript(int newProgress) {
		// Only logs progress when debugLogging is set, capping the printed value at 100.
		if (debugLogging) {
			Log.d("WebImplActivity", "page progress: " + (newProgress >= 100 ? 100 : newProgress) + "%");
		}
	}

	/**
	 * Used to present the Reset Registration dialog
	 *
	 * @param urlCode
	 * @param messageCode
	 */
	protected void showResetRegistrationDialog(int urlCode, int messageCode) {

		// Replaces any open alert with the reset-registration dialog. Code 114 gives a
		// non-cancelable dialog whose yes sets RESULT_CANCELED. Code 214 gives yes, which sets
		// RESULT_OK, and no, which only dismisses. Any other code shows only the title.
		dismissAlertDialog();
		AlertDialog.Builder popUp = new AlertDialog.Builder(this);
		popUp.setTitle(AppUtils.getResourceString(this, StringIds.mfup_reset_registration_title));

		switch (urlCode) {
			case 114:
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.mreg_complete_message) + " "
						+ (messageCode > 0 ? messageCode : ""));
				popUp.setPositiveButton(StringIds.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The result is set before closeWebView finishes the Activity, so the
						// caller receives it.
						setResult(RESULT_CANCELED);
						closeWebView();
					}
				});
				popUp.setCancelable(false);
				break;
			case 214:
				popUp.setMessage(AppUtils.getResourceString(this, StringIds.mfup_reset_registration_msg)
						+ " " + (messageCode > 0 ? messageCode : ""));
				popUp.setPositiveButton(StringIds.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setResult(RESULT_OK);
						closeWebView();
					}
				});
				popUp.setNegativeButton(StringIds.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				break;
			default:
				break;
		}

		alertDialog = popUp.show();
	}

	/**
	 * Used to handle document requests and download items from secure service
	 *
	 * @param linkType
	 * @param url
	 */
	protected void handleDocumentLink(int linkType, String url) {
		// Blank or null URLs are ignored. Without storage permission the user is asked to grant it
		// and the link is dropped, so it must be opened again after granting. Type 0 uses
		// RemoteFileDownloadTask, type 1 uses DownloadTask with userToken as its cookie, and other
		// types do nothing.
		if (url != null && !"".equals(url.trim())) {
			if (!DeviceUtils.hasStoragePermission(this)) {
				showPermissionDialog();
			} else {

				switch (linkType) {
					case 0: {
						RemoteFileDownloadTask remoteTask = new RemoteFileDownloadTask(this) {
							@Override
							protected void onPostExecute(Object response) {
								String result = (String) response;
								if (debugLogging) {
									Log.d("WebImplActivity", "onPostExecute - FetchWebResourceTask result:" + (result != null ? result : ""));
								}
								// hide any previous progress dialog if needed
								endTaskProgress();

								// A non-blank result is parsed as a URI and offered through a
								// chooser with read permission granted. An exception from
								// startActivity is caught and printed, so the Activity stays open.
								if (result != null && !"".equals(result.trim())) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									intent.setData(Uri.parse(result));
									try {
										startActivity(Intent.createChooser(intent, "Choose how to complete this action."));
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							protected void onPreExecute() {
								showProgressDialog();
							}
						};
						remoteTask.execute(url);
						break;
					}
					case 1: {
						DownloadTask secureTask = new DownloadTask() {
							@Override
							protected void onPostExecute(String result) {
								endTaskProgress();
								if (debugLogging) {
									Log.d("WebImplActivity", "onPostExecute - GetSecureDocumentTask result:" + (result != null ? result : ""));
								}

								if (result != null && !"".equals(result.trim())) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									intent.setData(Uri.parse(result));
									try {
										startActivity(Intent.createChooser(intent, "Choose how to complete this action."));
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							protected void onPreExecute() {
								showProgressDialog();
							}
						};
						// The cookie must be set before execute, since the task receives only the
						// URL there.
						secureTask.setCookieValue(userToken);
						secureTask.execute(url);
						break;
					}
					default:
						break;
				}
			}
		}
	}

	/**
	 * Shows the veil when a page is starting to load.
	 *
	 * @param view the WebView
	 * @param url  the url that the WebView is loading content from.
	 */
	protected void handlePageStarted(WebView view, String url) {
		// Every page start shows the veil or progress dialog first. The WebView visibility is
		// changed, and then onPageLoaded decides whether this URL is intercepted, in which case it
		// hides the veil again.
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "handlePageStarted --- START, URL:" + (url != null ? url : ""));
		}
		showVeilView();
		changeWebViewVisibility(0, 0);
		onPageLoaded(view, url);
	}

	@Override
	public void onRemoved(String[] hmmData) {
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "setNaicsData --- data:" + (hmmData != null && hmmData.length > 0 ? hmmData[0] : "null or size of 0"));
		}
		if (webView != null && hmmData != null && hmmData.length >= 2) {
			naicsCode = hmmData[0] != null ? hmmData[0] : "";
			naicsDescription = hmmData[1] != null ? hmmData[1] : "";
			StringBuilder urlBuilder = new StringBuilder();
			// Each value is logged in the page console. When GSI_JS_BRIDGE is reachable, the
			// element's innerHTML comes from GSI_JS_BRIDGE.postMessage with 2 for the code and 3
			// for the description, rather than from hmmData. Without the bridge, textContent is
			// set from the quoted hmmData value.
			urlBuilder.append("javascript:")
					.append("console.log(\"setNaicsData --- START\");")
					.append("var naicsCode=document.getElementById(\"ctl00_Main_content_ucIndEmpHistory_ucSelectNAICS_txtNAICScode\"); ")
					.append("var naicsDesc=document.getElementById(\"ctl00_Main_content_ucIndEmpHistory_ucSelectNAICS_txtNAICSdesc\");")
					.append("if(naicsCode!=null && naicsCode!=undefined){")
					.append("console.log(\"set NAICS innerHTML data \"+")
					.append(toJsString(hmmData[0] != null ? hmmData[0] : ""))
					.append("); ")
					.append("try{")
					.append("if(GSI_JS_BRIDGE!=null){")
					.append("naicsCode.innerHTML=GSI_JS_BRIDGE.postMessage(")
					.append("2")
					.append(");")
					.append("}else{naicsCode.textContent=")
					.append(toJsString(hmmData[0] != null ? hmmData[0] : ""))
					.append(";}")
					.append("}catch(errn1){console.log(\"Error when attempting to set inner HTML of NAICS CODE, errn1:\"+errn1);}")
					.append("}else{console.log(\"Failed on NAICS 0\");}")
					.append("if(naicsDesc!=null && naicsDesc!=undefined){")
					.append("console.log(\"set NAICS innerHTML data \"+")
					.append(toJsString(hmmData[1] != null ? hmmData[1] : ""))
					.append("); ")
					.append("try{")
					.append("if(GSI_JS_BRIDGE!=null){")
					.append("naicsDesc.innerHTML=GSI_JS_BRIDGE.postMessage(")
					.append("3")
					.append(");")
					.append("}else{naicsDesc.textContent=")
					.append(toJsString(hmmData[1] != null ? hmmData[1] : ""))
					.append(";}")
					.append("}catch(errn2){console.log(\"Error when attempting to set inner HTML of NAICS DESCRIPTION, errn2:\"+errn2);}")
					.append("}else{console.log(\"Failed on NAICS 1\");}");

			webView.loadUrl(urlBuilder.toString());
		}
	}

	protected void setupLayoutListener() {
		// Creates fresh dimension and zoom state; any earlier zoom state is lost.
		// viewDimensionsLayout must be set before this call, because the listener below is added
		// to it without a null check.
		viewDimensions = new ViewDimensions();
		zoomState = new ZoomState();

		if (viewDimensionsLayout != null) {
			viewDimensions.setOldBounds(viewDimensionsLayout.getLeft(), viewDimensionsLayout.getTop(),
					viewDimensionsLayout.getRight(), viewDimensionsLayout.getBottom());
		}

		// On API 11 and later a layout-change listener is used; on older devices a focus listener
		// on the same view compares against the stored bounds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			viewDimensionsLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					// only proceed if the right and left boundary are the same.
					if (left != oldLeft || right != oldRight) {
						return;
					}

					// Integer arithmetic makes the threshold two thirds of the old bottom, rounded
					// down. Example: oldBottom 1800 gives 1200, so a new bottom of 1100 marks
					// zoomAdjusted and records 1100 as keyboard top. A later growth back to 1800
					// then resets the scale and stores the new bounds.
					if (bottom <= (oldBottom * 10 / 15)) {
						zoomAdjusted = true;
						viewDimensions.setKeyboardTop(bottom);
					} else if (zoomAdjusted) {
						resetScale();
						viewDimensions.setOldBoundsFromView(v);
					}
				}
			});
		} else {
			viewDimensionsLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (debugLogging) {
						Log.d("WebImplActivity", "onFocusChange - attached to llViewDimens - v:"
								+ ((v == null || v.getContentDescription() == null) ? "" : v.getContentDescription())
								+ " hasFocus:" + hasFocus);
					}

					// Acts only when the view's left and right still match the stored bounds.
					// Unlike the listener above, the shrunk bounds are also stored here, so the
					// next comparison uses them.
					if (v != null && v.getLeft() == viewDimensions.getOldLeft() && v.getRight() == viewDimensions.getOldRight()) {
						if (v.getBottom() <= viewDimensions.getOldBottom() * 10 / 15) {
							zoomAdjusted = true;
							viewDimensions.setOldBoundsFromView(v);
							viewDimensions.setKeyboardTop(v.getBottom());
						} else if (zoomAdjusted) {
							resetScale();
							viewDimensions.setOldBoundsFromView(v);
						}
					}
				}
			});
		}
	}

	/**
	 * Fetches the list for targetCode (1000 and 1001 are the values used by overrideUrlLoading)
	 * with a progress dialog. A null or empty list leaves any open picker as it is.
	 */
	protected void loadVosPicker(int targetCode) {
		new TitleListTask(this, targetCode) {
			@Override
			@SuppressLint("InlinedApi")
			protected void onPostExecute(ArrayList<CodeItem> result) {
				if (debugLogging) {
					Log.d("WebImplActivity", "onPostExecute - VosPickerDataTask result:" + (result != null ? result : ""));
				}
				// hide any previous progress dialog if needed
				endTaskProgress();

				if (result != null && result.size() != 0) {
					// Dismisses the picker currently showing and drops the reference, so only the
					// new one receives items from onUpdated.
					if (pickerDialog != null && pickerDialog.isShowing()) {
						pickerDialog.dismiss();
					}
					pickerDialog = null;

					// The first item's value is the picker's initial selection, and this Activity
					// is passed as its CollectionListener. Holo theme is used on API 11 and later,
					// the light theme before that.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						pickerDialog = new VosDataPickerDialog(WebImplActivity.this, android.R.style.Theme_Holo, result.get(0).getValue(), result, WebImplActivity.this);
					} else {
						pickerDialog = new VosDataPickerDialog(WebImplActivity.this, android.R.style.Theme_Light, result.get(0).getValue(), result, WebImplActivity.this);
					}
					pickerDialog.show();
				}
			}

			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}
		}.execute(targetCode);
	}

	@Override
	public void onUpdated(int valTarget, String hmmData) {
		// hmmData must be non-null and, once trimmed, parse as an int. A value such as "12"
		// becomes 12 and is the task's argument, while valTarget goes to the constructor. A
		// non-numeric value prints the stack trace and returns without a request.
		int targetResource = -1;

		try {
			targetResource = Integer.valueOf(hmmData.trim());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return;
		}

		new TitleListTask(this, valTarget) {
			@Override
			protected void onPostExecute(ArrayList<CodeItem> result) {
				endTaskProgress();
				// An empty or null result leaves the picker unchanged, and a result arriving with
				// no picker open is dropped.
				if (result != null && result.size() != 0) {
					if (pickerDialog != null) {
						pickerDialog.updateItems(result);
					}
				}
			}

			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}
		}.execute(targetResource);
	}

	/**
	 * Decides what to do when the WebView is about to move from one URL to the next.
	 *
	 * @param view
	 * @param url
	 * @return true when the URL was handled here instead of being loaded by the WebView.
	 */
	protected boolean overrideUrlLoading(WebView view, String url) {
		if (debugLogging) {
			Log.d("WebImplActivity", "overrideUrl --- url:" + (url != null ? url : "") + ",USER_DECISION_CODE:" + userDecisionCode + ", INITIAL_URL_CODE:" + initialUrlCode);
		}
		// Returns true when the URL was consumed here. The decision-code switch handles in-domain
		// or help URLs first; if it did not consume the URL, a fixed chain of substring checks on
		// the lowercased URL follows. The first match wins, so ".pdf" is tested before everything
		// else.
		boolean changedLocation = false;

		if (url != null && !"".equals(url.trim())) {
			// Decision codes 1 and 2 use domain rule 0 and code 3 uses domain rule 1 in
			// WebViewUtils; other codes skip straight to the substring chain.
			switch (userDecisionCode) {
				case 1:
				case 2: {
					// For a target-domain URL, a zopim.com address opens as an in-domain help
					// page, and occupation_onet or industry_naics URLs open the matching picker
					// (1000 or 1001) instead of navigating.
					if (!WebViewUtils.isNotTargetDomain(this, 0, url)) {
						if (url.toLowerCase().contains("zopim.com")) {
							showHelpPage(url, true, false);

							changedLocation = true;
						} else {
							if (interceptOnetNaics && url.toLowerCase().contains("occupation_onet")) {
								if (debugLogging) {
									Log.d("WebImplActivity", "overrideUrl --- occupation_onet");
								}
								loadVosPicker(1000);
								changedLocation = true;
							} else if (url.toLowerCase().contains("industry_naics")) {
								if (AppSettings.getInstance().isOnline()) {
									Log.d("WebImplActivity", "overrideUrl --- industry_naics");
								}
								loadVosPicker(1001);
								changedLocation = true;
							}
						}
					} else {
						// Outside the target domain, a URL outside the home domain goes to a help
						// dialog without CSS, and a zopim URL goes to the in-domain help path.
						if (WebViewUtils.isNotHomeDomain(this, url)) {
							showHelpPage(url, false, false);

							changedLocation = true;
						} else if (WebViewUtils.isZopimDomain(url)) {
							if (AppSettings.getInstance().isOnline()) {
								Log.d("WebImplActivity", "overrideUrl --- isZopim");
							}
							showHelpPage(url, true, false);

							changedLocation = true;
						}
					}
					break;
				}
				case 3: {
					if (!WebViewUtils.isNotTargetDomain(this, 1, url)) {
						if (AppSettings.getInstance().isOnline()) {
							Log.d("WebImplActivity", "overrideUrl --- isTargetDomain");
						}
						if (WebViewUtils.isZopimDomain(url)) {
							if (AppSettings.getInstance().isOnline()) {
								Log.d("WebImplActivity", "overrideUrl --- isZopim");
							}
							showHelpPage(url, true, false);

							changedLocation = true;
						} else {
							// With the bundled start page (3006), the substrings occupation_test
							// and naicstest open the pickers instead of occupation_onet and
							// industry_naics.
							if (initialUrlCode == 3006) {
								if (interceptOnetNaics && url.toLowerCase().contains("occupation_test")) {
									if (AppSettings.getInstance().isOnline()) {
										Log.d("WebImplActivity", "overrideUrl --- occupation_onet");
									}
									loadVosPicker(1000);
									changedLocation = true;
								} else if (url.toLowerCase().contains("naicstest")) {
									if (AppSettings.getInstance().isOnline()) {
										Log.d("WebImplActivity", "overrideUrl --- naicstest");
									}
									loadVosPicker(1001);
									changedLocation = true;
								}
							} else {
								if (interceptOnetNaics && url.toLowerCase().contains("occupation_onet")) {
									if (AppSettings.getInstance().isOnline()) {
										Log.d("WebImplActivity", "overrideUrl --- occupation_onet");
									}
									loadVosPicker(1000);
									changedLocation = true;
								} else if (url.toLowerCase().contains("industry_naics")) {
									if (AppSettings.getInstance().isOnline()) {
										Log.d("WebImplActivity", "overrideUrl --- industry_naics");
									}
									loadVosPicker(1001);
									changedLocation = true;
								}
							}
						}
					} else {
						// Outside the target domain but inside the home domain, the same zopim and
						// picker rules apply as for target-domain URLs.
						if (!WebViewUtils.isNotHomeDomain(this, url)) {
							if (AppSettings.getInstance().isOnline()) {
								Log.d("WebImplActivity", "overrideUrl --- isHomeDomain");
							}
							if (WebViewUtils.isZopimDomain(url)) {
								if (AppSettings.getInstance().isOnline()) {
									Log.d("WebImplActivity", "overrideUrl --- isZopim");
								}
								showHelpPage(url, true, false);

								changedLocation = true;
							} else if (interceptOnetNaics && url.toLowerCase().contains("occupation_onet")) {
								if (AppSettings.getInstance().isOnline()) {
									Log.d("WebImplActivity", "overrideUrl --- occupation_onet");
								}
								loadVosPicker(1000);
								changedLocation = true;
							} else if (url.toLowerCase().contains("industry_naics")) {
								if (AppSettings.getInstance().isOnline()) {
									Log.d("WebImplActivity", "overrideUrl --- industry_naics");
								}
								loadVosPicker(1001);
								changedLocation = true;
							}
						}
					}
					break;
				}
				default:
					break;
			}

			if (!changedLocation) {
				// The substring chain runs only when nothing above consumed the URL. PDFs are
				// downloaded as remote files and uidocumentview pages as secure documents with the
				// user token.
				if (url.toLowerCase().contains(".pdf")) {
					handleDocumentLink(0, url);

					changedLocation = true;
				} else {
					if (url.toLowerCase().contains("uidocumentview.aspx")) {
						handleDocumentLink(1, url);

						changedLocation = true;
					} else {
						if (url.toLowerCase().contains("contactus.aspx")) {
							showHelpPage(url, true, false);

							changedLocation = true;
						} else {
							if (url.toLowerCase().contains("facebook") || url.toLowerCase().contains("emaillist")
									|| url.toLowerCase().contains("emailsecurity")) {
								// facebook URLs are consumed with no action; emaillist and
								// emailsecurity URLs open as in-domain help pages.
								if (url.toLowerCase().contains("facebook")) {
									// facebook links are not opened
								} else if (url.toLowerCase().contains("emaillist")) {
									showHelpPage(url, true, false);
								} else if (url.toLowerCase().contains("emailsecurity")) {
									if (AppSettings.getInstance().isOnline()) {
										Log.d("WebImplActivity", "overrideUrl --- emailsecurity");
									}
									showHelpPage(url, true, false);
								}
								changedLocation = true;
							} else if (url.toLowerCase().contains("tel:")) {
								changedLocation = true;
							} else {
								if (url.toLowerCase().contains("info.aspx?")) {
									showHelpPage(url, true, false);

									changedLocation = true;
								} else {
									if (url.toLowerCase().contains("occupation_onet")) {
										// nothing to do for this URL
									} else {
										if (url.toLowerCase().contains("alreadyregistered")) {
											showRegistrationNotice(4, 4402);

											changedLocation = true;
										} else {
											if (url.toLowerCase().contains("checkroutingnumber")) {
												showHelpPage(url, true, false);

												changedLocation = true;
											} else {
												if (interceptOnetNaics && url.toLowerCase().contains("vosnet/drills/occupation/occdrill")) {
													loadVosPicker(1000);
													changedLocation = true;
												} else if (interceptOnetNaics && url.toLowerCase().contains("vosnet/drills/industry/inddrill")) {
													loadVosPicker(1001);
													changedLocation = true;
												} else {
													if (url.toLowerCase().contains("whatsnext")) {
														showRegistrationNotice(1, 4402);

														changedLocation = true;
													} else {

														if (url.toLowerCase().contains("menu_start_page_services")) {
															showRegistrationNotice(4, 4403);

															changedLocation = true;
														} else {
															// The login intro page ends the flow with a dialog
															// chosen by decision code: 2 offers the registration
															// reset, 1 and 3 show issue dialogs. Other codes
															// show nothing but still consume the URL.
															if (url.toLowerCase().contains("loginintro.asp")) {
																if (userDecisionCode == 2) {
																	showResetRegistrationDialog(214, 1808);
																} else if (userDecisionCode == 1) {
																	showIssueDialog(0, 4404);
																} else if (userDecisionCode == 3) {
																	showIssueDialog(1898, 4404);
																}
																changedLocation = true;
															} else {
																if (url.toLowerCase().contains("about")) {
																	// nothing to do for this URL
																} else {
																	// The timeout, logoff and multi-session branches
																	// below share one pattern: decision code 2 shows the
																	// issue with first argument 0, and any other code
																	// uses 1898.
																	if (url.toLowerCase().contains("timeout")) {
																		if (userDecisionCode == 2) {
																			showIssueDialog(0, 4406);
																		} else {
																			showIssueDialog(1898, 4406);
																		}
																	} else {
																		if (url.toLowerCase().contains("logoff")) {
																			if (userDecisionCode == 2) {
																				showIssueDialog(0, 4407);
																			} else {
																				showIssueDialog(1898, 4407);
																			}
																		} else {
																			if (url.toLowerCase().contains("multisession")) {
																				if (userDecisionCode == 2) {
																					showIssueDialog(0, 4408);
																				} else {
																					showIssueDialog(1898, 4408);
																				}
																			} else {
																				if (url.toLowerCase().contains("multi-session")) {
																					if (userDecisionCode == 2) {
																						showIssueDialog(0, 4408);
																					} else {
																						showIssueDialog(1898, 4408);
																					}
																				} else {
																					if (url.toLowerCase().contains("claimanteligibility.asp")) {
																						if (userDecisionCode == 2) {
																							showIssueDialog(0, 4409);
																						} else {
																							showIssueDialog(1900, 4409);
																						}
																					} else {
																						// The dashboard page gives decision code 2 the reset
																						// dialog with 1809, codes 1 and 3 a notice of kind
																						// 3, and other codes the reset dialog with no
																						// message code.
																						if (url.toLowerCase().contains("menu_start_page_dashboard")) {
																							if (userDecisionCode == 2) {
																								showResetRegistrationDialog(114, 1809);
																							} else if (userDecisionCode == 3) {
																								showRegistrationNotice(3, 4410);
																							} else if (userDecisionCode == 1) {
																								showRegistrationNotice(3, 4410);
																							} else {
																								showResetRegistrationDialog(114, 0);
																							}
																						} else {
																							if (url.toLowerCase().contains("assistance.asp")) {
																								showRegistrationNotice(3, 4411);
																							} else {
																								if (url.toLowerCase().contains("benefitclaiminformation.asp")) {
																									showRegistrationNotice(2, 4412);
																								} else {
																									if (url.toLowerCase().contains("menu_start_page_suggest")) {
																										showIssueDialog(0, 1812);
																									} else {
																										// Only a URL that matches no rule above reaches this
																										// point; returning false lets the WebView load it
																										// normally.
																										return false;
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Every path that falls through here is consumed, including substrings such as "about"
			// and "occupation_onet" that trigger no action, so those URLs are never loaded by the
			// WebView.
			changedLocation = true;
		} else {
			// A blank URL is consumed as well.
			changedLocation = true;
		}

		return changedLocation;
	}

	/**
	 * Builds the URL for the given code depending on the installed service mode.
	 */
	@Override
	protected String getLoadingText(int targetCode) {
		// Picks the URL builder from the installed service mode: "prod" (any case) or a blank or
		// null mode uses getHelpText; any other mode uses resolveText with a mode name.
		String loadingText;

		String currentMode = ServiceModeManager.getServiceMode(this);

		if (debugLogging) {
			Log.d("WebImplActivity", "buildUrl --- currentMode:" + (currentMode != null ? currentMode : ""));
		}

		if (currentMode != null && !"".equals(currentMode.trim())) {
			if ("prod".equals(currentMode.toLowerCase().trim())) {
				loadingText = getHelpText(targetCode);
			} else {
				String siteCode = AppUtils.getResourceString(this, StringIds.site_code);
				// site codes containing 47 or 22 use the devcl mode in dev modes.
				if ((currentMode.toLowerCase().trim().equals("devcl") || currentMode.toLowerCase().contains("dev"))
						&& siteCode != null
						&& !"".equals(siteCode.trim())
						&& (siteCode.contains("47") || siteCode.contains("22"))) {
					loadingText = resolveText(targetCode, "devcl");
				} else {
					// The visible flag in AppSettings overrides the mode with "datareviewta", and
					// stagingta1 is mapped to stagingta4. Example: mode "QA" with the flag off
					// passes "QA" unchanged, and resolveText lowercases it into the URL.
					String modeValue = currentMode;
					if (AppSettings.getInstance().isVisible()) {
						modeValue = "datareviewta";
					} else if ("stagingta1".equalsIgnoreCase(currentMode)) {
						modeValue = "stagingta4";
					}
					loadingText = resolveText(targetCode, modeValue);
				}
			}
		} else {
			loadingText = getHelpText(targetCode);
		}
		return loadingText;
	}

	/**
	 * Used to ensure both a background splash AND the progress UI are not shown at the same time or
	 * until a web page is fully loaded.
	 */
	@Override
	protected void showVeilView() {
		// Uses the base class veil when showVeil is set and the progress dialog otherwise,
		// matching hideVeilDelayed.
		if (showVeil) {
			super.showVeilView();
		} else {
			showProgressDialog();
		}
	}

	/**
	 * @param view
	 * @param url
	 */
	@Override
	protected void onPageLoaded(WebView view, String url) {
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "shouldAllowPageStart --- START, url:" + (url != null ? url : ""));
		}

		// Called from handlePageStarted for every page start. It resets pageAllowed, stops loads
		// outside both the target and home domain and shows them in a help dialog, then checks the
		// started URL against a substring list much like overrideUrlLoading. pageAllowed stays
		// true only when a listed substring matched, and in that case the veil is hidden at once.
		pageAllowed = false;

		if (url != null && !"".equals(url.trim())) {
			pageAllowed = true;

			switch (userDecisionCode) {
				case 1:
				case 2: {
					// The return skips the substring checks and leaves pageAllowed true without
					// hiding the veil.
					if (WebViewUtils.isNotTargetDomain(this, 0, url) && WebViewUtils.isNotHomeDomain(this, url)) {
						view.stopLoading();
						showHelpPage(url, false, false);
						return;
					}
					break;
				}
				case 3: {
					if (WebViewUtils.isNotTargetDomain(this, 1, url) && WebViewUtils.isNotHomeDomain(this, url)) {
						view.stopLoading();
						showHelpPage(url, false, false);
						return;
					}
					break;
				}
				default:
					break;
			}

			if (url.toLowerCase().contains("contactus.aspx")) {
				view.stopLoading();
				showHelpPage(url, true, false);
			} else if (url.toLowerCase().contains("facebook")) {
				view.stopLoading();
			} else if (url.toLowerCase().contains("emaillist")) {
				// For emaillist, emailsecurity and info pages, the page is stopped and shown as
				// help, pageAllowed is cleared so the veil stays, and the WebView goes to backUrl
				// or, when that is blank, back in history.
				view.stopLoading();
				pageAllowed = false;
				showHelpPage(url, true, false);

				if (backUrl != null && !"".equals(backUrl.trim())) {
					view.loadUrl(backUrl);
				} else {
					view.goBack();
				}
			} else if (url.toLowerCase().contains("emailsecurity")) {
				view.stopLoading();
				pageAllowed = false;
				showHelpPage(url, true, false);
				if (backUrl != null && !"".equals(backUrl.trim())) {
					view.loadUrl(backUrl);
				} else {
					view.goBack();
				}
			} else if (url.toLowerCase().contains("tel:")) {
				view.stopLoading();
			} else if (url.toLowerCase().contains("info.aspx?")) {
				view.stopLoading();
				pageAllowed = false;
				showHelpPage(url, true, false);

				if (backUrl != null && !"".equals(backUrl.trim())) {
					view.loadUrl(backUrl);
				} else {
					view.goBack();
				}
			} else if (url.toLowerCase().contains("occupation_onet")) {
				view.stopLoading();
			} else if (url.toLowerCase().contains("alreadyregistered")) {
				view.stopLoading();
				showRegistrationNotice(4, 4402);
			} else if (url.toLowerCase().contains("checkroutingnumber")) {
				// The routing-number page is shown as help without stopping the load in the
				// WebView.
				showHelpPage(url, true, false);
			} else if (interceptOnetNaics && url.contains("vosnet/drills/industry/inddrill")) {
				view.stopLoading();
			} else if (interceptOnetNaics && url.contains("vosnet/drills/occupation/occdrill")) {
				view.stopLoading();
			} else if (url.toLowerCase().contains("whatsnext")) {
				view.stopLoading();
				showRegistrationNotice(1, 4402);
			} else if (url.toLowerCase().contains("menu_start_page_services")) {
				view.stopLoading();
				showRegistrationNotice(4, 4403);
			} else if (url.toLowerCase().contains("loginintro.asp")) {
				view.stopLoading();

				if (userDecisionCode == 2) {
					showResetRegistrationDialog(214, 1808);
				} else if (userDecisionCode == 1) {
					showIssueDialog(1898, 4404);
				} else if (userDecisionCode == 3) {
					showIssueDialog(1898, 4404);
				}
			} else if (url.toLowerCase().contains("timeout")) {
				view.stopLoading();

				if (userDecisionCode == 2) {
					showIssueDialog(0, 4406);
				} else {
					showIssueDialog(1898, 4406);
				}
			} else if (url.toLowerCase().contains("logoff")) {
				view.stopLoading();

				if (userDecisionCode == 2) {
					showIssueDialog(0, 4407);
				} else {
					showIssueDialog(1898, 4407);
				}
			} else if (url.toLowerCase().contains("multisession")) {
				view.stopLoading();

				if (userDecisionCode == 2) {
					showIssueDialog(0, 4408);
				} else {
					showIssueDialog(1898, 4408);
				}
			} else if (url.toLowerCase().contains("multi-session")) {
				view.stopLoading();

				if (userDecisionCode == 2) {
					showIssueDialog(0, 4408);
				} else {
					showIssueDialog(1898, 4408);
				}
			} else if (url.toLowerCase().contains("claimanteligibility.asp")) {
				view.stopLoading();

				if (userDecisionCode == 2) {
					showIssueDialog(0, 4409);
				} else {
					showIssueDialog(1898, 4409);
				}
			} else if (url.toLowerCase().contains("menu_start_page_dashboard")) {

				// The dashboard handling here differs from overrideUrlLoading for decision code 3,
				// which gets the reset dialog with 4410 instead of a registration notice.
				view.stopLoading();

				if (userDecisionCode == 2) {
					showResetRegistrationDialog(114, 1809);
				} else if (userDecisionCode == 3) {
					showResetRegistrationDialog(114, 4410);
				} else if (userDecisionCode == 1) {
					showRegistrationNotice(3, 4410);
				} else {
					showResetRegistrationDialog(114, 0);
				}
			} else if (url.toLowerCase().contains("assistance.asp")) {
				view.stopLoading();
				showRegistrationNotice(3, 4411);
			} else if (url.toLowerCase().contains("benefitclaiminformation.asp")) {
				view.stopLoading();
				showRegistrationNotice(2, 4412);
			} else if (url.toLowerCase().contains("menu_start_page_suggest")) {
				view.stopLoading();
				showIssueDialog(0, 1812);
			} else {
				// A URL that matched nothing keeps loading normally and leaves the veil in place
				// until it is hidden elsewhere.
				pageAllowed = false;
			}

			// hide the veil when the URL was handled here.
			if (pageAllowed) {
				hideVeilDelayed(0);
			}

		}

	}

	/**
	 * Used in the production service mode to build the URL for the given code.
	 *
	 * @param mode int - the URL code
	 * @return String url.
	 */
	@Override
	protected String getHelpText(int mode) {
		if (debugLogging) {
			Log.d("WebImplActivity", "buildProductionUrls ");
		}
		// Production URL builder: codes 1000 to 2004 start from the registration_url resource and
		// codes 3000 to 3005 from certification_url, followed by a page path. An unknown code,
		// 3006 included, returns "", which is why loadPageIfReady loads the bundled asset for
		// 3006.
		StringBuilder urlBuilder = new StringBuilder();
		switch (mode) {
			case 1000: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(DeviceUtils.isSpanishLocale() ? "vosnet/Default.aspx?pLang=S"
						: "vosnet/Default.aspx");
				break;
			}
			case 1001: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append("register.asp?pu=1&t=ind&action=");
				break;
			}
			case 1002: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csspart));
				break;
			}
			case 1003: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				// Code 1003 uses a fixed help stylesheet path here, while the non-production
				// builder takes it from a resource.
				urlBuilder.append("vosnet/APP_THEMES/SiteClient/BaseCSS/mobilereghelp.css");
				break;
			}
			case 1004: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_jspart));
				break;
			}
			case 2000: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(DeviceUtils.isSpanishLocale() ? "vosnet/Default.aspx?pLang=S"
						: "vosnet/Default.aspx");
				break;
			}
			case 2001: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_vosretrieve)).append("?pu=1");
				break;
			}
			case 2002: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csspart));
				break;
			}
			case 2003: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csshelppart));
				break;
			}
			case 2004: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.registration_url));
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.service_url_custom_jspart));
				break;
			}

			case 3000: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.certification_url));
				// Same session rule as in resolveText: with no stored session id the landing page
				// is used, and the Intent category picks the application or weeklycert action.
				SessionRecord currentSession = SessionPrefs.loadSession(this);
				if (currentSession == null || currentSession.getSessionId() == null || "".equals(currentSession.getSessionId().trim())) {
					urlBuilder.append(AppUtils.getResourceString(this, StringIds.vos_landing_page));
				} else if (getIntent() != null && getIntent().hasCategory("VOS_WC_JOB_CONTACTS")) {
					urlBuilder.append("vosnet/MobilePassthrough.aspx?pu=1&")
							.append("strSID=")
							.append(currentSession.getSessionId())
							.append("&action=application");
				} else {
					urlBuilder.append("vosnet/MobilePassthrough.aspx?pu=1&")
							.append("strSID=")
							.append(currentSession.getSessionId())
							.append("&action=weeklycert");
				}
				break;
			}
			case 3001: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.certification_url))
						.append("vosnet/")
						.append(AppUtils.getResourceString(this, StringIds.weekly_cert_mobile_loginpage))
						.append("?pu=1");
				break;
			}
			case 3005: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.certification_url))
						.append("vosnet/ui/")
						.append("WeeklyCertifications/WeeklyCertificationsList.aspx")
						.append("?pu=1");
				break;
			}
			case 3002: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.certification_url))
						.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csspart));
				break;
			}
			case 3003: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.certification_url))
						.append(AppUtils.getResourceString(this, StringIds.service_url_custom_csshelppart));
				break;
			}
			case 3004: {
				urlBuilder.append(AppUtils.getResourceString(this, StringIds.certification_url))
						.append(AppUtils.getResourceString(this, StringIds.service_url_custom_jspart));
				break;
			}
			default:
				break;
		}
		if (debugLogging) {
			Log.d("WebImplActivity", "buildProductionUrls URL:" + urlBuilder.toString());
		}

		return urlBuilder.toString();

	}

	protected void setupChromeClient() {
		// Forwards page console output to the log only while the charging flag is set, and reports
		// progress to runDiagnosticScript.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				if (consoleMessage != null && AppSettings.getInstance().isCharging()) {
					Log.d("WebImplActivity", "onConsoleMessage --- lineNumber=" + consoleMessage.lineNumber() + ", sourceId=" + (consoleMessage.sourceId() == null ? "" : consoleMessage.sourceId())
							+ ", message=" + (consoleMessage.message() == null ? "" : consoleMessage.message()));
				}
				return super.onConsoleMessage(consoleMessage);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				runDiagnosticScript(newProgress);
			}
		});
	}

	/**
	 * Zooms out one step and scrolls only when an initial scale has been recorded by
	 * handleScaleChange; zoomAdjusted is cleared in every case so the next shrink can be detected.
	 */
	public void resetScale() {
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "resetScale - START");
		}
		if (webView != null && zoomState != null && zoomState.getInitScale() != 0.0f) {
			if (AppSettings.getInstance().isOnline()) {
				Log.d("WebImplActivity", "resetScale - Zoom Out");
			}
			webView.zoomOut();
			scrollWebView();
		}
		zoomAdjusted = false;
	}

	/**
	 * Scrolls down by a tenth of a bottom coordinate. If the recorded initial bottom is larger
	 * than the current one, the current bottom is used; otherwise the smaller one is. Example:
	 * initial 1800 and current 1200 scroll by 120, while initial 1800 and current 2000 scroll by
	 * 180.
	 */
	protected void scrollWebView() {
		if (AppSettings.getInstance().isOnline()) {
			Log.d("WebImplActivity", "scrollWebView - START");
		}

		if (zoomState != null && webView != null) {

			if (zoomState.getInitWebViewBottom() > webView.getBottom()) {
				webView.scrollBy(0, webView.getBottom() / 10);
			} else if (zoomState.getInitWebViewBottom() < webView.getBottom()) {
				webView.scrollBy(0, zoomState.getInitWebViewBottom() / 10);
			} else {
				webView.scrollBy(0, webView.getBottom() / 10);
			}
		}
	}

	protected void downloadCss() {
		if (debugLogging) {
			Log.d("WebImplActivity", "downloadCss --- START");
		}
		// Fetches CSS only when none is cached. If CSS is already cached, this returns without
		// calling loadPageIfReady, so no page load is started from here.
		if (cssContent == null || "".equals(cssContent.trim())) {
			MobileRegTask mRegTask = new MobileRegTask(this, "", AppSettings.getInstance().isValid(), 0) {
				@Override
				protected void onPostExecute(Object response) {
					ServiceTypeResponse result = (ServiceTypeResponse) response;
					endTaskProgress();
					if (debugLogging) {
						Log.d("WebImplActivity", "onPostExecute CSS --- START --- result response:" + (result != null ? result.toString() : ""));
					}
					if (result != null && result.getHttpResponse() != null && result.getHttpResponse().getResponseData() != null && !"".equals(result.getHttpResponse().getResponseData().trim())) {
						String cssContent = result.getHttpResponse().getResponseData();
						cssContent = cssContent.replace("\n", "").replace("\r", "");

						// The field is written only on a non-blank response; a failed fetch keeps
						// the old value, and loadPageIfReady then shows the issue dialog.
						WebImplActivity.this.cssContent = cssContent;
					}
					// load the page once the required content is available.
					loadPageIfReady();
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();

					showProgressDialog();
				}
			};

			mRegTask.execute(getLoadingText(cssUrlCode));
		} else {
			if (debugLogging) {
				Log.d("WebImplActivity", "downloadCss--- NOT NULL OR BLANK - strCssToUse:" + cssContent);
			}
		}
	}

	protected void downloadJs() {
		if (debugLogging) {
			Log.d("WebImplActivity", "getJs --- START");
		}
		// Fetches JS only when none is cached. When JS is already present, nothing further runs,
		// so neither the CSS step nor the page load is started from here.
		if (jsContent == null || "".equals(jsContent.trim())) {
			MobileRegTask mRegTask = new MobileRegTask(this, "", AppSettings.getInstance().isDirty(), 1) {
				@Override
				protected void onPostExecute(Object response) {
					ServiceTypeResponse result = (ServiceTypeResponse) response;
					endTaskProgress();
					if (debugLogging) {
						Log.d("WebImplActivity", "onPostExecute - GetCustomWebContentTask result:" + (result != null ? result : ""));
					}

					if (result != null && result.getHttpResponse() != null && result.getHttpResponse().getResponseData() != null && !"".equals(result.getHttpResponse().getResponseData().trim())) {
						String jsContent = result.getHttpResponse().getResponseData();
						jsContent = jsContent.replace("\n", "").replace("\r", "");

						WebImplActivity.this.jsContent = jsContent;
					}

					// Chains to the CSS step after every JS result, successful or not, so
					// loadPageIfReady runs with both pieces of content settled.
					downloadCss();
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showProgressDialog();
				}
			};
			mRegTask.execute(getLoadingText(customContentCode));
		} else {
			if (debugLogging) {
				Log.d("WebImplActivity", "getJs --- strJsToUse:" + jsContent);
			}
		}
	}

	/**
	 * Shows a dialog that offers to request the missing storage permission.
	 */
	protected void showPermissionDialog() {
		// Shows a dialog whose OK asks for storage permission and whose cancel only dismisses; the
		// link that needed the permission is not retried automatically.
		AlertDialog.Builder popUp = new AlertDialog.Builder(this);
		popUp.setTitle(AppUtils.getResourceString(this, StringIds.permission_missing_title));
		popUp.setMessage(AppUtils.getResourceString(this, StringIds.permission_missing_message));
		popUp.setPositiveButton(AppUtils.getResourceString(this, (StringIds.ok)), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestStoragePermission();
			}
		});
		popUp.setNegativeButton(AppUtils.getResourceString(this, StringIds.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		popUp.show();
	}

	public void requestStoragePermission() {
		// Runtime permission requests exist from API 23 on; on older versions nothing is requested
		// here, since permissions are granted at install time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					101101);
		}
	}

	public void closeWebView() {
		// The WebView is refreshed with false before finishing the Activity.
		if (webView != null) {
			refreshWebView(webView, false);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back never navigates the WebView history; it always goes to the exit confirmation with
		// every part turned on.
		onCloseRequested(true, true, true, true);
	}

	/**
	 * @param intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (debugLogging) {
			Log.d("WebImplActivity", "onNewIntent");
		}
		super.onNewIntent(intent);
		// Without a WebView the Activity finishes. Otherwise the WebView is refreshed and the
		// download chain restarts, but cached JS or CSS stops that chain before a new page load.
		if (webView == null) {
			finish();
		} else {
			refreshWebView(webView, true);
			if (useRemoteJs) {
				downloadJs();
			} else {
				downloadCss();
			}
		}
	}

	@Override
	protected void onStart() {
		// debugLogging is refreshed before anything else so the rest of startup logs under the
		// current setting.
		debugLogging = AppSettings.getInstance().isOnline();
		if (debugLogging) {
			Log.d("WebImplActivity", "onStart");
		}
		super.onStart();

		// Every start re-enters the download chain; once the content is cached, the cached-content
		// checks in downloadJs and downloadCss stop it early.
		if (useRemoteJs) {
			downloadJs();
		} else {
			downloadCss();
		}
	}
}
