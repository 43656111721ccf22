/*
 * Holds the employer's hiring requirements text as Gson reads it from the Requirements object. The
 * text stays null when the key is missing, and the class is Serializable with a fixed
 * serialVersionUID.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The employer's hiring requirements, the "Requirements" object.
 */
public class MarkToApplyRequirements implements Serializable {

  private static final long serialVersionUID = 2722402246119571770L;

  @SerializedName("HiringRequirements")
  private String hiringRequirements = null;

  public String getHiringRequirements() {
    return hiringRequirements;
  }

  @Override
  public String toString() {
    return this.getClass().getName() + "[hiringRequirements=" + hiringRequirements + "]";
  }
}
