/*
 * Request carrying one job order ID, which stays -1 until setJobOrderId is called.
 */
package com.dranetro.gsimobilewslib.services.requests.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;

public class JobOrderIdRequest extends BaseRequest
{
  /**
   * Has no Gson annotation, so under Gson's default naming it is written under its field name,
   * jobOrderId.
   */
  private int jobOrderId;

  public JobOrderIdRequest()
  {
    this.jobOrderId = -1;
  }

  public void setJobOrderId( int jobOrderId )
  {
    this.jobOrderId = jobOrderId;
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
            "BaseHttpRequest=" + baseHttpRequest + ", " +
            "aN=" + appName + ", " +
            "strDebugData=" + debugData + ", " +
            "strSid=" + sid + ", " +
            "strSiteCode=" + siteCode + ", " +
            "userLocation=" + userLatLng +
            "jobOrderId=" + jobOrderId + ", " +
            "]";
  }
}
