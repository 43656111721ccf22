/*
 * Gathers device facts for the rest of the app: screen metrics, language, platform and version
 * strings, permissions, network state and phone capability. It also provides helpers that hide the
 * keyboard and open a prefilled support email. All methods are static and hold no state; each
 * reads Android system services or Build fields at call time. Several catch exceptions or check
 * for null contexts and managers, and fall back to an empty or negative answer rather than
 * throwing. sendSupportEmail ties several helpers together, putting getAppVersion, getPlatformInfo
 * and getAndroidId into the email body.
 */
package com.dranetro.common.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.model.SessionRecord;

import java.util.Locale;

public class DeviceUtils
{
    /**
     * Returns a DisplayMetrics filled from the activity's default display. With a null activity,
     * or with no window manager or display, it returns a freshly constructed, unfilled object,
     * never null.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics;

        if (activity == null) {
            metrics = new DisplayMetrics();
        }
        else {
            WindowManager windowManager = activity.getWindowManager();
            metrics = new DisplayMetrics();
            if (windowManager != null &&
                    windowManager.getDefaultDisplay() != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * With defaultLanguage true, reads the user.language system property and falls back to "en"
     * when it is unset. Otherwise it uses the default Locale's language, again with "en" when that
     * is null or blank. For example, a French default locale gives "fr".
     */
    public static String getLanguageCode(boolean defaultLanguage) {
        if (defaultLanguage) {
            return System.getProperty("user.language", "en");
        }
        return (Locale.getDefault() == null || Locale.getDefault().getLanguage() == null ||
                "".equals(Locale.getDefault().getLanguage().trim())) ? "en" :
                    Locale.getDefault().getLanguage();
    }

    /**
     * Builds a plain-text email with the app name, version, platform, and the Android ID and
     * session ID separated by "|". When the show_browser_agent resource is true, it adds the
     * stored browser agent line. The user then picks a sending app through a chooser. A null or
     * blank deviceId returns before anything is built. Any failure, such as no app able to handle
     * the intent, is printed and swallowed.
     */
    public static void sendSupportEmail(Context context, String deviceId) {
        if (deviceId == null || "".equals(deviceId.trim())) return;
        try {
            String browserAgent = "";
            if (AppUtils.getBooleanResource(context, StringIds.show_browser_agent)) {
                browserAgent = AppUtils.getStringPref(context, StringIds.browser_agent_pref_key) + "\n";
            }
            SessionRecord session = SessionPrefs.loadSession(context);
            // The session part is empty when no session is stored or the session has no ID, so
            // that line can end in a bare "|".
            String emailBody = "App Name:" + AppUtils.getResourceString(context, StringIds.app_name) +
                    "\nCurrent Version:" + getAppVersion(context) + "\nPlatform: " + getPlatformInfo() + "\n" +
                    getAndroidId(context) + "|" + ((session == null) || session.getSessionId() == null ? "" : session.getSessionId()) + "\n" +
                    (browserAgent == null ? "" : browserAgent);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppUtils.getResourceString(context, StringIds.developer_email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getResourceString(context, StringIds.support_email_title));
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            intent.setType("text/plain");
            context.startActivity(Intent.createChooser(intent, "Please choose how to complete this action."));
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null view returns at once. A null context or a missing service throws inside the try and
     * is only printed. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
     */
    public static void hideSoftKeyboard(View view, Context context) {
        if (view == null) return;

        try {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both fine and coarse location must be granted. Below Android M both results stay 0, which
     * equals PERMISSION_GRANTED, so older devices always report true, where permissions are
     * granted at install time.
     */
    public static boolean hasLocationPermission(Context context) {
        int result1 = 0;
        int result2 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result1 = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            result2 = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }

    // Always reports the permission as not granted.
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermission(Context context, int permissionId) {
        return false;
    }

    /**
     * Appends the manufacturer and the model only when each is non-blank, each preceded by ", ".
     * For example, SDK 29 with a blank manufacturer and model M1 gives "Android 29, M1".
     */
    public static String getPlatformInfo() {
        return "Android " + Build.VERSION.SDK_INT + (Build.MANUFACTURER == null || "".equals(Build.MANUFACTURER.trim()) ? "" : ", " + Build.MANUFACTURER) +
                (Build.MODEL == null || "".equals(Build.MODEL.trim()) ? "" : ", " + Build.MODEL);
    }

    /**
     * Uses the decor view's application window token, so unlike hideSoftKeyboard it needs no view
     * argument. A null activity or window throws inside the try and is printed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as hasLocationPermission: read and write external storage must both
     * be granted, and below M the answer is always true.
     */
    public static boolean hasStoragePermission(Context context) {
        int result1 = 0;
        int result2 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result1 = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            result2 = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * os.version falls back to "Android" when the property is missing. The OS part is empty for
     * API levels that getAndroidVersionName does not match.
     */
    public static String getSystemInfo() {
        String retVal = "";

        try {
            String osVersion = System.getProperty("os.version", "Android"); // kernel version
            retVal = "Android - OS (kernel) version: " + osVersion + ", OS: " + getAndroidVersionName() +
                ", SDK: " + Build.VERSION.SDK_INT + ", RELEASE: " + Build.VERSION.RELEASE +
                    ", MODEL: " + Build.MODEL;
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        return retVal;
    }

    /**
     * Returns false when the accessibility service is unavailable, so callers need no null check.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /**
     * Whether a tap on a map marker may open the app's own pin dialog at once, instead of the
     * map's info window first. Every device that runs the app can show those dialogs.
     */
    public static boolean supportsMarkerDialogs(Context context) {
        // The answer depends only on whether the context is non-null; nothing about the device is
        // queried.
        return context != null;
    }

    /**
     * Uses the Locale path of getLanguageCode, so it follows the current default locale. For
     * example, "es" gives true and "en" gives false.
     */
    public static boolean isSpanishLocale() {
        String languageCode = DeviceUtils.getLanguageCode(false);
        return languageCode != null && languageCode.toLowerCase().contains("es");
    }

    /**
     * Returns true only for the CDMA, GSM or SIP phone types. PHONE_TYPE_NONE, a null context, a
     * missing service or an exception all give false.
     */
    public static boolean hasPhoneService(Context context) {
        boolean retVal = false;

        if (context == null) {
            return retVal;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) return false;
            switch (manager.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_CDMA:
                    retVal = true;
                    break;
                case TelephonyManager.PHONE_TYPE_GSM:
                    retVal = true;
                    break;
                case TelephonyManager.PHONE_TYPE_SIP:
                    retVal = true;
                    break;
                default:
                    break;
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        return retVal;
    }

    /**
     * Maps the running API level to a name for getSystemInfo. Levels that no branch matches, such
     * as anything above N or below FROYO, return an empty string.
     */
    private static String getAndroidVersionName() {
        String retVal = "";

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
            retVal = "FROYO";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD || Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
            retVal = "GINGERBREAD";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB || Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR2) {
            retVal = "HONEYCOMB";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH || Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            retVal = "ICE_CREAM_SANDWICH";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN || Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
            retVal = "JELLY_BEAN";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            retVal = "KITKAT";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            retVal = "KITKAT_WATCH";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            retVal = "LOLLIPOP";
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M || Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            retVal = "MARSHMALLOW";
        }

        return retVal;
    }

    /**
     * On M and later only the active network is checked; earlier releases scan every network. A
     * network counts when its type name contains "wifi" or "mobile", ignoring case, and it is both
     * connected and available, so other types such as ethernet never make the result true. For
     * example, a connected, available network named "WIFI" gives true.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean retVal = false;

        try
        {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo[] networks;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getActiveNetworkInfo may return null, so the array can hold a null entry,
                    // which the loop skips.
                    networks = new NetworkInfo[]{connMgr.getActiveNetworkInfo()};
                }
                else {
                    networks = connMgr.getAllNetworkInfo();
                }
                if (networks != null && networks.length != 0) {
                    boolean haveConnectedWifi = false;
                    boolean haveConnectedMobile = false;
                    for (NetworkInfo networkInfo : networks) {
                        if (networkInfo == null)
                            continue;
                        if (networkInfo.getTypeName() != null &&
                                networkInfo.getTypeName().toLowerCase().contains("wifi")) {
                            if (networkInfo.isConnected() &&
                                    networkInfo.isAvailable()) {
                                haveConnectedWifi = true;
                            }
                        }
                        else if (networkInfo.getTypeName() != null &&
                                networkInfo.getTypeName().toLowerCase().contains("mobile") &&
                                networkInfo.isConnected() && networkInfo.isAvailable()) {
                            haveConnectedMobile = true;
                        }
                    }

                    retVal = haveConnectedWifi || haveConnectedMobile;
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        return retVal;
    }

    /**
     * Returns the active network's toString() when it exists and is connected, and a fixed message
     * otherwise. The active network info is fetched again for each check and for the result.
     */
    public static String getNetworkDescription(Context context) {
        String retVal = "";

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            retVal = "ConnectivityManager Unavailable";
        }
        else {
            if (connMgr.getActiveNetworkInfo() != null &&
                    connMgr.getActiveNetworkInfo().isConnected()) {
                retVal = connMgr.getActiveNetworkInfo().toString();
            }
            else {
                retVal = "There is no active network network connection.";
            }
        }

        return retVal;
    }

    /**
     * Joins versionName and versionCode with no separator, so "2.3" with code 45 gives "2.345". A
     * null name contributes nothing, and a package that cannot be found gives "".
     */
    public static String getAppVersion(Context context) {
        String retVal = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info=manager.getPackageInfo(context.getPackageName(), 0);
            retVal = info != null ? (info.versionName != null ? info.versionName : "") + info.versionCode : "";
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    /**
     * Returns the same two values kept apart, for example {"2.3", "45"}. It returns {"", ""} when
     * the manager or the package info is null or the package lookup fails, so any array returned
     * has two entries.
     */
    public static String[] getAppVersionParts(Context context) {
        String[] retVal;

        try {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                if (info != null) {
                    retVal = new String[]{info.versionName != null ? info.versionName : "", String.valueOf(info.versionCode)};
                    return retVal;
                }
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        retVal = new String[] {"", ""};
        return retVal;
    }

    /**
     * Never returns null: a missing ID or any exception, including one from a null context, gives
     * an empty string.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Works like getDisplayMetrics but reaches the WindowManager through a Context, so it needs no
     * Activity.
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics metrics;

        if (context == null) {
            metrics = new DisplayMetrics();
        }
        else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            metrics = new DisplayMetrics();
            if (windowManager != null &&
                    windowManager.getDefaultDisplay() != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics;
    }
}
