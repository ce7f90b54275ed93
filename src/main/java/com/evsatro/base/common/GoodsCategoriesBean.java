package com.evsatro.base.common;

/**
 * A goods category a feedback can be about.
 */
public class GoodsCategoriesBean {

    private int catalogueId;
    private String catalogueName;

    public int getCatalogueId() {
        return catalogueId;
    }

    public String getCatalogueName() {
        return catalogueName;
    }
}
