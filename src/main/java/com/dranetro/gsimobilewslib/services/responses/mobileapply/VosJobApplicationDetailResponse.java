/*
 * Models the details of one job application received as JSON: whether and how the user can apply
 * (URL, phone, fax, email, in-person address, allowed options), the mark-to-apply questions and
 * requirements, and related addresses and messages. Gson maps each annotated field to the JSON key
 * named in its SerializedName. The two request fields have no annotation; the caller attaches them
 * with setSearchRequest and setApplicationRequest so the response can be matched to the request
 * that produced it. The class is also Serializable, and neither request field is transient, so
 * Java serialization writes them together with the response data.
 */
package com.dranetro.gsimobilewslib.services.responses.mobileapply;

import com.dranetro.gsimobilewslib.model.mobileapply.AllowedApplyOptions;
import com.dranetro.gsimobilewslib.model.mobileapply.MarkToApplyRequirements;
import com.dranetro.gsimobilewslib.model.mobileapply.PoiAddress;
import com.dranetro.gsimobilewslib.model.mobileapply.QuestionSet;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationSourceRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.VosUserApplicationDetailRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response to an application detail request.
 */
public class VosJobApplicationDetailResponse extends BaseHttpResponse implements Serializable {

  /**
   * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
   * to read back with InvalidClassException.
   */
  private static final long serialVersionUID = 2722402246119571766L;

  /**
   * Shared constant string naming this response object; code that stores the object under this key
   * and code that reads it back must use the same value.
   */
  public static final String APP_EXTRA = "VOS_APP_RESPONSE_OBJ";

  /**
   * The SerializedName string is the JSON key, so renaming the Java field is harmless, but
   * changing the string stops that value from being mapped.
   */
  @SerializedName("ID")
  private int id = 0;

  @SerializedName( "Source")
  private String source = "";

  @SerializedName( "Suppressed")
  private boolean suppressed = false;

  /**
   * Starts false, and cantApplyReason starts empty, so an instance that was never filled reports
   * that the user cannot apply and gives no reason text.
   */
  @SerializedName( "CanApply")
  private boolean canApply = false;

  @SerializedName( "CantApplyReason")
  private String cantApplyReason = "";

  @SerializedName( "JobTitle")
  private String jobTitle = "";

  /**
   * The apply channels here start as empty strings rather than null, so callers can use isEmpty
   * directly unless a setter or the JSON has stored null.
   */
  @SerializedName( "ApplyUrl")
  private String applyUrl = "";

  @SerializedName( "ApplyPhoneNumber")
  private String applyPhoneNumber = "";
  @SerializedName( "ApplyFaxNumber")
  private String applyFaxNumber = "";
  @SerializedName( "ApplyEmailAddress")
  private String applyEmailAddress = "";
  /**
   * The three PoiAddress fields start null, unlike the string fields, so callers must null-check
   * them before reading an address.
   */
  @SerializedName( "ApplyInPersonAddress")
  private PoiAddress applyInPersonAddress = null;

  @SerializedName( "EmployerAddress")
  private PoiAddress employerAddress = null;
  @SerializedName( "OneStopAddress")
  private PoiAddress oneStopAddress = null;

  /**
   * Lists start null rather than empty, so callers must handle null apart from an empty list.
   */
  @SerializedName( "AllowedApplyOptions")
  private List<AllowedApplyOptions> applyOptions = null;

  /**
   * Question to users concerning mark to apply
   */
  @SerializedName( "QuestionIntro")
  private String questionIntro = "";

  @SerializedName( "QuestionSet")
  private List<QuestionSet> questionSet = null;

  /**
   * MOA Requirements
   */
  @SerializedName( "Requirements")
  private MarkToApplyRequirements requirements = null;

  /**
   * additionalInformation, userEmail and usCitizenMessage start null, unlike the earlier string
   * fields, which start empty.
   */
  @SerializedName( "AdditionalInformation")
  private String additionalInformation = null;
  /*
  * Logged on user's email address (optional)
  */
  @SerializedName( "UserEmail")
  private String userEmail = null;
  /**
   * JSON key MustBeUSCitizenMessage maps to usCitizenMessage, whose accessors are
   * getUSCitizenMessage and setUSCitizenMessage.
   */
  @SerializedName( "MustBeUSCitizenMessage")
  private String usCitizenMessage = null;
  /*
  * The detail request that produced this response
  */
  private VosUserApplicationDetailRequest searchRequest = null;
  /**
   * The application request paired with this response
   */
  private ApplicationSourceRequest applicationRequest = null;

  /**
   * Getters return the stored references directly, so a list or address taken from here and
   * changed by the caller changes this response too.
   */
  public String getAdditionalInformation() {
    return additionalInformation;
  }
  public ApplicationSourceRequest getApplicationRequest() {
    return applicationRequest;
  }
  public String getApplyEmailAddress() {
    return applyEmailAddress;
  }
  public String getApplyFaxNumber() {
    return applyFaxNumber;
  }
  public PoiAddress getApplyInPersonAddress() {
    return applyInPersonAddress;
  }
  public List<AllowedApplyOptions> getApplyOptions() {
    return applyOptions;
  }
  public String getApplyPhoneNumber() {
    return applyPhoneNumber;
  }
  public String getApplyUrl() {
    return applyUrl;
  }
  public boolean getCanApply() {
    return canApply;
  }
  public String getCantApplyReason() {
    return cantApplyReason;
  }
  public PoiAddress getEmployerAddress() {
    return employerAddress;
  }
  public int getId() {
    return id;
  }
  public String getJobTitle() {
    return jobTitle;
  }
  public PoiAddress getOneStopAddress() {
    return oneStopAddress;
  }

  public List<QuestionSet> getQuestionSet() {
    return questionSet;
  }
  public MarkToApplyRequirements getRequirements() {
    return requirements;
  }

  /**
   * Returns the detail request stored by setSearchRequest, or null if none was set; toString
   * prints it under the label "request".
   */
  public VosUserApplicationDetailRequest getSearchRequest() {
    return searchRequest;
  }

  public String getSource() {
    return source;
  }

  public boolean getSuppressed() {
    return suppressed;
  }

  public String getUSCitizenMessage() {
    return usCitizenMessage;
  }
  public String getUserEmail() {
    return userEmail;
  }
  /**
   * Returns questionIntro; the getter is spelled gettQuestionIntro and pairs with
   * setQuestionIntro.
   */
  public String gettQuestionIntro() {
    return questionIntro;
  }

  /**
   * Setters store the argument as given, with no null or format check, so passing null replaces an
   * empty-string default with null.
   */
  public void setAdditionalInformation(String additionalInformation) {
    this.additionalInformation = additionalInformation;
  }

  public void setApplicationRequest(ApplicationSourceRequest applicationRequest) {
    this.applicationRequest = applicationRequest;
  }

  public void setApplyEmailAddress(String applyEmailAddress) {
    this.applyEmailAddress = applyEmailAddress;
  }

  public void setApplyFaxNumber(String applyFaxNumber) {
    this.applyFaxNumber = applyFaxNumber;
  }

  public void setApplyInPersonAddress(PoiAddress applyInPersonAddress) {
    this.applyInPersonAddress = applyInPersonAddress;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up in this response.
   */
  public void setApplyOptions(List<AllowedApplyOptions> applyOptions) {
    this.applyOptions = applyOptions;
  }

  public void setApplyPhoneNumber(String applyPhoneNumber) {
    this.applyPhoneNumber = applyPhoneNumber;
  }

  public void setApplyUrl(String applyUrl) {
    this.applyUrl = applyUrl;
  }

  public void setCanApply(boolean canApply) {
    this.canApply = canApply;
  }

  public void setCantApplyReason(String cantApplyReason) {
    this.cantApplyReason = cantApplyReason;
  }

  public void setEmployerAddress(PoiAddress employerAddress) {
    this.employerAddress = employerAddress;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setJobTitle(String jobTitle) {
    this.jobTitle = jobTitle;
  }

  public void setOneStopAddress(PoiAddress oneStopAddress) {
    this.oneStopAddress = oneStopAddress;
  }

  public void setQuestionIntro(String val) {
    questionIntro = val;
  }
  public void setQuestionSet(List<QuestionSet> set) {
    questionSet = set;
  }
  public void setRequirements(MarkToApplyRequirements requirements) {
    this.requirements = requirements;
  }

  /**
   * The parameter is named detailRequest, but the value goes into searchRequest, which
   * getSearchRequest and toString read.
   */
  public void setSearchRequest(VosUserApplicationDetailRequest detailRequest) {
    searchRequest = detailRequest;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setSuppressed(boolean suppressed) {
    this.suppressed = suppressed;
  }

  public void setUSCitizenMessage(String usCitizenMessage) {
    this.usCitizenMessage = usCitizenMessage;
  }

  public void setUserEmail(String userEmail) {
    this.userEmail = userEmail;
  }

  /**
   * Prints the inherited fields first, then the apply flags, channels, addresses and question
   * data. id, source, usCitizenMessage and applicationRequest are not printed, and searchRequest
   * appears under the label "request".
   */
  @Override
  public String toString() {
    return this.getClass().getName() + "[baseHttpResponse=" + httpResponse +
        ", geoCoordinates=" + userLatLng +
        ", ksMessage=" + ksMessage +
        ", applicationKilled=" + applicationKilled +
        ", bSuppressed=" + suppressed +
        ", bCanApply=" + canApply +
        ", , cantApplyReason=" + cantApplyReason +
        ", jobTitle=" + jobTitle +
        ", applyUrl=" + applyUrl +
        ", applyPhoneNumber=" + applyPhoneNumber +
        ", applyFaxNumber=" + applyFaxNumber +
        ", applyEmailAddress=" + applyEmailAddress +
        ", applyInPersonAddress=" + applyInPersonAddress +
        ", employerAddress=" + employerAddress +
        ", oneStopAddress=" + oneStopAddress +
        ", options=" + applyOptions +
        ", questionIntro=" + questionIntro +
        ", set=" + questionSet +
        ", moaRequirements=" + requirements +
        ", additionalInformation=" + additionalInformation +
        ", userEmail=" + userEmail +
        ", request=" + searchRequest + "]";
  }
}
