package com.evsatro.base.common;

/**
 * A category goods can be published in.
 */
public class PublishCategoriesBean {

    private long id;
    private long goodsCatalogueId;
    private String name;

    public long getId() {
        return id;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public String getName() {
        return name;
    }
}
