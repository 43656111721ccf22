package com.dranetro.gsimobilewslib.services.requests.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.util.JsonEscaper;
import com.google.gson.annotations.SerializedName;

public class MessageTemplateRequest extends BaseRequest
{
  @SerializedName("ID")
  private int templateId;

  @SerializedName("Name")
  private String name;

  @SerializedName("Body")
  private String body;


  public MessageTemplateRequest()
  {
    // -1 is the value toJson treats as having no ID.
    this.templateId = -1;
    this.name = "";
    this.body = "";
  }

  /**
   * Builds the JSON by hand so the ID can be left out. With templateId 5, name "A" and body "B" it
   * gives {"ID":5,"Name":"A","Body":"B"}; with -1 it gives {"Name":"A","Body":"B"}. A null name or
   * body is written as "", and quotes, backslashes and line breaks are escaped.
   */
  public String toJson()
  {
    StringBuilder sb = new StringBuilder();
    sb.append( "{" );

    // The ID is only sent for an existing template
    if ( templateId != -1 )
      sb.append( "\"ID\":" + templateId + "," );

    sb.append( "\"Name\":\"" + (name != null ? JsonEscaper.escape(name) : "") + "\"," );
    sb.append( "\"Body\":\"" + (body != null ? JsonEscaper.escape(body) : "") + "\"" );

    sb.append( "}" );

    return sb.toString();
  }

  public void setTemplateId( int templateId )
  {
    this.templateId = templateId;
  }

  public void setName( String name )
  {
    this.name = name;
  }

  public void setBody( String body )
  {
    this.body = body;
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
            "name=" + name + ", " +
            "body=" + body + ", " +
            "id=" + templateId +
            "]";
  }

}
