/*
 * Loads the cover letter list for the first EnabledOnlyRequest through VcsManager.getCoverLetters
 * on a background thread. Any exception is printed, and the task returns an empty
 * CoverLetterListResponse whose HttpResponse ErrorHandler has filled.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VcsManager;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.EnabledOnlyRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.CoverLetterListResponse;

public class MobileApplyDetailTask extends AsyncTask<EnabledOnlyRequest, Integer, CoverLetterListResponse> {
	protected CoverLetterListResponse doInBackground(EnabledOnlyRequest... requests) {
		CoverLetterListResponse response = null;
		
		try {
			// An empty requests array throws here and takes the error path.
			response = VcsManager.getCoverLetters(requests[0]);
		} catch (Exception e) {
			e.printStackTrace();
			response = new CoverLetterListResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, e);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
