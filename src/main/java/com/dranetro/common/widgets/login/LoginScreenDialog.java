/*
 * Builds a login dialog entirely in code: a full-screen background image with a centred panel
 * holding a banner, user and password fields, a thin progress bar, submit, help and skip buttons,
 * and a status line. The Context passed in must also implement RangeAddressListener. Every user
 * action and login attempt is reported to it, and the host then drives the progress bar and button
 * state through the public methods. show() starts the background, which is either one image or a
 * Timer-driven frame loop whose posts run on the UI thread and are gated by the shared dismissed
 * flag. dismiss() cancels that timer. The helpers find child views again by id through
 * findViewById rather than keeping references, so each of them null-checks the lookup.
 */
package com.dranetro.common.widgets.login;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.RangeAddressListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ViewStyleUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Non-cancelable Dialog whose whole view tree is created in the constructor. The fields below hold
 * the state that the background animation, the progress helpers and the button setup share after
 * construction.
 */
public class LoginScreenDialog extends Dialog {

    /**
     * hideButtons is read only in the constructor, when it decides whether submit and skip start
     * INVISIBLE. inputsEnabled is only written, through setInputsEnabled.
     */
    private boolean hideButtons = false, inputsEnabled = true;
    /**
     * The timer task reads this flag before posting each frame. It is set by dismiss() and also by
     * nextBackgroundFrame when a two-image sequence ends, and cleared when the image loop starts.
     */
    public boolean dismissed = false;
    /**
     * progress is a running total kept apart from the ProgressBar's own value. backgroundIndex
     * starts at -1, which means no frame has been shown yet. densityDpi keeps DENSITY_DEFAULT when
     * screen metrics are unavailable.
     */
    private int progress = 0, backgroundIndex = -1, backgroundMode = 1, densityDpi = DisplayMetrics.DENSITY_DEFAULT;
    private ImageView backgroundView = null;
    /**
     * Loaded by startBackgroundAnimation on each show, then read by nextBackgroundFrame on every
     * timer tick.
     */
    private TypedArray backgroundImages = null;
    /**
     * The constructor's Context cast to the callback interface. Every login, skip, help and
     * failure event goes through it.
     */
    private RangeAddressListener listener = null;
    /**
     * Created lazily for the multi-image background loop. dismiss() cancels it and sets it back to
     * null, so a later show creates a fresh one.
     */
    private Timer timer = null;

    /**
     * Always passes false, so submit and skip start visible for callers of this public
     * constructor.
     */
    public LoginScreenDialog(Context c) {
        this(c, false);
    }

    /**
     * hideReg is copied into hideButtons before any view is built, because the submit and skip
     * setup further down reads it.
     */
    private LoginScreenDialog(Context c, boolean hideReg) {

        super(c, ResourceIds.StyleIds.dialogAppearance);

        // The same metrics are reused below to size the content panel. A null result leaves the
        // default density and sends sizing to the 300 px fallback.
        DisplayMetrics dm = DeviceUtils.getScreenMetrics(getContext());
        if (dm != null) //cache the DPI to maximise performance when reloading background frames
            densityDpi = dm.densityDpi;

        hideButtons = hideReg;

        // requestWindowFeature has to run before setContentView at the end of this constructor,
        // otherwise the platform rejects the feature request.
        if (getWindow() != null)
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        // With cancelable false, the back key and touches outside the window do not close the
        // dialog, so only dismiss() called from the host removes it.
        setCancelable(false);

        // The cast throws ClassCastException if the Context does not implement
        // RangeAddressListener, so the dialog has to be built from a host that does.
        listener = (RangeAddressListener) c;

        // The root's id is looked up again in attemptLogin to hide the soft keyboard, so it must
        // stay set.
        RelativeLayout rl = new RelativeLayout(getContext());
        rl.setId(ResourceIds.ViewIds.main_view_container);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        backgroundView = new ImageView(getContext());
        backgroundView.setId(ResourceIds.ViewIds.imgLoginBackgroundPanel);
        ViewStyleUtils.setBackgroundResource(getContext(), backgroundView, ResourceIds.DrawableIds.login_rectangle);
        backgroundView.setClickable(false);
        backgroundView.setLongClickable(false);
        // CENTER_CROP fills the whole dialog with each background frame, cropping instead of
        // letting it show bars, whatever the frame's aspect ratio.
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; //suppress background clicks
            }
        });
        backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        /*
        The content area of the login layout.
         */
        RelativeLayout relContentArea = new RelativeLayout(getContext());
        relContentArea.setId(ResourceIds.ViewIds.relLoginContentArea);
        // Padding is in raw pixels, not dp, so its visual size changes with screen density.
        relContentArea.setPadding(2, 10, 2, 0);
        relContentArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; //suppress background clicks
            }
        });

        // The panel width is two thirds of the shorter screen side. For example, 1080x1920 is
        // portrait and gives 1080*2/3 = 720 px, and 1920x1080 is landscape and also gives 720 px.
        if (dm != null && dm.heightPixels > 0 && dm.widthPixels > 0) {
            RelativeLayout.LayoutParams paramsRelContentArea;
            if (dm.widthPixels < dm.heightPixels) //portrait
                paramsRelContentArea = new RelativeLayout.LayoutParams(dm.widthPixels * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
            else //landscape (height is lesser, so use it to generate the size of the group)
                paramsRelContentArea = new RelativeLayout.LayoutParams(dm.heightPixels * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);

            paramsRelContentArea.addRule(RelativeLayout.CENTER_IN_PARENT);
            relContentArea.setLayoutParams(paramsRelContentArea);
        } else {
            // Used when the metrics are missing or report a zero dimension, so the panel still
            // gets a fixed 300 px width and stays centred.
            RelativeLayout.LayoutParams paramsRelContentArea = new RelativeLayout.LayoutParams(300, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsRelContentArea.addRule(RelativeLayout.CENTER_IN_PARENT);
            relContentArea.setLayoutParams(paramsRelContentArea);
        }

        ImageView imgBanner = new ImageView(getContext());
        imgBanner.setId(ResourceIds.ViewIds.imgBanner);
        imgBanner.setScaleType(ImageView.ScaleType.CENTER);
        // The banner image is the background of the ImageView, not its src, so the CENTER scale
        // type set above does not apply to it.
        ViewStyleUtils.setBackgroundCompat(imgBanner, ViewStyleUtils.loadScaledDrawable(getContext(), ResourceIds.DrawableIds.splash_logo_default, 0, 1));
        RelativeLayout.LayoutParams paramsBanner = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsBanner.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsBanner.topMargin = 5;
        imgBanner.setLayoutParams(paramsBanner);

        RelativeLayout rlLoginBanner = new RelativeLayout(getContext());
        rlLoginBanner.setId(ResourceIds.ViewIds.llLoginBanner);
        rlLoginBanner.setBackgroundColor(Color.WHITE);
        rlLoginBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        rlLoginBanner.addView(imgBanner);

        final EditText etUser = new EditText(getContext());
        etUser.setId(ResourceIds.ViewIds.etUser);
        // Only a flag is set and no text class, which keeps suggestions off for the user name
        // field.
        etUser.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS); //removes suggestions
        etUser.setHint(getContext().getString(ResourceIds.StringIds.username));
        ViewStyleUtils.setBackgroundResource(getContext(), etUser, ResourceIds.DrawableIds.edittext_rect);
        // Passes only the count of characters in the changed span. A count of zero hides the user
        // clear icon and anything else shows it.
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(0, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Losing focus always hides the clear icon. Gaining focus recomputes it from the full text
        // length, so a field that already holds text shows the icon again.
        etUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    updateClearButton(0, 0);
                } else {
                    EditText et = (EditText) v;
                    int count = 0;
                    if (et != null && et.getText() != null && et.getText().length() > 0)
                        count = ((EditText) v).getText().toString().length();

                    updateClearButton(0, count);
                }
            }
        });

        RelativeLayout.LayoutParams userParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userParams.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.relUsername);
        userParams.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.relUsername);
        etUser.setLayoutParams(userParams);

        //<editor-fold desc="Username Control View">
        ImageView imgClearUser = new ImageView(getContext());
        imgClearUser.setId(ResourceIds.ViewIds.imgClearUserName);
        ViewStyleUtils.setBackgroundResource(getContext(), imgClearUser, ResourceIds.DrawableIds.clear_text_default);
        imgClearUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearField(0);
            }
        });

        // Sits on top of the user field at its right edge, 10 px in, vertically centred within the
        // username row.
        RelativeLayout.LayoutParams paramsClearUser = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsClearUser.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.etUser);
        paramsClearUser.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsClearUser.rightMargin = 10;
        imgClearUser.setLayoutParams(paramsClearUser);
        //</editor-fold>

        RelativeLayout rlUserName = new RelativeLayout(getContext());
        rlUserName.setId(ResourceIds.ViewIds.relUsername);
        rlUserName.setBackgroundColor(Color.WHITE);

        RelativeLayout.LayoutParams paramsUsername = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The panel is a vertical chain of BELOW rules: banner, username row, progress holder,
        // password row, submit, help, skip. Changing an id breaks every link after it.
        paramsUsername.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.llLoginBanner);
        rlUserName.setLayoutParams(paramsUsername);
        rlUserName.addView(etUser);
        rlUserName.addView(imgClearUser);

        // A horizontal, determinate bar capped at 100. It stays GONE until setProgressVisibility
        // or a login attempt shows it.
        ProgressBar b = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        b.setId(ResourceIds.ViewIds.proStartupProgress);
        b.setContentDescription(getContext().getString(ResourceIds.StringIds.splash_cd_progress_bar));

        b.setProgress(0);
        b.setMax(100);

        Drawable progressDrawable = ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.gsi_progress);
        // The bar's drawable is tinted with the fixed color before it is attached, so every
        // progress state uses that tint.
        ViewStyleUtils.applyColorFilter(progressDrawable, Color.RED, 2);

        b.setProgressDrawable(progressDrawable);
        b.setIndeterminate(false);
        b.setVisibility(View.GONE);

        // The bar is only 2 px tall and spans the full width of its holder.
        RelativeLayout.LayoutParams paramsProgressBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
        paramsProgressBar.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsProgressBar.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.relProgressHolder);
        paramsProgressBar.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.relProgressHolder);
        b.setLayoutParams(paramsProgressBar);

        // A thin translucent strip whose 1 px top padding and 2 px side margins draw a divider
        // line under the progress bar.
        LinearLayout llBorder = new LinearLayout(getContext());
        llBorder.setId(ResourceIds.ViewIds.llBorder);
        llBorder.setOrientation(LinearLayout.HORIZONTAL);
        llBorder.setPadding(0, 1, 0, 0);
        llBorder.setBackgroundColor(0x44000000); //translucent black
        RelativeLayout.LayoutParams paramsllBorder = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored below the progress bar inside the same holder, so the divider stays under the
        // bar's slot.
        paramsllBorder.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.proStartupProgress);
        paramsllBorder.leftMargin = 2;
        paramsllBorder.rightMargin = 2;
        llBorder.setLayoutParams(paramsllBorder);

        RelativeLayout rlProgressHolder = new RelativeLayout(getContext());
        rlProgressHolder.setId(ResourceIds.ViewIds.relProgressHolder);

        RelativeLayout.LayoutParams plphr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        plphr.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relUsername);
        rlProgressHolder.setLayoutParams(plphr);

        rlProgressHolder.addView(b); //add progress bar
        rlProgressHolder.addView(llBorder); //add progress bar border

        final EditText etPass = new EditText(getContext());
        etPass.setId(ResourceIds.ViewIds.etPass);
        // 129 is the input type that changeInputType restores for hidden mode and also checks in
        // its toggle branch, so the field starts in the state the toggle treats as hidden.
        etPass.setInputType(129);
        etPass.setHint(getContext().getString(ResourceIds.StringIds.password));
        ViewStyleUtils.setBackgroundResource(getContext(), etPass, ResourceIds.DrawableIds.edittext_rect);
        // Mirrors the user field watcher but uses target 1, which controls the password clear
        // icon.
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(1, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same focus rule as the user field, applied to the password clear icon.
        etPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    updateClearButton(1, 0);
                } else {
                    EditText et = (EditText) v;
                    int count = 0;
                    if (et != null && et.getText() != null && et.getText().length() > 0)
                        count = ((EditText) v).getText().toString().length();

                    updateClearButton(1, count);
                }
            }
        });

        RelativeLayout.LayoutParams passParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        passParams.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.relLoginPassword);
        passParams.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.relLoginPassword);
        etPass.setLayoutParams(passParams);

        //<editor-fold desc="Login/Password Control Views">
        ImageView imgVis = new ImageView(getContext());
        imgVis.setId(ResourceIds.ViewIds.imgPasswordVis);
        imgVis.setContentDescription(getContext().getString(ResourceIds.StringIds.splash_cd_visiblepassword));
        ViewStyleUtils.setBackgroundCompat(imgVis, ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.show_password_default));
        // Mode 2 reaches changeInputType's default branch, which flips between hidden and visible
        // text on each tap.
        imgVis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePasswordToggle(v, 2);
            }
        });

        //alignment code goes here!
        RelativeLayout.LayoutParams paramsVis = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the password field's right edge, so the eye icon marks the right end of the
        // password row.
        paramsVis.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.etPass);
        paramsVis.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsVis.rightMargin = 10;
        imgVis.setLayoutParams(paramsVis);

        ImageView imgClearPass = new ImageView(getContext());
        imgClearPass.setId(ResourceIds.ViewIds.imgClearPassword);
        imgClearPass.setContentDescription(getContext().getString(ResourceIds.StringIds.splash_cd_clearpassword));
        ViewStyleUtils.setBackgroundResource(getContext(), imgClearPass, ResourceIds.DrawableIds.clear_text_default);
        imgClearPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text first hides the clear icon through the watcher. Mode 4 then
                // forces the field back to hidden and redraws the eye icon untinted.
                clearField(1);
                updatePasswordToggle(null, 4);
            }
        });

        // Starts GONE and appears only once the password field reports a nonzero count.
        imgClearPass.setVisibility(View.GONE);

        //alignment code goes here!
        RelativeLayout.LayoutParams paramsClearPwd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // LEFT_OF the eye icon, so the two icons sit side by side with a 5 px gap instead of
        // overlapping.
        paramsClearPwd.addRule(RelativeLayout.LEFT_OF, ResourceIds.ViewIds.imgPasswordVis);
        paramsClearPwd.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsClearPwd.rightMargin = 5;
        imgClearPass.setLayoutParams(paramsClearPwd);
        //</editor-fold>

        RelativeLayout rlPassword = new RelativeLayout(getContext());
        rlPassword.setId(ResourceIds.ViewIds.relLoginPassword);
        rlPassword.setBackgroundColor(Color.WHITE);

        RelativeLayout.LayoutParams paramsPwd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsPwd.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relProgressHolder);
        rlPassword.setLayoutParams(paramsPwd);
        rlPassword.addView(etPass);
        rlPassword.addView(imgClearPass);
        rlPassword.addView(imgVis);

        // Starts GONE and is added last to the panel. showStartupProgress reveals it in place of
        // the input fields.
        TextView tvProgress = new TextView(getContext());
        tvProgress.setId(ResourceIds.ViewIds.tvLoginStartProgress);
        tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvProgress.setGravity(Gravity.CENTER);
        tvProgress.setVisibility(View.GONE);

        //alignment code goes here!
        RelativeLayout.LayoutParams paramsProgressText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned to the top, left and right of the password row, so it overlays that row instead
        // of taking new space in the chain.
        paramsProgressText.addRule(RelativeLayout.ALIGN_TOP, ResourceIds.ViewIds.relLoginPassword);
        paramsProgressText.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.relLoginPassword);
        paramsProgressText.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.relLoginPassword);
        tvProgress.setLayoutParams(paramsProgressText);

        Drawable d;

        // A nonzero getClientColor1() value is used directly as an ARGB color. Zero falls back
        // to client_color1, so a configured value of 0 can never be chosen.
        if (AppSettings.getInstance().getClientColor1() != 0) {
            //use configuration file setting
            Log.d("LSD", "init --- use configuration color");
            d = new ColorDrawable(AppSettings.getInstance().getClientColor1());
        } else {
            //use RESOURCE color
            Log.d("LSD", "init --- use resource color");
            d = new ColorDrawable(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
        }

        // An alpha of 122 out of 255 draws the button color at just under half opacity. The same
        // drawable instance also backs the skip button, so any later change to it shows on both.
        d.setAlpha(122);

        TextView btnSubmit = new TextView(getContext());
        btnSubmit.setId(ResourceIds.ViewIds.btnLoginSubmit);
        ViewStyleUtils.setBackgroundCompat(btnSubmit, d);
        btnSubmit.setTextColor(Color.WHITE);
        btnSubmit.setPadding(0, 10, 0, 10);
        btnSubmit.setGravity(Gravity.CENTER_HORIZONTAL);
        btnSubmit.setContentDescription(getContext().getString(ResourceIds.StringIds.splash_cd_signinbutton));
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        btnSubmit.setText(getContext().getString(ResourceIds.StringIds.login));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false makes attemptLogin read the typed fields instead of stored preferences.
                attemptLogin(false);
            }
        });

        // finishStartup calls activateButtons(true), which is what turns this button on.
        btnSubmit.setEnabled(false); //enable when we know we have all the right info

        //alignment code goes here!
        RelativeLayout.LayoutParams paramsSubmit = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsSubmit.topMargin = 5;
        paramsSubmit.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relLoginPassword);
        paramsSubmit.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.relLoginPassword);
        paramsSubmit.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.relLoginPassword);
        btnSubmit.setLayoutParams(paramsSubmit);

        // INVISIBLE keeps the button's space, so help and skip, which are anchored to it, keep
        // their positions.
        if (hideButtons)
            btnSubmit.setVisibility(View.INVISIBLE); //only set if flag is active

        //<editor-fold desc="Help">
        TextView btnReg = new TextView(getContext());
        btnReg.setId(ResourceIds.ViewIds.tvLoginScreenHelp);
        btnReg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnReg.setText(getContext().getString(ResourceIds.StringIds.login_options_need_help));
        btnReg.setTextColor(Color.BLACK);
        // Starts hidden. Only setHelpVisibility shows it.
        btnReg.setVisibility(View.GONE);
        btnReg.setPadding(2, 2, 2, 2);

        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help tap is only reported when a listener exists. Nothing in the dialog
                // itself changes.
                if (listener != null)
                    listener.onProgress(100);
            }
        });

        // Small white rounded rectangle with a 1 px black outline, used as the help link's frame.
        GradientDrawable gd = new GradientDrawable();

        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(1.5f);
        gd.setColor(Color.WHITE);
        gd.setStroke(1, Color.BLACK);

        ViewStyleUtils.setBackgroundCompat(btnReg, gd);

        //alignment code goes here!
        RelativeLayout.LayoutParams paramsReg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed directly under submit and right-aligned to it. The first margin line already sets
        // the same 3 px that the next line sets again.
        paramsReg.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.btnLoginSubmit);
        paramsReg.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.btnLoginSubmit);
        paramsReg.topMargin = 3;
        paramsReg.topMargin = 3;
        btnReg.setLayoutParams(paramsReg);
        //</editor-fold>

        TextView btnSkip = new TextView(getContext());
        btnSkip.setId(ResourceIds.ViewIds.btnLoginSkip);
        ViewStyleUtils.setBackgroundCompat(btnSkip, d);
        btnSkip.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.login_skiptxt_color));
        btnSkip.setPadding(0, 10, 0, 10);
        btnSkip.setGravity(Gravity.CENTER_HORIZONTAL);
        btnSkip.setContentDescription(getContext().getString(ResourceIds.StringIds.splash_cd_guestbutton));
        btnSkip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        btnSkip.setText(getContext().getString(ResourceIds.StringIds.login_options_skip));
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown before the listener call, so it is already visible
                // when the host handles the skip event (2, -1).
                setProgressVisibility(View.VISIBLE);

                listener.onRangeChanged(2, -1);
            }
        });
        // Stays disabled until activateButtons(true). Until then, taps do nothing.
        btnSkip.setEnabled(false); //enable it when we know we need it

        //alignment code goes here!
        RelativeLayout.LayoutParams paramsSkip = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored below help and aligned to submit's edges, so it spans the same width as submit.
        paramsSkip.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.tvLoginScreenHelp);
        paramsSkip.addRule(RelativeLayout.ALIGN_LEFT, ResourceIds.ViewIds.btnLoginSubmit);
        paramsSkip.addRule(RelativeLayout.ALIGN_RIGHT, ResourceIds.ViewIds.btnLoginSubmit);
        paramsSkip.topMargin = 5;
        btnSkip.setLayoutParams(paramsSkip);

        if (hideButtons)
            btnSkip.setVisibility(View.INVISIBLE); //only set if flag is active

        // Later children draw on top. The status text is added last, so it paints over the
        // password row it overlaps.
        relContentArea.addView(rlLoginBanner);
        relContentArea.addView(rlUserName);
        relContentArea.addView(rlProgressHolder);
        relContentArea.addView(rlPassword);
        relContentArea.addView(btnSubmit);
        relContentArea.addView(btnReg);
        relContentArea.addView(btnSkip);
        relContentArea.addView(tvProgress); //replaces the data capture elements

        // The background is added before the panel so it sits underneath and fills the whole
        // dialog.
        rl.addView(backgroundView);
        rl.addView(relContentArea);

        // Keeps the keyboard closed when the dialog opens, even though the user field can take
        // focus.
        if (getWindow() != null)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(rl);
    }

    /**
     * Target 0 selects the user clear icon and any other value selects the password one.
     */
    private void updateClearButton(int target, int count) {
        Log.d("LoginScreenDialog", "updateClearControlUI --- target:" + target + ", count:" + count + ", START");

        ImageView v;

        if (target == 0) { //user name
            v = (ImageView) findViewById(ResourceIds.ViewIds.imgClearUserName);
        } else {
            v = (ImageView) findViewById(ResourceIds.ViewIds.imgClearPassword);
        }

        if (v != null) {
            // Zero hides the icon. A nonzero count only changes an icon that is GONE, so an
            // INVISIBLE icon is left as it is.
            if (count == 0)
                v.setVisibility(View.GONE);
            else if (v.getVisibility() == View.GONE)
                v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles or forces the password mode, then reloads the eye drawable and tints it by the
     * result. It uses the clicked view when given, and otherwise looks the icon up by id.
     */
    private void updatePasswordToggle(View v, int controlState) {
        Log.d("LoginScreenDialog", "updateClearControlUI --- controlState:" + controlState + " --- START");

        ImageView iv;
        Drawable d = ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.show_password_default);

        // true means the password is now readable. The eye is then tinted with the client color,
        // using the same nonzero-or-resource rule as the buttons. false tints it with the fixed
        // 0xC7C7C7 value.
        if (changeInputType(controlState)) {
            if (AppSettings.getInstance().getClientColor1() != 0) {
                //use configuration color file color
                ViewStyleUtils.applyColorFilter(d, AppSettings.getInstance().getClientColor1(), 0);
            } else {
                //use application resource color
                ViewStyleUtils.applyColorFilter(d, ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1), 0);
            }
        } else {
            ViewStyleUtils.applyColorFilter(d, 0xC7C7C7, 0);
        }

        if (d != null) {
            // The eye icon's own click passes its view. The clear-password path passes null, so
            // the icon is found by id instead.
            if (v != null) {
                iv = (ImageView) v;
                iv.setImageDrawable(d);
            } else {
                iv = (ImageView) findViewById(ResourceIds.ViewIds.imgPasswordVis);
                if (iv != null)
                    iv.setImageDrawable(d);
            }
        }
    }

    /**
     * Setting empty text fires the field's TextWatcher with a count of 0, so the matching clear
     * icon hides as a side effect.
     */
    private void clearField(int target) {
        if (target == 0) { //user name
            if (findViewById(ResourceIds.ViewIds.etUser) != null) {
                EditText t = (EditText) findViewById(ResourceIds.ViewIds.etUser);
                if (t != null) {
                    t.setText("");
                }
            }
        } else { //password
            if (findViewById(ResourceIds.ViewIds.etPass) != null) {
                EditText t = (EditText) findViewById(ResourceIds.ViewIds.etPass);
                if (t != null) {
                    t.setText("");
                }
            }
        }
    }

    /**
     * fromPrefs selects the source of the credentials: stored preferences or the typed fields.
     * Either way the same checks and callbacks follow.
     */
    private void attemptLogin(boolean fromPrefs) {
        String un, pwd;
        int eact = 0;

        if (!fromPrefs) {
            if (getUserField() != null)
                un = getUserField().getText().toString();
            else un = null;

            if (getPassField() != null)
                pwd = getPassField().getText().toString();
            else pwd = null;
        } else {
            // Credentials are read under these two preference keys. Renaming the keys would make
            // them unreadable here.
            un = AppUtils.getStringPrefByKey(getContext(), "rme_key_un");
            pwd = AppUtils.getStringPrefByKey(getContext(), "rme_key_pwd");
        }

        // Both values must be non-null and non-empty. For example, user "a" with an empty password
        // fails the inner check and sets eact.
        if (un != null && pwd != null) {
            if (un.length() > 0 && pwd.length() > 0) {
                // The progress bar is shown and both buttons are disabled before the listener
                // call, so no second submit can start while the host processes this attempt.
                setProgressVisibility(View.VISIBLE);
                activateButtons(false);

                if (findViewById(ResourceIds.ViewIds.main_view_container) != null)
                    DeviceUtils.hideSoftKeyboard(findViewById(ResourceIds.ViewIds.main_view_container), getContext());

                // The event name "LaunchLogin" is passed to the host together with the raw user
                // name and password.
                listener.onAddressResolved("LaunchLogin", un, pwd);
            } else eact = 1;
        } else eact = 1;

        // eact is 1 for any null or empty credential, and the failure goes to the host as (3, 0).
        if (eact != 0) //1st pass failed
        {
            listener.onRangeChanged(3, 0);
        }
    }

    /**
     * Mode 3 forces visible text, mode 4 forces the 129 hidden type, and any other mode toggles.
     * Returns true only when the field ends up in visible mode, and false when it is missing.
     */
    private boolean changeInputType(int mode) {
        boolean captureMode = false;

        if (findViewById(ResourceIds.ViewIds.etPass) != null) {
            EditText t = (EditText) findViewById(ResourceIds.ViewIds.etPass);
            if (t != null) {
                switch (mode) {
                    case 3: //visible password mode

                        t.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); //view password
                        captureMode = true;
                        break;

                    case 4: //hidden password mode
                        t.setInputType(129); //hide password
                        captureMode = false;
                        break;

                    default: //auto
                        Log.d("AppLoginScreenDialog", "changeInputType --- inputType:" + t.getInputType());
                        // Toggle trace: a field at 129 switches to the visible-password type and
                        // returns true. On the next call its type is neither 129 nor 128, so it
                        // goes back to 129 and returns false.
                        if (t.getInputType() == 129 || t.getInputType() == 128 || t.getInputType() == 128) {
                            Log.d("AppLoginScreenDialog", "changeInputType --- TYPE_TEXT_VARIATION_PASSWORD OR TYPE_TEXT_VARIATION_PASSWORD");
                            t.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); //view password
                            captureMode = true;
                        } else {
                            Log.d("AppLoginScreenDialog", "changeInputType ---- TYPE_TEXT_VARIATION_PASSWORD");
                            t.setInputType(129); //hide password
                            captureMode = false;
                        }


                }
            }
        }

        return captureMode;
    }

    /**
     * Only records the flag. No view is enabled or disabled here.
     */
    private void setInputsEnabled(boolean b) {
        inputsEnabled = b;
    }

    /**
     * Returns null when the status view cannot be found, and its callers check for that.
     */
    private TextView getStatusView() {
        TextView tv = null;

        if (findViewById(ResourceIds.ViewIds.tvLoginStartProgress) != null)
            tv = (TextView) findViewById(ResourceIds.ViewIds.tvLoginStartProgress);
        return tv;
    }

    /**
     * Returns null unless the status text view is present, and only then looks up the user field.
     * attemptLogin treats null as missing input.
     */
    private EditText getUserField() {
        EditText et = null;
        if (findViewById(ResourceIds.ViewIds.tvLoginStartProgress) != null) {
            et = findViewById(ResourceIds.ViewIds.etUser);
        }
        return et;
    }

    /**
     * Same rule as getUserField: the password field is only returned when the status text view is
     * found.
     */
    private EditText getPassField() {
        EditText et = null;
        if (findViewById(ResourceIds.ViewIds.tvLoginStartProgress) != null) {
            et = findViewById(ResourceIds.ViewIds.etPass);
        }
        return et;
    }

    /**
     * Loads the image array on every call. An empty or missing array changes nothing. One image is
     * drawn once, and two or more start a repeating frame loop.
     */
    private void startBackgroundAnimation() {
        if (backgroundMode == 1) {
            backgroundImages = getContext().getResources().obtainTypedArray(ResourceIds.ArrayIds.backgroundImgs);

            if (backgroundImages != null && backgroundImages.length() != 0) {
                if (backgroundImages.length() == 1) {
                    // An unset or out-of-range index is reset, so the single image always comes
                    // from position 0.
                    if (backgroundIndex == -1 || backgroundIndex >= backgroundImages.length())
                        backgroundIndex = 0;

                    int resourceFinderIndex = backgroundImages.getIndex(backgroundIndex);
                    TypedValue v = new TypedValue();

                    if (backgroundImages.getValue(resourceFinderIndex, v)) {
                        try {
                            // setBackground exists from API 16 on, and older versions need
                            // setBackgroundDrawable. Either way the constructor's default
                            // background is cleared so only the image shows.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //API level 16 or above?
                                backgroundView.setBackground(null);
                                backgroundView.setImageDrawable(backgroundImages.getResources().getDrawableForDensity(
                                        backgroundImages.getResourceId(backgroundIndex, ResourceIds.DrawableIds.login_rectangle), densityDpi));
                            } else {
                                backgroundView.setBackgroundDrawable(null);
                                backgroundView.setImageDrawable(backgroundImages.getResources().getDrawable(
                                        backgroundImages.getResourceId(backgroundIndex, ResourceIds.DrawableIds.login_rectangle)));
                            }

                        } catch (Resources.NotFoundException nfe) {
                            nfe.printStackTrace();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //API level 16 or above?
                                backgroundView.setBackground(null);
                                backgroundView.setImageDrawable(
                                        ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.login_rectangle));
                            } else {
                                backgroundView.setBackgroundDrawable(null);
                                backgroundView.setImageDrawable(
                                        ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.login_rectangle));
                            }
                        }
                    }
                } else { //use multiple image animation loop
                    // The timer is created when missing. dismiss() cancels and releases it.
                    if (timer == null)
                        timer = new Timer();
                    dismissed = false;

                    // The task runs on the Timer's thread and so posts each frame to the view's UI
                    // thread. The first frame comes after 300 ms and the next ones every 750 ms.
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // Once dismissed is true, ticks keep firing but post nothing, which
                            // freezes the loop on its current frame.
                            if (!dismissed && backgroundView != null) {
                                backgroundView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextBackgroundFrame();
                                    }
                                });
                            }
                        }
                    }, 300, 750);
                }
            }
        }
    }

    /**
     * Each call draws the frame at backgroundIndex, then advances it. With three images, the index
     * starts at -1, is reset to 0, and then goes 0, 1, 2, 3; at 3 it is reset to 0 again.
     */
    private void nextBackgroundFrame() {
        if (backgroundImages != null && backgroundImages.getResources() != null) {
            // Also catches the initial -1 and any index past the end, so both restart at the first
            // image.
            if (backgroundIndex <= 0 || backgroundIndex >= backgroundImages.length())
                backgroundIndex = 0;

            TypedValue v = new TypedValue();
            if (backgroundImages.getValue(backgroundIndex, v)) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //API level 16 or above?
                        backgroundView.setBackground(null);
                        // When the array entry has no resource id, the default rectangle is drawn
                        // instead.
                        backgroundView.setImageDrawable(backgroundImages.getResources().getDrawableForDensity(
                                (v.resourceId <= 0 ? ResourceIds.DrawableIds.login_rectangle : v.resourceId), densityDpi));
                    } else {
                        backgroundView.setBackgroundDrawable(null);
                        backgroundView.setImageDrawable(backgroundImages.getResources().getDrawable(
                                backgroundImages.getResourceId(backgroundIndex, ResourceIds.DrawableIds.login_rectangle)));
                    }
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                    //set the default background for this DPI size
                    backgroundView.setImageDrawable(ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.login_rectangle));
                }
            }

            // Only a two-image array stops. After image 1 is drawn, dismissed becomes true, so
            // later ticks post nothing. Longer arrays loop until dismiss.
            if (backgroundImages.length() == 2 && backgroundIndex == 1) {
                dismissed = true; //with two images, stop after showing the last one
            }

            backgroundIndex++;
        }
    }

    /**
     * Returns null when the bar is not in the content view, so callers must null-check.
     */
    public ProgressBar getProgressBar() {
        ProgressBar b = null;

        if (findViewById(ResourceIds.ViewIds.proStartupProgress) != null)
            b = (ProgressBar) findViewById(ResourceIds.ViewIds.proStartupProgress);

        return b;
    }

    /**
     * Any View visibility constant is applied as given. Nothing happens if the bar is missing.
     */
    public void setProgressVisibility(int visibility) {
        if (findViewById(ResourceIds.ViewIds.proStartupProgress) != null)
            findViewById(ResourceIds.ViewIds.proStartupProgress).setVisibility(visibility);
    }

    public void setStatusText(String type) {
        TextView v = getStatusView();

        if (v != null) {
            v.setText(type);
        }
    }

    /**
     * Enables or disables both submit and skip together. The log lines are written only when
     * AppSettings reports isPaid.
     */
    public void activateButtons(boolean activating) {
        if (AppSettings.getInstance().isPaid())
            Log.d("LoginScreenDialog", "activateButtons --- screen is visible, enable:" + activating);

        if (findViewById(ResourceIds.ViewIds.btnLoginSubmit) != null) {
            TextView btnSubmit = (TextView) findViewById(ResourceIds.ViewIds.btnLoginSubmit);
            if (AppSettings.getInstance().isPaid())
                Log.d("LoginScreenDialog", "activateButtons --- screen is visible, enable:" + activating + ", btnSubmit is not null");
            if (btnSubmit != null)
                btnSubmit.setEnabled(activating);
        }

        if (findViewById(ResourceIds.ViewIds.btnLoginSkip) != null) {
            TextView tvSkip = (TextView) findViewById(ResourceIds.ViewIds.btnLoginSkip);
            if (AppSettings.getInstance().isPaid())
                Log.d("LoginScreenDialog", "activateButtons --- screen is visible, enable:" + activating + ", btnSkip is not null");
            if (tvSkip != null)
                tvSkip.setEnabled(activating);
        }
    }

    /**
     * This can differ from getProgress, which reads the bar. completeProgress, for example, sets
     * the bar to 100 without touching this field.
     */
    public int getStoredProgress() {
        return progress;
    }

    /**
     * Adds to the running total only when the bar exists. For example, 40 plus 25 stores 65 and
     * passes 65 to the bar, and the bar caps anything above its max of 100.
     */
    public void addProgress(int target) {
        ProgressBar b = getProgressBar();

        if (b != null) {
            progress += target;
            b.setProgress(progress);
        }
    }

    /**
     * This only updates the field. The constructor has already applied visibility to submit and
     * skip, so changing it later does not change those views.
     */
    public void setButtonsHidden(boolean b) {
        hideButtons = b;
    }

    /**
     * Fills only the bar. The stored progress total is left as it was.
     */
    public void completeProgress() {
        ProgressBar b = getProgressBar();
        if (b != null) {
            b.setProgress(100);
        }
    }

    /**
     * true reads saved preference credentials and false reads the typed fields. Both paths end in
     * the listener callbacks of attemptLogin.
     */
    public void autoLogin(boolean fromPrefs) {
        attemptLogin(fromPrefs);
    }

    public void setHelpVisibility(int visibility) {
        if (findViewById(ResourceIds.ViewIds.tvLoginScreenHelp) != null)
            findViewById(ResourceIds.ViewIds.tvLoginScreenHelp).setVisibility(visibility);
    }

    /**
     * Returns an empty string when the status view or its text is missing, so the result is never
     * null.
     */
    public String getStatusText() {
        String ret = "";
        TextView tv = getStatusView();

        if (tv != null) {
            if (tv.getText() != null)
                ret = tv.getText().toString();
        }

        return ret;
    }

    /**
     * Records the flag, then switches the panel to its startup-progress layout.
     */
    public void setLoginMode(boolean enabled) {
        //allow updating of the inputs for when needed
        setInputsEnabled(enabled);
        showStartupProgress();
    }

    @Override
    public void dismiss() {
        // dismissed is set so that any posted frame stops, and the timer is cancelled and cleared
        // so the next show starts a new one.
        super.dismiss();
        dismissed = true;

        if (backgroundMode == 1 && timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Reads the live bar value, or returns 0 when the bar is not found.
     */
    public int getProgress() {
        int prog;
        ProgressBar pb = getProgressBar();

        if (pb != null)
            prog = pb.getProgress();
        else prog = 0;

        return prog;
    }

    /**
     * Hides the input fields, eye icon and buttons, and shows the status text over the password
     * row. Each lookup is null-checked, so an id missing from the content is skipped.
     */
    public void showStartupProgress() {
        if (findViewById(ResourceIds.ViewIds.llLoginDataEntry) != null)
            findViewById(ResourceIds.ViewIds.llLoginDataEntry).setVisibility(View.INVISIBLE);

        if (findViewById(ResourceIds.ViewIds.etPass) != null)
            findViewById(ResourceIds.ViewIds.etPass).setVisibility(View.INVISIBLE);

        if (findViewById(ResourceIds.ViewIds.etUser) != null)
            findViewById(ResourceIds.ViewIds.etUser).setVisibility(View.INVISIBLE);

        if (findViewById(ResourceIds.ViewIds.btnLoginSkip) != null)
            findViewById(ResourceIds.ViewIds.btnLoginSkip).setVisibility(View.GONE);

        if (findViewById(ResourceIds.ViewIds.tvLoginScreenHelp) != null)
            findViewById(ResourceIds.ViewIds.tvLoginScreenHelp).setVisibility(View.GONE);

        if (findViewById(ResourceIds.ViewIds.btnLoginSubmit) != null)
            findViewById(ResourceIds.ViewIds.btnLoginSubmit).setVisibility(View.GONE);

        if (findViewById(ResourceIds.ViewIds.tvLoginStartProgress) != null)
            findViewById(ResourceIds.ViewIds.tvLoginStartProgress).setVisibility(View.VISIBLE);

        if (findViewById(ResourceIds.ViewIds.llInputFields) != null)
            findViewById(ResourceIds.ViewIds.llInputFields).setVisibility(View.INVISIBLE);

        if (findViewById(ResourceIds.ViewIds.imgPasswordVis) != null)
            findViewById(ResourceIds.ViewIds.imgPasswordVis).setVisibility(View.INVISIBLE);
    }

    /**
     * Enables both buttons and, when the bar exists, hides it and resets the stored total to 0.
     * Returns 0 in that case, and the unchanged total if the bar is missing.
     */
    public int finishStartup() {
        activateButtons(true);

        ProgressBar b = getProgressBar();
        if (b != null) {
            b.setVisibility(View.GONE);
            progress = 0;
        }

        return progress;
    }

    /**
     * The background only starts after super.show(). Each call reloads the image array and, for
     * two or more images, schedules another task on the timer.
     */
    @Override
    public void show() {
        super.show();
        startBackgroundAnimation();
    }
}
