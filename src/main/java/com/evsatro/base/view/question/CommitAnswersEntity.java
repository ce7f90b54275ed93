/*
 * Carries one submitted questionnaire answer: a key, a single value and a list of selects. Each is
 * set and read through plain accessors with no checks, so any of them may be null.
 */
package com.evsatro.base.view.question;

import java.util.List;

/**
 * One answer of an order questionnaire as it is submitted.
 */
public class CommitAnswersEntity {

    private String key;
    private String value;
    private List<String> selects;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getSelects() {
        return selects;
    }

    public void setSelects(List<String> selects) {
        this.selects = selects;
    }
}
