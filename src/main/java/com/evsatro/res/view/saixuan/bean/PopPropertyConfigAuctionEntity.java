/*
 * Mutable holder for one filter entry: seven private fields, each with a plain getter and setter
 * that store and return the value exactly as given, with no checks or conversion. Until set, the
 * six strings are null and select is false.
 */
package com.evsatro.res.view.saixuan.bean;

/**
 * A sort item or a range (SECTION) item of the auction filter: its field, and the choice made.
 */
public class PopPropertyConfigAuctionEntity {
    private String propertyName;
    private String mappingField;
    private String fieldType;
    private String sortType;
    /**
     * Both bounds are kept as text, so callers must parse them and handle null or non-numeric
     * values; nothing here keeps minValue at or below maxValue.
     */
    private String minValue;
    private String maxValue;
    private boolean select;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getMappingField() {
        return mappingField;
    }

    public void setMappingField(String mappingField) {
        this.mappingField = mappingField;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
