/*
 * Describes one entry as an id, name, value and type code, a required flag, and a list of
 * FromOptionsEntity name/value pairs held in conf. Nothing here checks value against the entries
 * in conf or enforces the required flag.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.List;

public class AfterSaleMessageEntity implements Serializable {
    private String id;
    private String name;
    private String value;
    private String typeCode;
    private boolean required;
    private List<FromOptionsEntity> conf;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<FromOptionsEntity> getConf() {
        return conf;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getConf.
     */
    public void setConf(List<FromOptionsEntity> conf) {
        this.conf = conf;
    }
}

