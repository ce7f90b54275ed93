package com.evsatro.goods.ui.fragment.details;

/**
 * One row of the asset table: a property name and its value.
 */
public class DetailsAssetBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
