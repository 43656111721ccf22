/*
 * Holds an answer in one of two shapes. The six-argument form records what the user entered for a
 * question and whether it was answered, validated and required. The two-argument form is a bare
 * item, text and id, of a submitted answer. getItem and getId read the same fields as getAnswer
 * and getAnswerId, so one object can serve both roles; only the constructors set fields.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

/**
 * An answer collected for one question, or one item of a submitted answer (its text and id).
 */
public class AnswerItem {

  /** Answer text, sent as the item */
  private String answer = null;

  /**
   * Stays -1 when the two-argument constructor is used, since that form has no question.
   */
  private int questionId = -1;

  /** Id of the chosen answer, sent as the item id */
  private int answerId = -1;

  private boolean validated = false;

  private boolean answered = false;

  private boolean required = false;

  /**
   * An answer that was not given or did not pass validation.
   */
  public AnswerItem(String answer, int questionId, int answerId, boolean required) {
    // Chains to the full constructor with validated and answered both false, so such an item
    // always reports isAnswered() false, whatever text it holds.
    this(answer, questionId, answerId, false, false, required);
  }

  public AnswerItem(String answer, int questionId, int answerId, boolean validated, boolean answered,
      boolean required) {
    this.answer = answer;
    this.questionId = questionId;
    this.answerId = answerId;
    this.validated = validated;
    this.answered = answered;
    this.required = required;
  }

  /**
   * An item of a submitted answer.
   */
  public AnswerItem(String item, int id) {
    // validated, answered and required keep false, and questionId keeps -1.
    this.answer = item;
    this.answerId = id;
  }

  public String getAnswer() {
    return answer;
  }

  public int getAnswerId() {
    return answerId;
  }

  public int getQuestionId() {
    return questionId;
  }

  public boolean isValidated() {
    return validated;
  }

  public boolean isAnswered() {
    return answered;
  }

  public boolean isRequired() {
    return required;
  }

  /** Same value as getAnswerId */
  public int getId() {
    return answerId;
  }

  /** Same value as getAnswer */
  public String getItem() {
    return answer;
  }

  @Override
  public String toString() {
    return this.getClass().getName() + "[answer=" + answer +
        ", questionId=" + questionId +
        ", answerId=" + answerId +
        ", validated=" + validated +
        ", answered=" + answered +
        ", required=" + required + "]";
  }
}
