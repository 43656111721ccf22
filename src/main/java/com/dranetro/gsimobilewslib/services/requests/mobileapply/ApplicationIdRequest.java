/*
 * Request carrying one application ID on top of the shared BaseRequest fields; the ID stays -1
 * until setApplicationId is called.
 */
package com.dranetro.gsimobilewslib.services.requests.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;

public class ApplicationIdRequest extends BaseRequest
{
  private int applicationId;

  /**
   * Default constructor
   */
  public ApplicationIdRequest()
  {
    this.applicationId = -1;
  }

  public int getApplicationId()
  {
    return applicationId;
  }

  public void setApplicationId( int applicationId )
  {
    this.applicationId = applicationId;
  }

  @Override
  public String toString()
  {
    // Prints the inherited BaseRequest fields first, then the application ID under the label id.
    return getClass().getName() + "[" +
            "BaseHttpRequest=" + baseHttpRequest + ", " +
            "aN=" + appName + ", " +
            "strDebugData=" + debugData + ", " +
            "strSid=" + sid + ", " +
            "strSiteCode=" + siteCode + ", " +
            "userLocation=" + userLatLng + ", " +
            "id=" + applicationId +
            "]";
  }
}
