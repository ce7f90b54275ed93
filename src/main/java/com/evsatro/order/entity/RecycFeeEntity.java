/*
 * Serializable holder for three String amounts with plain accessors. No parsing or range check is
 * done, so minPrice is never compared with handPrice or serviceFee here, and unset fields stay
 * null.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class RecycFeeEntity implements Serializable {

    private String handPrice;
    private String minPrice;
    private String serviceFee;

    public String getHandPrice() {
        return handPrice;
    }

    public void setHandPrice(String handPrice) {
        this.handPrice = handPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

}
