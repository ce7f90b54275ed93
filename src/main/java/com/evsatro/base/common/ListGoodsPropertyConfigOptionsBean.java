/*
 * Holds one property and its list of Option values. The thereIsOne flag and the options list can
 * be replaced, while the name, mapping field and type stay read-only.
 */
package com.evsatro.base.common;

import java.util.List;

/**
 * A single-choice property of a game's goods list (goodsFieldType SINGLE, ...) and its options.
 */
public class ListGoodsPropertyConfigOptionsBean {

    private String propertyName;
    private String mappingField;
    private String goodsFieldType;
    private boolean thereIsOne;
    private List<Option> options;

    public String getPropertyName() {
        return propertyName;
    }

    public String getMappingField() {
        return mappingField;
    }

    public String getGoodsFieldType() {
        return goodsFieldType;
    }

    public boolean isThereIsOne() {
        return thereIsOne;
    }

    public void setThereIsOne(boolean thereIsOne) {
        this.thereIsOne = thereIsOne;
    }

    public List<Option> getOptions() {
        return options;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getOptions.
     */
    public void setOptions(List<Option> options) {
        this.options = options;
    }
}
