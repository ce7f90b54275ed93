/*
 * Read-only holder for one options property: only options has a setter, and nothing in this class
 * assigns the other five fields, which are read through their getters.
 */
package com.evsatro.res.view.saixuan.bean;

import java.util.List;

/**
 * A property of the auction filter whose options are picked one (SINGLE) or several at a time.
 */
public class PopPropertyConfigOptionsEntity {
    private String propertyName;
    private String mappingField;
    private String fieldType;
    private String goodsFieldType;
    private boolean showAll;
    private List<PopOptionAuctionEntity> options;

    public String getPropertyName() {
        return propertyName;
    }

    public String getMappingField() {
        return mappingField;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getGoodsFieldType() {
        return goodsFieldType;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object; it is null
     * until set.
     */
    public List<PopOptionAuctionEntity> getOptions() {
        return options;
    }

    public void setOptions(List<PopOptionAuctionEntity> options) {
        this.options = options;
    }
}
