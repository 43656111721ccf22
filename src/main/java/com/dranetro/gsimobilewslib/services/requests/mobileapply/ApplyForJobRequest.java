/*
 * Request that submits a job application: the chosen apply option, the answers, the resume and
 * cover letter IDs and the user's email, each under the key named in its Gson annotation. A caller
 * fills it through the setters. recordId travels with the object for the caller's own use and is
 * not part of the JSON.
 */
package com.dranetro.gsimobilewslib.services.requests.mobileapply;

import com.dranetro.gsimobilewslib.model.mobileapply.ApplicationAnswer;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class ApplyForJobRequest extends BaseRequest
{
  @SerializedName("ApplyOptionID")
  private int applyOptionId;

  @SerializedName("Answers")
  private ApplicationAnswer[] answers;

  @SerializedName("ResumeID")
  private int resumeId;

  @SerializedName("CoverLetterID")
  private int coverLetterId;

  @SerializedName("UserEmailAddress")
  private String userEmailAddress;


  /**
   * transient, so Gson and Java serialization both skip it; it is read back only through
   * getRecordId.
   */
  private transient int recordId;

  /**
   * Default constructor
   */
  public ApplyForJobRequest()
  {
    this.applyOptionId = -1;
    // answers stays null until setAnswers is called; with Gson's default settings a null field is
    // left out of the JSON.
    this.answers = null;
    this.resumeId = -1;
    this.coverLetterId = -1;
    // The email starts as an empty string rather than null, so with Gson's defaults the
    // UserEmailAddress key is written even if it is never set.
    this.userEmailAddress = "";
    this.recordId = -1;
  }


  public int getRecordId()
  {
    return recordId;
  }

  public void setRecordId( int recordId )
  {
    this.recordId = recordId;
  }

  public void setUserEmailAddress( String userEmailAddress )
  {
    this.userEmailAddress = userEmailAddress;
  }

  public void setAnswers( ApplicationAnswer[] answers )
  {
    // Stores the caller's array itself, so later changes to that array show up in this request.
    this.answers = answers;
  }

  public int getApplyOptionId()
  {
    return applyOptionId;
  }

  public void setApplyOptionId( int applyOptionId )
  {
    this.applyOptionId = applyOptionId;
  }

  public void setResumeId( int resumeId )
  {
    this.resumeId = resumeId;
  }

  public ApplicationAnswer[] getAnswers()
  {
    return answers;
  }

  public int getResumeId()
  {
    return resumeId;
  }

  public void setCoverLetterId( int coverLetterId )
  {
    this.coverLetterId = coverLetterId;
  }

  public int getCoverLetterId()
  {
    return coverLetterId;
  }

  public String getUserEmailAddress()
  {
    return userEmailAddress;
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" +
            "BaseHttpRequest=" + baseHttpRequest + ", " +
            "aN=" + appName + ", " +
            "strDebugData=" + debugData + ", " +
            "strSid=" + sid + ", " +
            "strSiteCode=" + siteCode + ", " +
            "userLocation=" + userLatLng + ", " +
            "applyOptionID=" + applyOptionId + ", " +
            "answers=" + answers + ", " +
            "resumeID=" + resumeId + ", " +
            "coverLetterID=" + coverLetterId + ", " +
            "userEmailAddress=" + userEmailAddress + ", " +
            "id=" + recordId +
            "]";
  }
}
