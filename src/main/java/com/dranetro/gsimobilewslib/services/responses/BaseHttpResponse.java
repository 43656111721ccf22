/*
 * Base class of the reply objects. Two of its fields are filled from the JSON keys AppMaintenance
 * and Message. The raw HTTP details and the user location are transient and must be attached
 * through their setters after parsing.
 */
package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.google.gson.annotations.SerializedName;

/**
 * Superclass for the http responses
 */
public class BaseHttpResponse
{
  @SerializedName("AppMaintenance")
  protected boolean applicationKilled;    // Application maintenance flag

  @SerializedName( "Message" )
  protected String ksMessage;             // Updated message to be displayed to user


  /**
   * transient, so Gson neither reads nor writes these; they stay null unless setHttpResponse or
   * setUserLatLng is called.
   */
  protected transient HttpResponse httpResponse;        // WebService environment data and information
  protected transient GeoPoint userLatLng;              // Updated user location


	/**
	 * Constructor
   */
	public BaseHttpResponse()
	{
    // Gson calls this no-argument constructor when parsing, so a reply without AppMaintenance or
    // Message keeps false and the empty string.
    this.applicationKilled = false;
    this.ksMessage = "";
    this.userLatLng = null;
    this.httpResponse = null;
	}

	public HttpResponse getHttpResponse()
	{
		return httpResponse;
	}

  public String getKsMessage()
  {
    return ksMessage;
  }

  public GeoPoint getUserLatLng()
  {
    return userLatLng;
  }

  public boolean isApplicationKilled()
  {
    return applicationKilled;
  }

  public void setApplicationKilled( boolean applicationKilled )
  {
    this.applicationKilled = applicationKilled;
  }

  public void setHttpResponse( HttpResponse httpResponse )
  {
    this.httpResponse = httpResponse;
  }

  public void setKsMessage( String ksMessage )
  {
    this.ksMessage = ksMessage;
  }

  public void setUserLatLng( GeoPoint userLatLng )
  {
    this.userLatLng = userLatLng;
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
            "baseHttpResponse=" + httpResponse + ", " +
            "geoCoordinates=" + userLatLng + ", " +
            "ksMessage=" + ksMessage + ", "+
            "applicationKilled=" + applicationKilled +
            "]";
  }
}
