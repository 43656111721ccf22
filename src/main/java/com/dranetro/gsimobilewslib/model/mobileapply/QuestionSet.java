/*
 * Holds one application question as Gson reads it: the text, whether an answer is required, the
 * response type code that decides how it is answered and, for multiple-choice questions, the array
 * of choices. Keys missing from the JSON leave 0, null and false.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One application question, an element of "QuestionSet". Response types: 1 numeric, 2 yes/no,
 * 3 text, 4 yes/no/maybe, 5 multiple choice, 6 date, 7 phone, 8 currency.
 */
public class QuestionSet implements Serializable {

  private static final long serialVersionUID = 2722402246119571768L;

  @SerializedName("ID")
  private int id = 0;

  @SerializedName("Question")
  private String question = null;

  @SerializedName("QuestionRequired")
  private boolean questionRequired = false;

  /**
   * Stays 0 when the key is missing, which matches none of the types 1 to 8.
   */
  @SerializedName("ResponseType")
  private int responseType = 0;

  /**
   * The choices of a multiple-choice question; null when the JSON has none.
   */
  @SerializedName("MultipleChoiceAnswers")
  private MultipleChoiceAnswerDetails[] multipleChoiceAnswers = null;

  public int getId() {
    return id;
  }

  public String getQuestion() {
    return question;
  }

  public boolean getQuestionRequired() {
    return questionRequired;
  }

  public int getResponseType() {
    return responseType;
  }

  /**
   * Returns the array Gson built, not a copy; it is null rather than empty when the key is
   * missing, so check for null before iterating.
   */
  public MultipleChoiceAnswerDetails[] getMultipleChoiceAnswers() {
    return multipleChoiceAnswers;
  }

  @Override
  public String toString() {
    // Arrays.toString prints each choice through its own toString, or "null" when there are no
    // choices.
    return this.getClass().getName() + "[" +
        "id=" + id +
        ", question=" + question +
        ", questionRequired=" + questionRequired +
        ", responseType=" + responseType +
        ", multipleChoiceAnswers=" + Arrays.toString(multipleChoiceAnswers) +
        "]";
  }
}
