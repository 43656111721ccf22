/*
 * Sends the first FeedbackRequest through VaManager.provideFeedback in the background and returns
 * the service's response. Any exception is printed, and the task returns a plain BaseHttpResponse
 * whose HttpResponse ErrorHandler has filled.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VaManager;
import com.dranetro.gsimobilewslib.services.requests.FeedbackRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;

public class ServiceRequestTask extends AsyncTask<FeedbackRequest, Integer, BaseHttpResponse> {
	@Override
	protected BaseHttpResponse doInBackground(FeedbackRequest... feedbacks) {
		BaseHttpResponse response = null;
		
		try {
			// An empty feedbacks array throws here and takes the error path.
			response = VaManager.provideFeedback(feedbacks[0]);
		} catch (Exception urlEx) {
			urlEx.printStackTrace();
			response = new BaseHttpResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, urlEx);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
