/*
 * Holds one answer option's key and text, and a select flag, the only field a caller can change,
 * to mark the chosen option.
 */
package com.evsatro.base.common;

/**
 * An answer a question offers.
 */
public class AnswersEntity {

    private String key;
    private String item;
    private boolean select;

    public String getKey() {
        return key;
    }

    public String getItem() {
        return item;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
