/*
 * Pairs a label id with its question prompt text in a serializable bean whose id defaults to 0 and
 * prompt to null.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GoodsLabelEntity implements Serializable {
    private long id;
    /**
     * 问题提示
     */
    private String questionPrompt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQuestionPrompt() {
        return questionPrompt;
    }

    public void setQuestionPrompt(String questionPrompt) {
        this.questionPrompt = questionPrompt;
    }
}
