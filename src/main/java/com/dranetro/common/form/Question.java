/*
 * Question item built from a name and a question set, both stored through QuestionItem.
 */
package com.dranetro.common.form;

import com.dranetro.gsimobilewslib.model.mobileapply.QuestionSet;

public class Question extends QuestionItem {

    public Question(String name, QuestionSet questionSet) {
        super(name);
        setQuestionSet(questionSet);
    }

}
