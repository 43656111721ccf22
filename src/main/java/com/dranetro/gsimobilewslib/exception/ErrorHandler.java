/*
 * A single static helper that copies a caught exception onto an HttpResponse. Callers use it in
 * place of filling the error fields themselves.
 */
package com.dranetro.gsimobilewslib.exception;

import com.dranetro.gsimobilewslib.services.responses.HttpResponse;

import java.net.SocketTimeoutException;

/**
 * Records a failed call on its HttpResponse, so callers can tell it from a server reply.
 */
public class ErrorHandler {

	/**
	 * Sets the exception and its text (never null for a given exception) and, for a timeout, the
	 * timeout flag. A later call replaces what an earlier one recorded. The response code is left
	 * as it is, which for a call that never got a reply is the default 500.
	 */
	public static void fillError(HttpResponse response, Exception e) {
		// If either argument is null, nothing happens. An IOException sets the text and error but
		// never clears the timeout flag, so a true value left by an earlier timeout stays set.
		if (response != null && e != null) {
			response.setException(e.toString());
			response.setError(e);
			if (e instanceof SocketTimeoutException) {
				response.setConnectionTimeout(true);
			}
		}
	}
}
