package com.dranetro.common.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.IntentUtils;

/**
 * Asks the user to confirm before an external URL is opened.
 * If the user chooses OK, the URL is handed to IntentUtils.openHelpLink.
 *
 */
public class LoadUrlDialog extends AlertDialog {
    /**
     * Kept in a field because the OK listener reads it when clicked, not when the dialog is built.
     */
    private String url = null;
    
    /**
     * 
     * @param context
     * @param theme - the theme (style) for the dialog
     * @param url - the external URL to conditionally go to
     */
    public LoadUrlDialog( Context context, int theme, String url ) {
        super( context, theme );
        setupDialog( url );
    }
    
    /**
     * 
     * @param context
     * @param url - the external URL to conditionally go to
     */
    public LoadUrlDialog( Context context, String url ) {
        super( context );
        setupDialog( url );
    }
    
    /**
     * Shared by both constructors. It runs after super(), so getContext() already returns the
     * dialog's context here.
     */
    private void setupDialog(String url) {
        this.url = url;
        setTitle( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.load_url_title ) );
        setMessage( AppUtils.getResourceString( getContext(), ResourceIds.StringIds.load_url_message ) );
        setButton( AlertDialog.BUTTON_NEGATIVE, AppUtils.getResourceString( getContext(), ResourceIds.StringIds.cancel ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
                dialog.dismiss();
            }
        });
        setButton( AlertDialog.BUTTON_POSITIVE, AppUtils.getResourceString( getContext(), ResourceIds.StringIds.ok ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
                // The URL is read from the field at click time. A null or empty URL is passed on
                // unchanged.
                IntentUtils.openHelpLink( getContext(), LoadUrlDialog.this.url, 100 );
                // Dismissed only after openHelpLink returns.
                dialog.dismiss();
            }
        });
    }
}
