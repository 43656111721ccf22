/*
 * Hands a CSS string set from Java to page JavaScript; it is null until setCss runs.
 */
package com.dranetro.common.utils.helpers;

import android.webkit.JavascriptInterface;

public class CssProvider {
	private String css = null;

	public void setCss(String css) {
		this.css = css;
	}
	
	@JavascriptInterface
	public String css() {
		return this.css;
	}
}
