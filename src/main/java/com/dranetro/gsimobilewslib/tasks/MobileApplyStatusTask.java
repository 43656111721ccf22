/*
 * Fetches the user's resumes through VcsManager.getUserResumes for the first JobOrderIdRequest in
 * the background. Any exception is turned into an empty HeadersResponse carrying the error from
 * ErrorHandler.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VcsManager;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.JobOrderIdRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.HeadersResponse;

public class MobileApplyStatusTask extends AsyncTask<JobOrderIdRequest, Integer, HeadersResponse> {
	public MobileApplyStatusTask(Context context) {
	}
	
	protected HeadersResponse doInBackground(JobOrderIdRequest... requests) {
		HeadersResponse response = null;
		
		try {
			response = VcsManager.getUserResumes(requests[0]);
		} catch (Exception ex) {
			// Unlike the sibling tasks, this path does not print the stack trace, so the error is
			// only visible through the returned HttpResponse.
			response = new HeadersResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, ex);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
