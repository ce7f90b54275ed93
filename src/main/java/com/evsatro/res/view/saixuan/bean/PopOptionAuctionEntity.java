package com.evsatro.res.view.saixuan.bean;

/**
 * One option of a filter property: the key sent to the server, the value shown, and whether it is picked.
 */
public class PopOptionAuctionEntity {
    private long id;
    private String key;
    private Object value;
    private boolean select;

    public long getId() {
        return id;
    }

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
