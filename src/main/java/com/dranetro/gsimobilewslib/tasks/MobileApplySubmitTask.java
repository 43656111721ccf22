/*
 * Creates a cover letter through VcsManager.createCoverLetter for the first
 * MessageTemplateRequest, off the main thread. Any exception is printed, and the task returns an
 * ApplicationResultResponse whose HttpResponse ErrorHandler has filled.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VcsManager;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.MessageTemplateRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationResultResponse;

public class MobileApplySubmitTask extends AsyncTask<MessageTemplateRequest, Integer, ApplicationResultResponse> {
	protected ApplicationResultResponse doInBackground(MessageTemplateRequest... requests) {
		ApplicationResultResponse response = null;
		
		try {
			// An empty requests array throws here and is reported through the catch block.
			response = VcsManager.createCoverLetter(requests[0]);
		} catch (Exception e) {
			e.printStackTrace();
			response = new ApplicationResultResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, e);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
