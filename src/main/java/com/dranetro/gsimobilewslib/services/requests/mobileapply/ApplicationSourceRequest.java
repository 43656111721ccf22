/*
 * Request pairing an application ID with a source string, mapped by their Gson annotations to the
 * JSON keys id and source.
 */
package com.dranetro.gsimobilewslib.services.requests.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class ApplicationSourceRequest extends BaseRequest
{
  @SerializedName("id")
  private int applicationId;

  @SerializedName("source")
  private String source;


	/**
	 * Default constructor
	 */
	public ApplicationSourceRequest()
	{
		// Only the ID gets a default here; source stays null until setSource is called, so
		// toString shows source=null until then.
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

  public void setSource( String source )
  {
    this.source = source;
  }

  public String getSource()
  {
    return source;
  }

  @Override
  public String toString()
  {
    // Same layout as the other request toString methods, with source printed just before the ID.
    return getClass().getName() + "[" +
            "BaseHttpRequest=" + baseHttpRequest + ", " +
            "aN=" + appName + ", " +
            "strDebugData=" + debugData + ", " +
            "strSid=" + sid + ", " +
            "strSiteCode=" + siteCode + ", " +
            "userLocation=" + userLatLng + ", " +
            "source=" + source + ", " +
            "id=" + applicationId +
            "]";
  }
}
