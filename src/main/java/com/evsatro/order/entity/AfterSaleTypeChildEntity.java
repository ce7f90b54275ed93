/*
 * Describes one after-sale form field with its name, type code, required flag, entered value and
 * choice options. setValue and ConfEntity.setSelect are the only mutators, so everything else
 * stays as received.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One field of the after-sale form of a type (app-client/v2/public/afterSales/preposeListBypermissionId); value holds what the user entered.
 */
public class AfterSaleTypeChildEntity implements Serializable {

    private String name;
    private String typeCode;
    /**
     * A primitive, so a field never assigned reads as false, meaning not required.
     */
    private boolean required;
    private String value;
    /**
     * Choice options for this field; null when never assigned.
     */
    private List<ConfEntity> conf;

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public boolean isRequired() {
        return required;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ConfEntity> getConf() {
        return conf;
    }

    /**
     * One option of a choice field. select is a primitive that starts false and changes only
     * through setSelect.
     */
    public static class ConfEntity implements Serializable {

        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
