/*
 * Holds one application method as Gson reads it from the options list: a numeric id, short and
 * long text, a disclaimer, and whether and when the user has already applied this way. The class
 * offers only getters, so its values come from the JSON alone, and keys missing from the JSON
 * leave the field defaults of 0, null and false.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One way of applying for a job (method id 1 to 9), an element of "AllowedApplyOptions".
 */
public class AllowedApplyOptions implements Serializable {

  /**
   * Fixed, so Java serialization doesn't compute a value from the class shape; changing it makes
   * instances serialized earlier unreadable.
   */
  private static final long serialVersionUID = 2722402246119571767L;

  @SerializedName("ID")
  private int id = 0;

  @SerializedName("MethodDescription")
  private String methodDescription = null;

  @SerializedName("LongDescription")
  private String longDescription = null;

  @SerializedName("DisclaimerMessage")
  private String disclaimerMessage = null;

  @SerializedName("AlreadyApplied")
  private boolean alreadyApplied = false;

  /**
   * Kept as the text the JSON sends; no date format is checked.
   */
  @SerializedName("AppliedDate")
  private String appliedDate = null;

  public int getId() {
    return id;
  }

  public String getMethodDescription() {
    return methodDescription;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public String getDisclaimerMessage() {
    return disclaimerMessage;
  }

  public boolean getAlreadyApplied() {
    return alreadyApplied;
  }

  public String getAppliedDate() {
    return appliedDate;
  }

  @Override
  public String toString() {
    return this.getClass().getName() + "[" +
        "id=" + id +
        ", methodDescription=" + methodDescription +
        ", longDescription=" + longDescription +
        ", disclaimerMessage=" + disclaimerMessage +
        ", alreadyApplied=" + alreadyApplied +
        ", appliedDate=" + appliedDate +
        "]";
  }
}
