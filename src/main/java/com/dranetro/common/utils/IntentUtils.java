package com.dranetro.common.utils;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * IntentUtils.java
 * Intents the main screen starts itself: the store page, the app's system settings and the
 * search text it was launched with
 */
public class IntentUtils {

    /**
     * openAppStore(...) -
     * Opens this app's page in the store app, or in the browser when no store app is installed.
     *
     * @param context
     */
    public static void openAppStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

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
