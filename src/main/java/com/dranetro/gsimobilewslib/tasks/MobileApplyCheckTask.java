/*
 * Sends the first ApplyForJobRequest to VcsManager.submitVosSourceApplication in the background
 * and returns its result. Any exception, including the index error from an empty array, is printed
 * and turned into an ApplicationErrorResponse filled by ErrorHandler.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VcsManager;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplyForJobRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationErrorResponse;

public class MobileApplyCheckTask extends AsyncTask<ApplyForJobRequest, Integer, ApplicationErrorResponse> {
	protected ApplicationErrorResponse doInBackground(ApplyForJobRequest... requests) {
		ApplicationErrorResponse response = null;
		
		try {
			// No null or length check is made here, so a bad argument reaches the catch block.
			response = VcsManager.submitVosSourceApplication(requests[0]);
		} catch (Exception ex) {
			ex.printStackTrace();
			response = new ApplicationErrorResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, ex);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
