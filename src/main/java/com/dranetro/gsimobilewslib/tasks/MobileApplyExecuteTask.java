/*
 * Marks an application through VcsManager.externalMarkToApply for the first
 * ApplicationSourceRequest, off the main thread. Any exception is printed, and the task returns a
 * new ApplicationRequestResponse whose HttpResponse ErrorHandler has filled.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VcsManager;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationSourceRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationRequestResponse;

public class MobileApplyExecuteTask extends AsyncTask<ApplicationSourceRequest, Integer, ApplicationRequestResponse> {
	protected ApplicationRequestResponse doInBackground(ApplicationSourceRequest... requests) {
		ApplicationRequestResponse response = null;
		
		try {
			// The service's own result is returned as is, even when it is null.
			response = VcsManager.externalMarkToApply(requests[0]);
		} catch (Exception e) {
			e.printStackTrace();
			response = new ApplicationRequestResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, e);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
