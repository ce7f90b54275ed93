/*
 * Bundles fee type, fee way, fee and a price range as strings with plain accessors. Nothing here
 * parses the numbers or checks that priceMin is at most priceMax, so a range set backwards, or
 * with empty text, is stored as given.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class CalculateEntity implements Serializable {
    private String feeType;
    private String feeWay;
    private String fee;
    private String priceMin;
    private String priceMax;

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeWay() {
        return feeWay;
    }

    public void setFeeWay(String feeWay) {
        this.feeWay = feeWay;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }
}

