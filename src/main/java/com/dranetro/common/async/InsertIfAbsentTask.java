/*
 * Stores a job posting in the background, but only if no record exists under its job id.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.common.utils.DataAccess;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class InsertIfAbsentTask extends AsyncTask<JobPosting, Void, JobPosting> {
    private Context context = null;

    public InsertIfAbsentTask(Context context) {
        this.context = context;
    }

    /**
     * Returns the job itself when it was saved. When it was null or already stored, or an
     * exception occurred, it returns a new empty JobPosting, so the result is never null.
     */
    protected JobPosting insertIfAbsent(final JobPosting ...jobs) {
        try {
            if (jobs[0] != null && !DataAccess.hasKey(context, jobs[0].getJobId())) {
                DataAccess.saveItem(context, jobs[0]);
                return jobs[0];
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return new JobPosting();
    }

    @Override
    protected JobPosting doInBackground(JobPosting ...jobs) {
        return insertIfAbsent(jobs);
    }
}
