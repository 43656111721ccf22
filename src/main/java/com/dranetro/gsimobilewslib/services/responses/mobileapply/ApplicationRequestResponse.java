/*
 * Pairs a response from the application-source call with the ApplicationSourceRequest that
 * produced it, and adds nothing else to the inherited response state. toString prints the
 * inherited fields and then that request.
 */
package com.dranetro.gsimobilewslib.services.responses.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationSourceRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;

/**
 * Mobile application request response
 */

public class ApplicationRequestResponse extends BaseHttpResponse {

  /* The request that produced this response */
  private transient ApplicationSourceRequest request = null;


  /**
   * @param request the request to set
   */
  public void setRequest(ApplicationSourceRequest request) {
    // The request field is transient, so Gson and Java serialization skip it; it exists only in
    // memory, and is null until this setter runs.
    this.request = request;
  }

  @Override
  public String toString() {
    return this.getClass().getName() + "[" +
        "baseHttpResponse=" + httpResponse +
        ", geoCoordinates=" + userLatLng +
        ", ksMessage=" + ksMessage +
        ", applicationKilled=" + applicationKilled +
        ", request=" + request +
        "]";
  }
}
