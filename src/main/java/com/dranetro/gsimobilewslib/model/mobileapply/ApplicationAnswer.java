/*
 * Pairs a question id with the items given for it. The array is stored and returned as passed,
 * without a copy, so a change made through getItems or by the caller's own reference shows up
 * here.
 */
package com.dranetro.gsimobilewslib.model.mobileapply;

import java.util.Arrays;

/**
 * The items answering one question, as submitted with an application.
 */
public class ApplicationAnswer {

  private int questionId = -1;

  private AnswerItem[] items = null;

  public ApplicationAnswer(int questionId, AnswerItem[] items) {
    this.questionId = questionId;
    this.items = items;
  }

  public int getQuestionId() {
    return questionId;
  }

  public AnswerItem[] getItems() {
    return items;
  }

  @Override
  public String toString() {
    // Arrays.toString prints "null" for a null array and prints each item through its own
    // toString.
    return this.getClass().getName() + "[questionId=" + questionId + ", items=" + Arrays.toString(items) + "]";
  }
}
