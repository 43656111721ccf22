/*
 * Keeps the selected backend environment in the private shared-preferences file "APP_MODE_FILE"
 * under "SERVICE_MODE_KEY" and turns it into a service URL from string resources.
 * changeServiceMode writes the mode, and getServiceMode reads it back with "PROD" as the default.
 * getServiceUrl maps the mode to a URL and hands any mode it does not know to getCustomServiceUrl
 * as a client name.
 */
package com.dranetro.gsimobilewslib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class ServiceModeManager {
	
	/**
	 * Returns "PROD" when nothing is stored or when reading the preferences throws.
	 */
	public static String getServiceMode( Context context ) {
		String mode = "PROD";
		try {
			SharedPreferences prefs = context.getSharedPreferences("APP_MODE_FILE", Context.MODE_PRIVATE);
			mode = prefs.getString( "SERVICE_MODE_KEY", "PROD");
			if( DebugConfig.getInstance().getDebugEnabled() ) {
				Log.d("SEManager", "getCurrentMode --- mode:"+(mode != null? mode : ""));
			}
		} catch( Exception e ) {
			e.printStackTrace();
			mode = "PROD";
		}
		return mode;
	}
	
	/**
	 * Fills "{0}" in the custom URL template with clientName. A null clientName makes replace
	 * throw, so the prod URL is returned instead.
	 */
	public static String getCustomServiceUrl( Context context, String clientName ) {
		String serviceUrl = "";
		try {
			serviceUrl = context.getString( AppResourceIds.StringIds.service_url_custom );
			serviceUrl = serviceUrl.replace("{0}", clientName );
		} catch( Exception e ) {
			e.printStackTrace();
			serviceUrl = context.getString( AppResourceIds.StringIds.service_url_prod );
		}
		return serviceUrl;
	}
	
	/**
	 * Writes only when clientName is "qikkey" in any case; otherwise it returns null and leaves
	 * the stored mode alone. Known keys and names map to a fixed spelling, e.g. "82722" or
	 * "Staging" stores "STAGING". Any other non-null value is stored as given, a null newMode
	 * writes nothing, and a throwing write returns null.
	 */
	public static String changeServiceMode( Context context, String clientName, String newMode ) {
		String mode = null;
		if( DebugConfig.getInstance().getDebugEnabled() ) {
			Log.d("SEManager", "changeServiceMode --- START --- modeKey:"+(newMode != null ? newMode : "")+", username:"+(clientName != null ? clientName : "") );
		}
		if( "qikkey".equalsIgnoreCase(clientName) ) {
			// A mode can be picked by its numeric key or by its name
			if( "48752".equalsIgnoreCase(newMode)  ||
					"prod".equalsIgnoreCase(newMode) ) {
				mode = "PROD";
			} else if( "82722".equalsIgnoreCase(newMode) ||
					"staging".equalsIgnoreCase(newMode) ) {
				mode = "STAGING";
			} else if( "99992".equalsIgnoreCase(newMode) ||
					"uat".equalsIgnoreCase(newMode) ) {
				mode = "UAT";
			
			} else if( "1201".equalsIgnoreCase(newMode) ||
					"local".equalsIgnoreCase(newMode) ) {
				mode = "local";
			} else if( "qa".equalsIgnoreCase(newMode) ||
					"qa".equalsIgnoreCase(newMode) ) {
				mode = "qa";
			} else {
				mode = newMode;
			}
			if( mode != null ) {
				try {
					SharedPreferences.Editor editor = context.getSharedPreferences("APP_MODE_FILE", Context.MODE_PRIVATE).edit();
					editor.putString("SERVICE_MODE_KEY", mode );
					if( DebugConfig.getInstance() != null && DebugConfig.getInstance().getDebugEnabled() ) {
						// commit runs inside the log call, so it is still made exactly once when
						// debug logging is on.
						Log.d("SEManager", "changeServiceMode --- Editor commit result: " + editor.commit() );
					} else {
						editor.commit();
					}
				} catch( Exception e ) {
					e.printStackTrace();
					mode = null;
				}
			}
		}
		return mode;
	}
	
	public static String getServiceUrl( Context context ) {
		String serviceUrl = null;
		String mode = getServiceMode( context );
		// Modes are matched ignoring case, so the lowercase "local" stored by changeServiceMode
		// still matches. "qa" has no branch here and goes to the custom URL as client name "qa".
		if( mode != null && !"".equals(mode.trim()) ) {
			if( "local".equalsIgnoreCase(mode) ) {
				serviceUrl = context.getString(AppResourceIds.StringIds.service_url_local );
			} else if( "UAT".equalsIgnoreCase(mode) ) {
				serviceUrl = context.getString( AppResourceIds.StringIds.service_url_uat );
			} else if( "STAGING".equalsIgnoreCase(mode) ) {
				serviceUrl = context.getString( AppResourceIds.StringIds.service_url_staging );
			} else if( "PROD".equalsIgnoreCase(mode) ) {
				serviceUrl = context.getString( AppResourceIds.StringIds.service_url_prod );
			} else {
				serviceUrl = getCustomServiceUrl( context, mode );
			}
		} else {
			serviceUrl = context.getString( AppResourceIds.StringIds.service_url_prod );
		}
		return serviceUrl;
	}

}
