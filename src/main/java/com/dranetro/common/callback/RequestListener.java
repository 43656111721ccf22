/*
 * Merges the refresh, tab and row callbacks with request events: a message, a visible count, a
 * sent request tagged with a status id, and that status id's response with an error flag.
 */
package com.dranetro.common.callback;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;

public interface RequestListener extends RefreshListener, TabListener, RowListener {
	
	public void onMessage(String message);
	
	public void onCount(int visible);

	public void onRequestSent(int statusId, BaseRequest request);
	
	public void onResponse(int statusId, boolean error, BaseHttpResponse response);

}
