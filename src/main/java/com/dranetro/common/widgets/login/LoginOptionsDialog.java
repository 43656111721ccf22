/*
 * Builds, entirely in code, a dialog anchored to the bottom of the screen that offers login
 * choices: save the given credentials, forget any saved ones, cancel, and optionally a support
 * choice. The constructor creates each row as a white TextView and stacks the rows top to bottom
 * with RelativeLayout rules keyed on view ids. It then wraps them in a full-size transparent
 * container that slides in, and sets that container as the content. Each row's click handler
 * writes shared preferences through AppUtils where needed, reports a numeric code to the
 * RangeAddressListener taken from the context, and dismisses the dialog.
 */
package com.dranetro.common.widgets.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.RangeAddressListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;

/**
 * Holds only the listener and the credential string; every view is built once in the constructor
 * and never kept in a field.
 */
public class LoginOptionsDialog extends Dialog {
    /**
     * Click handlers skip the callback when this is null but still dismiss the dialog.
     */
    private RangeAddressListener listener = null;
    /**
     * Expected as a username and password joined by a pipe, such as "user|pa|ss"; only the save
     * row reads it, splitting at the first pipe.
     */
    private String credentials = null;

    /**
     * Uses the platform light theme, though the window background is then made transparent anyway.
     */
    public LoginOptionsDialog(Context context, boolean showSupportOption, String usernamePassword) {
        this(context, android.R.style.Theme_Light, showSupportOption, usernamePassword);
    }

    public LoginOptionsDialog(Context context, int themeResId, boolean showSupportOption, String usernamePassword) {
        super(context, themeResId);
        // The Context must implement RangeAddressListener, or this cast throws ClassCastException
        // and no dialog is built.
        listener = (RangeAddressListener) context;
        this.credentials = usernamePassword;

        // With the window background cleared, only the white rows show, and the 1-pixel bottom
        // margins between rows appear as thin transparent gaps.
        if (LoginOptionsDialog.this.getWindow() != null) {
            LoginOptionsDialog.this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // These metrics size only the title and feed the animation; a null or zero-sized result
        // falls back to wrap_content below.
        DisplayMetrics dMetrics = DeviceUtils.getScreenMetrics(getContext());
        TextView tvTitle = new TextView(getContext());
        tvTitle.setBackgroundColor(Color.WHITE);
        // Each row gets a fixed id because the RelativeLayout rules below place every row relative
        // to the one above it by id.
        tvTitle.setId(ResourceIds.ViewIds.tvServicesTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTitle.setPadding(30, 0, 30, 2);
        tvTitle.setText(getContext().getString(ResourceIds.StringIds.login_options_title));


        RelativeLayout.LayoutParams lpTitleParams = null;

        if (dMetrics != null && dMetrics.widthPixels > 0 && dMetrics.heightPixels > 0) {
            // Width is half the shorter screen side, so it is the same in both orientations:
            // 1080x1920 gives 540 px either way. The rows below align their edges to the row
            // above, so this width carries down the whole column.
            lpTitleParams = new RelativeLayout.LayoutParams((dMetrics.heightPixels < dMetrics.widthPixels) ? (dMetrics.heightPixels / 2) : (dMetrics.widthPixels / 2),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lpTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        lpTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvTitle.setLayoutParams(lpTitleParams);

        TextView tvMessage = new TextView(getContext());
        tvMessage.setBackgroundColor(Color.WHITE);
        tvMessage.setId(ResourceIds.ViewIds.tvServicesMessage);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        tvMessage.setPadding(5, 0, 5, 2);
        tvMessage.setText(getContext().getString(ResourceIds.StringIds.login_options_body));

        RelativeLayout.LayoutParams lpMessageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Kept below the title and stretched to the title's left and right edges, so long body
        // text wraps within the title width.
        lpMessageParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesTitle);
        lpMessageParams.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.tvServicesTitle);
        lpMessageParams.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.tvServicesTitle);
        lpMessageParams.bottomMargin = 1;
        tvMessage.setLayoutParams(lpMessageParams);


        TextView tvClearStoredCredentials = new TextView(getContext());
        tvClearStoredCredentials.setId(ResourceIds.ViewIds.tvApplied);
        tvClearStoredCredentials.setPadding(0, 5, 0, 5);
        tvClearStoredCredentials.setBackgroundColor(Color.WHITE);
        tvClearStoredCredentials.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        tvClearStoredCredentials.setGravity(Gravity.CENTER_HORIZONTAL);
        // This row stores the passed credentials and turns the rememberme preference on; see its
        // click handler.
        tvClearStoredCredentials.setText(getContext().getString(ResourceIds.StringIds.login_options_ascent));

        // A client color of 0 counts as unset and falls back to the client_color1 resource, so a
        // configured value of 0 is never applied; the same check repeats for the next two rows.
        if (AppSettings.getInstance().getClientColor1() != 0) {
            tvClearStoredCredentials.setTextColor(AppSettings.getInstance().getClientColor1());
        } else {
            tvClearStoredCredentials.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
        }

        RelativeLayout.LayoutParams lpAppliedParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // tvSupport is added only when showSupportOption is true, so otherwise all three rules
        // anchor to the message row instead.
        lpAppliedParams.addRule(RelativeLayout.BELOW, (showSupportOption) ? ResourceIds.ViewIds.tvSupport : ResourceIds.ViewIds.tvServicesMessage);
        lpAppliedParams.addRule(RelativeLayout.ALIGN_LEFT, (showSupportOption) ? ResourceIds.ViewIds.tvSupport : ResourceIds.ViewIds.tvServicesMessage);
        lpAppliedParams.addRule(RelativeLayout.ALIGN_RIGHT, (showSupportOption) ? ResourceIds.ViewIds.tvSupport : ResourceIds.ViewIds.tvServicesMessage);
        lpAppliedParams.bottomMargin = 1;
        tvClearStoredCredentials.setLayoutParams(lpAppliedParams);

        tvClearStoredCredentials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //remember the username and password then finish now
                if (LoginOptionsDialog.this.credentials != null && !"".equals(LoginOptionsDialog.this.credentials.trim()) &&
                        LoginOptionsDialog.this.credentials.contains("|") && LoginOptionsDialog.this.credentials.length() > 3) {
                    // The checks above guarantee a pipe, and the split limit of 2 keeps an empty
                    // trailing part, so index 1 always exists: "user|" gives ["user", ""] and
                    // "user|pa|ss" gives ["user", "pa|ss"]. A string of three characters or fewer,
                    // such as "a|b", saves nothing, yet the listener is still called.
                    String[] arrCreds = LoginOptionsDialog.this.credentials.split("\\|", 2);
                    // The decline row below resets this same flag and both keys.
                    AppUtils.setBooleanPref(LoginOptionsDialog.this.getContext(), ResourceIds.StringIds.rememberme, true);
                    AppUtils.setStringPrefByKey(LoginOptionsDialog.this.getContext(), "rme_key_un", arrCreds[0]);
                    AppUtils.setStringPrefByKey(LoginOptionsDialog.this.getContext(), "rme_key_pwd", arrCreds[1]);
                }

                if (LoginOptionsDialog.this.listener != null) {
                    // Save, decline and cancel all report 1200, so the listener cannot tell them
                    // apart by the code alone; only their preference writes differ.
                    LoginOptionsDialog.this.listener.onProgress(1200);
                }
                // Dismissal comes last, after the preferences are written and the listener is
                // notified.
                LoginOptionsDialog.this.dismiss();
            }
        });

        TextView tvLogOffUser = new TextView(getContext());
        tvLogOffUser.setId(ResourceIds.ViewIds.tvCloseVosSupport);
        tvLogOffUser.setPadding(0, 5, 0, 5);
        tvLogOffUser.setBackgroundColor(Color.WHITE);
        tvLogOffUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        tvLogOffUser.setGravity(Gravity.CENTER_HORIZONTAL);
        tvLogOffUser.setText(getContext().getString(ResourceIds.StringIds.login_options_decline));

        if (AppSettings.getInstance().getClientColor1() != 0) {
            tvLogOffUser.setTextColor(AppSettings.getInstance().getClientColor1());
        } else {
            tvLogOffUser.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
        }

        RelativeLayout.LayoutParams lpLogoffUserParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Chained below the save row, which is always added, so unlike that row these rules need
        // no branch.
        lpLogoffUserParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvApplied);
        lpLogoffUserParams.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.tvApplied);
        lpLogoffUserParams.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.tvApplied);
        lpLogoffUserParams.bottomMargin = 1;
        tvLogOffUser.setLayoutParams(lpLogoffUserParams);

        tvLogOffUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns off both rememberme and rememberme_on and blanks the stored username and
                // password, which resets more than the save row sets.
                AppUtils.setBooleanPref(LoginOptionsDialog.this.getContext(), ResourceIds.StringIds.rememberme, false);
                AppUtils.setBooleanPref(LoginOptionsDialog.this.getContext(), ResourceIds.StringIds.rememberme_on, false);
                AppUtils.setStringPrefByKey(LoginOptionsDialog.this.getContext(), "rme_key_un", "");
                AppUtils.setStringPrefByKey(LoginOptionsDialog.this.getContext(), "rme_key_pwd", "");
                if (LoginOptionsDialog.this.listener != null) {
                    LoginOptionsDialog.this.listener.onProgress(1200);
                }
                LoginOptionsDialog.this.dismiss();
            }
        });

        TextView tvCancelTouch = new TextView(getContext());
        tvCancelTouch.setBackgroundColor(Color.WHITE);
        tvCancelTouch.setPadding(0, 5, 0, 5);
        tvCancelTouch.setId(ResourceIds.ViewIds.tvCancelServices);
        tvCancelTouch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        tvCancelTouch.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCancelTouch.setText(getContext().getString(ResourceIds.StringIds.login_options_cancel));

        if (AppSettings.getInstance().getClientColor1() != 0) {
            tvCancelTouch.setTextColor(AppSettings.getInstance().getClientColor1());
        } else {
            tvCancelTouch.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
        }

        RelativeLayout.LayoutParams lpCancelService = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel sits below the decline row and ends the column.
        lpCancelService.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvCloseVosSupport);
        lpCancelService.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.tvCloseVosSupport);
        lpCancelService.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.tvCloseVosSupport);
        lpCancelService.bottomMargin = 1;
        tvCancelTouch.setLayoutParams(lpCancelService);

        tvCancelTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes no preferences; it only reports 1200 and closes.
                if (LoginOptionsDialog.this.listener != null) {
                    LoginOptionsDialog.this.listener.onProgress(1200);
                }
                LoginOptionsDialog.this.dismiss();
            }
        });

        // The platform requires window features to be requested before setContentView, which runs
        // at the end of this constructor.
        LoginOptionsDialog.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout rlMainView = new RelativeLayout(getContext());
        rlMainView.setPadding(0, 5, 0, 5);

        RelativeLayout.LayoutParams lpMainViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom of the full-size wrapper and centred, so the panel sits at the
        // bottom of the screen.
        lpMainViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpMainViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlMainView.setLayoutParams(lpMainViewParams);
        rlMainView.addView(tvTitle);
        rlMainView.addView(tvMessage);
        // The support row exists only when requested, matching the anchor choice made for the save
        // row above.
        if (showSupportOption) {
            TextView tvSupport = new TextView(getContext());
            tvSupport.setId(ResourceIds.ViewIds.tvSupport);
            tvSupport.setPadding(0, 2, 0, 2);
            tvSupport.setBackgroundColor(Color.WHITE);
            tvSupport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            tvSupport.setGravity(Gravity.CENTER_HORIZONTAL);
            tvSupport.setText(getContext().getString(ResourceIds.StringIds.login_options_touch));

            RelativeLayout.LayoutParams lpSupport = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lpSupport.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);
            lpSupport.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.tvServicesMessage);
            lpSupport.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.tvServicesMessage);
            lpSupport.bottomMargin = 1;
            tvSupport.setLayoutParams(lpSupport);

            tvSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginOptionsDialog.this.listener != null) {
                        // 7777 is the only code that differs from 1200, so it is how the listener
                        // recognises the support choice.
                        LoginOptionsDialog.this.listener.onProgress(7777);
                    }
                    LoginOptionsDialog.this.dismiss();
                }
            });

            rlMainView.addView(tvSupport);
        }
        rlMainView.addView(tvClearStoredCredentials);
        rlMainView.addView(tvLogOffUser);
        rlMainView.addView(tvCancelTouch);

        RelativeLayout rlAnimView = new RelativeLayout(getContext());
        rlAnimView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lpAnimView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lpAnimView.topMargin = 1;
        rlAnimView.setLayoutParams(lpAnimView);
        rlAnimView.addView(rlMainView);
        // The animation is started on the wrapper before it becomes content, and it receives the
        // same screen metrics used for the title width.
        rlAnimView.startAnimation(ViewStyleUtils.createSlideInBottomAnimation(getContext(), dMetrics, new int[]{500, 0, 0}));

        // Set last, once every row is attached and the window feature has been requested.
        LoginOptionsDialog.this.setContentView(rlAnimView);
    }
}
