package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.services.requests.RegistrationRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills Status, Messages, Sid, ScanCardId, UserType and DumpUser. The transient fields are
 * set afterwards through setters.
 */
public class LoginResponse extends BaseHttpResponse
{
	@SerializedName( "Status" )
	private boolean status;

  @SerializedName( "Messages" )
  private List<String> messages;  // Error messages

  @SerializedName( "Sid" )
  private String sid;                     // Volatile security string

  @SerializedName( "ScanCardId" )         // Scan card id value
  private String scanCardId;

  @SerializedName( "UserType" )
  private String userType;

  @SerializedName( "DumpUser" )
  private boolean dumpUser;


  // Extra data for the response handler in the UI; transient so they are not serialized
	private transient boolean guest;                   // Guest access attempt
	private transient boolean loggedOut;               // Call performed as background call and no messages are to be posted
	private transient RegistrationRequest request;      // The request we created that spawned this response
	private transient String statusText;               // Additional status information


	/**
	 * Constructor
   */
	public LoginResponse()
	{
    this.status = false;
    // messages stays null unless the server sends a Messages key.
    this.messages = null;
    this.guest = false;
    this.loggedOut = false;
		// sid starts as "" so getSid is non-null unless the server sends an explicit null.
		this.sid = "";
    this.scanCardId = null;
    this.userType = null;
    this.dumpUser = false;
    this.request = null;
    this.statusText = null;
	}

	/**
	 * Return the status text
	 * @return The status text set on this response
	 */
  public String getStatusText()
	{
		return statusText;
	}

  public void setRequest( RegistrationRequest request )
  {
    this.request = request;
  }

  /**
   * Takes a Boolean, so passing null throws NullPointerException when it is unboxed into the
   * primitive field.
   */
  public void setStatus( Boolean status )
  {
    this.status = status;
  }

	public void setStatusText( String statusText )
	{
		this.statusText = statusText;
	}

  public void setLoggedOut( boolean loggedOut )
  {
    this.loggedOut = loggedOut;
  }

  public void setGuest( boolean guest )
  {
    this.guest = guest;
  }

  public boolean isGuest()
  {
    return guest;
  }

  public String getSid()
  {
    return sid;
  }

  public String getUserType()
  {
    return userType;
  }

  public String getScanCardId()
  {
    return scanCardId;
  }

  public boolean isDumpUser()
  {
    return dumpUser;
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
            "baseHttpResponse=" + httpResponse + ", " +
            "geoCoordinates=" + userLatLng + ", " +
            "ksMessage=" + ksMessage + ", " +
            "AppMaintenance=" + applicationKilled + ", " +
            "request=" + request + ", " +
            "status=" + status + ", " +
            "messages=" + messages + ", " +
            "bGuest=" + guest + ", " +
            "bLoggedOut=" + loggedOut + ", " +
            "Sid=" + sid + ", " +
            "bDumpUser=" + dumpUser +
            "]";
  }
}
