/*
 * Carries a question id and an answer as strings. It has setters only, so nothing in the class
 * reads the values back.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * One answer of a submitted evaluation.
 */
public class EvaluateSubmitEntity implements Serializable {

    private String questionId;
    private String answer;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
