package com.dranetro.common.form;

import com.dranetro.gsimobilewslib.model.mobileapply.QuestionSet;

public class QuestionItem extends NamedItem {

    // A flag indicating whether a question has a marker
    private boolean flagged = false;

    // The question set backing this item
    private QuestionSet questionSet = null;

    /**
     * Leaves the question set null; subclasses attach one afterwards through setQuestionSet.
     */
    public QuestionItem(String name) {
        setName(name);
    }

    public QuestionItem(String name, QuestionSet questionSet) {
        setName(name);
        this.questionSet = questionSet;
    }

    public QuestionSet getQuestionSet() {
        return questionSet;
    }

    /**
     * Replaces any set given earlier; null is accepted.
     */
    public void setQuestionSet(QuestionSet questionSet) {
        this.questionSet = questionSet;
    }

}
