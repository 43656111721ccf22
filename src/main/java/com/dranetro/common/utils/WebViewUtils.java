package com.dranetro.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.RelativeLayout;

import com.dranetro.common.ResourceIds;

/**
 * @description A helper class to deal with web content and the webview.
 */
public class WebViewUtils {

	/**
	 * @description clears form data entered on web pages. 
	 */
	public static void clearFormData2(Context appContext){
    	WebViewDatabase db = WebViewDatabase.getInstance(appContext);
    	db.clearFormData();		
	}

	
	/**
	 * @description sets the over-scroll mode of the webview to never. 
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static void enableOverScroll(WebView wvPanel){
        if (AppSettings.getInstance().isOnline())
            Log.d("WebViewUiActivity", "addScrollMode - START");
		
		//overscroll is available from API 9
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
			wvPanel.setOverScrollMode(View.OVER_SCROLL_NEVER);			
	}
	
	
	/**
	 * @description clears the history and cache of the webview. 
	 */
	public static void clearWebHistoryAndCache(WebView webView, boolean clearDisk){
		if(webView != null){
			try{
				webView.clearHistory();
				webView.clearCache(clearDisk);	
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @description clears either session (temporary) or all cookies.
	 */
	public static void clearCookies(boolean clearAll){
		try{
			CookieManager cookieMgr = CookieManager.getInstance();
			if(cookieMgr != null){
				if(clearAll){
					// From Lollipop on, removeAllCookies replaces removeAllCookie. Passing null
					// means no completion callback.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
						cookieMgr.removeAllCookies(null);
					else
						cookieMgr.removeAllCookie();
				}else{
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
						cookieMgr.removeSessionCookies(null);
					}else{
						// Before Lollipop, the session-only mode also drops expired cookies.
						cookieMgr.removeExpiredCookie();
						cookieMgr.removeSessionCookie();
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * @description clears all cookies.
	 */
	public static boolean clearAllCookies(){
		try{
			CookieManager cookieMgr = CookieManager.getInstance();
			if (cookieMgr != null){
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					cookieMgr.removeAllCookies(null);
				}else{
					cookieMgr.removeAllCookie();
				}
				return ensureCookiesAccepted(cookieMgr);
			}	
		}catch(Exception e){
			e.printStackTrace();
		}

		return false;
	}
	
	
	/**
	 * @description determines if the current URL is loading 3rd party domain.
	 */
	public static boolean isNotTargetDomain(Context context, int domainNavigationMode, String currentUrl){
		if(AppSettings.getInstance().isPaid())
			Log.d("WebSetupManager", "isNotTargetDomain --- START");
		
		boolean isNotTargetDomain = true;
		
		if (currentUrl == null || "".equals(currentUrl.trim()))
			return false;
		
		if (domainNavigationMode == 0){
			//grab the target domain to verify against
			String targetRegistrationDomain = AppUtils.getResourceString(context, ResourceIds.StringIds.registration_domain);

			if (targetRegistrationDomain == null || "".equals(targetRegistrationDomain.trim())){
				if(AppSettings.getInstance().isPaid())
					Log.d("WebSetupManager", "isNotTargetDomain --- values are null or blank");
				return false;
			}
			
	        // The URL's host is compared with the configured domain, ignoring case. The domain
	        // itself or any of its subdomains counts.
	        if(!isHostInDomain(currentUrl, targetRegistrationDomain)){
	        	if(AppSettings.getInstance().isPaid())
	        		Log.d("WebSetupManager", "isNotTargetDomain --- has neither");
	        	return isNotTargetDomain;
	        }
	        
	        isNotTargetDomain = false;
		} else{
			//grab the target domain to verify against
			String targetCertificationDomain = AppUtils.getResourceString(context, ResourceIds.StringIds.certification_domain);

			if (targetCertificationDomain == null || "".equals(targetCertificationDomain.trim())){
				if(AppSettings.getInstance().isPaid())
					Log.d("WebSetupManager", "isNotTargetDomain --- values are null or blank");
				return false;
			}
			
	        if(!isHostInDomain(currentUrl, targetCertificationDomain))
	        	return isNotTargetDomain;
	        
	        isNotTargetDomain = false;
		}
        
        return isNotTargetDomain;
	}
	
	
	/**
	 * @description determines if the current URL is outside the home domain.
	 */
	public static boolean isNotHomeDomain(Context context, String currentUrl){
		if(AppSettings.getInstance().isPaid())
			Log.d("WebSetupManager", "isNotHomeDomain --- START");
		
		boolean isNotHomeDomain = false;
		
		String targetHomeDomain = AppUtils.getResourceString(context, ResourceIds.StringIds.home_domain);
		
		if (currentUrl == null || "".equals(currentUrl.trim()))
			return isNotHomeDomain;

		if (targetHomeDomain != null && !"".equals(targetHomeDomain.trim()) && !isHostInDomain(currentUrl, targetHomeDomain))
			isNotHomeDomain = true;
	
        return isNotHomeDomain;
	}
	
	public static boolean isHostInDomain(String url, String domain){
		String host = Uri.parse(url.trim()).getHost();
		if (host == null)
			return false;
		host = host.toLowerCase();
		String d = domain.trim().toLowerCase();
		return host.equals(d) || host.endsWith("." + d);
	}
	
	/**
	 * @description ensures web cookies are accepted.
	 */
	public static boolean ensureCookiesAccepted(CookieManager cManager){
		if (cManager != null){
			try{
				if (!cManager.acceptCookie())
					cManager.setAcceptCookie(true);
				else{
					CookieManager cMgr = CookieManager.getInstance();
					if (cMgr != null && !cMgr.acceptCookie())
						cManager.setAcceptCookie(true);
				}	
			}catch(Exception e){
				e.printStackTrace();
				return false;
			}
			return true;
		}
		return false;
	}
	
	
	/**
	 * @description determines if the current URL is for zopim chat.
	 */
	public static boolean isZopimDomain(String currentUrl){
		return (currentUrl != null && currentUrl.toLowerCase().contains("zopim.com")) ? true : false;
	}
	
	/**
	 * @description prepares the cookie manager and clears all cookies.
	 */
    public static void syncCookies(Context context){
    	try{
            // Below API 21, CookieSyncManager must exist before the cookie calls that follow.
            if( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
                CookieSyncManager.createInstance(context);
	    	
	    	WebViewUtils.ensureCookiesAccepted(CookieManager.getInstance());
	    	WebViewUtils.clearCookies(true);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    
    public static void appendUserAgent(WebView webView){
        if (webView != null){
        	String defaultUserAgent = webView.getSettings().getUserAgentString();
        	defaultUserAgent = defaultUserAgent != null ? defaultUserAgent : "";
        	// Each call appends the token again, so call it once per WebView.
        	webView.getSettings().setUserAgentString(defaultUserAgent + " GSImobileApp");
        }
    }
    
    
    @SuppressLint("SetJavaScriptEnabled")
	public static void enableJavaScript(WebView webView){
    	webView.getSettings().setJavaScriptEnabled(true);
    }
    
	/**
	 * @description turns on remote debugging of web views, in a debuggable build only.
	 */
    public static void enableDebuggingInDebugBuild(Context context){
    	if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    		WebView.setWebContentsDebuggingEnabled(true);
    }
    
	/**
	 * @description prepares the web settings the activity's web views share: below API 21 the
	 * CookieSyncManager must exist before they use the CookieManager.
	 */
    public static void applyWebSettings(Activity activity){
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
            CookieSyncManager.createInstance(activity);
    }
    
	/**
	 * @description places the webview below the title bar (ResourceIds.ViewIds.relTitleModule).
	 */
    public static void applyTitleBarLayout(WebView webView){
        if (webView.getLayoutParams() instanceof RelativeLayout.LayoutParams)
            ((RelativeLayout.LayoutParams) webView.getLayoutParams()).addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relTitleModule);
    }
	
}
