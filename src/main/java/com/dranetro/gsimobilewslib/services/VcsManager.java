/*
 * Carries out the job application calls: application details, submitting an application, listing
 * and creating cover letters, marking an external application, listing resumes and fetching a
 * resume document. Each public method checks the request and its base HTTP request, calls
 * HttpRequestManager with a secure get, post or put, and passes the HttpResponse to a private
 * parser. It then attaches the raw response and the request to the result. Details and submit
 * results are mapped with GsonMapper. Cover letters, resume headers and the resume document are
 * read by hand with org.json, and a JSON error there leaves a partly filled result instead of
 * throwing. The submit body is built by hand from nested string builders.
 */
package com.dranetro.gsimobilewslib.services;

import android.util.Log;

import com.dranetro.gsimobilewslib.DebugConfig;
import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.model.mobileapply.AnswerItem;
import com.dranetro.gsimobilewslib.model.mobileapply.ApplicationAnswer;
import com.dranetro.gsimobilewslib.model.mobileapply.ApplyEligibility;
import com.dranetro.gsimobilewslib.model.mobileapply.NamedTemplate;
import com.dranetro.gsimobilewslib.services.mapping.GsonMapper;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationSourceRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplyForJobRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.EnabledOnlyRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.JobOrderIdRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.MessageTemplateRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.VosUserApplicationDetailRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationErrorResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationRequestResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.ApplicationResultResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.AttachmentResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.CoverLetterListResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.HeadersResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;
import com.dranetro.gsimobilewslib.util.HtmlUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VcsManager {

    /**
     * Gets job application details from the web service.
     *
     * @param request User application detail request object
     * @return Result from the http request and web service call
     */
    public static VosJobApplicationDetailResponse getJobApplicationDetails(
            VosUserApplicationDetailRequest request) {

        HttpResponse httpResult;
        VosJobApplicationDetailResponse searchResponse;
        // Both branches return directly, so the result is never null; an invalid request gives an
        // empty response without a network call.
        if (request != null && request.getBaseHttpRequest() != null) {
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VCSManager", "getJobApplicationDetails - request:"
                        + request.toString());
            }

            // Uses a secure get; the response body is handed to the Gson-based detail parser.
            httpResult = HttpRequestManager.getSecure(request, false);
            searchResponse = parseJobApplicationDetail(httpResult);

            if (searchResponse == null) {
                searchResponse = new VosJobApplicationDetailResponse();
            }
            // Attached even for a blank body, so callers can read the status when no detail could
            // be mapped.
            searchResponse.setHttpResponse(httpResult);
            searchResponse.setSearchRequest(request);

            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VCSManager", "getJobApplicationDetails - response:"
                        + (searchResponse != null ? searchResponse.toString() : ""));
            }
            return searchResponse;
        } else {
            return new VosJobApplicationDetailResponse();
        }
    }
    /* GetJobApplicationDetails */

    public static ApplicationErrorResponse submitVosSourceApplication(ApplyForJobRequest applyForJobRequest) {

        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VCSManager", "submitVosSourceApplication - request:"
                    + (applyForJobRequest != null ? applyForJobRequest.toString() : ""));
        }

        HttpResponse httpResult;
        ApplicationErrorResponse applicationErrorResponse;
        if (applyForJobRequest != null && applyForJobRequest.getBaseHttpRequest() != null) {

            // The body comes from buildApplicationJson rather than the request's toJson, so only
            // the fields written there are posted.
            String data = buildApplicationJson(applyForJobRequest);

            httpResult = HttpRequestManager.post(applyForJobRequest, data, false);
            applicationErrorResponse = parseSubmitResponse(httpResult);
            if (applicationErrorResponse == null) {
                applicationErrorResponse = new ApplicationErrorResponse();
            }
            applicationErrorResponse.setHttpResponse(httpResult);
            applicationErrorResponse.setRequest(applyForJobRequest);

            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VCSManager", "submitVosSourceApplication - response:"
                        + (httpResult != null ? httpResult.toString() : ""));
            }

            return applicationErrorResponse;
        }

        // Unlike the other public methods here, a missing request or base HTTP request yields null
        // rather than an empty response.
        return null;
    }
    /* End SubmitVosSourceApplication */

    /**
     * Submits a request to the web service to get cover letters.
     *
     * @param request Cover letter request
     * @return Result of the http request and web service call
     * */
    public static CoverLetterListResponse getCoverLetters(EnabledOnlyRequest request) {
        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VCSManager", "getCoverLetters - request:"
                    + (request != null ? request.toString() : ""));
        }

        HttpResponse httpResult;
        CoverLetterListResponse coverLetterListResponse;
        // When the request is missing, an empty CoverLetterListResponse is returned and no call is
        // made.
        if (request != null && request.getBaseHttpRequest() != null) {

            httpResult = HttpRequestManager.getSecure(request, false);

            // Passing false means the body is parsed as received, without HTML stripping.
            coverLetterListResponse = parseCoverLetters(httpResult, false);
            if (coverLetterListResponse == null) {
                coverLetterListResponse = new CoverLetterListResponse();
            }
            coverLetterListResponse.setHttpResponse(httpResult);
            coverLetterListResponse.setRequest(request);
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VCSManager", "getCoverLetters - response:"
                        + (coverLetterListResponse != null ? coverLetterListResponse.toString() : ""));
            }
        } else {
            coverLetterListResponse = new CoverLetterListResponse();
        }

        return coverLetterListResponse;
    }
    /* GetCoverLetters */

    private static CoverLetterListResponse parseCoverLetters(HttpResponse httpResult, boolean strip) {

        CoverLetterListResponse coverLetterListResponse;
        if (httpResult != null && httpResult.getResponseData() != null
                && !"".equals(httpResult.getResponseData().trim())) {
            // The list is set on the response even if parsing fails midway, so a non-blank body
            // always yields a non-null list.
            coverLetterListResponse = new CoverLetterListResponse();

            ArrayList<NamedTemplate> named_templates = new ArrayList<NamedTemplate>();
            String jsonString;

            if (httpResult != null && httpResult.getResponseData() != null &&
                    !httpResult.getResponseData().equalsIgnoreCase("")) {
                // Optionally strip HTML from the response before parsing it
                if (strip) {
                    jsonString = HtmlUtils.stripHtml(httpResult.getResponseData(), true);
                } else {
                    jsonString = httpResult.getResponseData();
                }
                try {
                    // The body must be a top-level JSON array; an object or other text throws
                    // JSONException, which is caught below and leaves the list empty.
                    JSONArray rootResponse = new JSONArray(jsonString);
                    if (rootResponse != null && rootResponse.length() > 0) {
                        for (int i = 0; i < rootResponse.length(); i++) {
                            if (rootResponse.get(i) != null) {
                                // Each element needs the name, id and body keys; a missing key or
                                // a wrong type throws JSONException and ends the loop.
                                JSONObject info = (JSONObject) rootResponse.get(i);
                                NamedTemplate item = new NamedTemplate();
                                item.setName(info.getString(NamedTemplate.nameKey));
                                item.setId(info.getInt(NamedTemplate.idKey));
                                item.setBody(info.getString(NamedTemplate.bodyKey));
                                named_templates.add(item);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // The exception only stops parsing, and templates added before the failure are
                    // kept; for example, if the third element lacks an id, the first two remain in
                    // the list.
                    e.printStackTrace();
                }
            }
            coverLetterListResponse.setCoverLetters(named_templates);

        } else {
            coverLetterListResponse = new CoverLetterListResponse();
        }
        return coverLetterListResponse;
    }

    /**
     * No body parsing takes place: the result only carries the raw HTTP response of the post and
     * the request.
     */
    public static ApplicationResultResponse createCoverLetter(MessageTemplateRequest request) {
        ApplicationResultResponse applicationErrorResponse;
        if (request != null && request.getBaseHttpRequest() != null) {
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VosCSManager", "createCoverLetter - request:"
                        + (request != null ? request.toString() : ""));
            }

            applicationErrorResponse = new ApplicationResultResponse();
            applicationErrorResponse.setHttpResponse(HttpRequestManager.post(request,
                    request.toJson(), false));
            applicationErrorResponse.setRequest(request);
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("", "createCoverLetter - response:"
                        + (applicationErrorResponse != null ? applicationErrorResponse.toString()
                        : ""));
            }
        } else {
            applicationErrorResponse = new ApplicationResultResponse();
        }

        return applicationErrorResponse;
    }
    /* End createCoverLetter */

    public static ApplicationRequestResponse externalMarkToApply(ApplicationSourceRequest request) {
        HttpResponse httpResult;
        ApplicationRequestResponse applicationRequestResponse;
        if (request != null && request.getBaseHttpRequest() != null) {
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VCSManager", "externalMarkToApply - request:"
                        + (request != null ? request.toString() : ""));
            }

            // Sends a put with no separately built body and stores the raw response without
            // parsing it.
            httpResult = HttpRequestManager.put(request);
            applicationRequestResponse = new ApplicationRequestResponse();
            applicationRequestResponse.setHttpResponse(httpResult);
            applicationRequestResponse.setRequest(request);

            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VCSManager", "externalMarkToApply - response:"
                        + (applicationRequestResponse != null ? applicationRequestResponse.toString() : ""));
            }
        } else {
            applicationRequestResponse = new ApplicationRequestResponse();
        }

        return applicationRequestResponse;
    }
    /* End ExternalMarkToApply */

    public static HeadersResponse getUserResumes(JobOrderIdRequest searchRequest) {
        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VosCSManager", "getUserResumes - request:" + (searchRequest != null ?
                    searchRequest.toString() : ""));
        }

        HeadersResponse userResumeResponse;
        HttpResponse httpResult;
        if (searchRequest != null && searchRequest.getBaseHttpRequest() != null) {

            httpResult = HttpRequestManager.getSecure(searchRequest, false);
            // A blank body still gives a HeadersResponse with an empty list, so the null check
            // only covers a parser that returns null.
            userResumeResponse = parseUserResumes(httpResult);
            if (userResumeResponse == null) {
                userResumeResponse = new HeadersResponse();
            }
            userResumeResponse.setHttpResponse(httpResult);
            userResumeResponse.setRequest(searchRequest);

            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("", "getUserResumes - response:" + (userResumeResponse != null ? userResumeResponse.toString()
                        : ""));
            }

        } else {
            userResumeResponse = new HeadersResponse();
        }

        return userResumeResponse;
    }
    /* End GetUserResumes */


    private static HeadersResponse parseUserResumes(HttpResponse httpResult) {
        HeadersResponse headersResponse;
        if (httpResult != null && httpResult.getResponseData() != null &&
                !"".equals(httpResult.getResponseData().trim())) {
            ArrayList<ApplyEligibility> eligibilities = new ArrayList<ApplyEligibility>();

            try {
                // Expects a JSON array of resume entries, each turned into an ApplyEligibility.
                JSONArray rootResponse = new JSONArray(httpResult.getResponseData());

                if (rootResponse != null && rootResponse.length() > 0) {
                    for (int i = 0; i < rootResponse.length(); i++) {
                        if (rootResponse.get(i) != null) {
                            ApplyEligibility applyEligibility = new ApplyEligibility();
                            JSONObject resumeObject = (JSONObject) rootResponse.get(i);
                            // Id, can-use flag, name and reason are all required; a missing key
                            // throws JSONException, so later entries are dropped while earlier
                            // ones stay in the list.
                            applyEligibility.setId(resumeObject.getInt(ApplyEligibility.idKey));
                            applyEligibility.setCanUse(resumeObject.getBoolean(ApplyEligibility.canUseKey));
                            applyEligibility.setName(resumeObject.getString(ApplyEligibility.nameKey));
                            applyEligibility.setCanNotUseReason(resumeObject.getString(
                                    ApplyEligibility.canNotUseReasonKey));
                            eligibilities.add(applyEligibility);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            headersResponse = new HeadersResponse();
            headersResponse.setHeaders(eligibilities);

        } else {
            headersResponse = new HeadersResponse();
            // A blank body sets an empty list rather than leaving the headers unset, so this
            // parser never returns null headers.
            headersResponse.setHeaders(new ArrayList<ApplyEligibility>());
        }
        return headersResponse;
    }

    public static AttachmentResponse getResumeDocument(ApplicationIdRequest searchRequest) {
        if (DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VosCSManager", "getResumeDocument - request:"
                    + (searchRequest != null ? searchRequest.toString() : ""));
        }

        AttachmentResponse attachmentResponse;
        HttpResponse httpResult;
        if (searchRequest != null && searchRequest.getBaseHttpRequest() != null) {
            // Fetches the document with a secure get; the body is expected to be one JSON object,
            // not an array.
            httpResult = HttpRequestManager.getSecure(searchRequest, false);
            attachmentResponse = parseResumeDocument(httpResult);
            if (attachmentResponse == null) {
                attachmentResponse = new AttachmentResponse();
            }
            attachmentResponse.setHttpResponse(httpResult);
            attachmentResponse.setRequest(searchRequest);
            if (DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("", "getResumeDocument - response:"
                        + (attachmentResponse != null ? attachmentResponse.toString() : ""));
            }
        } else {
            attachmentResponse = new AttachmentResponse();
        }
        return attachmentResponse;
    }
    /* End GetResumeDocument */

    private static String buildItemsJson(AnswerItem[] items) {
        // Builds a JSON array of answer items; a null or empty array gives "[]".
        StringBuilder resultBuilder = new StringBuilder();

        if (items != null && items.length > 0) {

            for (AnswerItem item : items) {
                StringBuilder sb = new StringBuilder();
                // A null item appends an empty string, so it is skipped without leaving a stray
                // separator.
                if (item != null) {
                    sb.append("{");
                    sb.append("\"ID\":" + item.getId() + ",");
                    // JSONObject.quote escapes the text and wraps it in double quotes; a null item
                    // text is sent as "".
                    sb.append("\"Item\":" + JSONObject.quote(item.getItem() != null ? item.getItem() : ""));
                    sb.append("},");
                }
                resultBuilder.append(sb.toString());
            }
        }

        // If there is an extra separator character at the end, need to remove it before embedding it
        String intermediate = resultBuilder.toString();
        String answerString = null;
        if (intermediate != null) {
            // Each object ends with a comma, so the last one is cut off; for example,
            // "{\"ID\":3,\"Item\":\"Yes\"}," becomes "{\"ID\":3,\"Item\":\"Yes\"}" and is returned
            // as "[{\"ID\":3,\"Item\":\"Yes\"}]".
            if (intermediate.contains(",") && intermediate.lastIndexOf(",") == intermediate.length() - 1) {
                answerString = intermediate.substring(0, intermediate.length() - 1);
            } else {
                answerString = intermediate;
            }
        }

        return ("[" + (answerString == null ? "" : answerString) + "]");
    }

    private static AttachmentResponse parseResumeDocument(HttpResponse httpResult) {
        AttachmentResponse attachmentResponse;
        // A blank body gives an empty AttachmentResponse without attempting to parse.
        if (httpResult != null && httpResult.getResponseData() != null &&
                !"".equals(httpResult.getResponseData().trim())) {
            attachmentResponse = new AttachmentResponse();
            try {
                JSONObject rootObject = new JSONObject(httpResult.getResponseData());
                if (rootObject != null) {
                    // The fields are read in order id, name, extension, data; if one key is
                    // missing, the fields read before it stay set and the later ones remain unset.
                    attachmentResponse.setId(rootObject.getInt(AttachmentResponse.ID_KEY));
                    attachmentResponse.setName(rootObject.getString(AttachmentResponse.NAME_KEY));
                    attachmentResponse.setFileExtension(rootObject.getString(AttachmentResponse.FILE_EXTENSION_KEY));
                    attachmentResponse.setData(rootObject.getString(AttachmentResponse.DATA_KEY));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            attachmentResponse = new AttachmentResponse();
        }
        return attachmentResponse;
    }
    /* ParseResumeDocument */

    private static String buildApplicationJson(ApplyForJobRequest applyForJobRequest) {
        // The caller has already checked that the request is non-null; the ids are appended as raw
        // numbers and only the strings are quoted.
        StringBuilder jsonBuilder = new StringBuilder();

        jsonBuilder.append("{");
        jsonBuilder.append("\"ApplyOptionID\":" + applyForJobRequest.getApplyOptionId() + ",");
        jsonBuilder.append("\"Answers\":[");
        if (applyForJobRequest.getAnswers() != null && applyForJobRequest.getAnswers().length > 0) {
            StringBuilder sb = new StringBuilder();

            for (ApplicationAnswer answer : applyForJobRequest.getAnswers()) {

                // An answer that is null or has no items is left out of the Answers array
                // completely, not sent with an empty item list.
                if (answer != null && answer.getItems() != null && answer.getItems().length > 0) {
                    sb.append("{");
                    sb.append("\"QuestionID\":" + answer.getQuestionId() + ",");
                    sb.append("\"Items\":" + buildItemsJson(answer.getItems()));
                    sb.append("},");
                }
            }
            String intermediate = sb.toString();
            if (intermediate != null) {
                // Removes the trailing comma after the last answer object, as in buildItemsJson;
                // with no usable answers this yields "\"Answers\":[]".
                if (intermediate.contains(",") && intermediate.lastIndexOf(",") == intermediate.length() - 1) {
                    jsonBuilder.append(intermediate.substring(0, intermediate.length() - 1));
                } else {
                    jsonBuilder.append(intermediate);
                }
            }
        }

        jsonBuilder.append("],");

        jsonBuilder.append("\"ResumeID\":"
                + applyForJobRequest.getResumeId() + ",");

        jsonBuilder.append("\"CoverLetterID\":"
                + applyForJobRequest.getCoverLetterId() + ",");

        // A null email is sent as the empty JSON string "", so the key is always present.
        jsonBuilder.append("\"UserEmailAddress\":"
                + JSONObject.quote(applyForJobRequest.getUserEmailAddress() != null
                ? applyForJobRequest.getUserEmailAddress() : ""));

        // DebugData is added only when it is non-blank, and it carries its own leading comma
        // because it follows the email field; e.g.
        // {"ApplyOptionID":2,"Answers":[],"ResumeID":7,"CoverLetterID":0,"UserEmailAddress":"","DebugData":"x"}.
        if (applyForJobRequest.getDebugData() != null
                && !"".equals(applyForJobRequest.getDebugData().trim())) {
            jsonBuilder.append(",\"DebugData\":"
                    + JSONObject.quote(applyForJobRequest.getDebugData()));
        }

        jsonBuilder.append("}");

        return jsonBuilder.toString();
    }
    /* End BuildApplicationJson method */

    private static VosJobApplicationDetailResponse parseJobApplicationDetail(HttpResponse httpResult) {
        VosJobApplicationDetailResponse detailResponse;

        // A blank body skips the mapper and returns an empty detail response; a non-blank body is
        // mapped by GsonMapper as-is.
        if (httpResult != null && httpResult.getResponseData() != null
                && !"".equals(httpResult.getResponseData().trim())) {
            GsonMapper gsonMapper = new GsonMapper();
            detailResponse = gsonMapper.fromJson(httpResult.getResponseData(), VosJobApplicationDetailResponse.class);
        } else {
            detailResponse = new VosJobApplicationDetailResponse();
        }
        return detailResponse;
    }
    /* End ParseJobApplicationDetail */

    private static ApplicationErrorResponse parseSubmitResponse(HttpResponse httpResult) {
        ApplicationErrorResponse submitResponse;

        // Same blank-body rule as the other Gson parsers; the result is then filled with the HTTP
        // response and the request by the caller.
        if (httpResult != null && httpResult.getResponseData() != null
                && !"".equals(httpResult.getResponseData().trim())) {
            GsonMapper mapper = new GsonMapper();
            submitResponse = mapper.fromJson(httpResult.getResponseData(), ApplicationErrorResponse.class);
        } else {
            submitResponse = new ApplicationErrorResponse();
        }

        return submitResponse;
    }
    /* End ParseSubmitResponse */

}
/* End VcsManager class */
