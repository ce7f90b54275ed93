/*
 * A mutable id and name pair; an unset id reads 0 and an unset name reads null.
 */
package com.evsatro.goods.entity;

/**
 * A game category of the game pickers.
 */
public class GoodsClassifyEntity {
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
