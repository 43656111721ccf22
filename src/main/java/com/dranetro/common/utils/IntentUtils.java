package com.dranetro.common.utils;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * IntentUtils.java
 * Intents the main screen starts itself: the app's system settings and the search text it was
 * launched with
 */
public class IntentUtils {

    /**
     * openAppSettings(...) -
     * Opens the system settings page of this app (permissions and the like).
     *
     * @param context
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * getSearchData(...) -
     * The search the app was launched with: the intent's data, else its search query extra.
     *
     * @param intent
     * @return the search text, or null when the intent carries none
     */
    public static String getSearchData(Intent intent) {
        if (intent.getDataString() != null) {
            return intent.getDataString();
        }
        return intent.getStringExtra(SearchManager.QUERY);
    }
}
