/*
 * Each field maps an Android string resource id to a constant of the same name, giving code in
 * this package one place to look up the app name, app directory and per-environment service URLs.
 */
package com.dranetro.gsimobilewslib;

public final class AppResourceIds {
	public static final class StringIds {
		public static final int app_name = R.string.app_name;
		public static final int app_directory = R.string.app_directory;
		
		public static final int service_url_custom = R.string.service_url_custom;
		public static final int service_url_local = R.string.service_url_local;
		public static final int service_url_prod = R.string.service_url_prod;
		public static final int service_url_staging = R.string.service_url_staging;
		public static final int service_url_uat = R.string.service_url_uat;
	}
}
