/*
 * Shows the jobs of one job pin in a list inside a translucent dialog inflated from the
 * job_pin_detail_dialog layout. The constructor starts the list with an empty JobPinListAdapter,
 * wires a click handler that passes the tapped JobPosting to the listener, and tints and wires the
 * close icon. showResults then fills in the title and the list from a JobPin.
 */
package com.dranetro.common.widgets.dialogs;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.adapters.JobPinListAdapter;
import com.dranetro.common.callback.ItemResultListener;
import com.dranetro.common.model.JobPin;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.widgets.TranslucentDialog;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;

import java.util.ArrayList;

/**
 * Provides a very simple-lightweight dialog for showing 
 * the list of a job pin's jobs. Selecting a job passes
 * it on to the listener.
 * 
 */
public class JobPinDialog extends TranslucentDialog {

    @TargetApi( Build.VERSION_CODES.HONEYCOMB )
    public JobPinDialog( final Context context, final ItemResultListener listener ) {
        super( context, ResourceIds.StyleIds.dialogAppearance );
        setCancelable( true );
        
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflated with no parent, so the list and the close button are looked up on contentView
        // itself before setContentView attaches it.
        View contentView = inflater.inflate( ResourceIds.LayoutIds.job_pin_detail_dialog, null );
        ListView list = (ListView)contentView.findViewById( ResourceIds.ViewIds.jobPinDialogList );
        
        // Starting with an empty JobPinListAdapter lets showResults on API 11 and above take the
        // addAll branch instead of building a new adapter.
        list.setAdapter( new JobPinListAdapter( getContext(), new ArrayList<JobPosting>() ) );
        list.setOnItemClickListener( new ListView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
                // Only a non-null JobPosting row reaches the listener; any other row is ignored.
                if (( parent != null ) && ( parent.getAdapter() != null )
                    && ( parent.getItemAtPosition( position ) != null && ( parent.getItemAtPosition( position ) instanceof JobPosting ))) {
              
                    JobPosting jp = ( JobPosting )parent.getItemAtPosition( position );
                    // Whatever the position, the listener gets an empty string, the job and a
                    // two-element array of true.
                    if ( jp != null ) listener.onSelectionChanged("", jp, new boolean[]{ true, true });
                } 
            }
        });
        
        ImageButton imgbCloseDialog = (ImageButton)contentView.findViewById( ResourceIds.ViewIds.imgbCloseDialog );
        
        if ( imgbCloseDialog != null ) {
            if ( imgbCloseDialog.getDrawable() != null ) {
                // The close icon's drawable is tinted with a nonzero getClientColor1() value,
                // else with client_color1.
                if ( AppSettings.getInstance().getClientColor1() != 0 ) ViewStyleUtils.applyColorFilter( imgbCloseDialog.getDrawable(), AppSettings.getInstance().getClientColor1(), 0 );
                else ViewStyleUtils.applyColorFilter( imgbCloseDialog.getDrawable(), ViewStyleUtils.getColorCompat( getContext(), ResourceIds.ColorIds.client_color1 ), 0 );
            }
      
            imgbCloseDialog.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    // Close only dismisses; the listener is not told.
                    dismiss();
                }
            });
        }
    
        setContentView( contentView );
    }
    
    public void showResults( JobPin jobPin ) {
        // findViewById finds the title here because the constructor has already set the content
        // view.
        TextView tvDialogTitle = (TextView)findViewById( ResourceIds.ViewIds.dialogTitle );
        if ( tvDialogTitle != null ) {
            // With results_for_pin as "Results" and jobs as "jobs", a pin with 3 jobs gives
            // "Results  (3 jobs)", with two spaces before the bracket.
            String title = AppUtils.getResourceString( getContext(), ResourceIds.StringIds.results_for_pin ) + "  (" + jobPin.getJobs().size() + " " + AppUtils.getResourceString( getContext(), ResourceIds.StringIds.jobs ) + ")";
            tvDialogTitle.setText( ( title != null ) ? title : "" );
        }
    
        ListView list = (ListView)findViewById( ResourceIds.ViewIds.jobPinDialogList );
        
        if ( list != null && jobPin.getJobs() != null ) {
            // On API 11 or newer, when the list's adapter is a JobPinListAdapter, the jobs go to
            // that adapter's addAll and the constructor's adapter is kept. Otherwise a new adapter
            // holding this pin's jobs replaces it.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                 list.getAdapter() != null &&
                 list.getAdapter() instanceof JobPinListAdapter ) ((JobPinListAdapter)list.getAdapter()).addAll( jobPin.getJobs() );
            else list.setAdapter( new JobPinListAdapter( getContext(), jobPin.getJobs() ) );
        }
    }
}
