package com.dranetro.gsimobilewslib.services.responses;

/**
 * The purpose of this class is to encapsulate the http response information comprising the http headers, response data and status codes
 * into a single object which can be easily captured and passed around the application and logged for debugging
 */
@SuppressWarnings({"CanBeFinal", "UnusedDeclaration"})
public class HttpResponse
{
	// Every field is transient, so Gson neither fills these from JSON nor writes them out; only
	// the setters change them.
	private transient int     responseCode;         // HTTP status code
  private transient long    date;                 // Response date
  private transient long    length;               // Response length
	private transient String  responseMessage;      // Http status code message
  private transient String  contentType;          // Mime type of content
  private transient String  encoding;             // Response content encoding
	private transient String  responseData;         // Response input stream data
  private transient String  exception;            // Exception information
  private transient Exception error;              // Exception the call failed with
  private transient String  generalMessage;       // General failure message
  private transient String  url;                  // Url of targeted webservice
  private transient boolean appExpired;           // Application expiration flag
  private transient boolean connectionTimeout;    // Timeout flag

   /**
   * Default constructor
   */
	public HttpResponse()
	{
		// Starts at 500, so a response whose code is never set reads as a server failure rather
		// than a success. Numbers start at 0, strings at null and both flags at false.
		this.responseCode      = 500;
    this.date              = 0L;
    this.length            = 0L;
		this.responseMessage   = null;
    this.contentType       = null;
    this.encoding          = null;
		this.responseData      = null;
    this.exception         = null;
    this.generalMessage    = null;
    this.url               = null;
    this.appExpired        = false;
    this.connectionTimeout = false;
	}

  public void setResponseCode( int responseCode )
  {
    this.responseCode = responseCode;
  }

  public void setUrl( String url )
  {
    this.url = url;
  }

  public void setAppExpired( boolean appExpired )
  {
    this.appExpired = appExpired;
  }

  public boolean isConnectionTimeout()
  {
    return connectionTimeout;
  }

  public int getResponseCode()
  {
    return responseCode;
  }

  /**
	 * Set the message received from the server.
	 * @param response The message we received
	 */
	public void setResponseMessage( String response )
  {
		this.responseMessage = response;
  }

  public void setConnectionTimeout( boolean connectionTimeout )
  {
    this.connectionTimeout = connectionTimeout;
  }

  public String getResponseMessage()
  {
    return responseMessage;
  }

  /**
	 * Set the data received from the server.
	 * @param data The data we received from web service call
	 */
	public void setResponseData( String data )
  {
		this.responseData = data;
  }

  public String getResponseData()
  {
    return responseData;
  }

  /**
   * Set the exception data if an exception occurred.
   * @param exceptionMessage The exception information to be displayed
   */
  public void setException( String exceptionMessage )
  {
    this.exception = exceptionMessage;
  }

  public String getException()
  {
    return exception;
  }

  /**
   * Set the exception the call failed with (ErrorHandler.fillError); a reply made on the device,
   * such as JobSearchTask's INVALID_LOCATION_DATA, carries exception text but no error.
   * @param error The exception caught on the call
   */
  public void setError( Exception error )
  {
    this.error = error;
  }

  public Exception getError()
  {
    return error;
  }

  /**
   * Contextual information regarding the nature of the data and communication handling
   * @param generalMessage The general messaging describing the condition of the failure
   */
  public void setGeneralMessage( String generalMessage )
  {
    this.generalMessage = generalMessage;
  }

  @Override
  public String toString()
  {
    // Prints every field, including the full response data and exception text, so one log line can
    // be as long as the whole response body.
    return getClass().getName() + "[" +
            "responseCode=" + responseCode + ", " +
            "date=" + date + ", " +
            "length=" + length + ", " +
            "strResponseMessage=" + responseMessage + ", " +
            "strContentType=" + contentType + ", " +
            "strEncoding=" + encoding + ", " +
            "strResponseData=" + responseData + ", " +
            "strException=" + exception + ", " +
            "strGeneralMessage=" + generalMessage + ", " +
            "strUrl=" + url + ", " +
            "bAppExpired=" + appExpired + ", " +
            "bConnectionTO=" + connectionTimeout +
            "]";
  }

}
