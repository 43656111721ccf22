/*
 * Static helpers that mostly build one implicit intent and start it on the given context: app
 * settings, sharing, document preview, contact actions, URLs, a support email and help links. Most
 * launches wrap startActivity in a catch that only prints the stack trace, so a missing handler
 * never reaches the caller. openAppSettings has no such catch and lets its failure propagate.
 * Calls share no state beyond reads of AppSettings.getInstance() and stored preferences.
 */
package com.dranetro.common.utils;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.gsimobilewslib.model.AttachmentInfo;

/**
 * IntentUtils.java
 * Intents the main screen starts itself: the app's system settings and the search text it was
 * launched with; and helper methods that help with various other intents
 */
public class IntentUtils {

    // For calling dial pad application from an intent
    public static final int CONTACT_ACTION_DIAL = 0;
    // For calling maps / directions application from an intent
    public static final int CONTACT_ACTION_DIRECTIONS = 1;
    // For sending email / contact via email
    public static final int CONTACT_ACTION_EMAIL = 2;

    /**
     * openAppSettings(...) -
     * Opens the system settings page of this app (permissions and the like).
     *
     * @param context
     */
    public static void openAppSettings(Context context) {
        // Uri.fromParts("package", name, null) builds a package: URI for this app, and the details
        // settings screen uses it to choose which app to show.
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
        // The data string wins over the QUERY extra, so an intent carrying both returns only the
        // data. A null intent throws NullPointerException here.
        if (intent.getDataString() != null) {
            return intent.getDataString();
        }
        return intent.getStringExtra(SearchManager.QUERY);
    }

    /**
     * Method shareResume() -
     * This method can be used to generate a share resume intent.
     *
     * @param context
     * @param resumeUri
     */
    public static void shareResume(Context context, Uri resumeUri) {
        // Start Intent
        Intent intent = new Intent();
        // The resume goes in as the intent data, not as EXTRA_STREAM, and the read grant below
        // covers exactly that data URI.
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, "My resume");
        // This grants the chosen app temporary read access to a content URI it could not otherwise
        // open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Set URI
        intent.setData(resumeUri);
        // We want to launch the chooser
        try {
            // The chooser appears every time, even when the user has set a default app. If no app
            // handles the intent, the exception is swallowed and the method returns with nothing
            // shown.
            context.startActivity(Intent.createChooser(intent, "Please select how to complete this action."));
        } catch (Exception e) {
            // The caller gets no signal on failure; only the stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Method previewDocument() - This method can be used to generate a preview intent
     * for various types of application (such as PDF / DOC applications)
     *
     * @param context
     * @param scannedResume
     * @param resumeUrl
     * @param shouldPreviewMime
     */
    public static void previewDocument(Context context, AttachmentInfo scannedResume, String resumeUrl, boolean shouldPreviewMime) {
        // Diagnostic logging runs only when trial mode is on.
        if(AppSettings.getInstance().isTrial()){ Log.d("GsiIntentsManager", "previewPdf - START"); }
        // With neither an attachment nor a URL, nothing is launched.
        if (scannedResume == null && resumeUrl == null) { return; }

        // Preview PDF (or text file)
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The attachment wins over resumeUrl whenever it carries a URI. Otherwise resumeUrl is
        // used, even if the attachment is non-null.
        if (scannedResume != null && scannedResume.getUri() != null) {
            // A MIME type is set only when the caller asks for one and it is non-blank. Otherwise
            // receivers are matched on the URI alone.
            if (shouldPreviewMime && scannedResume.getMimeType() != null && !"".equals(scannedResume.getMimeType().trim())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    intent.setDataAndType(scannedResume.getUri().normalizeScheme(), scannedResume.getMimeType());
                } else {
                    intent.setDataAndType(scannedResume.getUri(), scannedResume.getMimeType());
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    intent.setData(scannedResume.getUri().normalizeScheme());
                } else {
                    intent.setData(scannedResume.getUri());
                }
            }
        } else {
            // A blank URL also ends here without launching anything.
            if (resumeUrl == null || "".equals(resumeUrl.trim())) { return; }

            // Pick the MIME type from the file extension of the URL
            if (shouldPreviewMime && resumeUrl.contains(".")) {
                String extension = resumeUrl.substring(resumeUrl.lastIndexOf(".") + 1, resumeUrl.length());
                if ("pdf".equals(extension.toLowerCase())) {
                    if(AppSettings.getInstance().isTrial()){ Log.d("GsiIntentsManager", "previewResume --- pdf"); }
                    intent.setDataAndType(Uri.parse(resumeUrl.toLowerCase()), "application/pdf");
                } else if ("doc".equals(extension.toLowerCase())) {
                    if(AppSettings.getInstance().isTrial()){ Log.d("GsiIntentsManager", "previewResume --- doc"); }
                    intent.setDataAndType(Uri.parse(resumeUrl.toLowerCase()), "application/msword");
                } else if ("rtf".equals(extension.toLowerCase())) {
                    if(AppSettings.getInstance().isTrial()){ Log.d("GsiIntentsManager", "previewResume --- docx"); }
                    intent.setDataAndType(Uri.parse(resumeUrl.toLowerCase()), "text/rtf");
                } else if ("docx".equals(extension.toLowerCase())) {
                    if(AppSettings.getInstance().isTrial()){ Log.d("GsiIntentsManager", "previewResume --- docx"); }
                    // Both doc and docx are sent with the application/msword type.
                    intent.setDataAndType(Uri.parse(resumeUrl.toLowerCase()), "application/msword");
                } else {
                    if(AppSettings.getInstance().isTrial()){ Log.d("GsiIntentsManager", "previewResume --- No type"); }
                    // An unknown extension sets only the data, so the system resolves the type
                    // from the URI.
                    intent.setData(Uri.parse(resumeUrl.toLowerCase()));
                }
            } else {
                // When no MIME type was asked for, or the URL has no dot, only the lower-cased URI
                // is set.
                intent.setData(Uri.parse(resumeUrl.toLowerCase()));
            }
        }
        // setFlags replaces flags rather than adding to them. Nothing was set earlier, so the read
        // grant is the only flag.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Launch the Chooser intent
        try {
            // A launch failure is only printed, and the closing trial log below runs either way.
            context.startActivity(Intent.createChooser(intent, "Please choose how to view this document."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(AppSettings.getInstance().isTrial()){ Log.d("MoapActivity", "previewPdf - END"); }
    }

    /**
     * Method launchContactAction() -
     * This method generates an intent to perform contact / contact action by calling external application such as -
     * Dial pad / Map / Email application
     *
     * @param context
     * @param contactValue
     * @param contactAction
     */
    public static void launchContactAction(Context context, String contactValue, int contactAction) {
        // A null or blank value launches nothing, whatever the action code.
        if (contactValue == null || "".equals(contactValue.trim())) { return; }

        // Start the Intent
        Intent intent = new Intent();

        // Distinguish parameters
        switch (contactAction) {
            // The case labels are the constants 0, 1 and 2 declared at the top of the class.
            case CONTACT_ACTION_DIAL:
                // ACTION_CALL dials immediately and needs the CALL_PHONE permission. Without it
                // startActivity throws a SecurityException, which the catch below absorbs.
                intent.setAction(Intent.ACTION_CALL);
                // The value is concatenated without encoding, so "555 0100" becomes the URI
                // "tel:555 0100".
                intent.setData(Uri.parse("tel:" + contactValue));
                break;
            case CONTACT_ACTION_DIRECTIONS:
                // ACTION_VIEW on an http URL can be handled by a maps app or by a browser.
                intent.setAction(Intent.ACTION_VIEW);
                // The destination is appended as given into the daddr query parameter.
                intent.setData(Uri.parse("http://maps.google.com/maps?daddr=" + contactValue));
                break;
            case CONTACT_ACTION_EMAIL:
                intent.setAction(Intent.ACTION_SEND);
                // Only the recipient is filled in; no subject or body is set.
                intent.setType("text/html");
                // EXTRA_EMAIL takes an array of addresses, so the single value is wrapped in a
                // one-element array.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactValue});
                break;
            default:
                // Unrecognised action codes fall through to a bare ACTION_VIEW with no data.
                intent.setAction(Intent.ACTION_VIEW);
                break;
        }

        // Start the activity
        try {
            // No chooser is used here, so the default handler opens directly. Failures are
            // swallowed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * displayUrl(...) -
     * This method can be used to generate a display URL intent.
     *
     * @param context
     * @param strUrl
     * @param strChooserTitle
     */
    public static void displayUrl(Context context, String strUrl, String strChooserTitle) {
        // Logging is gated on the online flag.
        if (AppSettings.getInstance().isOnline()) {
            // A null URL is logged as an empty string rather than as "null".
            Log.d("RegistrationHelpDialog", "leaveDialog url:" + (strUrl == null ? "" : strUrl) + " --- START");
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // A null strUrl makes Uri.parse throw, which ends in the catch without launching.
            intent.setData(Uri.parse(strUrl));
            // A blank title starts the intent directly; any other title is shown on a chooser.
            if (strChooserTitle == null || "".equals(strChooserTitle.trim())) {
                context.startActivity(intent);
            } else {
                // This log is not gated by any setting and runs whenever a chooser title is given.
                Log.d("GsiIntentsManager", "displayUrl --- strChooserTitle:" + (strChooserTitle == null ? "" : strChooserTitle));
                context.startActivity(Intent.createChooser(intent, strChooserTitle));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sendEmailIntent(...) -
     * This method generates the send email intent
     *
     * @param context
     */
    public static void sendEmailIntent(Context context, boolean shouldSendUserAgent, boolean shouldSendSessionInfo) {
        // Everything sits inside one try, so a failure while gathering any body line aborts
        // silently and no email is offered.
        try {
            // Each body line ends in "\n". For example, the first line becomes "App Name:<app
            // name>" followed by the version, platform and model lines.
            final StringBuilder bodyNote = new StringBuilder();

            // App information
            bodyNote.append("App Name:" + AppUtils.getResourceString(context, StringIds.app_name) + "\n");
            bodyNote.append("Current Version:" + DeviceUtils.getAppVersion(context) + "\n");
            bodyNote.append("Platform: " + DeviceUtils.getPlatformInfo() + "\n");
            bodyNote.append("Model:" + DeviceUtils.getDeviceModel() + "\n");
            // The Android id line has no label, unlike the lines above it.
            bodyNote.append(DeviceUtils.getAndroidId(context) + "\n");

            // Include session information if needed
            if (shouldSendSessionInfo) {
                SessionRecord record = SessionPrefs.loadSession(context);
                // When no session is saved, a blank line is still appended.
                bodyNote.append((record != null && record.getSessionId() != null ? record.getSessionId() : "") + "\n");
            }

            // Include user agent if needed
            if (shouldSendUserAgent) {
                String strUserAgent = AppUtils.getStringPref(context, StringIds.browser_agent_pref_key);
                // getStringPref returns "" rather than null, so this line is blank when no user
                // agent was saved.
                bodyNote.append(strUserAgent + "\n");
            }

            // Add comments
            String emailData = AppSettings.getInstance().getFeedbackEmailData();
            Log.d("GsiIntentsManager", "sendEmailIntent ---emailData:" + (emailData != null ? emailData : ""));
            // The value is split as "category|comment". "UI|Crash" appends both fields and "a|b|c"
            // uses only a and b. "UI|" splits to one element because split drops trailing empty
            // strings, so nothing is appended.
            if (emailData != null && !"".equals(emailData.trim()) && emailData.contains("|")) {
                // split takes a regex, so the pipe is escaped. A bare "|" would be an empty
                // alternation and split between every character.
                String emailDataElements[] = emailData.split("\\|");
                if (emailDataElements != null) {
                    if (emailDataElements.length >= 2) {
                        // Blank fields are skipped one at a time, so " |Crash" appends only the
                        // comment line.
                        if (emailDataElements[0] != null && !"".equals(emailDataElements[0].trim())) {
                            bodyNote.append(context.getString(StringIds.feedbackFormLableFBCategory) + ": " + emailDataElements[0] + "\n");
                        }
                        if (emailDataElements[1] != null && !"".equals(emailDataElements[1].trim())) {
                            bodyNote.append(context.getString(StringIds.feedbackFormFBComment) + ": " + emailDataElements[1] + "\n");
                        }
                    }
                }
            }

            // Setup intent ready to launch
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The recipient address comes from a string resource.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppUtils.getResourceString(context, StringIds.developer_email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getResourceString(context, StringIds.support_email_title));
            // The assembled body becomes the email text, so its line order is the order of the
            // appends above.
            intent.putExtra(Intent.EXTRA_TEXT, bodyNote.toString());

            // Create a chooser
            intent.setType("text/plain");

            // Setup the intent before we start it
            context.startActivity(Intent.createChooser(intent, "Please choose how to complete this action."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the file as an attachment stream, labelled text/plain, with a read grant so the
     * receiver can open the URI.
     */
    public static void shareHtmlStream(Context context, Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "HTML from page");
        // The file travels as the EXTRA_STREAM extra, whereas shareResume puts its URI in the
        // intent data.
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        try {
            context.startActivity(Intent.createChooser(intent, "Please choose how to complete this action"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * openHelpLink(...) -
     * This method can be used to open help/privacy policy link of the application
     *
     * @param context
     * @param strUrl  URL used when no known tag is given
     * @param CUSTOM_INTENTION_TAG  Could be help(0), privacy policy(1) or anything else for strUrl
     */
    public static void openHelpLink(Context context, String strUrl, int CUSTOM_INTENTION_TAG) {
        // Tags 0 and 1 replace the caller's strUrl with a resource URL; any other tag keeps
        // strUrl.
        switch (CUSTOM_INTENTION_TAG) {
            // Tag 0 or 1 discards strUrl even when it is non-blank. Only the default case keeps
            // it.
            case 0://HELP_DIALOG_TAG:
                strUrl = AppUtils.getResourceString(context, StringIds.sign_in_help_url);
                break;
            case 1://PRIVACY_POLICY_TAG:
                strUrl = AppUtils.getResourceString(context, StringIds.privacy_policy_url);
                break;
            default:
                break;
        }

        String strHelpURL = strUrl;
        // A blank resource URL or caller URL opens nothing.
        if (strHelpURL == null || "".equals(strHelpURL.trim())) { return; }

        // Start the Help Intent
        Intent helpIntent = new Intent(Intent.ACTION_VIEW);
        helpIntent.setData(Uri.parse(strHelpURL));
        try {
            // Launch the browser
            context.startActivity(Intent.createChooser(helpIntent, "Please choose how to complete this action."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
