/*
 * Runs a search off the main thread and picks the service from the request's app name: names
 * containing "jobsla" in any case go to WebServiceManager.getOneStopResponse with the context, and
 * all others go to getServiceCenters. A missing request yields an empty SearchResponse, and
 * exceptions become one filled by ErrorHandler.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.WebServiceManager;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.SearchResponse;

public class JobRequestTask extends AsyncTask<BaseRequest, Integer, SearchResponse> {
	private Context context = null;
	
	// override constructor with required context
	public JobRequestTask(Context context) {
		this.context = context; // context for performing i/o
	}
	
	protected SearchResponse doInBackground(BaseRequest... request) {
		SearchResponse response = null;
		
		try {
			if (request != null && request.length > 0 && request[0] != null) {
				// For example, an app name of "JobsLA-Mobile" lowercases to "jobsla-mobile" and
				// takes the one-stop path, while a null app name falls through to service centers.
				if (request[0].getAppName() != null && request[0].getAppName().toLowerCase().contains("jobsla")) {
					response = WebServiceManager.getOneStopResponse(this.context, request[0]);
				} else {
					response = WebServiceManager.getServiceCenters(request[0]);
				}
			} else {
				response = new SearchResponse();
			}
		} catch (Exception ex) {
			response = new SearchResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, ex);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
