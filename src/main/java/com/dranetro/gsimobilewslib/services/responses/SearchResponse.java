package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;

import java.util.ArrayList;

/**
 * Response holding the list of locations returned by a search
 */
public class SearchResponse extends BaseHttpResponse
{
  private ArrayList<OfficeLocation> searchResults;         // The list of locations return by the search

  /* Additional data - This is not part of the JSON response but is useful information and so is included here */
  protected transient BaseRequest request;                 // This reference includes the request we used to create the response


  /**
   * Constructor
   */
  public SearchResponse()
  {
    this.searchResults = null;
    this.request = null;
  }

  public ArrayList<OfficeLocation> getSearchResults()
  {
    return searchResults;
  }

  /**
   * The request field is transient and is never parsed; it is kept so the handler knows which call
   * produced these results.
   */
  public void setRequest( BaseRequest request )
  {
    this.request = request;
  }

  public void setSearchResults( ArrayList<OfficeLocation> searchResults )
  {
    this.searchResults = searchResults;
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
        "baseHttpResponse=" + httpResponse + ", " +
        "geoCoordinates=" + userLatLng + ", " +
        "ksMessage=" + ksMessage + ", " +
        "applicationKilled=" + applicationKilled + ", " +
        "mRequest=" + request + ", " +
        "searchResults=" + searchResults +
        "]";
  }
}
