/*
 * A search request that adds nothing to SearchRequest's fields or behaviour.
 */
package com.dranetro.gsimobilewslib.services.requests;

public class DefaultSearchRequest extends SearchRequest {

	public DefaultSearchRequest() { }

}
