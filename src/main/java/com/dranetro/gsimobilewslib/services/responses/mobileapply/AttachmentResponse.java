package com.dranetro.gsimobilewslib.services.responses.mobileapply;

import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationIdRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Mobile application attachment response
 */

public class AttachmentResponse extends BaseHttpResponse {
  /*
  String - Name of the file
   */
  @SerializedName( "Name")
  private String name;
  /*
  String - Extension of the file
   */
  @SerializedName( "FileExtension")
  private String fileExtension;
  /*
  Int - ID of the attachment
   */
  @SerializedName( "ID")
  private int id = -1;
  /*
  String - File data
   */
  @SerializedName( "Data")
  private String data = null;

  /* Response keys */
  public static String ID_KEY = "ID";
  public static String NAME_KEY = "Name";
  public static String FILE_EXTENSION_KEY = "FileExtension";
  public static String DATA_KEY = "Data";

  /* Uri of the stored attachment file */
  private transient String uriString = null;

  /* The request that produced this response */
  private transient ApplicationIdRequest request = null;


  /**
   * @return the uriString
   */
  public String getUriString() {
    // uriString is transient and never comes from the JSON. It is null until setUriString is
    // called.
    return uriString;
  }

  /**
   * @param id the id to set
   */
  public void setId(int id) {
    // Replaces the id parsed from the JSON, which is -1 when ID was absent.
    this.id = id;
  }
  /**
   * @param request the request to set
   */
  public void setRequest(ApplicationIdRequest request) {
    this.request = request;
  }
  /**
   * @param uriString the uriString to set
   */
  public void setUriString(String uriString) {
    this.uriString = uriString;
  }
  /**
   * @return the name
   */
  public String getName4() {
    // Returns the value parsed from "Name" or stored by setName. It is null when neither happened.
    return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the fileExtension
   */
  public String getFileExtension() {
    return fileExtension;
  }

  /**
   * @param fileExtension the fileExtension to set
   */
  public void setFileExtension(String fileExtension) {
    this.fileExtension = fileExtension;
  }

  /**
   * @return the data
   */
  public String getData() {
    // Holds the file content as the JSON string received. It is null when the Data key is absent.
    return data;
  }

  /**
   * @param data the data to set
   */
  public void setData(String data) {
    this.data = data;
  }


  @Override
  public String toString() {
    // Appends the full data string, so the output grows with the attachment size.
    return this.getClass().getName() + "[" +
        "baseHttpResponse=" + httpResponse +
        ", geoCoordinates=" + userLatLng +
        ", ksMessage=" + ksMessage +
        ", applicationKilled=" + applicationKilled +
        ", request=" + request +
        ", ID=" + id +
        ", name=" + name +
        ", fileExtension=" + fileExtension +
        ", data=" + data +
        ", uriString=" + uriString +
        "]";
  }
}
