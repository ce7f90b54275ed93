/*
 * Holds one value-added compensation option: name, fee, detail and attention items as text. Only
 * name and fee have setters; the other two are read-only here.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 增值包赔 of an order.
 */
public class AddCompensationEntity implements Serializable {

    private String name;
    /**
     * Fee is kept as text, so arithmetic needs parsing, and it is null when never set.
     */
    private String compensationFee;
    private String detail;
    private String attentionItems;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompensationFee() {
        return compensationFee;
    }

    public void setCompensationFee(String compensationFee) {
        this.compensationFee = compensationFee;
    }

    public String getDetail() {
        return detail;
    }

    public String getAttentionItems() {
        return attentionItems;
    }
}
