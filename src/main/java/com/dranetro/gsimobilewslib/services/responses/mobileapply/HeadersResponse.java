/*
 * Holds the list of ApplyEligibility headers returned for a job order, paired with the
 * JobOrderIdRequest that asked for it. The caller fills the list with setHeaders and attaches the
 * request with setRequest; neither value is checked, so either may stay null.
 */
package com.dranetro.gsimobilewslib.services.responses.mobileapply;

import com.dranetro.gsimobilewslib.model.mobileapply.ApplyEligibility;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.JobOrderIdRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Response to the Headers call.
 */
public class HeadersResponse extends BaseHttpResponse {

  private ArrayList<ApplyEligibility> headers = null;

  /**
   *  The request that produced this response, set so that it is available to the result
   */
  private transient JobOrderIdRequest request = null;


  /**
   * Returns the stored list itself rather than a copy, so changes the caller makes show up here
   * too; it is null until setHeaders runs.
   */
  public ArrayList<ApplyEligibility> getHeaders() {
    return headers;
  }

  public void setRequest(JobOrderIdRequest request) {
    this.request = request;
  }

  public void setHeaders(ArrayList<ApplyEligibility> headers) {
    this.headers = headers;
  }

  @Override
  public String toString() {
    // A null list prints as an empty string while an empty list prints as [], so "headers=" and
    // "headers=[]" tell the two cases apart.
    return this.getClass().getName() + "[" +
        "baseHttpResponse=" + httpResponse +
        ", geoCoordinates=" + userLatLng +
        ", ksMessage=" + ksMessage +
        ", applicationKilled=" + applicationKilled +
        ", request=" + request +
        ", headers=" + (headers != null ? Arrays.toString(headers.toArray()) : "") +
        "]";
  }
}
