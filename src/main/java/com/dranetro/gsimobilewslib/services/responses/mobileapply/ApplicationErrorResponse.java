package com.dranetro.gsimobilewslib.services.responses.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplyForJobRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Mobile application error response POJO to store
 * error response data from the mobile services.
 */
public class ApplicationErrorResponse extends BaseHttpResponse {

  /**
   * Remains -1 when the JSON has no ErrorID.
   */
  @SerializedName( "ErrorID")
  private int errorId = -1;

  @SerializedName( "NextSteps")
  private String nextSteps = "";

  @SerializedName( "ErrorMessage")
  private String errorMessage = "";

  /* The request that produced this response */
  private transient ApplyForJobRequest request = null;

  public String getNextSteps() {
    return nextSteps;
  }

  /**
   * @param request the request to set
   */
  public void setRequest(ApplyForJobRequest request) {
    // request is transient, so Gson never reads or writes it. It is present only after this call.
    this.request = request;
  }

  @Override
  public String toString() {
    // Includes the paired request, which is null if setRequest was never called.
    return this.getClass().getName() + "[" +
        "baseHttpResponse=" + httpResponse +
        ", geoCoordinates=" + userLatLng +
        ", ksMessage=" + ksMessage +
        ", applicationKilled=" + applicationKilled +
        ", errorID=" + errorId +
        ", nextSteps=" + nextSteps +
        ", errorMessage=" + errorMessage +
        ", request=" + request +
        "]";
  }
}
