package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Json parsing response for getting a list of jobs from a search request
 */
@SuppressWarnings( "CanBeFinal" )
public class JobsResponse extends BaseHttpResponse
{
  /**
   * jobsFound is the server's total, while results holds only the current page. For example,
   * jobsFound can be 120 while results has 20 entries.
   */
  @SerializedName( "JobsFound" )                    // The total number of jobs found on server
  private int jobsFound;

  @SerializedName( "Results" )                      // The list of jobs found
  private ArrayList<JobPosting> results;            // This reference includes the current page results

  /** Additional transient data meaningful to the UI */
  private transient boolean startup;                // Flag indicating if this was a startup search request
  /**
   * request and startup are transient, so Gson leaves them alone and only the UI side sets or
   * reads them.
   */
  private transient SearchRequest request;          // This reference includes the request we used to create the response

  /**
   * Default constructor
   */
  public JobsResponse()
  {
    this.jobsFound = 0;
    // results stays null, not empty, when the Results key is missing, so callers must check it
    // before iterating.
    this.results = null;
    this.startup = false;
    this.request = null;
  }

  public SearchRequest getRequest()
  {
    return request;
  }

  public void setJobsFound( int jobsFound )
  {
    this.jobsFound = jobsFound;
  }

  public void setRequest( SearchRequest request )
  {
    this.request = request;
  }

  public void setResults( ArrayList<JobPosting> results )
  {
    this.results = results;
  }

  public ArrayList<JobPosting> getResults()
  {
    return results;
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
        "jobsFound=" + jobsFound + ", " +
        "results=" + results + ", " +
        "bIsStartup=" + startup +
      "]";
    }
}
