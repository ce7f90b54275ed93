/*
 * Carries three integer totals as a mutable serializable data object; with no constructor
 * declared, every total is 0 until its setter is called.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

public class CouponGroupCount implements Serializable {
    /**
     * Setters store whatever is passed, so nothing stops a negative total.
     */
    private int compensationTotal;

    /**
     * 可曝光的优惠数量
     */
    private int exposureTotal;
    private int orderTotal;


    public int getCompensationTotal() {
        return compensationTotal;
    }

    public void setCompensationTotal(int compensationTotal) {
        this.compensationTotal = compensationTotal;
    }

    public int getExposureTotal() {
        return exposureTotal;
    }

    public void setExposureTotal(int exposureTotal) {
        this.exposureTotal = exposureTotal;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }
}
