/*
 * Does no work in the background and always hands a new empty StatusResponse to the caller, so the
 * code that follows a session step always receives a response object.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.services.responses.StatusResponse;

/**
 * A background step before the sign-in screen opens. It sends nothing and returns an empty
 * StatusResponse.
 */
public class SessionTask extends AsyncTask {
	
	@Override
	protected Object doInBackground(Object[] params) {
		return new StatusResponse();
	}
}
