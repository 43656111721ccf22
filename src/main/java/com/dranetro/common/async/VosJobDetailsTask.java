package com.dranetro.common.async;

import android.content.Context;
import android.location.Address;
import android.os.AsyncTask;
import android.util.Log;

import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.helpers.GsiGeoCoder;
import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.DebugConfig;
import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one job-details request off the main thread. It fills missing location fields in the
 * request, fetches the detail, and returns it as at most one result, or null when no request is
 * passed.
 */
public class VosJobDetailsTask extends AsyncTask<com.dranetro.gsimobilewslib.services.requests.JobSearchRequest,
    Void, com.dranetro.common.service.SearchResultsResponse> {

    //Context of the application.
    private Context context = null;

    //Whether or not to use fall back geo look up APIs. Passed to the reverse geocoder. Default set
    //to false.
    private boolean useFallbackLookup = false;

    /**
     * Default constructor.
     *
     * @param context Context of the application
     */
    public VosJobDetailsTask(Context context) {
        super();

        this.context = context;
    } //VosJobDetailsTask()

    /**
     * Forward geocodes the address using location parameters from given JobSearchRequest.
     *
     * @param request JobSearchRequest from which the values used for geocoding the address
     *                returned in certain fields.
     * @param lookupType Values for geocoding the address returned by JobSearchRequest:
     *                   1 = Use city and state
     *                   2 = Use county and state
     *                   3 = Use zip code and state
     *                   4 = Use an available combination of city and state, zip code and state,
     *                       county and state, city and zip code, county and zip code. This
     *                       combination is prioritized in above order.
     *                   5 = Use city and zip code
     *                   Any other value = Use city and state
     *
     * @return The geocoded address; otherwise null.
     */
    private Address forwardGeocodeAddress(com.dranetro.gsimobilewslib.services.requests.JobSearchRequest request,
                                          int lookupType) {
        // Returns null for a null request, and also when building the location string or geocoding
        // throws.
        Address address = null;

        //First check if the given request instance is valid.
        if (request != null) {
            if (AppSettings.getInstance().isLoggingEnabled())
                Log.d("VosJobSearchTask", "getAddressUsingForwardGeoCoding --- START");

            //Create up an instance of the GsiGeoCoder.
            GsiGeoCoder geoCoder = new GsiGeoCoder(this.context);

            //Forward geocode the address given by the request instance.
            try {
                //We have the address. Let's forward geocode it.
                String location = null;

                // Parts are joined by plain concatenation, so a null part becomes the text "null"
                // (a null city and state "OH" give "null,OH"). Only case 4 checks its parts for
                // null or blank first.
                switch (lookupType) {
                    case 1:
                        //Build up a location string using the state and city.
                        location = request.getCity() + "," + request.getState();
                        break;

                    case 2:
                        //Build up a location string using the state and county.
                        location = request.getCounty() + "," + request.getState();
                        break;

                    case 3:
                        //Build up a location string using the state and zip code.
                        location = request.getZip() + "," + request.getState();
                        break;

                    case 4:
                        // The first pair with both parts non-blank wins, checked as city+state,
                        // zip+state, county+state, city+zip, county+zip. If no pair is complete,
                        // location stays null and is still handed to the geocoder.
                        if (request.getCity() != null && !"".equals(request.getCity().trim()) &&
                            request.getState() != null && !"".equals(request.getState().trim()))
                            //Build up a location string using the state and city.
                            location = request.getCity() + "," +
                                request.getState();

                        else if (request.getZip() != null && !"".equals(request.getZip().trim()) &&
                            request.getState() != null && !"".equals(request.getState().trim()))
                            //Build up a location string using the state and zip code.
                            location = request.getZip() + "," + request.getState();

                        else if (request.getCounty() != null && !"".equals(request.getCounty().trim()) &&
                            request.getState() != null && !"".equals(request.getState().trim()))
                            //Build up a location string using the state and county.
                            location = request.getCounty() + "," +
                                request.getState();

                        else if (request.getCity() != null && !"".equals(request.getCity().trim()) &&
                            request.getZip() != null && !"".equals(request.getZip().trim()))
                            //Build up a location string using the city and zip code.
                            location = request.getCity() + "," + request.getZip();

                        else if (request.getCounty() != null && !"".equals(request.getCounty().trim()) &&
                            request.getZip() != null && !"".equals(request.getZip().trim()))
                            //Build up a location string using the county and zip code.
                            location = request.getCounty() + "," + request.getZip();

                        break;

                    case 5:
                        //Build up a location string using the city and zip code.
                        location = request.getCity() + "," + request.getZip();
                        break;

                    default:
                        //Build up a location string using the state and city.
                        location = request.getCity() + "," + request.getState();
                        break;
                } //switch lookupType

                //Pass the location string to the geocoder and geocoded the address.
                address = geoCoder.getAddressFromLocationName(location,
                    1, true);

            } catch (Exception ex) {
                // Geocoder failures stop here, and the method then returns null.
                ex.printStackTrace();

                if (AppSettings.getInstance().isLoggingEnabled())
                    Log.d("VosJobSearchTask", "getAddressUsingForwardGeoCoding --- address is null");
            }

            if (AppSettings.getInstance().isLoggingEnabled())
                Log.d("VosJobSearchTask", "getAddressUsingForwardGeoCoding --- END");

        } //if

        return address;
    } //forwardGeocodeAddress()

    /**
     * Fills any missing location parameters for a VOS jobs search request instance.
     * The parameter values are updated by reference.
     *
     * @param request The vos job search request for which any missing location parameters have to
     *                be added.
     */
    private void fillMissingLocation(com.dranetro.gsimobilewslib.services.requests.JobSearchRequest request) {
        // Latitude and longitude travel in the request as decimal strings, set below from the
        // geocoded Address. Presence is tested without trimming, so a whitespace-only value counts
        // as present, while the reverse lookups below trim.
        if (request != null) {
            //Check if either latitude/longitude or both of city and state or zip code are empty.
            boolean areLatAndLongPresent = (request.getLatitude() != null &&
                request.getLongitude() != null &&
                !request.getLatitude().equalsIgnoreCase("") &&
                !request.getLongitude().equalsIgnoreCase(""));

            boolean areCityAndStatePresent = (request.getCity() != null &&
                !request.getCity().equalsIgnoreCase("") &&
                request.getState() != null &&
                !request.getState().equalsIgnoreCase(""));

            boolean isZipPresent = (request.getZip() != null &&
                !request.getZip().equalsIgnoreCase(""));

            // Only two repairs happen. Missing lat/long with city and state present is forward
            // geocoded from city and state. Lat/long present with zip missing is reverse geocoded.
            // Any other gap, such as missing lat/long without city and state, leaves the request
            // unchanged.
            if (!areLatAndLongPresent ||
                !areCityAndStatePresent ||
                !isZipPresent) {
                //Something is missing. Let's go through the steps.
                //1.) If latitude/longitude are missing, forward geocode them from city and state,
                //    then reverse geocode a missing zip code from them.
                //2.) If only the zip code is missing, reverse geocode it from latitude/longitude.

                //Check if latitude/longitude are missing and city and state are present.
                if (!areLatAndLongPresent &&
                    areCityAndStatePresent) {
                    //Use forward geo coding to geocode the location.
                    Address address = this.forwardGeocodeAddress(request,
                        1);

                    //If an address is returned, check if postal code is needed and returned.
                    if (address != null) {
                        //Update the returned values.
                        request.setLatitude(String.valueOf(address.getLatitude()));
                        // String.valueOf of a double gives text such as "39.96", which the reverse
                        // lookup below parses back with Double.valueOf.
                        request.setLongitude(String.valueOf(address.getLongitude()));

                        //Check if a postal code is missing. If it is and it has been returned, then use it.
                        if (!isZipPresent) {
                            // LocationUtils.getAddress catches its own failures, so a failed
                            // lookup here only leaves the zip unset. The lat/long just stored stay
                            // on the request.
                            Address reverseAddress = null;

                            if (request.getLatitude() != null &&
                                !"".equals(request.getLatitude().trim()) &&
                                request.getLongitude() != null &&
                                !"".equals(request.getLongitude().trim())) {
                                // useFallbackLookup is never assigned in this class, so false is
                                // always passed.
                                reverseAddress = com.dranetro.common.utils.LocationUtils.getAddress(this.context,
                                    new LatLng(Double.valueOf(request.getLatitude()),
                                        Double.valueOf(request.getLongitude())),
                                    0,
                                    this.useFallbackLookup);
                            }


                            // A reverse result without a postal code leaves the request's zip
                            // empty.
                            if (reverseAddress != null &&
                                reverseAddress.getPostalCode() != null)
                                request.setZip(reverseAddress.getPostalCode());
                        }
                    }
                } //if
                else if (areLatAndLongPresent &&
                    !isZipPresent) {
                    //Use reverse geo coding to geocode the postal code.
                    Address address = null;

                    // Here a parse or lookup failure is caught and only leaves the zip unset. A
                    // returned address always overwrites the postal code, even when its postal
                    // code is null.
                    try {
                        //Call the static method to reverse geo code for postal code.
                        if (request.getLatitude() != null &&
                            !"".equals(request.getLatitude().trim()) &&
                            request.getLongitude() != null &&
                            !"".equals(request.getLongitude().trim()))
                            address = com.dranetro.common.utils.LocationUtils.getAddress(this.context,
                                new LatLng(Double.valueOf(request.getLatitude()),
                                    Double.valueOf(request.getLongitude())),
                                0,
                                this.useFallbackLookup);

                    } catch (Exception ex) {
                        //An exception has occurred. Print it for debugging.
                        ex.printStackTrace();
                    }

                    //If an address is returned, check if postal code is needed and returned.
                    if (address != null)
                        //Update the postal code.
                        request.setZip(address.getPostalCode());
                } //else if

            } //if

        } //if

    } //fillMissingLocation()

    /**
     * Assigns job details to the instance of SearchResultsResponse that is passed in as a parameter.
     *
     * @param searchInput the search request instance.
     * @param httpResponse the http response from vos.
     * @param searchResults the search result instance to communicate the results back.
     */
    private static void deliverJobDetails(final com.dranetro.gsimobilewslib.services.requests.JobSearchRequest searchInput,
                                          com.dranetro.gsimobilewslib.services.responses.HttpResponse httpResponse,
                                          com.dranetro.common.service.SearchResultsResponse searchResults) {

        // searchResults must be non-null. A null response or a null or blank body yields an empty
        // list. So does a body containing "unauthorized access" in any letter case, or a 401 code.
        if (httpResponse == null ||
            httpResponse.getResponseData() == null ||
            "".equals(httpResponse.getResponseData().trim())) {
            //The http response has no data. Treat it as a normal response with empty results.
            searchResults.setSearchResults(new ArrayList<>());

        } else if (httpResponse.getResponseData().toLowerCase().contains("unauthorized access") ||
            httpResponse.getResponseCode() == 401) {
            //The http response has indicated unauthorized access. Treat it as a response from an
            // erroneous call.
            searchResults.setSearchResults(new ArrayList<>());

        } else {
            //The response has non empty data. Wrap it in a Gson Mapper and then extract the json
            // content in a JobDetailHtml object.
            com.dranetro.gsimobilewslib.services.mapping.GsonMapper mapper = new com.dranetro.gsimobilewslib.services.mapping.GsonMapper();

            //Map the response data to a JobDetailHtml instance. This instance will be fed into the
            // SearchResultsResponse object parameter.
            if(DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("JobSearchCenter", "response:" + httpResponse.getResponseData());
            }
            // If the body maps to null, setSearchResults is never called and searchResults is left
            // untouched.
            JobDetailHtml detailHtml = mapper.fromJson(httpResponse.getResponseData(),
                JobDetailHtml.class);

            // searchInput must be non-null from here on, and doInBackground only calls with a
            // non-null request.
            if (detailHtml != null) {
                //Re-map the following parameters of searchInput into the JobDetailHtml object so
                //they are cached in a single table.
                detailHtml.setSource(searchInput.getSource());

                detailHtml.setJobId(searchInput.getJobId());
                detailHtml.setPostDate(searchInput.getPostDate());
                detailHtml.setDisplayId(searchInput.getDisplayId());
                detailHtml.setJobTitle(searchInput.getJobTitle());

                detailHtml.setEmployer(searchInput.getEmployer());
                detailHtml.setCity(searchInput.getCity());
                detailHtml.setState(searchInput.getState());
                detailHtml.setZip(searchInput.getZip());

                detailHtml.setLatitude(searchInput.getLatitude());
                detailHtml.setLongitude(searchInput.getLongitude());

                detailHtml.setMinSalary(searchInput.getMinimumSalary());
                detailHtml.setMaxSalary(searchInput.getMaxSalary());
                detailHtml.setSalaryUnit(searchInput.getUnitDescription());

                detailHtml.setPositions(searchInput.getPositions());
                detailHtml.setOnetCode(searchInput.getOnetCode());
                detailHtml.setStatus(searchInput.getStatus());

                detailHtml.setKeywordRank(searchInput.getKeywordRelevance());
                detailHtml.setKeywords(searchInput.getKeywords());
                detailHtml.setAndOrExact(searchInput.getAndOrExact());

                //Create a one element ArrayList and add the JobHtmlDetail to it. This ArrayList is
                // assigned to the SearchResultsResponse.
                List<JobDetailHtml> results = new ArrayList<>();

                if(DebugConfig.getInstance().getDebugEnabled()) {
                    Log.d("JobSearchCenter", "detail:" + detailHtml.toString());
                }

                // The list never holds more than this one detail.
                results.add(detailHtml);

                //Assign the results back to the SearchResultsResponse object.
                searchResults.setSearchResults(results);
            }
        } //else

    } //deliverJobDetails()

    /**
     * Web service job search implementation.
     *
     * @param searchInput Web service job search request instance.
     *
     * @return SearchResultsResponse.
     */
    private static com.dranetro.common.service.SearchResultsResponse searchJobDetails(com.dranetro.gsimobilewslib.services.requests.JobSearchRequest searchInput) {
        // Always returns a non-null result carrying the request and raw response, whether or not a
        // detail was parsed.
        com.dranetro.common.service.SearchResultsResponse results = new com.dranetro.common.service.SearchResultsResponse();
        com.dranetro.gsimobilewslib.services.responses.HttpResponse response =
            HttpRequestManager.getSecure(searchInput, false);

        //Feed this response to the SearchResultsResponse instance so it can be used by other methods
        // and logic to extract the search results.
        results.setSearchRequest(searchInput);
        results.setHttpResponse(response);

        if(DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("JobSearchManager", "searchVosForJobDetails request:" + (searchInput != null ? searchInput.toString() : "null"));
            Log.d("JobSearchManager", "searchVosForJobDetails request:" + (results != null ? results.toString() : ""));
        }
        // This must run before the flag copy below, because it is what fills the list the flag is
        // copied into.
        deliverJobDetails(searchInput, response, results);

        //Copy the featured flag of the request to the first result as its suppressed flag.
        if (results != null &&
                results.getSearchResults() != null &&
                results.getSearchResults().size() > 0 &&
                searchInput != null) {
                // Index 0 is the only entry, since deliverJobDetails adds at most one detail.
                results.getSearchResults().get(0).setSuppressed(searchInput.getFeatured());
        }

        return results;
    } //searchJobDetails()

    /**
    * Background task for executing job details.
    *
    * @param params Requires JobSearchRequest instance.
    *
    * @return SearchResultsResponse instance if successful; an empty instance if an error occurred;
    * null if no request is given.
    */
    @Override
    protected com.dranetro.common.service.SearchResultsResponse doInBackground(com.dranetro.gsimobilewslib.services.requests.JobSearchRequest... params) {
        com.dranetro.common.service.SearchResultsResponse results = null;

        //Try to make the web service call and return the result.
        try {
            // Only the first request is used, and a null or missing one makes the task return
            // null.
            if (params != null && params.length > 0 &&
                params[0] != null) {
                //Grab the request param and fill any missing location parameters.
                this.fillMissingLocation(params[0]);

                // Location filling must come first. It writes latitude, longitude and postal code
                // into the request, and deliverJobDetails copies those request fields into the
                // detail.
                results = searchJobDetails(params[0]);
            }

        } catch (Exception ex) {
            // Any exception from location filling, the HTTP call or parsing yields a fresh
            // SearchResultsResponse rather than null.
            ex.printStackTrace();

            //We have an error fetching data. Return an empty result.
            results = new com.dranetro.common.service.SearchResultsResponse();

            //Fill the error into a new http response and push it to the result.
            com.dranetro.gsimobilewslib.services.responses.HttpResponse response = new com.dranetro.gsimobilewslib.services.responses.HttpResponse();
            ErrorHandler.fillError(response, ex);
            results.setHttpResponse(response);
        }

        return results;

    } //doInBackground()
} //VosJobDetailsTask{}
