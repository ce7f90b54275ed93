package com.evsatro.base.common;

/**
 * A goods category a feedback can be about.
 */
public class GoodsCategoriesBean {

    private long catalogueId;
    private String catalogueName;

    public long getCatalogueId() {
        return catalogueId;
    }

    public String getCatalogueName() {
        return catalogueName;
    }
}
