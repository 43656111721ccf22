package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Message payload response - holds a collection of messages
 */
public class MessagesResponse extends BaseHttpResponse
{
  private transient String date;

  private ArrayList<String> messages;

  /* Additional data - This is not part of the JSON response but is useful information and so is included here */
  protected transient BaseRequest request;             // This reference includes the request we used to create the response


  /**
   * Constructor
   */
  public MessagesResponse()
  {
    this.date = "";
    this.messages = null;
    this.request = null;
  }

  public ArrayList<String> getMessages()
  {
    return messages;
  }

  public void setRequest( BaseRequest request )
  {
    this.request = request;
  }

  public void setDate( String date )
  {
    this.date = date;
  }

  public void setMessages( ArrayList<String> messages )
  {
    this.messages = messages;
  }

  @Override
  public String toString()
  {
    // A null list prints as an empty string here rather than "null".
    return getClass().getName() + "[" +
        "baseHttpResponse=" + httpResponse + ", " +
        "geoCoordinates=" + userLatLng + ", " +
        "ksMessage=" + ksMessage + ", " +
        "applicationKilled=" + applicationKilled + ", " +
        "mRequest=" + request + ", " +
        "date=" + date + ", " +
        "messages=" + (messages != null ? Arrays.toString( messages.toArray()) : "") +
        "]";
  }
}
