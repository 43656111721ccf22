/*
 * Builds in code a dialog listing the custom web categories from ProfileUtils, under a header bar
 * with a back icon, a go-back label and a title. Picking an entry forwards its name to the host
 * context as status 16 through PinSelectionListener, then closes the dialog. Either header control
 * just closes it. The label and title align to the back icon's id, and the list sits below the
 * header's id, so those setId values must match the layout rules. The white layout slides in from
 * the right on a transparent window.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.adapters.TextItemAdapter;
import com.dranetro.common.callback.NameChangeListener;
import com.dranetro.common.callback.PinSelectionListener;
import com.dranetro.common.model.LoginInfo;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ProfileUtils;
import com.dranetro.common.utils.ViewStyleUtils;

import java.util.ArrayList;

public class CustomContentSelectionDialog extends Dialog{

    private PinSelectionListener listener = null;

    /**
     * The context must implement PinSelectionListener, or the cast throws ClassCastException.
     */
    public CustomContentSelectionDialog(Context context) {
        super(context);

        listener = (PinSelectionListener) context;
        // Comes before setContentView at the end of the constructor, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // A transparent window background leaves only the white layout visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        DisplayMetrics metrics = DeviceUtils.getScreenMetrics(getContext());

        // May be null; the adapter then gets an empty list, and only the header shows.
        ArrayList<LoginInfo> customWebLinks = ProfileUtils.getCustomWebCategories(getContext());

        /* title module */
        // nav
        ImageView closeImg = new ImageView(getContext());
        closeImg.setId(ResourceIds.ViewIds.imgbCloseDialog);
        closeImg.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.close));
        // The back icon is loaded tinted white and scaled, and set as the view background rather
        // than its image.
        ViewStyleUtils.setBackgroundCompat(closeImg, ViewStyleUtils.loadScaledTintedDrawable(getContext(),
                ResourceIds.DrawableIds.back_icon, ResourceIds.ColorIds.white, 1));
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeImg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView closeText = new TextView(getContext());
        closeText.setId(ResourceIds.ViewIds.tvClose);
        closeText.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.white));
        closeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        closeText.setGravity(Gravity.CENTER_VERTICAL);
        closeText.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.cd_goBackNav));
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams lpCloseText = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label matches the icon's top and bottom and sits to its right, which depends on
        // closeImg carrying the imgbCloseDialog id.
        lpCloseText.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.ViewIds.imgbCloseDialog);
        lpCloseText.addRule(RelativeLayout.ALIGN_TOP, ResourceIds.ViewIds.imgbCloseDialog);
        lpCloseText.addRule(RelativeLayout.RIGHT_OF, ResourceIds.ViewIds.imgbCloseDialog);
        closeText.setLayoutParams(lpCloseText);
        // title
        TextView title = new TextView(getContext());
        title.setId(ResourceIds.ViewIds.tvTitle);
        title.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.white));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.seeker_services));
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is centred across the bar and vertically aligned with the icon through the
        // same id.
        lpTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lpTitle.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.ViewIds.imgbCloseDialog);
        lpTitle.addRule(RelativeLayout.ALIGN_TOP, ResourceIds.ViewIds.imgbCloseDialog);
        title.setLayoutParams(lpTitle);
        // title module - layout
        RelativeLayout titleModule = new RelativeLayout(getContext());
        titleModule.setId(ResourceIds.ViewIds.relTitleModule);
        titleModule.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // background color
        if (AppSettings.getInstance().getClientColor1() != 0){
            titleModule.setBackgroundColor(AppSettings.getInstance().getClientColor1());
        }else {
            titleModule.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
        }
        titleModule.addView(closeImg);
        titleModule.addView(closeText);
        titleModule.addView(title);


        ListView pickList = new ListView(getContext());
        RelativeLayout.LayoutParams lpPickList = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placed under the header through its relTitleModule id.
        lpPickList.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relTitleModule);
        pickList.setLayoutParams(lpPickList);

        // TextItemAdapter reports a picked entry as a name through NameChangeListener.
        pickList.setAdapter(new TextItemAdapter(getContext(), new NameChangeListener() {
            @Override
            public void onNameChanged(String name) {
                Log.d("CustomContentSelection", "onDialogItemClick --- START");
                // A null name is logged as an empty string.
                Log.d("CustomContentSelection", "onClick --- cd:" + (name != null ? name : ""));
                if (listener != null){
                    // Passes code 16, the picked name and false to the host, then the dialog
                    // closes whether or not a listener exists.
                    listener.onStatusChanged(16, name, false);
                }
                dismiss();
            }
        }, (customWebLinks == null ? new ArrayList<LoginInfo>() : customWebLinks)));

        RelativeLayout layout = new RelativeLayout(getContext());
        // White backdrop behind header and list, since the window itself is transparent.
        layout.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.white));
        RelativeLayout.LayoutParams lpLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lpLayout);
        layout.addView(titleModule);
        layout.addView(pickList);

        // The animation starts on the layout before it becomes the content view.
        layout.startAnimation(ViewStyleUtils.createSlideInRightAnimation(getContext(), metrics, new int[]{500, 0, 0}));
        setContentView(layout);
    }
}
