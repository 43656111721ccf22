package com.dranetro.common.widgets.dialogs2;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.RangeAddressListener;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.widgets.TranslucentDialog;
import com.dranetro.gsimobilewslib.ServiceModeManager;

/**
 * Help dialog screen which provides application instructions to the user.
 *
 */
public class HelpDialog extends TranslucentDialog {

    /** The callback. */
    private RangeAddressListener callback;

    /** saves the initial text size so that the text can be reset back to this size. */
    private float textSize;

    /** The variant determines how the version is shown in the welcome text. */
    private int variant;

    /** The app name. */
    private String appName;

    /** The service environment. */
    private String environment;

    /** The title. */
    private String title;

    /**
     * Constructor.
     *
     * @param context the context
     * @param variant the variant
     */
    public HelpDialog(Context context, int variant) {
        // Passes three false options, so the support line is not filled, the title view is not
        // changed, and the resize button is made invisible.
        this(context, variant, new boolean[]{false, false, false});
    }

    /**
     * Constructor.
     *
     * @param context the context
     * @param variant the variant
     * @param options instructions display additional options
     */
    private HelpDialog(Context context, int variant, boolean[] options) {
        super(context, ResourceIds.StyleIds.dialogAppearance);

        textSize = 0f;
        this.variant = 0;
        appName = "";
        environment = "";
        title = "";
        this.callback = null;

        // The context must implement RangeAddressListener, or this cast throws ClassCastException;
        // the privacy statement click reports through this reference.
        this.callback = (RangeAddressListener) context;

        this.appName = AppUtils.getResourceString(getContext(),
                ResourceIds.StringIds.app_name);
        View instructions = getLayoutInflater().inflate(
                ResourceIds.LayoutIds.helpdialog_mainview, null, false);
        // Assigned before populateViews, which passes the field to welcomeText to choose the
        // version format.
        this.variant = variant;
        boolean[] defoptions = new boolean[]{false, false, false};
        // A null options array or one shorter than three elements is replaced by three false
        // values, so later checks of indexes 0 to 2 stay in range.
        populateViews(instructions, options == null || options.length < 3? defoptions : options);

        DisplayMetrics metrics = DeviceUtils.getScreenMetrics(getContext());
        // The slide-in animation is started on the inflated view before that view becomes the
        // dialog content.
        instructions.startAnimation(
                ViewStyleUtils.createSlideInBottomAnimation(getContext(), metrics, new int[]{500, 0, 0}));

        setContentView(instructions);
        // With cancel turned off, the back key and outside touches do not close the dialog, so the
        // close button's dismiss is the way out that this code wires up.
        setCancelable(false);
    }

    /**
     * Launch text.
     *
     * @return the string
     */
    private String launchText() {
        // Every occurrence of {0} in the launch body is replaced by the sign-in help URL string,
        // because String.replace replaces all matches.
        return AppUtils
                .getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_launch_body)
                .replace(
                        "{0}",
                        AppUtils.getResourceString(
                                getContext(),
                                ResourceIds.StringIds.sign_in_help_url));
    }

    /**
     * Welcome text.
     *
     * @return the string
     */
    private String welcomeText(int variant) {
        // The welcome resource is expected to contain the joined token {1}{2}, which is replaced
        // as one unit, and a {3} token for the platform name.
        String text = AppUtils.getResourceString(getContext(), ResourceIds.StringIds.instructions_welcome);
        // Variants 2, 3 and 4 read parts[1], so for those variants the version parts array needs
        // at least two elements or indexing throws.
        String[] parts = DeviceUtils.getAppVersionParts(getContext());
        // With appName "App" and parts {"3.1","7"}: variant 1 gives "App v3.1", 2 gives "App 3.1
        // b7", 3 gives "App 3.1 v7", 4 gives "App 3.17", and any other value gives "App 3.1".
        switch (variant) {
            case 1:
                text = text.replace("{1}{2}", appName + " v" + parts[0]);
                break;
            case 2:
                text = text.replace("{1}{2}", appName + " " + parts[0] + " b" + parts[1]);
                break;
            case 3:
                text = text.replace("{1}{2}", appName + " " + parts[0] + " v" + parts[1]);
                break;
            case 4:
                text = text.replace("{1}{2}", appName + " " + parts[0] + parts[1]);
                break;
            default:
                text = text.replace("{1}{2}", appName + " " + parts[0]);
                break;
        }
        text = text.replace("{3}", AppUtils.getResourceString(getContext(), ResourceIds.StringIds.platform));
        return text;
    }

    /**
     * Title text.
     *
     * @return the string
     */
    private String titleText(Context context) {
        // env stays null only if getServiceMode throws; the catch then leaves the suffix empty.
        String env = null;
        try {
            env = ServiceModeManager.getServiceMode(context);
            // A mode other than "PROD" is stored in environment and wrapped in parentheses, for
            // example "QA" becomes "(QA)". A "PROD" mode is left as is and appended unchanged.
            if (!"PROD".equals(env)) {
                environment = env;
                env = "(" + environment + ")";
            }
        }
        catch(Exception e) {e.printStackTrace();}
        // With appName "App", version "1.2" and mode "QA" the result is "App - v1.2 (QA)". The
        // space after the version is always appended, even when env is null.
        return (appName != null? appName : "") +
                " - v" + DeviceUtils.getAppVersion(getContext()) + " " +
               (env == null? "" : env);
    }

    /**
     * Populate views.
     *
     * @param view for the help dialog components
     * @param options instructions display additional options
     */
    private void populateViews(View view, boolean[] options) {
        // The privacy statement is optional in the layout. It is filled and made clickable only
        // when both the view and a non-blank resource string exist.
        TextView tvPrivacyStatement = (TextView)view.findViewById(ResourceIds.ViewIds.tvPrivacyStatement);
        String text = AppUtils.getResourceString(getContext(),
                ResourceIds.StringIds.splash_privacy_policy);
        if (tvPrivacyStatement != null) {
            if (!(text == null || "".equals(text.trim()))) {
                tvPrivacyStatement.setText(Html.fromHtml(text));
                tvPrivacyStatement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reports the code 12 to the listener, and only when a callback
                        // is present.
                        if (callback != null)
                            callback.onProgress(12);
                    }
                });
            }
        }

        TextView tvTitle = (TextView)view.findViewById(ResourceIds.ViewIds.tvTitle);
        if (tvTitle != null)
            tvTitle.setText(AppUtils.getResourceString(getContext(),
                ResourceIds.StringIds.instructions_title));

        // All instruction sections are collected as one HTML string. Each section is a bold
        // paragraph title followed by its body, in the fixed order welcome, launch, main, search,
        // advanced, map, list, details, slide, the optional apply-now and weekly sections, then
        // support.
        StringBuilder sb = new StringBuilder();

        // tvInstr is used below without a null check, so the layout must provide tvInfoSection.
        TextView tvInstr = (TextView) view.findViewById(ResourceIds.ViewIds.tvInfoSection);
        TextView footer = (TextView) view.findViewById(ResourceIds.ViewIds.tvHelpCopyright);

        /* Welcome */
        sb.append(welcomeText(variant));

        /* Launch Instructions */
        sb.append("<p><b>")
                .append(AppUtils
                        .getResourceString(getContext(),
                                ResourceIds.StringIds.instructions_launch_title))
                .append("</b></p>");
        // The launch body has its {0} filled by launchText rather than being appended raw like the
        // search body.
        sb.append(launchText());
        /* Main Screen Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_main_title))
                .append("</b></p>");

        sb.append(mainBodyText());

        /* Basic Search Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_search_title))
                .append("</b></p>");
        sb.append(AppUtils
                .getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_search_body));
        /* Advanced Search Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_advance_title))
                .append("</b></p>");
        sb.append(AppUtils.getResourceString(getContext(),
                ResourceIds.StringIds.instructions_advance_body));
        // When the boolean resource is on, the extra paragraph is appended directly after the
        // advanced search body, inside the same section.
        if (AppUtils.getBooleanResource(getContext(),
                ResourceIds.StringIds.moc_search_enabled)) {
            sb.append(AppUtils.getResourceString(getContext(),
                    ResourceIds.StringIds.instructions_advance_moc));
        }
        /* Map Screen Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_map_title))
                .append("</b></p>");
        sb.append(AppUtils.getResourceString(getContext(),
                ResourceIds.StringIds.instructions_map_body));
        /* List View Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_list_title))
                .append("</b></p>");
        sb.append(AppUtils.getResourceString(getContext(),
                ResourceIds.StringIds.instructions_list_body));
        /* Job Details View Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_details_title))
                .append("</b></p>");
        sb.append(AppUtils.getResourceString(getContext(),
                ResourceIds.StringIds.instructions_details_body));
        /* Slide Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_slide_title))
                .append("</b></p>");
        sb.append(slideText());

        // The apply-now section is included only when the app-wide settings report caching as
        // enabled.
        if (AppSettings.getInstance().isCacheEnabled()) {
            sb.append("<p><b>")
                .append(AppUtils
                        .getResourceString(getContext(),
                                ResourceIds.StringIds.instructions_apply_now_title))
                .append("</b></p>");
            sb.append(AppUtils
                    .getResourceString(getContext(),
                            ResourceIds.StringIds.instructions_apply_now_body));
        }

        /* Job Contacts & Weekly Certification Instructions */
        SessionRecord sr = SessionPrefs.loadSession(getContext());
        // Job contacts and weekly certification show only with a saved session that has a
        // non-blank ID, a user type of 2, and the weekly certification setting on.
        if (sr != null && sr.getSessionId() != null && !"".equals(sr.getSessionId().trim())
                && sr.getUserType() == 2) {
            if (AppSettings.getInstance().isWeeklyCert()) {
                sb.append("<p><b>")
                        .append(AppUtils
                                .getResourceString(getContext(),
                                        ResourceIds.StringIds.instructions_job_contacts_title))
                        .append("</b></p>");
                sb.append(AppUtils
                        .getResourceString(getContext(),
                                ResourceIds.StringIds.instructions_job_contacts_body));
                sb.append("<p><b>")
                        .append(AppUtils
                                .getResourceString(getContext(),
                                        ResourceIds.StringIds.instructions_weekly_certification_title))
                        .append("</b></p>");
                sb.append(AppUtils
                        .getResourceString(getContext(),
                                ResourceIds.StringIds.instructions_weekly_certification_body));
            }
        }
        /* Support Instructions */
        sb.append("<p><b>")
                .append(AppUtils.getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_support_title))
                .append("</b></p>");

        sb.append(supportHeaderText());
        // Html.fromHtml collapses plain newlines, so each one is turned into a br tag first to
        // keep the line breaks from the resources.
        tvInstr.setText(Html.fromHtml(sb.toString().replace("\n", "<br>")));
        // getTextSize returns pixels, so the saved value is later restored with the pixel unit. It
        // is read here, after the text is set and before any resize click can change it.
        textSize = tvInstr.getTextSize(); // store the original size before any user resizing.
        // Runs after setText because Linkify scans the text the view already holds.
        Linkify.addLinks(tvInstr, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

        // options[0] turns on the support line; it is filled only if the layout also has
        // tvSupport.
        if (view.findViewById(ResourceIds.ViewIds.tvSupport) != null &&
                options != null && options.length >= 1 && options[0]) {
            TextView tvSupport = (TextView) view.findViewById(ResourceIds.ViewIds.tvSupport);
            // The developer email is kept in the content description so the click handler can read
            // it back from the clicked view.
            tvSupport.setContentDescription(AppUtils.getResourceString(getContext(),
                    ResourceIds.StringIds.developer_email));
            tvSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContentDescription() != null)
                        DeviceUtils.sendSupportEmail(getContext(), v.getContentDescription().toString());
                }
            });
            // The HTML from supportText shows the email in blue font. Linkify then makes it
            // tappable as an address.
            tvSupport.setText(Html.fromHtml(supportText()));
            Linkify.addLinks(tvSupport, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        }

        // Setup the copyright information.
        if (footer != null) {
            footer.setText(copyrightText());
            Linkify.addLinks(footer, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES); // will highlight an email address found in the string
        }

        // resize text button
        TextView tvResize = (TextView)view.findViewById(ResourceIds.ViewIds.tvResize);
        // options[2] being false hides the resize button but keeps its layout space, because
        // INVISIBLE is used rather than GONE.
        if (options != null && options.length >= 3 && !options[2]) {
            tvResize.setVisibility(View.INVISIBLE);
        }
        tvResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resizeText();
            }
        });

        final ImageButton close = (ImageButton) view
                .findViewById(ResourceIds.ViewIds.imgbCloseDialog);
        if (close != null) {
            if (AppSettings.getInstance().getClientColor1() != 0) {
                ViewStyleUtils.applyColorFilter(
                        close.getDrawable(),
                        ViewStyleUtils.getColorCompat(getContext(),
                                ResourceIds.ColorIds.client_color1),
                        0);
            } else {
                ViewStyleUtils.applyColorFilter(
                        close.getDrawable(),
                        ViewStyleUtils.getColorCompat(getContext(),
                                ResourceIds.ColorIds.client_color1),
                        0);
            }
            // The close button is the only handler here that dismisses the dialog.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // options[1] replaces the dialog title with the name, version and service mode built by
        // titleText.
        if (options != null && options.length >= 2 && options[1]) {
            title = titleText(getContext());
            // This lookup goes through the dialog's own findViewById rather than the inflated view
            // passed to this method.
            TextView titleView = (TextView) findViewById(ResourceIds.ViewIds.dialogTitle);
            if (titleView != null) {
                titleView.setText(title != null ? title : "");
            }
        }
    }

    /**
     * Main body text.
     *
     * @return the string
     */
    private String mainBodyText() {
        // Every {0} in the main body resource is replaced with the application name.
        return AppUtils
                .getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_main_body)
                .replace(
                        "{0}",
                        appName);
    }

    /**
     * Copyright text.
     *
     * @return the string
     */
    private String copyrightText() {
        String result = "";
        try {
            result = AppUtils
                    .getResourceString(
                            getContext(),
                            ResourceIds.StringIds.instructions_support_copyright)
                    .replace("{1}",
                            appName)
                    .replace(
                            "{2}",
                            AppUtils.getCurrentYear());
        }
        catch(Resources.NotFoundException nfe) {
            nfe.printStackTrace();
        }
        return result;
    }

    /**
     * Slide text.
     *
     * @return the string
     */
    private String slideText() {
        // The result stays empty if either string is null or a resource is missing. Otherwise {0}
        // in the slide body becomes the create-account URL.
        String result = "";
        try {
            String slidingPart = AppUtils
                    .getResourceString(
                            getContext(),
                            ResourceIds.StringIds.instructions_slide_body);
            String src_url = AppUtils.getResourceString(
                    getContext(), ResourceIds.StringIds.create_account_url);
            if (slidingPart != null && src_url != null) {
                result = slidingPart.replace("{0}", src_url);
            }
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
        }
        return result;
    }

    /**
     * Support text.
     *
     * @return the string
     */
    private String supportText() {
        // The support part is followed by a space and the developer email wrapped in a blue font
        // tag. populateViews turns this into styled text.
        try {
            return AppUtils.getResourceString(getContext(),
                    ResourceIds.StringIds.instructions_support_supportpart) +
                    " <font color='#0000FF'>" + AppUtils.getResourceString(getContext(), ResourceIds.StringIds.developer_email) + "</font>";
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
            Log.d("HelpDialog", "NotFoundException nfe on support part");
            // An empty return leaves the support view with no text instead of failing the dialog
            // setup.
            return ""; // protect against a possibility not found string values...
        }
    }

    /**
     * Support Header text.
     *
     * @return the string
     */
    private String supportHeaderText() {
        // {1} is always filled with the literal "career center" and {2} with the sign-in help URL,
        // the same URL launchText uses.
        return AppUtils
                .getResourceString(getContext(),
                        ResourceIds.StringIds.instructions_support_header)
                .replace(
                        "{1}","career center")
                .replace(
                        "{2}",
                        AppUtils.getResourceString(
                                getContext(),
                                ResourceIds.StringIds.sign_in_help_url));
    }

    /**
     * Increase the text size by one sp. Once 24 sp is reached, the text is reset to its
     * original size.
     */
    private void resizeText() {
        // The view is looked up through the dialog, which holds the inflated instructions after
        // setContentView.
        TextView tv = (TextView)findViewById(ResourceIds.ViewIds.tvInfoSection);
        if (tv != null) {
            try {
                // scaledDensity converts between pixels and sp and includes the user's font scale
                // setting.
                float density = getContext().getResources().getDisplayMetrics().scaledDensity;
                // This local converts to sp and hides the field of the same name, which stays in
                // pixels. For example, 32 px at density 2.0 is 16 sp, so the next size is set to
                // 17 sp.
                float textSize = tv.getTextSize()/density;
                // Once the size reaches 24 sp (48 px at density 2.0), the next click restores the
                // saved pixel size, so repeated clicks cycle from the original size up to 24 sp
                // and back.
                if (textSize >= 24)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                else
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 1);
            }
            catch(Exception e) { e.printStackTrace(); }
        }
    }

}
