/*
 * Fetches news messages through WebServiceManager.getVosNews for the first request and stamps a
 * non-null result with the day it arrived. Any exception, including the one from an empty request
 * array, becomes an empty MessagesResponse carrying the error from ErrorHandler.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.WebServiceManager;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.MessagesResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatedResponseTask extends AsyncTask<BaseRequest, Integer, MessagesResponse> {
	protected MessagesResponse doInBackground(BaseRequest... requests) {
		MessagesResponse response = null;
		
		try {
			response = WebServiceManager.getVosNews(requests[0]);
			
			if (response != null && response instanceof MessagesResponse) {
				// also include a date for when the response was received
				response.setDate(new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The error response gets no date, because setDate runs only after a successful call.
			response = new MessagesResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, e);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
