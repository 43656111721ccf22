/*
 * Either stores a job detail or flags it to show empty icons, selected by action, and hands the
 * same object back.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.utils.DataAccess;
import com.dranetro.common.utils.JobApplyUtils;

public class SaveRecordTask extends AsyncTask<JobDetailHtml, Void, JobDetailHtml> {
    private Context context = null;
    /**
     * Defaults to 0, so a task without setAction stores the detail; values other than 0 and 1
     * change nothing.
     */
    private int action = 0;

    public SaveRecordTask(Context context) {
        this.context = context;
    }

    /**
     * Action 0 stores the job detail. Action 1, when the job's link can be opened (the job is
     * stored), marks it to show empty icons.
     */
    protected JobDetailHtml saveRecord(final JobDetailHtml ...jobs) {
        // Every path, including a caught exception or a failed check, returns jobs[0]. At least
        // one argument is required because the final return reads it outside the try.
        try {
            switch (action) {
                case 0:
                    if (jobs[0] != null) {
                        DataAccess.saveDetail(context, jobs[0]);
                        return jobs[0];
                    }
                    break;
                case 1:
                    if (jobs[0] != null && JobApplyUtils.canOpenJobLink(context, jobs[0])) {
                        jobs[0].setShowEmptyIcons(Boolean.TRUE);
                        return jobs[0];
                    }
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return jobs[0];
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    protected JobDetailHtml doInBackground(JobDetailHtml ...jobs) {
        return saveRecord(jobs);
    }
}
