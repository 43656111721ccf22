/*
 * Returns a new, empty DefaultBaseHttpResponse on a background thread without reading any of the
 * strings passed in.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.services.responses.DefaultBaseHttpResponse;

public class ResponseLoadTask extends AsyncTask<String, Void, DefaultBaseHttpResponse> {
	@Override
	protected DefaultBaseHttpResponse doInBackground(String... xmlResources) {
		return new DefaultBaseHttpResponse();
	}
}
