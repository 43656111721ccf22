package com.dranetro.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.model.SessionRecord;

/**
 * Keeps a single session in the preferences file named by the app_name string. The keys come from
 * string resources, so renaming one leaves the old value unreadable.
 */
public class SessionPrefs {
	/**
	 * Persists the session details into preferences
	 * @param context The current application context
	 * @param sessionId The session id
	 * @param description The value stored under the scan card id key
	 * @param timestamp The session timestamp
	 * @param userType The user type
	 * @return true if the session details were successfully saved or false if not.
	 */
	public static boolean saveSession(Context context, String sessionId, String description, long timestamp, int userType) {
		boolean result = false;
		SharedPreferences hostPrefs = context.getSharedPreferences(AppUtils.getResourceString(context, StringIds.app_name), Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = hostPrefs.edit();
			editor.putString(AppUtils.getResourceString(context, StringIds.session_id_key), sessionId);
			editor.putLong(AppUtils.getResourceString(context, StringIds.sid_timestamp_key), timestamp);
			editor.putInt(AppUtils.getResourceString(context, StringIds.user_type_key), userType);
			String descriptionValue = description;
			if(descriptionValue == null) {
				// A null description is stored as "", which is the same default loadSession reads
				// back.
				descriptionValue = "";
			}
			editor.putString(AppUtils.getResourceString(context, StringIds.scan_card_id_key), descriptionValue);
			
			// commit writes synchronously and reports whether the write succeeded. That result is
			// returned to the caller.
			result = editor.commit();
		}catch(Resources.NotFoundException rnfexc) {
			rnfexc.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Loads the session from the preferences
	 * @param context The current application context
	 * @return The loaded session as SessionRecord, or an empty SessionRecord if a preference key could not be resolved.
	 */
	public static SessionRecord loadSession(Context context) {
		SessionRecord sessionDetails = null;
		SharedPreferences hostPrefs = context.getSharedPreferences(AppUtils.getResourceString(context, StringIds.app_name), Context.MODE_PRIVATE);
		try {
			sessionDetails = new SessionRecord();
			sessionDetails.setSessionId(hostPrefs.getString(AppUtils.getResourceString(context, StringIds.session_id_key), ""));
			sessionDetails.setTimestamp(hostPrefs.getLong(AppUtils.getResourceString(context, StringIds.sid_timestamp_key), 0));
			sessionDetails.setUserType(hostPrefs.getInt(AppUtils.getResourceString(context, StringIds.user_type_key), 0));
			sessionDetails.setDescription(hostPrefs.getString(AppUtils.getResourceString(context, StringIds.scan_card_id_key), ""));
		}catch(Resources.NotFoundException rnfexc) {
			rnfexc.printStackTrace();
			// If a key lookup fails part way, the fields already read are discarded and an empty
			// record is returned.
			sessionDetails = new SessionRecord();
		}
		return sessionDetails;
	}
	
	/**
	 * Clears the session details
	 * @param context The current application context
	 * @return true if the task was successfully executed, otherwise false 
	 */
	public static boolean clearSession(Context context) {
		boolean result = false;
		SharedPreferences hostPrefs = context.getSharedPreferences(AppUtils.getResourceString(context, StringIds.app_name), Context.MODE_PRIVATE);
		try {
			// Writes the defaults instead of removing the keys, so loadSession reads back the same
			// values it would for a never-saved session.
			result = hostPrefs.edit().putString(AppUtils.getResourceString(context, StringIds.session_id_key), "")
							.putInt(AppUtils.getResourceString(context, StringIds.user_type_key), 0)
							.putLong(AppUtils.getResourceString(context, StringIds.sid_timestamp_key), 0)
							.putString(AppUtils.getResourceString(context, StringIds.scan_card_id_key), "")
							.commit();
		}catch(Resources.NotFoundException rnfexc) {
			rnfexc.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Gets the persisted user type
	 * @param context The application context callee
	 * @return The persisted user type, 0 if none is stored
	 */
	public static int getUserType(Context context) {
		SharedPreferences hostPrefs = context.getSharedPreferences(AppUtils.getResourceString(context, StringIds.app_name), Context.MODE_PRIVATE);
		return hostPrefs.getInt(AppUtils.getResourceString(context, StringIds.user_type_key), 0);
	}
}
