/*
 * Mirrors the JSON that the geocoding web API returns, read by Gson into nested static classes.
 * The response holds a status and a list of results. Each result holds a geometry, whose location
 * carries the latitude and longitude, and a list of address components, each with a short name and
 * type tags. Nothing here checks the status, and a list whose key is missing from the JSON stays
 * null, so callers check the status and null before reading.
 */
package com.dranetro.gsimobilewslib.services.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Json parsing response of the geocoding web API: a status ("OK", "OVER_QUERY_LIMIT", ...) and the
 * results, each with its location and address components
 */
public class GeocodeWebApiResponse
{
  @SerializedName( "status" )
  private String status;

  @SerializedName( "results" )
  private List<Result> results;

  public String getStatus()
  {
    return status;
  }

  public List<Result> getResults()
  {
    return results;
  }

  public static class Result
  {
    @SerializedName( "geometry" )
    private Geometry geometry;

    @SerializedName( "address_components" )
    private List<AddressComponent> addressComponents;

    /**
     * Returns null when the result has no geometry key, so check it before calling getLocation on
     * it.
     */
    public Geometry getGeometry()
    {
      return geometry;
    }

    public List<AddressComponent> getAddressComponents()
    {
      return addressComponents;
    }

    @Override
    public String toString()
    {
      // Lists print through their own toString, which calls each element's toString, so printing a
      // response shows the whole tree.
      return getClass().getName() + "[geometry=" + geometry + ", addressComponents=" + addressComponents + "]";
    }
  }

  public static class Geometry
  {
    @SerializedName( "location" )
    private Location location;

    public Location getLocation()
    {
      return location;
    }

    @Override
    public String toString()
    {
      return getClass().getName() + "[location=" + location + "]";
    }
  }

  public static class Location
  {
    /**
     * Numbers, unlike the text coordinates of OfficeLocation; a missing lat or lng reads as 0.0.
     */
    @SerializedName( "lat" )
    private double lat;

    @SerializedName( "lng" )
    private double lng;

    public double getLat()
    {
      return lat;
    }

    public double getLng()
    {
      return lng;
    }

    @Override
    public String toString()
    {
      return getClass().getName() + "[lat=" + lat + ", lng=" + lng + "]";
    }
  }

  public static class AddressComponent
  {
    /** The short form, e.g. "TX" for a state */
    @SerializedName( "short_name" )
    private String name;

    /**
     * Tags naming what the component is, such as "postal_code"; a caller finds a component, for
     * example the state, by scanning these.
     */
    @SerializedName( "types" )
    private String[] types;

    public String getName()
    {
      return name;
    }

    public String[] getTypes()
    {
      return types;
    }

    @Override
    public String toString()
    {
      return getClass().getName() + "[name=" + name + ", types=" + Arrays.toString(types) + "]";
    }
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
        "status=" + status + ", " +
        "results=" + results +
        "]";
  }
}
