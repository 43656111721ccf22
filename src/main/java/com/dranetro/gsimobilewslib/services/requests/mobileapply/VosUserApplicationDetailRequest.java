/*
 * Request naming one application record by ID, sent under the JSON key id. It also implements
 * Serializable, so the object can go through Java serialization.
 */
package com.dranetro.gsimobilewslib.services.requests.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VosUserApplicationDetailRequest extends BaseRequest implements Serializable
{
  @SerializedName("id")               // Application record ID
  private int applicationId;


  /**
   * Keep this value unchanged across edits; otherwise instances serialized earlier fail to
   * deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 2722402240019571731L;

  /**
   * Default constructor
   */
  public VosUserApplicationDetailRequest()
  {
    this.applicationId = -1;
  }

  public int getId()
  {
    return applicationId;
  }

  public void setId( int applicationId )
  {
    this.applicationId = applicationId;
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
            "userLocation=" + userLatLng + ", " +
            "id=" + applicationId +
            "]";
  }
}
