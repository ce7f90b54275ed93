/*
 * Holds one goods-list property together with the user's choice for it. The name, mapping field,
 * range bounds, sort direction and select flag have setters and can be rewritten after loading.
 * The field type, display flags and release-form fields are read-only. No method validates
 * anything; each accessor only reads or writes its own field.
 */
package com.evsatro.base.common;

/**
 * A property of a game's goods list: a range filter (SECTION: minValue, maxValue), a sort (mappingField, sortType) or a detail shown.
 */
public class ListGoodsPropertyConfigBean {

    private String propertyName;
    private String mappingField;
    private String fieldType;
    /**
     * Bounds are text, so an unset bound is null and comparing bounds needs parsing first; nothing
     * here checks that minValue lies below maxValue.
     */
    private String minValue;
    private String maxValue;
    private String sortType;
    private boolean select;
    private boolean showSecurity;
    /**
     * Boxed Boolean, unlike select and showSecurity: null means no value was given, and unboxing
     * it to boolean throws NullPointerException.
     */
    private Boolean showDetails;
    private Boolean recommend;
    // a release form's field: its group (BASE, ACCOUNT, SAFEGUARD, CONFIG), whether it must be filled, its pattern and tip
    private String fieldConfigType;
    private boolean required;
    /**
     * Stored as plain text; this class never compiles or applies it.
     */
    private String textRule;
    private String textRuleDesc;
    private String desText;
    private String desImage;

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

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowSecurity() {
        return showSecurity;
    }

    public Boolean isShowDetails() {
        return showDetails;
    }

    public Boolean isRecommend() {
        return recommend;
    }

    public String getFieldConfigType() {
        return fieldConfigType;
    }

    public boolean isRequired() {
        return required;
    }

    public String getTextRule() {
        return textRule;
    }

    public String getTextRuleDesc() {
        return textRuleDesc;
    }

    public String getDesText() {
        return desText;
    }

    public String getDesImage() {
        return desImage;
    }
}
