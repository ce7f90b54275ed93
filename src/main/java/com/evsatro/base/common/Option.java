package com.evsatro.base.common;

/**
 * An option of a filter: its key, value, and whether it is picked.
 */
public class Option {

    private String key;
    private Object value;
    private boolean select;

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
