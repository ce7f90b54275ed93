/*
 * Serializable pair of a price and a status, both strings, which the accessors store and return
 * unchanged.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class OrderUpdatePriceEntity implements Serializable {
    private String price;
    private String status;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

