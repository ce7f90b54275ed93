/*
 * Read-only holder of one goods-snapshot property: its display name, the field it maps to, and
 * both a single value and a list of values.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One property of a goods snapshot.
 */
public class PropertyConfigVO implements Serializable {

    private String propertyName;
    private String mappingField;
    private String value;
    private List<String> values;

    public String getPropertyName() {
        return propertyName;
    }

    public String getMappingField() {
        return mappingField;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also shows in this
     * object.
     */
    public List<String> getValues() {
        return values;
    }
}
