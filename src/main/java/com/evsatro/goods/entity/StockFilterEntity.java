package com.evsatro.goods.entity;

/**
 * One time field of the stock filter and its sort state (0 none).
 */
public class StockFilterEntity {
    private String timeName;
    private int filterType;

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
}
