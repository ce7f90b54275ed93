package com.evsatro.base.common;

/**
 * A recommended property of goods.
 */
public class RecommendationsEntity {

    private String propertyName;

    public String getPropertyName() {
        return propertyName;
    }
}
