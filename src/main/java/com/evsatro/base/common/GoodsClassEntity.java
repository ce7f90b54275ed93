package com.evsatro.base.common;

/**
 * A goods class of an order list's tabs.
 */
public class GoodsClassEntity {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
