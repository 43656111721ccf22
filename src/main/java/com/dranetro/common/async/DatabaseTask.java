/*
 * Removes one job posting in the background from a local store chosen by mode, then logs the
 * outcome string on the main thread.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dranetro.common.database.CommonDataSource;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class DatabaseTask extends AsyncTask<JobPosting, Integer, String> {
	private int mode = 0;
	private Context context = null;
	
	public DatabaseTask(Context context) {
		this(context, 0);
	}
	
	public DatabaseTask(Context context, int mode) {
		super();
		this.context = context;
		this.mode = mode;
	}
	
	/**
	 * Only jobs[0] is handled: mode 13 deletes it from favorites, 14 from recently viewed, and any
	 * other mode does nothing yet still reports "No exception". A missing job gives "No data to
	 * update", and a thrown exception gives its class name.
	 */
	protected String deleteJobPosting(final JobPosting ...jobs) {
		String result = "";
		
		try {
			if (jobs != null && jobs[0] != null) {
				switch (this.mode) {
					case 13:
						CommonDataSource.getInstance(context).deleteFavoriteJob(jobs[0]);
						break;
					case 14:
						CommonDataSource.getInstance(context).deleteRecentlyViewed(jobs[0]);
						break;
					default:
						break;
				}
				result = "No exception";
			} else {
				result = "No data to update";
			}
		} catch(Exception e) {
			e.printStackTrace();
			result = e.getClass().getName();
		}
		
		return result;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * Logs only when AppSettings.isPaid() is true.
	 */
	protected void showResult(String result) {
		if (AppSettings.getInstance().isPaid())
			Log.d("DatabaseTask", "onPostExecute - result:" + (result != null ? result : ""));
	        super.onPostExecute(result);
	}
	
	@Override
	protected String doInBackground(JobPosting ...jobs) {
		return deleteJobPosting(jobs);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
}
