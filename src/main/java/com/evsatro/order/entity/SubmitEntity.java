/*
 * Write-only holder of one filled field: name, value and type code go in through setters, and the
 * class has no getters.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * One filled field of a submitted after-sale application (preposeConf).
 */
public class SubmitEntity implements Serializable {

    private String name;
    private String value;
    private String typeCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
