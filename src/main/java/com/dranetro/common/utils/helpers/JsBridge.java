/*
 * Exposes methods to page JavaScript through @JavascriptInterface; here each getter returns an
 * empty string and each callback does nothing.
 */
package com.dranetro.common.utils.helpers;

import android.webkit.JavascriptInterface;

public class JsBridge {
	
	@JavascriptInterface
	public String getScript() {
		return "";
	}
	
	@JavascriptInterface
	public String getStyle() {
		return "";
	}
	
	@JavascriptInterface
	public String postMessage(int type) {
		return "";
	}
	
	@JavascriptInterface
	public void isAdded() {
		
	}
	
	@JavascriptInterface
	public void styleLoaded() {
		
	}
	
	@JavascriptInterface
	public void scriptLoaded() {
		
	}
	
	@JavascriptInterface
	public void receiveMessage(int type, String data) {
		
	}
}
