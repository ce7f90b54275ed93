/*
 * Serializable pair of a numeric question id and a title string; the id is a primitive long, so it
 * reads as 0 when unset.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class HotProblemEntity implements Serializable {
    private long questionId;
    private String title;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

