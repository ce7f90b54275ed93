/*
 * Holds one evaluation item: its context text, a sequence number, the write flag and two lists of
 * preset texts, one for high and one for low satisfaction.
 */
package com.evsatro.msg.entity;

import java.util.List;

public class EvaluateTheContentEntity {

    private String context;
    private List<String> highSatisfactionTexts;
    private List<String> lowSatisfactionTexts;
    private int seq;
    private boolean write;//是否输入View

    public List<String> getLowSatisfactionTexts() {
        return lowSatisfactionTexts;
    }

    /**
     * Both list setters keep the caller's list reference rather than a copy, so changes made to
     * that list afterwards show through the matching getter; an unset list reads null.
     */
    public void setLowSatisfactionTexts(List<String> lowSatisfactionTexts) {
        this.lowSatisfactionTexts = lowSatisfactionTexts;
    }

    public List<String> getHighSatisfactionTexts() {
        return highSatisfactionTexts;
    }

    public void setHighSatisfactionTexts(List<String> highSatisfactionTexts) {
        this.highSatisfactionTexts = highSatisfactionTexts;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public boolean isWrite() {
        return write;
    }

    public void setWrite(boolean write) {
        this.write = write;
    }

}
