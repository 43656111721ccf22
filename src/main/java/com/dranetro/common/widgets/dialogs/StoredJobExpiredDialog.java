package com.dranetro.common.widgets.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.PinSelectionListener;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;

/**
 * Provides a specific message when a user opens a recently viewed
 * or favorite job, letting them know that the job may have expired.
 * Choosing OK passes the job on to the listener.
 *
 */
public class StoredJobExpiredDialog extends AlertDialog {
    private PinSelectionListener listener = null;
    /**
     * The job and flag this dialog passes on OK.
     */
    private JobPosting job = null;
    private boolean fromFavorites = false;
    
    public StoredJobExpiredDialog(Context context, JobPosting job, boolean favorites) {
        super(context);
        
        // The context must implement PinSelectionListener, or this cast throws ClassCastException.
        listener = ( PinSelectionListener )context;
        
        this.job = job;
        
        setTitle(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.job_detail_error_title));
        fromFavorites = favorites;
        
        //Steps: set up the message, etc.
        if (fromFavorites) setMessage(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.stored_job_expired_msg_fav));
        else setMessage(AppUtils.getResourceString(context, ResourceIds.StringIds.stored_job_expired_msg_recently));
      
        setButton(AlertDialog.BUTTON_POSITIVE, getContext().getString(ResourceIds.StringIds.ok), new DialogInterface.OnClickListener() {
      
            @Override
            public void onClick( DialogInterface dialog, int which ) {
                // Code 13 marks a job opened from favorites and 14 one opened from recently
                // viewed.
                if (listener != null) listener.onJobSelected( fromFavorites ? 13 : 14, job);
                dialog.dismiss();
            }
        });
        
        // Only the favorites case offers Cancel. Combined with setCancelable(false), OK is the
        // only way out of the recently-viewed variant.
        if (favorites) {
            setButton(AlertDialog.BUTTON_NEGATIVE, getContext().getString(ResourceIds.StringIds.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick( DialogInterface dialog, int which ) {
                    dialog.dismiss();
                }
            });
        }
        
        setCancelable( false );
    }
}
