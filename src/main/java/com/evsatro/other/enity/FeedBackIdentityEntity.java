/*
 * Serializable feedback option with an id and a name, plus a select flag; all three fields have
 * both getters and setters.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 意见反馈的身份或类型。
 */
public class FeedBackIdentityEntity implements Serializable {
    // id
    private int id;
    // 名称
    private String name;
    // 是否选中，本地状态
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object; other options in the same list keep their own flags.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
