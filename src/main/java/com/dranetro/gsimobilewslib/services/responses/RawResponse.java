/*
 * Keeps nothing of the body of a raw post and exposes only the status message of the HttpResponse
 * attached through BaseHttpResponse.
 */
package com.dranetro.gsimobilewslib.services.responses;

/**
 * Response to a raw post, whose body is not parsed; only the server's status message is kept
 */
public class RawResponse extends BaseHttpResponse
{

  /**
   * Constructor
   */
  public RawResponse()
  {

  }

  /**
   * The status message of the attached HttpResponse, or null without one.
   */
  public String getMessage()
  {
    // Returns null, instead of throwing, while no response is attached.
    return (httpResponse != null) ? httpResponse.getResponseMessage() : null;
  }
}
