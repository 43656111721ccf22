package com.dranetro.gsimobilewslib.services.responses;

/**
 * Result of a session step; adds nothing to BaseHttpResponse.
 */
public class StatusResponse extends BaseHttpResponse
{

  /**
   * Constructor
   */
  public StatusResponse()
  {

  }
}
