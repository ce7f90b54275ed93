/*
 * Holds a category's id, its catalogue id and its name as read-only values; unset ints read as 0.
 */
package com.evsatro.base.common;

/**
 * A category goods can be published in.
 */
public class PublishCategoriesBean {

    private int id;
    private int goodsCatalogueId;
    private String name;

    public int getId() {
        return id;
    }

    public int getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public String getName() {
        return name;
    }
}
