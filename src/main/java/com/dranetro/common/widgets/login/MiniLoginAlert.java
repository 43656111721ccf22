/*
 * Shows a compact login prompt inflated from a layout. It has a notice whose text depends on mode,
 * username and password fields with clear and show-password icons, a submit button, a guest or
 * cancel button, and optional registration and password-help rows. The constructor inflates the
 * view and wires every listener through initViews before handing the view to the AlertDialog. User
 * actions go out through the hosting Context cast to RangeAddressListener: onAddressResolved for a
 * login attempt, and onRangeChanged or onProgress with numeric codes for everything else. The
 * clear icons, the visibility icon and the password toggle all find their views through the same
 * ids.
 */
package com.dranetro.common.widgets.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.RangeAddressListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.ViewStyleUtils;

public class MiniLoginAlert extends AlertDialog {
    private RangeAddressListener listener = null;
    /**
     * The inflated content. getUserField, getPasswordField, setButtonsEnabled and dismiss all look
     * up their views through it rather than through the dialog window.
     */
    private View dialogView = null;
    /**
     * Read by setNoticeText and setupButtons. Any value other than 1 or 2 gives the default
     * not-signed-in notice, and any value other than 1 gives the cancel label and code 7.
     */
    private int mode = 0;
    /**
     * Updated by the two text watchers as the user types. attemptLogin reads the fields directly
     * instead of these copies.
     */
    private String userName = null, password = null;
    private boolean showHelpLinks = false;
    private boolean showRegistration = false;
    private boolean showPasswordHelp = false;

    // mode 1 shows the session expired notice, mode 2 the login help notice
    public MiniLoginAlert(Context ctx, boolean isCancelable, int mode, boolean hasHelpLinks, boolean includeLoginAssistance, boolean addPasswordHelp) {
        super(ctx);
        showHelpLinks = hasHelpLinks;
        showRegistration = includeLoginAssistance;
        showPasswordHelp = addPasswordHelp;

        // Throws ClassCastException if the Context does not implement RangeAddressListener.
        listener = (RangeAddressListener) ctx;
        LayoutInflater factory = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root view gets no layout params here; setView attaches
        // it to the dialog below.
        dialogView = factory.inflate(ResourceIds.LayoutIds.miniloginalert_mainview, null, false);
        // Must be assigned before initViews, because setupButtons reads this field to choose the
        // guest button's label and code.
        this.mode = mode;

        initViews(dialogView);
        setView(dialogView);
        setCancelable(isCancelable);
    }

    /**
     * Index 0 clears the username field and any other index clears the password field. Setting
     * empty text fires that field's watcher, which stores the empty value and hides its clear
     * icon.
     */
    private void clearField(int idx) {
        switch (idx) {
            case 0:
                if (MiniLoginAlert.this.findViewById(ResourceIds.ViewIds.etUser) != null) {
                    EditText txtView = (EditText) MiniLoginAlert.this.findViewById(ResourceIds.ViewIds.etUser);
                    if (txtView != null) {
                        txtView.setText("");
                    }
                }
                break;
            default:
                if (MiniLoginAlert.this.findViewById(ResourceIds.ViewIds.etPass) != null) {
                    EditText txtView = (EditText) MiniLoginAlert.this.findViewById(ResourceIds.ViewIds.etPass);
                    if (txtView != null) {
                        txtView.setText("");
                    }
                }
                break;
        }
    }

    /**
     * A len of 0 hides the icon with GONE, so it takes no space. A positive len only changes a
     * GONE icon to VISIBLE; an INVISIBLE icon is left as it is. Index 0 picks the username icon
     * and any other index picks the password icon.
     */
    private void updateClearButton(int idx, int len) {
        ImageView clearIcon;
        switch (idx) {
            case 0:
                clearIcon = (ImageView) MiniLoginAlert.this.findViewById(ResourceIds.ViewIds.imgClearUserName);
                break;
            default:
                clearIcon = (ImageView) findViewById(ResourceIds.ViewIds.imgClearPassword);
                break;
        }

        if (clearIcon != null) {
            if (len == 0) {
                clearIcon.setVisibility(View.GONE);
            } else {
                if (clearIcon.getVisibility() == View.GONE) {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Changes or forces the password input type first, then tints the eye icon to match: client
     * colour when the text is plain, bluish gray when it is masked. A null view makes it find the
     * icon by id. For example, the clear-password handler passes null with code 4.
     */
    private void updateVisibilityIcon(View view, int codeIn) {
        Drawable iDrawable = ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.show_password_default);
        if (togglePasswordInput(codeIn)) {
            if (AppSettings.getInstance().getClientColor1() != 0) {
                ViewStyleUtils.applyColorFilter(iDrawable, AppSettings.getInstance().getClientColor1(), 0);
            } else {
                ViewStyleUtils.applyColorFilter(iDrawable, ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1), 0);
            }
        } else {
            //use bluish gray for the color tint of the password invisible icon
            ViewStyleUtils.applyColorFilter(iDrawable, 0xC7D0D7, 0);
        }

        if (iDrawable != null) {
            if (view != null) {
                ((ImageView) view).setImageDrawable(iDrawable);
            } else {
                ImageView imgView = (ImageView) findViewById(ResourceIds.ViewIds.imgPasswordVis);
                if (imgView != null) {
                    imgView.setImageDrawable(iDrawable);
                }
            }
        }
    }


    /**
     * Runs from the constructor before setView, so every listener is attached to the inflated view
     * before the dialog owns it.
     */
    private void initViews(View v) {
        setNoticeText(v, mode);

        //initialize textwatcher to watch for text input to update clear button
        setupTextListeners(v);
        setupButtons(v);
        setupRegistration(v);
        setupPasswordHelp(v);

    }


    private void setNoticeText(View v, int mode) {
        StringBuilder strBuf = new StringBuilder();
        TextView tv = null;

        // The notice background changes only when a client colour is set; otherwise the layout's
        // own background stays.
        if (v != null) {
            tv = (TextView) v.findViewById(ResourceIds.ViewIds.tvRegisterNotice);
            if (AppSettings.getInstance().getClientColor1() != 0) {
                tv.setBackgroundColor(AppSettings.getInstance().getClientColor1());
            }
        }

        String msg;
        switch (mode) {
            case 1:
                String s1 = null;
                try {
                    // Mode 1 builds HTML so the title is bold and sits on its own line above the
                    // message.
                    strBuf.append("<b>").append(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.sign_in_session_expired_title)).append("</b>");
                    strBuf.append("<br>");
                    strBuf.append(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.sign_in_session_expired_msg));
                } catch (Resources.NotFoundException ex) {
                    ex.printStackTrace();
                    s1 = "Session expired";
                    // The buffer is recreated so any partly appended title is dropped and only the
                    // plain fallback text is shown.
                    strBuf = new StringBuilder();
                    strBuf.append(s1);
                }

                if (tv != null) {
                    tv.setPadding(5, 0, 5, 0);
                    tv.setText(Html.fromHtml(strBuf.toString()));
                }
                break;
            case 2:
                // If a resource is missing, msg stays empty and the notice is blank rather than
                // half-filled.
                msg = "";
                try {
                    strBuf.append(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.more_information)).append("\n");
                    strBuf.append(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.login_help));
                    msg = strBuf.toString();
                } catch (Resources.NotFoundException exception) {
                    exception.printStackTrace();
                }
                if (tv != null)
                    tv.setText(msg);
                // Turns web addresses in the help text into tappable links only when help links
                // were requested.
                if (showHelpLinks) {
                    Linkify.addLinks(tv, Linkify.WEB_URLS);
                }
                break;
            default:
                msg = "";
                try {
                    // The default notice joins three resource strings with newlines, ending with
                    // the same login help as mode 2.
                    strBuf.append(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.apply_not_signed_in_title)).append("\n");
                    strBuf.append(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.create_account_text)).append("\n");
                    strBuf.append(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.login_help));
                    msg = strBuf.toString();
                } catch (Resources.NotFoundException exception) {
                    exception.printStackTrace();
                }
                if (tv != null)
                    tv.setText(msg);
                if (showHelpLinks) {
                    Linkify.addLinks(tv, Linkify.WEB_URLS);
                }
                break;
        }
    }

    /**
     * Toggles the types of inputs that are acceptable
     *
     * @param codeIn - 3 forces plain text, 4 forces password text, any other value toggles between them
     * @return whether password is visible as plain text or not
     */
    private boolean togglePasswordInput(int codeIn) {
        // Stays false when the password field is not found, and then the input type is not
        // changed.
        boolean retval = false;
        EditText txtView = (EditText) findViewById(ResourceIds.ViewIds.etPass);

        if (txtView != null) {
            switch (codeIn) {
                // Codes 3 and 4 set the type without reading the current one, so callers can force
                // a state regardless of what the user did before.
                case 3:
                    //password visible
                    txtView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    retval = true;
                    break;
                case 4:
                    //password invisible
                    txtView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    retval = false;
                    break;
                default:
                    if (AppSettings.getInstance().isPaid()) {
                        Log.d("AppLoginScreenDialog", "changeInputType --- inputType:" + ((txtView != null) ? txtView.getInputType() : ""));
                    }
                    // Code 2 from the eye icon lands here. A masked password type becomes plain
                    // and returns true; any other type, including the plain one set below, becomes
                    // masked and returns false.
                    if (txtView.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                            txtView.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                            txtView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        //if current text is hidden as password, then change it to plain text
                        if (AppSettings.getInstance().isPaid()) {
                            Log.d("AppLoginScreenDialog", "changeInputType --- TYPE_TEXT_VARIATION_PASSWORD OR TYPE_TEXT_VARIATION_PASSWORD");
                        }

                        // The plain type is set without TYPE_CLASS_TEXT, so it never equals the
                        // masked type and the next toggle takes the else branch.
                        txtView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        retval = true;
                    } else {
                        //otherwise hide it as password text
                        if (AppSettings.getInstance().isPaid()) {
                            Log.d("AppLoginScreenDialog", "changeInputType ---- TYPE_TEXT_VARIATION_PASSWORD");
                        }
                        txtView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        retval = false;
                    }
                    break;
            }
        }
        return retval;
    }

    /**
     * Reads both fields straight from dialogView. If either field is missing or empty, it reports
     * onRangeChanged(8, 0) and leaves the dialog open for correction.
     */
    private void attemptLogin() {
        String un = null;
        String pwd = null;

        if (dialogView != null && getUserField() != null && getPasswordField() != null) {
            un = getUserField().getText().toString();
            pwd = getPasswordField().getText().toString();
        }

        if (un == null || pwd == null || (un == null || un.length() <= 0) || (pwd == null || pwd.length() <= 0)) {
            if (listener != null) {
                listener.onRangeChanged(8, 0);
            }
        } else {
            if (listener != null) {
                if (dialogView != null) {
                    // Buttons are disabled and the keyboard hidden only when there is a listener
                    // to receive the attempt. Turning the buttons back on is left to callers of
                    // the public setButtonsEnabled.
                    MiniLoginAlert.this.setButtonsEnabled(false);
                }

                if (dialogView != null) {
                    hideKeyboard(dialogView);
                }
                // Sends the tag "MenuLogin" with the username and password exactly as typed,
                // without trimming.
                listener.onAddressResolved("MenuLogin", un, pwd);
            }
        }
    }


    /**
     * The registration row keeps its layout visibility unless showRegistration is true. A tap
     * reports onProgress(11) and leaves the dialog open.
     */
    private void setupRegistration(View v) {
        if (showRegistration) {
            //show this item
            LinearLayout ll = (LinearLayout) v.findViewById(ResourceIds.ViewIds.llRegistrationAccess);
            if (ll != null) {
                ll.setVisibility(View.VISIBLE);
                TextView tv = (TextView) v.findViewById(ResourceIds.ViewIds.tvRegistration);
                if (tv != null) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onProgress(11);
                        }
                    });
                }
            }
        }
    }

    /**
     * The password-help row is shown only when requested. A tap reports onProgress(4) without
     * dismissing, and it only logs when the paid flag is set.
     */
    private void setupPasswordHelp(View v) {
        if (showPasswordHelp) {
            LinearLayout passwordLayout = (LinearLayout) v.findViewById(ResourceIds.ViewIds.llPasswordHelp);

            if (passwordLayout != null) {
                passwordLayout.setVisibility(View.VISIBLE);
                passwordLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppSettings.getInstance().isPaid()) {
                            Log.d("AppLoginScreenDialog", "setupRegistrationPath --- onClick event");
                        }

                        if (listener != null) {
                            if (AppSettings.getInstance().isPaid()) {
                                Log.d("AppLoginScreenDialog", "setupRegistrationPath --- onClick event --- mIOnLoginActivityListener is not null");
                            }
                            listener.onProgress(4);
                        }
                    }
                });
            }
        }
    }


    private void setupTextListeners(View v) {
        EditText txtView = (EditText) v.findViewById(ResourceIds.ViewIds.etUser);
        if (txtView != null) {
            txtView.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && s.toString() != null) {
                        userName = s.toString();
                    }
                }


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // count is the number of characters this change inserted, not the field
                    // length. A deletion passes 0 and hides the clear icon even if text remains;
                    // the next typed character shows it again.
                    MiniLoginAlert.this.updateClearButton(0, count);
                }

            });

            // Gaining focus shows the clear icon only if the field has text, and losing focus
            // always hides it, so only the focused field offers clearing.
            txtView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        EditText eText = (EditText) v;
                        int inSize = 0;

                        if (eText != null && eText.getText() != null && eText.getText().toString() != null &&
                                eText.getText().toString().length() > 0) {
                            inSize = ((EditText) v).getText().toString().length();
                        }
                        MiniLoginAlert.this.updateClearButton(0, inSize);
                    } else {
                        MiniLoginAlert.this.updateClearButton(0, 0);
                    }
                }
            });

        }

        txtView = (EditText) v.findViewById(ResourceIds.ViewIds.etPass);
        if (txtView != null) {
            txtView.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && s.toString() != null) {
                        password = s.toString();
                    }
                }


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Same rule as the username watcher, but for the password clear icon.
                    MiniLoginAlert.this.updateClearButton(1, count);
                }

            });

            txtView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        EditText eText = (EditText) v;
                        int inSize = 0;

                        if (eText != null && eText.getText() != null && eText.getText().toString() != null &&
                                eText.getText().toString().length() > 0) {
                            inSize = ((EditText) v).getText().toString().length();
                        }
                        MiniLoginAlert.this.updateClearButton(1, inSize);
                    } else {
                        MiniLoginAlert.this.updateClearButton(1, 0);
                    }
                }
            });

        }

        ImageView img = (ImageView) v.findViewById(ResourceIds.ViewIds.imgPasswordVis);
        if (img != null) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 2 matches neither forced case, so each tap flips the password between
                    // masked and plain, and the icon tint follows.
                    MiniLoginAlert.this.updateVisibilityIcon(view, 2);
                }
            });
        }

        img = (ImageView) v.findViewById(ResourceIds.ViewIds.imgClearUserName);
        if (img != null) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MiniLoginAlert.this.clearField(0);
                }
            });
        }

        img = (ImageView) v.findViewById(ResourceIds.ViewIds.imgClearPassword);
        if (img != null) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MiniLoginAlert.this.clearField(1);
                    // After clearing, code 4 forces the field back to masked and greys the icon.
                    // The icon is found by id because the view argument is null.
                    MiniLoginAlert.this.updateVisibilityIcon(null, 4);
                }
            });
        }
    }


    private void setupButtons(View v) {
        Button btn = (Button) v.findViewById(ResourceIds.ViewIds.btnGuest);
        if (btn != null) {
            // Mode 1 labels this button for guest sign-in; every other mode labels it cancel.
            if (mode == 1) {
                btn.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.sign_in_guest));
            } else {
                btn.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.cancel));
            }

            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (AppSettings.getInstance().isPaid()) {
                        Log.d("MiniAppLoginAlert", "onClick - btnSkip --- button is active");
                    }

                    // Dismiss runs before the callback, so the keyboard is hidden and the dialog
                    // closed by the time the host handles code 9 in mode 1 or 7 otherwise.
                    MiniLoginAlert.this.dismiss();
                    if (listener != null) {
                        listener.onRangeChanged((mode == 1) ? 9 : 7, 0);
                    }
                }
            });
        }

        // The submit button takes its text colour from client colour 1 and its background from
        // client colour 2, each only when non-zero.
        Button btn1 = (Button) v.findViewById(ResourceIds.ViewIds.btnSubmit);

        if (AppSettings.getInstance().getClientColor1() != 0) {
            btn1.setTextColor(AppSettings.getInstance().getClientColor1());

        }

        if (AppSettings.getInstance().getClientColor2() != 0) {
            btn1.setBackgroundColor(AppSettings.getInstance().getClientColor2());

        }

        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MiniLoginAlert.this.attemptLogin();
            }
        });


    }

    public EditText getUserField() {
        // Looks up through the inflated view rather than the dialog window, so it returns the
        // field even before the dialog is shown.
        return (dialogView != null) ? (EditText) dialogView.findViewById(ResourceIds.ViewIds.etUser) : null;
    }

    protected void hideKeyboard(View v) {
        // Any exception is printed and swallowed, so the dismiss or login path that called it
        // carries on.
        try {
            InputMethodManager imm = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Enables or disables the guest or cancel button and the submit button together; either one
     * missing from the layout is skipped.
     */
    public void setButtonsEnabled(boolean isEnabled) {
        Button btn = (Button) dialogView.findViewById(ResourceIds.ViewIds.btnGuest);
        Button btn1 = (Button) dialogView.findViewById(ResourceIds.ViewIds.btnSubmit);

        if (btn != null) {
            btn.setEnabled(isEnabled);
        }

        if (btn1 != null) {
            btn1.setEnabled(isEnabled);
        }
    }

    public EditText getPasswordField() {
        return (dialogView != null) ? (EditText) dialogView.findViewById(ResourceIds.ViewIds.etPass) : null;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the view is still attached, before the window goes away. The
        // guest button's dismissal also passes through here.
        if (dialogView != null) {
            hideKeyboard(dialogView);
        }
        super.dismiss();
    }
}
