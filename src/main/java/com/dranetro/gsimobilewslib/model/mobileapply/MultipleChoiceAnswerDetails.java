/*
 * Holds one choice of a multiple-choice question as Gson reads it: the id that identifies the
 * choice and the text shown for it. id stays 0 and item stays null when their keys are missing.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a multiple-choice question.
 */
public class MultipleChoiceAnswerDetails implements Serializable {

  private static final long serialVersionUID = 2722402246119571769L;

  @SerializedName("ID")
  private int id = 0;

  @SerializedName("Item")
  private String item = null;

  public int getId() {
    return id;
  }

  public String getItem() {
    return item;
  }

  @Override
  public String toString() {
    return this.getClass().getName() + "[id=" + id + ", item=" + item + "]";
  }
}
