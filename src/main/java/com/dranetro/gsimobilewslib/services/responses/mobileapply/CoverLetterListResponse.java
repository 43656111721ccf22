package com.dranetro.gsimobilewslib.services.responses.mobileapply;

import com.dranetro.gsimobilewslib.model.mobileapply.NamedTemplate;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.EnabledOnlyRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Response to cover letters service
 *
 */

public class CoverLetterListResponse extends BaseHttpResponse {

  /**
   * Cover letters list
   */
  ArrayList<NamedTemplate> coverLetters = null;

  /**
   * The original request for the cover letter list, when the response
   * received it may be paired with its original request
   */
  private EnabledOnlyRequest request = null;

  public ArrayList<NamedTemplate> getCoverLetters() {
    return coverLetters;
  }

  /**
   * Unlike the request fields in the other responses here, this one is not transient, so Gson
   * includes it when this object is serialized.
   */
  public void setRequest(EnabledOnlyRequest request) {
    this.request = request;
  }

  public void setCoverLetters(ArrayList<NamedTemplate> coverLetters) {
    this.coverLetters = coverLetters;
  }

  @Override
  public String toString() {
    // A null list prints as empty text instead of "null".
    return this.getClass().getName() + "[" +
        "baseHttpResponse=" + httpResponse +
        ", geoCoordinates=" + userLatLng +
        ", ksMessage=" + ksMessage +
        ", applicationKilled=" + applicationKilled +
        ", request=" + request +
        ", coverLetters=" + (coverLetters != null ? Arrays.toString(coverLetters.toArray()) : "") +
        "]";
  }
}
