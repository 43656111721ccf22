/*
 * Carries a message-template response together with the MessageTemplateRequest that produced it
 * and an int result. Both extra fields are transient, so Gson and Java serialization leave them
 * out and only the inherited response state is carried.
 */
package com.dranetro.gsimobilewslib.services.responses.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.mobileapply.MessageTemplateRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;

/**
 * Mobile application result response
 */

public class ApplicationResultResponse extends BaseHttpResponse {

  /* The request that produced this response */
  private transient MessageTemplateRequest request = null;

  /**
   * Starts at -1 and is printed by toString after the request.
   */
  private transient int result = -1;


  /**
   * @param request the request to set
   */
  public void setRequest(MessageTemplateRequest request) {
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
        ", result=" + result +
        "]";
  }
}
