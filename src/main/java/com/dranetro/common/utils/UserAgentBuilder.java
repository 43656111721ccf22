/*
 * Each build() call reads Build.VERSION.RELEASE and the device model afresh and splices them into
 * a fixed template. The object holds no state, so every instance returns the same string on one
 * device.
 */
package com.dranetro.common.utils;

import android.os.Build;

/**
 * Builds the user agent that TwitterFeedDialog gives its WebView when a custom user agent is
 * wanted: a mobile browser agent naming the Android release and model, ending in the same
 * " GSImobileApp" token that WebViewUtils.appendUserAgent adds.
 */
public class UserAgentBuilder {

	public String build() {
		return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + DeviceUtils.getDeviceModel()
				+ ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36 GSImobileApp";
	}
}
