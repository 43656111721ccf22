/*
 * Holds static helpers that read and write the app's private shared preferences, read string
 * resources, configure StrictMode and build the selected office from a stored string. Every
 * preference helper opens the same store, named by the StringIds.app_name resource in
 * MODE_PRIVATE. Most helpers resolve the key through a string resource id, so a value written by
 * setStringPref is read back by getStringPref with the same id, while the ByKey variants use a raw
 * key. Writers call commit, which writes synchronously and returns whether it succeeded. Most
 * helpers catch exceptions, print the stack trace and return a default such as "", false or -1
 * instead of throwing.
 */
package com.dranetro.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.webkit.WebView;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.gsimobilewslib.DebugConfig;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * AppUtils.java
 * This class contains various utility functions for the application as a whole
 */
public class AppUtils {

    /**
     * Method applyStrictMode(...) -
     * This method initializes the StrictMode object
     *
     * @param booleans
     */
    public static void applyStrictMode(boolean[] booleans) {

        // Read the required flags
        boolean DUMMY_FLAG = booleans[0];
        // Only indexes 0, 2 and 3 are read, so the array needs at least four elements; a shorter
        // one throws ArrayIndexOutOfBoundsException before the debug flag or any policy is set.
        boolean STRICT_MODE_THREAD_FLAG = booleans[2];
        boolean STRICT_MODE_VM_FLAG = booleans[3];

        // Set the debug state
        DebugConfig.getInstance().setDebugEnabled(DUMMY_FLAG);

        // Thread StrictMode
        if (STRICT_MODE_THREAD_FLAG) {
            StrictMode.ThreadPolicy.Builder strictBuilder = new StrictMode.ThreadPolicy.Builder();
            // Custom slow-call detection is added only on API 11 and above, while the disk,
            // network and log options below apply on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // set higher level threads
                strictBuilder.detectCustomSlowCalls();
            }
            strictBuilder.detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog();
            // StrictMode.setThreadPolicy applies to the calling thread, so this policy covers only
            // the thread that calls applyStrictMode.
            StrictMode.setThreadPolicy(strictBuilder.build());
        }

        // VM StrictMode
        if (STRICT_MODE_VM_FLAG) {
            StrictMode.VmPolicy.Builder sVmBuilder = new StrictMode.VmPolicy.Builder();
            sVmBuilder.detectLeakedSqlLiteObjects();
            // Below API 11 the VM policy detects only leaked SQLite objects and has no penalty at
            // all, because penaltyLog is chained inside this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // set higher level VMS
                sVmBuilder.detectLeakedClosableObjects().detectActivityLeaks().penaltyLog();
            }
            // Registration-leak detection needs API 16 and file URI exposure needs API 18, so each
            // check is guarded by version to avoid calling a builder method the running platform
            // lacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                sVmBuilder.detectLeakedRegistrationObjects();
            }

            // Add another check for FileUriExposure
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                sVmBuilder.detectFileUriExposure();
            }
            StrictMode.setVmPolicy(sVmBuilder.build());
        }
    }

    /**
     * getStringPref(...) -
     * This method returns the "saved" shared preference string value
     *
     * @param currentContext
     * @param resId
     * @return
     */
    public static String getStringPref(Context currentContext, int resId) {
        SharedPreferences savedPreferences = null;
        String strResult = null;

        try {
            // The store's file name comes from the app_name string resource, so every helper in
            // this class shares one file only as long as that resource stays the same.
            savedPreferences = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);
            if (savedPreferences != null) {
                // A missing key yields "", and any failure such as an unknown resource id leaves
                // strResult null, which the return maps to "", so callers never receive null.
                strResult = savedPreferences.getString(currentContext.getString(resId), "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return (strResult == null ? "" : strResult);
    }

    /**
     * getStringPrefByKey(...) -
     * This method returns the "saved" shared preference string value
     *
     * @param currentContext
     * @param key
     * @return
     */
    public static String getStringPrefByKey(Context currentContext, String key) {
        String strData = "";
        // A null, empty or whitespace-only key returns "" without opening the store.
        if (key == null || "".equals(key.trim())) {return strData;}

        try {
            SharedPreferences savedPreferences = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);
            strData = savedPreferences.getString(key, "");
            if (strData == null) {strData = "";}
        } catch (Exception ex) {
            ex.printStackTrace();
            strData = "";
        }
        return strData;
    }

    /**
     * getIntPref(...) -
     * This method returns the "saved" shared preference int value
     *
     * @param currentContext
     * @param resId
     * @param ONE_MONTH
     * @return
     */
    public static int getIntPref(Context currentContext, int resId, int ONE_MONTH) {
        int result = -1;
        try {
            SharedPreferences savedPreferences = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);
            String strResId = currentContext.getString(resId);
            // ONE_MONTH is the default used when the key is absent; -1 comes back only when an
            // exception occurs, for example when the stored value is not an int and getInt throws
            // ClassCastException.
            result = savedPreferences.getInt(strResId, ONE_MONTH);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * getCurrentYear() -
     * This method returns the current year, never earlier than 2016
     *
     * @return
     */
    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year;
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
        } else {
            year = 2016;
        }
        // Any year earlier than 2016 is raised to 2016, so a device clock set back still yields
        // "2016"; later years pass through as plain decimal text.
        return String.valueOf(year < 2016 ? 2016 : year);
    }

    /**
     * getRegistrationDate() -
     * This method gets the new registration date
     *
     * @param currentContext
     * @return
     */
    public static String getRegistrationDate(Context currentContext) {
        String resultDate = "";
        try {
            SharedPreferences pref = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);
            boolean userHasRegistered = pref.getBoolean(currentContext.getString(StringIds.newly_registered), false);
            String newlyRegisteredDate = pref.getString(currentContext.getString(StringIds.new_registration_date), "");
            // The stored date is returned only when the newly_registered flag is true and the date
            // is non-blank; otherwise the result is "", including when reading fails. The text has
            // the dd-MM-yyyy form written by saveRegistrationState.
            if (userHasRegistered && newlyRegisteredDate != null && !"".equals(newlyRegisteredDate.trim())) {
                resultDate = newlyRegisteredDate;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultDate;
    }

    /**
     * saveRegistrationState() -
     * This method saves the registration state
     *
     * @param currentContext
     * @param userHasRegistered
     */
    public static void saveRegistrationState(Context currentContext, boolean userHasRegistered) {
        try {
            if (userHasRegistered) {
                String strDate;
                Date date = new Date(System.currentTimeMillis());
                // Formats as two-digit day, two-digit month and four-digit year in the device's
                // default time zone, matching what getRegistrationDate hands back.
                strDate = new SimpleDateFormat("dd-MM-yyyy").format(date);
                currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(currentContext.getString(StringIds.newly_registered), userHasRegistered)
                        .putString(currentContext.getString(StringIds.new_registration_date), strDate)
                        .commit();
            } else {
                // Clearing the flag also blanks the stored date, so getRegistrationDate returns ""
                // afterwards.
                currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(currentContext.getString(StringIds.newly_registered), userHasRegistered)
                        .putString(currentContext.getString(StringIds.new_registration_date), "")
                        .commit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses the resource with Boolean.valueOf, which gives true only for "true" in any letter
     * case; "yes", "1" or an unreadable id all give false.
     */
    public static boolean getBooleanResource(Context currentContext, int resId) {
        boolean result = false;
        try {
            String strResult = currentContext.getString(resId);
            result = Boolean.valueOf(strResult);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Maps both a null resource and a failed lookup to "", so callers never receive null.
     */
    public static String getResourceString(Context currentContext, int resId) {
        String strResult = "";
        try {
            strResult = currentContext.getString(resId);
            if (strResult == null) {strResult = "";}
        } catch (Exception ex) {
            ex.printStackTrace();
            strResult = "";
        }
        return strResult;
    }

    /**
     * Unlike the other readers this returns null when the array cannot be loaded, so callers must
     * check for null before using the result.
     */
    public static String[] getStringArrayResource(Context currentContext, int resId) {
        String[] results = null;
        try {
            results = currentContext.getResources().getStringArray(resId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return results;
    }

    public static boolean getBooleanPref(Context currentContext, int resId, boolean defValue) {
        SharedPreferences savedPreferences = null;
        boolean result = false;
        try {
            String strResId = currentContext.getString(resId);
            // A blank key name returns false regardless of defValue, and so does any exception;
            // defValue is used only when the key is valid but has no stored value.
            if (strResId == null || "".equals(strResId.trim())) {return false;}
            savedPreferences = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);
            result = savedPreferences.getBoolean(strResId, defValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static OfficeLocation getSelectedService(Context context) {
        // Reads one pipe-separated record stored under the raw key key_sel_svc and maps its first
        // seven fields, in order, to name, address, city, state, zip, phone and email.
        String strSelectedService = AppUtils.getStringPrefByKey(context, "key_sel_svc");
        if (strSelectedService == null || "".equals(strSelectedService.trim())) {
            return null;
        } else {
            String strItems[] = strSelectedService.split("\\|", -1);
            // Trailing empty fields are kept by split, so "A|B|C|D|E|F|" gives seven elements with
            // an empty email.
            if (strItems != null && strItems.length >= 7) {
                OfficeLocation service = new OfficeLocation();
                service.setOfficeName(strItems[0]);
                service.setAddress1(strItems[1]);
                service.setCity(strItems[2]);
                service.setState(strItems[3]);
                service.setZip(strItems[4]);
                service.setPhone(strItems[5]);
                service.setEmail(strItems[6]);

                return service;
            }
        }

        // Reached when the record has fewer than seven fields, for example "A|B|C" splits into
        // three, so no OfficeLocation is built; fields after the seventh are ignored on the path
        // above.
        return null;
    }

    /**
     * toggleBooleanPref(...) -
     * This method toggle boolean value stored in the shared preferences
     *
     * @param currentContext
     * @param resId
     * @return
     */
    public static boolean toggleBooleanPref(Context currentContext, int resId) {
        // The store is opened outside any try block, so unlike most helpers here an exception from
        // the context reaches the caller.
        SharedPreferences savePref = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);
        // A missing key counts as false, so the first toggle stores true. The return value is
        // whether commit succeeded, not the new flag value; read the flag again with
        // getBooleanPref to learn it.
        boolean isFirstRun = savePref.getBoolean(currentContext.getString(resId), false);
        if (!isFirstRun) {
            return savePref.edit().putBoolean(currentContext.getString(resId), true).commit();
        } else {
            return savePref.edit().putBoolean(currentContext.getString(resId), false).commit();

        }
    }

    /**
     * setStringPref(...) -
     * This method saves a string value to the shared preferences
     *
     * @param currentContext
     * @param resId
     * @return
     */
    public static boolean setStringPref(Context currentContext, int resId, String strValue) {
        SharedPreferences savedPreferences = null;
        boolean result = false;
        // The store is opened before the try block, so a failure there reaches the caller, while a
        // bad resource id inside the try is caught and leaves the result false.
        savedPreferences = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);

        // set default value
        try {
            String strResId = currentContext.getString(resId);
            result = savedPreferences.edit().putString(strResId, strValue).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * setStringPrefByKey(...) -
     * This method saves preference value to the shared preference storage - key as "strKey"
     *
     * @param currentContext
     * @param strKey
     * @param strValue
     * @return
     */
    public static boolean setStringPrefByKey(Context currentContext, String strKey, String strValue) {
        SharedPreferences savedPreferences = null;
        boolean result = false;
        savedPreferences = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);

        // set default value
        try {
            // The key is stored verbatim, matching the raw keys read by getStringPrefByKey and
            // getSelectedService.
            result = savedPreferences.edit().putString(strKey, strValue).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static boolean setBooleanPref(Context currentContext, int resId, boolean isValue) {
        boolean result = false;
        try {
            String strResId = currentContext.getString(resId);
            // A blank key name is rejected with false before anything is written.
            if (strResId == null || "".equals(strResId.trim())) {return false;}

            SharedPreferences savePref = currentContext.getSharedPreferences(currentContext.getString(StringIds.app_name), Context.MODE_PRIVATE);
            result = savePref.edit().putBoolean(strResId, isValue).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean saveUserAgent(Context currentContext, WebView wvMain) {
        boolean result = false;
        if (wvMain == null) {
            return result;
        }
        // Stores the WebView's current user agent under the key named by browser_agent_pref_key
        // and returns the commit result; a null WebView returns false without writing.
        String strUserAgent = wvMain.getSettings().getUserAgentString();
        result = AppUtils.setStringPref(currentContext, StringIds.browser_agent_pref_key, strUserAgent);
        return result;
    }

    public static boolean isAvosApp(Context currentContext) {
        String strAppName = AppUtils.getResourceString(currentContext, StringIds.app_name);
        // Matches case-insensitively anywhere in the app name, so an app_name containing "avos" in
        // any letter case returns true; an unreadable name comes back as "" and returns false.
        if (strAppName != null && strAppName.toLowerCase().contains("avos")) {
            return true;
        }
        return false;
    }

    /**
     * This static member represents the injection javascript that is used when loading the page
     * */
    public static String pageInjectionScript = "javascript:"
            + "console.log(\"handleOnPageFinished - injecting changes now\");"
            + "var meta = document.createElement(\"meta\"); "
            + "meta.setAttribute(\"name\",\"viewport\");"
            + "meta.setAttribute(\"content\",\"initial-scale=1.0, width=device-width, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\"); "
            + "document.head.appendChild(meta);"
            + "var tnode=document.createTextNode"
            + "(\""
            + ".CoreLayout--fixedHeader.CoreLayout--withSignupPrompt .CoreLayout-content {margin-top: 0 !important;}"
            + ".UserProfileHeader-buttons{display:none;}"
            + " .UserActions{display:none;}"
            + " .stream-item-footer{display:none;}"
            + " .u-size1of3{display:none;}"
            + " .ProfileCanopy-nav{display:none;}"
            + " .ProfileTweet-actionList{display:none;}"
            + " .TweetActionsBar{display:none;}"
            + " .TweetActionsBar-container{display:none;}"
            + "#brand-bar{display:none;}"
            + " #brand_bar{display:none;}"
            + " #footer{display:none;}"
            + " #topbar{display:none;}"
            + " #js-topbar{display:none;}"
            + ".SignUpBar{display:none;}"
            + " .AppHeader{display:none;}"
            + "\");"
            + "var style=document.createElement(\"style\");"
            + "style.setAttribute(\"type\",\"text/css\");"
            + "style.appendChild(tnode);"
            + "document.head.appendChild(style);"
            + " function getAnchors(){"
            + "var aCollec=document.getElementsByTagName(\"a\");"
            + "if(aCollec!=null&&aCollec.length>0){"
            + "for(var i=0;i<aCollec.length;i++){"
            + "try{console.log(aCollec[i].href);}catch(erro){console.log(erro);}"
            + "}"
            + "}"
            + "}"
            + "function checkId(e){"
            + "if(e!=null && e!=undefined){"
            + "console.log(\"event args are not null or undefined.\");"
            + "if(e.target!=null && e.target!=undefined){"
            + "console.log(\"event target is not null or undefined\");"
            + "console.log(e.target);"
            + "if(e.target.id!==null){"
            + "console.log(e.target.id);"
            + "}"
            + "}"
            + "}"
            + "console.log(\"finish\");"
            + "}"
            + "document.addEventListener(\"click\", checkId, false);"
            + "";
}
