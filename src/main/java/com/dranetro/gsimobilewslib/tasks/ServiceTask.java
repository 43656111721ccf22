/*
 * Runs a login or logout on a background thread through AsyncTask. setMode picks which before
 * execute is called, and doInBackground casts the first parameter to a RegistrationRequest and
 * hands it to VaManager. Any exception becomes a LoginResponse carrying an HttpResponse that
 * ErrorHandler filled, so the caller always has a response to inspect.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.VaManager;
import com.dranetro.gsimobilewslib.services.requests.RegistrationRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.LoginResponse;

/**
 * Sends the first registration request: mode 1 logs in, mode 0 logs out. The result is a
 * LoginResponse, never null.
 */
public class ServiceTask extends AsyncTask {
	
	/**
	 * Any value other than 1, not just 0, takes the logout branch, so a task used without setMode
	 * logs out.
	 */
	private int mode = 0;
	
	/**
	 * Call this before execute, because doInBackground reads mode on the worker thread.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		LoginResponse response = null;
		
		try {
			// Callers must pass a RegistrationRequest to execute; otherwise this cast throws and
			// the failure is returned.
			RegistrationRequest request = (RegistrationRequest) params[0];
			// The catch below also handles execute with no parameters, since params[0] then
			// throws.
			if (mode == 1) {
				response = VaManager.loginToVos(request);
			} else {
				response = VaManager.logOutOfVos(request);
			}
		} catch (Exception e) {
			// The stack trace goes only to standard error; the caller sees the error that
			// ErrorHandler puts into the HttpResponse.
			e.printStackTrace();
			response = new LoginResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, e);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
