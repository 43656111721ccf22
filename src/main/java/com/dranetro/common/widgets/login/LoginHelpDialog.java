/*
 * Builds, entirely in code, a help panel pinned to the bottom of the login screen: a title, a
 * message, an optional row showing the configured API key, up to four option rows chosen by a
 * boolean array, and a cancel row. All of it is built in the constructor. It stacks each row under
 * the nearest row shown above it with RelativeLayout BELOW rules, wraps the panel in a full-window
 * RelativeLayout, starts a slide-in animation and sets the result as the dialog content. Tapping
 * an option row passes an integer code to the context through RangeAddressListener.onProgress and
 * then dismisses the dialog. The API-key row passes a code without dismissing, and cancel
 * dismisses without passing any code. Text and panel colours come from AppSettings when its client
 * colour is non-zero, and from a colour resource otherwise.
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
import android.view.Window;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.RangeAddressListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;

/**
 * Beyond the listener field the class keeps no state; the whole view tree is built and attached
 * before the constructor returns.
 */
public class LoginHelpDialog extends Dialog {

    /**
     * Assigned from the context in the constructor and read only by the row click handlers, each
     * of which checks it for null before calling onProgress.
     */
    private RangeAddressListener listener = null;

    public LoginHelpDialog(Context context, boolean[] boolParams) {
        // Uses the platform light theme. The window background is made transparent later, so only
        // the drawn panel is visible.
        this(context, android.R.style.Theme_Light, boolParams);
    }

    /**
     * boolParams needs at least four entries, indexed as listed below. A null or shorter array
     * hides all four option rows, and entries past index 3 are ignored. On screen the options run
     * from index 3 down to index 0, the reverse of the array order.
     */
    public LoginHelpDialog(Context context, int theme, boolean[] boolParams) {
        // boolParams[0] = show user manual option
        // boolParams[1] = show privacy statement option
        // boolParams[2] = show password help option
        // boolParams[3] = show services registration option

        super(context, theme);

        // The context must implement RangeAddressListener; otherwise this cast throws
        // ClassCastException and the dialog is never built.
        listener = (RangeAddressListener) context;

        // Must come before setContentView at the end, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set background 
        if (getWindow() != null) {
            // With a transparent window, the wrapper layout that fills it shows nothing behind the
            // panel, so only rl and its rows are seen.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }


        // May return null. The size check below then falls back to full width, and the same
        // possibly null value is later passed to the animation helper.
        DisplayMetrics metrics = DeviceUtils.getScreenMetrics(getContext());
        RelativeLayout rl = new RelativeLayout(getContext());

        // A client colour of 0 counts as unset and falls back to the colour resource. This means a
        // colour value of exactly 0 can never be chosen through AppSettings. The same test decides
        // each text colour below.
        if (AppSettings.getInstance().getClientColor1() != 0) {
            rl.setBackgroundColor(AppSettings.getInstance().getClientColor1());
        } else {
            rl.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
        }

        RelativeLayout.LayoutParams rlParams = null;
        // dialog width is 4/5 of the shorter screen side
        if (metrics != null && metrics.heightPixels > 0 && metrics.widthPixels > 0) {
            if (metrics.widthPixels < metrics.heightPixels) {
                // Portrait example: at 1080x1920 the width is 4*1080/5 = 864 px. In landscape at
                // 1920x1080 the shorter side is the height, so the width is again 864 px. Both use
                // integer division.
                rlParams = new RelativeLayout.LayoutParams(4 * metrics.widthPixels / 5, LayoutParams.WRAP_CONTENT);
            } else {
                rlParams = new RelativeLayout.LayoutParams(4 * metrics.heightPixels / 5, LayoutParams.WRAP_CONTENT);
            }
        } else {
            // Missing metrics, or a zero or negative dimension, make the panel as wide as its
            // parent.
            rlParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int padding = 0;
        rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // These rules only take effect inside rlDialog, the full-window RelativeLayout that
        // receives rl at the end, and they pin the panel to the bottom centre. The margin is in
        // raw pixels, not dp.
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParams.bottomMargin = 2;
        rl.setLayoutParams(rlParams);


        // Title - Help
        TextView tvHelpTitle = new TextView(getContext());
        // This id is the anchor named by the message's BELOW rule at the next step, so the two
        // must stay matched.
        tvHelpTitle.setId(ResourceIds.ViewIds.tvServicesTitle);
        // ARGB colours: the background is white with alpha 0xFD, almost opaque. The text below is
        // black with alpha 0x77, giving semi-transparent grey.
        tvHelpTitle.setBackgroundColor(0xFDFFFFFF);
        tvHelpTitle.setText(getContext().getString(ResourceIds.StringIds.login_help_title));
        tvHelpTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvHelpTitle.setTextColor(0x77000000);
        tvHelpTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams tvTitleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvTitleParams.topMargin = 2;

        tvTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvHelpTitle.setLayoutParams(tvTitleParams);
        rl.addView(tvHelpTitle);

        // Message - Help
        TextView tvHelpMessage = new TextView(getContext());
        tvHelpMessage.setBackgroundColor(0xFDFFFFFF);
        tvHelpMessage.setId(ResourceIds.ViewIds.tvServicesMessage);
        tvHelpMessage.setText(getContext().getString(ResourceIds.StringIds.login_help_message));
        tvHelpMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvHelpMessage.setTextColor(0x77000000);
        // padding is 0, so the only padding added is a 10-pixel gap under the message text.
        tvHelpMessage.setPadding(padding, 0, padding, 10);
        tvHelpMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams tvMessageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        tvMessageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Every later row hangs from this chain, directly or through the rows between, so the
        // message always stays under the title.
        tvMessageParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesTitle);
        tvMessageParams.bottomMargin = 1;

        tvHelpMessage.setLayoutParams(tvMessageParams);
        rl.addView(tvHelpMessage);

        // Custom content option, shown only when both values are set
        String clientAPIKey = AppSettings.getInstance().getApiKey();
        String clientAPIUrl = AppSettings.getInstance().getBaseUrl();
        // Both values must be non-null and non-blank after trimming; a key of only spaces hides
        // the row. Each later BELOW choice repeats this exact test. Any change here must be made
        // there too, or a row would be anchored to tvCustomContent while that view is absent from
        // the layout.
        if (clientAPIKey != null && !"".equals(clientAPIKey.trim()) && clientAPIUrl != null && !"".equals(clientAPIUrl.trim())) {
            TextView tvCustomContent = new TextView(getContext());
            tvCustomContent.setId(ResourceIds.ViewIds.tvCustomContent);
            tvCustomContent.setBackgroundColor(0xFDFFFFFF);
            tvCustomContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCustomContent.setPadding(0, 10, 0, 10);
            // The row text is the value returned by getApiKey.
            tvCustomContent.setText(AppSettings.getInstance().getApiKey());
            if (AppSettings.getInstance().getClientColor1() != 0) {
                tvCustomContent.setTextColor(AppSettings.getInstance().getClientColor1());
            } else {
                tvCustomContent.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
            }

            // Passes 800 but, unlike the option rows, does not call dismiss, so the dialog stays
            // open after the tap.
            tvCustomContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProgress(800);
                    }

                }
            });

            tvCustomContent.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams tvCustomContentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            // No CENTER_HORIZONTAL rule is set here. Because the width is MATCH_PARENT, the
            // gravity set above still centres the text.
            tvCustomContentParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);

            tvCustomContent.setLayoutParams(tvCustomContentParams);
            rl.addView(tvCustomContent);
        }

        // The length check is what keeps indexes 0 to 3 below in range. With a null or shorter
        // array, control skips to the cancel row.
        if (boolParams != null && boolParams.length >= 4) {

            // Services registration option
            if (boolParams[3]) {
                TextView tvServicesLink = new TextView(getContext());

                tvServicesLink.setId(ResourceIds.ViewIds.tvServicesRegistration);
                tvServicesLink.setText(getContext().getString(ResourceIds.StringIds.not_registered_wo));
                if (AppSettings.getInstance().getClientColor1() != 0) {
                    tvServicesLink.setTextColor(AppSettings.getInstance().getClientColor1());
                } else {
                    tvServicesLink.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
                }

                tvServicesLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvServicesLink.setBackgroundColor(0xFDFFFFFF);
                tvServicesLink.setPadding(0, 10, 0, 10);
                tvServicesLink.setGravity(Gravity.CENTER_HORIZONTAL);
                tvServicesLink.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener is called with 11 before dismiss(), so it runs while
                            // the dialog is still showing.
                            listener.onProgress(11);
                        }
                        dismiss();
                    }
                });

                LayoutParams servicesLinkParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each 1-pixel margin leaves a gap where rl's client-colour background shows
                // between the near-white rows, acting as a thin separator. The later option rows
                // and the cancel row repeat this pattern.
                servicesLinkParams.topMargin = 1;
                servicesLinkParams.bottomMargin = 1;
                servicesLinkParams.leftMargin = 1;
                servicesLinkParams.rightMargin = 1;

                // The first of the four options to appear sits under the API-key row when that row
                // exists, and under the message otherwise.
                if (clientAPIKey != null && !"".equals(clientAPIKey.trim()) && clientAPIUrl != null && !"".equals(clientAPIUrl.trim())) {
                    servicesLinkParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvCustomContent);
                } else {
                    servicesLinkParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);
                }

                tvServicesLink.setLayoutParams(servicesLinkParams);
                rl.addView(tvServicesLink);
            }

            // Password help option
            if (boolParams[2]) {
                TextView tvPasswordHelp = new TextView(getContext());
                tvPasswordHelp.setId(ResourceIds.ViewIds.tvPasswordHelp);
                tvPasswordHelp.setText(getContext().getString(ResourceIds.StringIds.slidemenu_user_password));
                if (AppSettings.getInstance().getClientColor1() != 0) {
                    tvPasswordHelp.setTextColor(AppSettings.getInstance().getClientColor1());
                } else {
                    tvPasswordHelp.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
                }
                tvPasswordHelp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPasswordHelp.setPadding(0, 10, 0, 10);
                tvPasswordHelp.setBackgroundColor(0xFDFFFFFF);
                tvPasswordHelp.setGravity(Gravity.CENTER_HORIZONTAL);
                tvPasswordHelp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Code 4 goes to the listener, then the dialog closes.
                            listener.onProgress(4);
                        }
                        dismiss();
                    }
                });

                LayoutParams helpParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                helpParams.topMargin = 1;
                helpParams.bottomMargin = 1;
                helpParams.leftMargin = 1;
                helpParams.rightMargin = 1;

                // Walks upward through the rows that could sit above, in screen order: services
                // registration, then the API-key row, then the message. The first one present
                // becomes the anchor.
                if (boolParams[3]) {
                    helpParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesRegistration);
                } else if (clientAPIKey != null && !"".equals(clientAPIKey.trim()) && clientAPIUrl != null && !"".equals(clientAPIUrl.trim())) {
                    helpParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvCustomContent);
                } else {
                    helpParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);
                }
                tvPasswordHelp.setLayoutParams(helpParams);
                rl.addView(tvPasswordHelp);
            }

            // Privacy Statement option
            if (boolParams[1]) {
                TextView tvPrivacyStatement = new TextView(getContext());
                tvPrivacyStatement.setId(ResourceIds.ViewIds.tvPrivacyStatement);
                tvPrivacyStatement.setText(getContext().getString(ResourceIds.StringIds.splash_cd_privacy_statement));
                if (AppSettings.getInstance().getClientColor1() != 0) {
                    tvPrivacyStatement.setTextColor(AppSettings.getInstance().getClientColor1());
                } else {
                    tvPrivacyStatement.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
                }
                tvPrivacyStatement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPrivacyStatement.setPadding(0, 10, 0, 10);
                tvPrivacyStatement.setBackgroundColor(0xFDFFFFFF);
                tvPrivacyStatement.setGravity(Gravity.CENTER_HORIZONTAL);
                tvPrivacyStatement.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Code 12 goes to the listener, then the dialog closes.
                            listener.onProgress(12);
                        }
                        dismiss();
                    }
                });

                LayoutParams privacyParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                privacyParams.topMargin = 1;
                privacyParams.bottomMargin = 1;
                privacyParams.leftMargin = 1;
                privacyParams.rightMargin = 1;

                // Example: boolParams {false, true, false, true} with a blank key. Index 2 is
                // false and index 3 is true, so the privacy row hangs under services registration,
                // which itself sits under the message.
                if (boolParams[2]) {
                    privacyParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvPasswordHelp);
                } else if (boolParams[3]) {
                    privacyParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesRegistration);
                } else if (clientAPIKey != null && !"".equals(clientAPIKey.trim()) && clientAPIUrl != null && !"".equals(clientAPIUrl.trim())) {
                    privacyParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvCustomContent);
                } else {
                    privacyParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);
                }
                tvPrivacyStatement.setLayoutParams(privacyParams);
                rl.addView(tvPrivacyStatement);
            }

            // User Manual option
            if (boolParams[0]) {
                TextView tvUserManual = new TextView(getContext());
                tvUserManual.setId(ResourceIds.ViewIds.tvUserManual);
                tvUserManual.setText(getContext().getString(ResourceIds.StringIds.instructions_title));
                if (AppSettings.getInstance().getClientColor1() != 0) {
                    tvUserManual.setTextColor(AppSettings.getInstance().getClientColor1());
                } else {
                    tvUserManual.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
                }
                tvUserManual.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvUserManual.setPadding(0, 10, 0, 10);
                tvUserManual.setBackgroundColor(0xFDFFFFFF);
                tvUserManual.setGravity(Gravity.CENTER_HORIZONTAL);
                tvUserManual.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Code 10 goes to the listener, then the dialog closes.
                            listener.onProgress(10);
                        }
                        dismiss();
                    }
                });

                LayoutParams manualParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                manualParams.topMargin = 1;
                manualParams.bottomMargin = 1;
                manualParams.leftMargin = 1;
                manualParams.rightMargin = 1;

                // The user manual is the lowest option, so it checks all three options above it
                // before falling back to the API-key row or the message.
                if (boolParams[1]) {
                    manualParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvPrivacyStatement);
                } else if (boolParams[2]) {
                    manualParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvPasswordHelp);
                } else if (boolParams[3]) {
                    manualParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesRegistration);
                } else if (clientAPIKey != null && !"".equals(clientAPIKey.trim()) && clientAPIUrl != null && !"".equals(clientAPIUrl.trim())) {
                    manualParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvCustomContent);
                } else {
                    manualParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);
                }
                tvUserManual.setLayoutParams(manualParams);
                rl.addView(tvUserManual);
            }
        }

        // Cancel Button
        TextView tvMessageCancel = new TextView(getContext());
        // Fully opaque white, unlike the 0xFD-alpha background of the other rows.
        tvMessageCancel.setBackgroundColor(Color.WHITE);
        tvMessageCancel.setId(ResourceIds.ViewIds.tvCancelServices);
        tvMessageCancel.setText(getContext().getString(ResourceIds.StringIds.cancel));
        if (AppSettings.getInstance().getClientColor1() != 0) {
            tvMessageCancel.setTextColor(AppSettings.getInstance().getClientColor1());
        } else {
            tvMessageCancel.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
        }
        tvMessageCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMessageCancel.setPadding(0, 10, 0, 10);
        tvMessageCancel.setGravity(Gravity.CENTER_HORIZONTAL);
        // Closes the dialog without calling the listener, so the context gets no code for a
        // cancel.
        tvMessageCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LayoutParams cancelPriceRateParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cancelPriceRateParams.topMargin = 1;
        cancelPriceRateParams.bottomMargin = 1;
        cancelPriceRateParams.leftMargin = 1;
        cancelPriceRateParams.rightMargin = 1;

        // place the cancel button below the last visible option
        if (boolParams != null && boolParams.length >= 4) {
            if (boolParams[0]) {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvUserManual);
            } else if (boolParams[1]) {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvPrivacyStatement);
            } else if (boolParams[2]) {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvPasswordHelp);
            } else if (boolParams[3]) {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesRegistration);
            } else if (clientAPIKey != null && !"".equals(clientAPIKey.trim()) && clientAPIUrl != null && !"".equals(clientAPIUrl.trim())) {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvCustomContent);
            } else {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);
            }
        } else {
            // With no usable boolParams no option rows exist, so only the API-key row or the
            // message can be the anchor.
            if (clientAPIKey != null && !"".equals(clientAPIKey.trim()) && clientAPIUrl != null && !"".equals(clientAPIUrl.trim())) {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvCustomContent);
            } else {
                cancelPriceRateParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvServicesMessage);
            }
        }

        tvMessageCancel.setLayoutParams(cancelPriceRateParams);
        rl.addView(tvMessageCancel);

        // add layout to rl
        RelativeLayout rlDialog = new RelativeLayout(getContext());
        LayoutParams rlDialogParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rlDialog.setLayoutParams(rlDialogParams);
        rlDialog.addView(rl);
        // set animation
        Animation anim = ViewStyleUtils.createSlideInBottomAnimation(getContext(), metrics, new int[]{500, 0, 0});
        rlDialog.startAnimation(anim);
        // Called last, once every row has been added to rl and rl to the wrapper.
        setContentView(rlDialog);

    }
}
