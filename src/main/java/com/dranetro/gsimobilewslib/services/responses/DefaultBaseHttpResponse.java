/*
 * Concrete BaseHttpResponse adding no fields, for replies carrying only base data.
 */
package com.dranetro.gsimobilewslib.services.responses;

public class DefaultBaseHttpResponse extends BaseHttpResponse
{

	/**
	 * Constructor
   */
	public DefaultBaseHttpResponse()
	{

	}


}
