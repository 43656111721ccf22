package com.dranetro.gsimobilewslib.services.responses;

import com.dranetro.gsimobilewslib.services.requests.BaseRequest;

/**
 * Response holding a service type and its name
 */
@SuppressWarnings( "CanBeFinal" )
public class ServiceTypeResponse extends BaseHttpResponse
{
  private int serviceType;                            // The service type

  private String serviceName;                         // The service name

  protected transient BaseRequest request;             // The request we used to create the response

  /**
   * Default constructor
   */
  public ServiceTypeResponse()
  {
    // serviceType stays 0 and serviceName stays null until they are set.
    this.serviceType = 0;
    this.serviceName = null;
    this.request = null;
  }

  public String getServiceName()
  {
    return serviceName;
  }

  public void setServiceType( int serviceType )
  {
    this.serviceType = serviceType;
  }

  public void setServiceName( String serviceName )
  {
    this.serviceName = serviceName;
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
        "serviceType" + serviceType +
      "]";
    }
}
