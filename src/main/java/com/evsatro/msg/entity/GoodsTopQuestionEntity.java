/*
 * Serializable pair of a numeric question id and its question text, kept in plain fields with
 * getters and setters and no validation.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GoodsTopQuestionEntity implements Serializable {
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long questionId;
    private String question;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}

