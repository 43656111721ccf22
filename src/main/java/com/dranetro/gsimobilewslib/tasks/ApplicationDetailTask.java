/*
 * Fetches the details of one job application off the main thread by passing the first request to
 * VcsManager.getJobApplicationDetails. When no usable request is given, it returns an empty
 * response. Any exception is caught, and the task returns an empty response whose HttpResponse
 * ErrorHandler has filled from the exception.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VcsManager;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.VosUserApplicationDetailRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;

public class ApplicationDetailTask extends AsyncTask<VosUserApplicationDetailRequest, Integer, VosJobApplicationDetailResponse> {
	private Context context = null;
	
	public ApplicationDetailTask(Context context) {
		this.context = context;
	}
	
	protected VosJobApplicationDetailResponse doInBackground(VosUserApplicationDetailRequest... requests) {
		VosJobApplicationDetailResponse response = null;
		
		// Only the first request is used and any further varargs are ignored; a null array, an
		// empty array or a null first element all skip the service call.
		if (requests != null && requests.length > 0 && requests[0] != null) {
			try {
				response = VcsManager.getJobApplicationDetails(requests[0]);
			} catch (Exception ex) {
				response = new VosJobApplicationDetailResponse();
				HttpResponse httpResponse = new HttpResponse();
				ErrorHandler.fillError(httpResponse, ex);
				response.setHttpResponse(httpResponse);
			}
		} else {
			response = new VosJobApplicationDetailResponse();
		}
		return response;
	}
}
