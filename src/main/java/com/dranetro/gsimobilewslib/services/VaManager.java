/*
 * Sends configuration, feedback, login and logout requests and wraps each result in a response
 * object. Each public method first checks that its request and the request's base HTTP request are
 * present; if either is missing it returns an empty response and makes no network call. The
 * configuration, feedback and login paths post the request's JSON through HttpRequestManager,
 * while logout sends a delete. The configuration and login bodies are mapped with GsonMapper by a
 * private parse helper. Debug logging is switched on or off by the DebugConfig singleton.
 */
package com.dranetro.gsimobilewslib.services;

import android.util.Log;

import com.dranetro.gsimobilewslib.DebugConfig;
import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.services.mapping.GsonMapper;
import com.dranetro.gsimobilewslib.services.requests.DeviceRequest;
import com.dranetro.gsimobilewslib.services.requests.FeedbackRequest;
import com.dranetro.gsimobilewslib.services.requests.RegistrationRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;
import com.dranetro.gsimobilewslib.services.responses.ClientSettingsResponse;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.LoginResponse;
import com.dranetro.gsimobilewslib.util.JsonEscaper;

/**
 * Sends the configuration, feedback, login and logout requests
 * and parses their responses.
 */
public class VaManager {

    /**
     * Never returns null: a missing request, an empty body and a mapper result of null each end in
     * a new ClientSettingsResponse.
     */
    public static ClientSettingsResponse getConfigurationSettings(DeviceRequest deviceRequest) {

        // The log call runs only while DebugConfig reports debug enabled, so request strings are
        // not built otherwise.
        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VAManager", "getConfigurationSettings - request"
                    + (deviceRequest != null ? deviceRequest.toString() : ""));
        }

        HttpResponse httpResult;
        ClientSettingsResponse clientSettingsResponse;
        if (deviceRequest != null && deviceRequest.getBaseHttpRequest() != null) {
            httpResult = HttpRequestManager.post(deviceRequest,
                    deviceRequest.toJson(), false);

            // The parser gives back an empty object for a blank body, and the null check below
            // handles a mapper that yields null, so the setters that follow always have an object
            // to work on.
            clientSettingsResponse = parseConfigurationResponse(httpResult);
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VAManager", "getConfigurationSettings -- response object: "
                        + (clientSettingsResponse != null
                        ? clientSettingsResponse.toString() : ""));
            }

            if (clientSettingsResponse == null) {
                clientSettingsResponse = new ClientSettingsResponse();
            }
            // The raw HTTP result and the request are attached even when the body was blank, so
            // callers can still read the status of the call.
            clientSettingsResponse.setHttpResponse(httpResult);
            clientSettingsResponse.setRequest(deviceRequest);
        } else {
            clientSettingsResponse = new ClientSettingsResponse();
        }

        return clientSettingsResponse;
    }

    /**
     * A null, empty or whitespace-only body skips the mapper and yields an empty
     * ClientSettingsResponse; for example, a body of "  " trims to "" and takes the else branch.
     */
    private static ClientSettingsResponse parseConfigurationResponse(HttpResponse httpResult) {
        ClientSettingsResponse clientSettingsResponse;

        if (httpResult != null && httpResult.getResponseData() != null
                && !"".equals(httpResult.getResponseData().trim())) {

            GsonMapper mapper = new GsonMapper();
            clientSettingsResponse = mapper.fromJson(httpResult.getResponseData(),
                    ClientSettingsResponse.class);

        } else {
            clientSettingsResponse = new ClientSettingsResponse();
        }

        return clientSettingsResponse;
    }
    /* End GetConfigurationSettings method */

    /**
     * Submits a request to the web service to provide feedback
     * for the application.
     *
     * @param feedbackRequest Feedback request with data intended to be posted
     * @return Result from the http request and web service call
     */
    public static BaseHttpResponse provideFeedback(FeedbackRequest feedbackRequest) {

        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VAManager", "provideFeedback - request"
                    + (feedbackRequest != null ? feedbackRequest.toString() : ""));
        }

        // Created before the request check so the caller always gets an object; when the request
        // is missing, it is returned with no HTTP response attached.
        BaseHttpResponse response = new BaseHttpResponse();
        HttpResponse httpResponse;
        if (feedbackRequest != null && feedbackRequest.getBaseHttpRequest() != null) {
            httpResponse = HttpRequestManager.post(feedbackRequest, feedbackRequest.toJson(), false);
            // An empty HttpResponse stands in when the post gives back null, so the composed
            // message below can still be stored.
            if (httpResponse == null) {
                httpResponse = new HttpResponse();
            }


            // Escape message parts before packing them into the final message parameter
            // of the HttpRequest object.
            JsonEscaper the_JsonEscaper = new JsonEscaper();

            // StringBuilder as we add the escaped message parts to it.
            StringBuilder the_StringBuilder = new StringBuilder();

            // Read the emails first, and escape them.
            String the_String = feedbackRequest.getUserEmail();



            // A null or blank email adds nothing before the delimiter, so the stored message then
            // starts with "|" followed by the escaped comment.
            String the_EscapedEmails = "";

            if (the_String != null && !"".equals(the_String.trim())) {
                the_EscapedEmails = the_JsonEscaper.escape(the_String);
            }

            // Append the first part to the string builder.
            the_StringBuilder.append(the_EscapedEmails);

            // Append the delimiter.
            the_StringBuilder.append("|");

            // Append the message.
            the_String = feedbackRequest.getComment();

            String the_EscapedMessage = "";
            // Unlike the email, a whitespace-only comment is still escaped and kept; only a null
            // comment becomes empty.
            if (the_String != null) {
                the_EscapedMessage = the_JsonEscaper.escape(the_String);
            }
            the_StringBuilder.append(the_EscapedMessage);

            // Write the escaped message to the Http response.
            httpResponse.setResponseMessage(the_StringBuilder.toString());

            response.setHttpResponse(httpResponse);

            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VAManager", "provideFeedback - response"
                        + response.toString());
            }
        }
        return response;
    }
    /* End ProvideFeedback method */

    /**
     * Submits a request to the web service to log a user in to the application.
     *
     * @param registrationRequest Request object that has registration information to be posted
     * @return Result from the http request and web service call
     */
    public static LoginResponse loginToVos(RegistrationRequest registrationRequest) {

        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VAManager", "loginToVos - request"
                    + (registrationRequest != null ? registrationRequest.toString() : ""));
        }

        HttpResponse httpResult;
        LoginResponse loginResponse;
        if (registrationRequest != null && registrationRequest.getBaseHttpRequest() != null) {
            // The JSON is built once and used both for the debug log and as the posted body.
            String data = registrationRequest.toJson();
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VAManager", "loginToVos - data:" + (data != null ? data.toString(): ""));
            }

            httpResult = HttpRequestManager.post(registrationRequest, data, false);
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VAManager", "loginToVos -- response object: "
                        + (httpResult != null ? httpResult.toString() : ""));
            }

            // parseLoginResponse returns an empty LoginResponse for a blank body, so status is
            // forced to false only when the mapper itself yields null.
            loginResponse = parseLoginResponse(httpResult);
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VAManager", "loginToVos -- mLoginResponse object: "
                        + (loginResponse != null ? loginResponse.toString() : ""));
            }

            if (loginResponse == null) {
                loginResponse = new LoginResponse();
                loginResponse.setStatus(false);
            }
            loginResponse.setHttpResponse(httpResult);

            // Both user name and password must be non-null and non-blank after trimming for a
            // non-guest login; if either is missing or whitespace-only, the response is marked as
            // guest.
            if (registrationRequest.getUserName() != null
                    && registrationRequest.getPassword() != null &&
            !"".equals(registrationRequest.getUserName().trim()) &&
            !"".equals(registrationRequest.getPassword().trim()))
            {
                loginResponse.setGuest(false);
                StringBuilder sb = new StringBuilder();
                sb.append(registrationRequest.getUserName().trim());
                sb.append("|");
                sb.append(registrationRequest.getPassword().trim());
                loginResponse.setStatusText(sb.toString());
            } else {
                loginResponse.setGuest(true);
            }
            loginResponse.setHttpResponse(httpResult);
            loginResponse.setRequest(registrationRequest);
        } else {
            loginResponse = new LoginResponse();
        }
        return loginResponse;
    }
    /* End LoginToVos */

    public static LoginResponse logOutOfVos(RegistrationRequest registrationRequest) {

        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VAManager", "logOutOfVos - request"
                    + (registrationRequest != null ? registrationRequest.toString() : ""));
        }
        LoginResponse loginResponse;
        HttpResponse httpResponse;

        if (registrationRequest != null && registrationRequest.getBaseHttpRequest() != null) {

            loginResponse = new LoginResponse();

            // Logout sends a delete for the request and does not parse a body; the outcome is read
            // only from the response code.
            httpResponse = HttpRequestManager.delete(registrationRequest);
            // Logged out is set to true only for a 200 code; a null response or any other code
            // leaves the default value, and the response is still returned with the HTTP result
            // attached.
            if (httpResponse != null && httpResponse.getResponseCode() == 200) {
                loginResponse.setLoggedOut(true);
            }

            loginResponse.setHttpResponse(httpResponse);
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VAManager", "logOutOfVos - mVosLoginResponse"
                        + loginResponse.toString());
            }
        } else {
            loginResponse = new LoginResponse();
        }
        return loginResponse;
    }


    /**
     * Follows the same blank-body rule as the configuration parser: a null, empty or
     * whitespace-only body gives a new LoginResponse without calling the mapper.
     */
    private static LoginResponse parseLoginResponse(HttpResponse httpResult) {
        LoginResponse loginResponse;

        if (httpResult != null && httpResult.getResponseData() != null
                && !"".equals(httpResult.getResponseData().trim())) {
            GsonMapper mapper = new GsonMapper();
            loginResponse = mapper.fromJson(httpResult.getResponseData(), LoginResponse.class);

        } else {
            loginResponse = new LoginResponse();
        }

        return loginResponse;
    }

}
/* End VaManager */
