package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One field of a form sent in a message: its name, kind (dataType / fieldType), the value typed or
 * chosen, and the options a choice field offers.
 */
public class FromEntity implements Serializable {
    private String name;
    private String value;
    private String dataType;
    private String fieldType;
    private List<FromOptionsEntity> options;
    /**
     * Set while a task-order form is filled in, for fields that keep the value already given.
     */
    public boolean itCannotBeModified;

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

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public List<FromOptionsEntity> getOptions() {
        return options;
    }

    public void setOptions(List<FromOptionsEntity> options) {
        this.options = options;
    }

    public boolean isItCannotBeModified() {
        return itCannotBeModified;
    }

    public void setItCannotBeModified(boolean itCannotBeModified) {
        this.itCannotBeModified = itCannotBeModified;
    }

    /**
     * A copy with its own options list, so editing the copy's value leaves this one as it was.
     */
    public FromEntity copy() {
        FromEntity entity = new FromEntity();
        entity.name = name;
        entity.value = value;
        entity.dataType = dataType;
        entity.fieldType = fieldType;
        entity.itCannotBeModified = itCannotBeModified;
        if (options != null) {
            entity.options = new ArrayList<>();
            for (FromOptionsEntity option : options) {
                FromOptionsEntity copy = new FromOptionsEntity();
                copy.setName(option.getName());
                copy.setValue(option.getValue());
                entity.options.add(copy);
            }
        }
        return entity;
    }
}
