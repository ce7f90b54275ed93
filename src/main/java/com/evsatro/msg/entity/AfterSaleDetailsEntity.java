/*
 * Carries a single string through a getter and setter; the field stays null until
 * setCommitedEvaluation is called.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class AfterSaleDetailsEntity implements Serializable {
    private String commitedEvaluation;

    public String getCommitedEvaluation() {
        return commitedEvaluation;
    }

    public void setCommitedEvaluation(String commitedEvaluation) {
        this.commitedEvaluation = commitedEvaluation;
    }
}

