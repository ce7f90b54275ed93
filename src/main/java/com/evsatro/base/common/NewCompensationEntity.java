/*
 * Pairs one compensation type's code and display name with its list of offers, all read-only;
 * nothing here turns a null list into an empty one.
 */
package com.evsatro.base.common;

import java.util.List;

/**
 * A kind of compensation (BASIC_COMPENSATION, VALUE_ADD_COMPENSATION) and its offers.
 */
public class NewCompensationEntity {

    private String type;
    private String typeName;
    private List<CompensationEntity> compensationServiceApiVOList;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<CompensationEntity> getCompensationServiceApiVOList() {
        return compensationServiceApiVOList;
    }
}
