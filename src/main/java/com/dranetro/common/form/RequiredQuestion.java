/*
 * Question item that also carries a required flag, which stays false until setRequired changes it.
 */
package com.dranetro.common.form;

import com.dranetro.gsimobilewslib.model.mobileapply.QuestionSet;

public class RequiredQuestion extends QuestionItem {

    private boolean required = false;

    /**
     * Sets the name through the one-argument parent constructor, then attaches the question set.
     */
    public RequiredQuestion(String name, QuestionSet questionSet) {
        super(name);
        setQuestionSet(questionSet);
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isRequired() {
        return required;
    }
}
