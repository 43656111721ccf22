package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest;

import java.util.ArrayList;

/**
 * Response holding search key counts and the keys they correspond to
 */
public class CountKeysResponse extends BaseHttpResponse
{
  /**
   * counts.get(i) belongs to keys.get(i), so both lists must keep the same length and order. For
   * example, keys [k1, k2] with counts [4, 0] means k1 has 4 hits.
   */
  private ArrayList<Integer> counts;                 // The counts correspond to indexes of our search keys

  private ArrayList<String> keys;                    // The keys correspond to the 'counts' indexes - [k1, k2, ... kn]

  /* Additional data - This is not part of the JSON response but is useful information and so is included here */
  @SuppressWarnings( "CanBeFinal" )
  private DefaultSearchRequest request;              // Saved search request reference for UI consumer thread


  /**
   * Constructor
   */
  public CountKeysResponse()
  {
    this.counts = null;
    this.keys = null;
    this.request = null;
  }

  public ArrayList<Integer> getCounts()
  {
    return counts;
  }

  public void setCounts( ArrayList<Integer> counts )
  {
    this.counts = counts;
  }

  public ArrayList<String> getKeys()
  {
    return keys;
  }

  public void setKeys( ArrayList<String> keys )
  {
    this.keys = keys;
  }

  /**
   * Short log form with just the two lists. A null list prints as "", whereas toString prints
   * "null".
   */
  public String summarize()
  {
    return getClass().getName() + "[" +
        "count=" + (counts != null ? counts.toString() : "") + ", " +
        "keys=" + (keys != null ? keys.toString() : "") +
        "]";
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
        "count=" + counts + ", " +
        "keys=" + keys +
        "]";
  }
}
