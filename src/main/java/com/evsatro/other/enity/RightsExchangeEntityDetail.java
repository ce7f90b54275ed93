/*
 * Holds a value, a name and a start/end time pair as a mutable serializable data object. It has
 * the same fields and constructors as CouponDetailEntity but is a separate type, so neither can be
 * passed where the other is expected.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

public class RightsExchangeEntityDetail implements Serializable {
    private int couponsValue;//优惠值
    private String name;//优惠券名称
    private String useEndTime;//可用结束时间
    private String useStartTime;//可用开始的时间

    /**
     * Starts strings empty and the value at 0, so getters return non-null until something stores
     * null.
     */
    public RightsExchangeEntityDetail() {
        couponsValue = 0;
        name = "";
        useEndTime = "";
        useStartTime = "";
    }

    /**
     * Keeps the arguments exactly as given, nulls included.
     */
    public RightsExchangeEntityDetail(int couponsValue, String name, String useEndTime, String useStartTime) {
        this.couponsValue = couponsValue;
        this.name = name;
        this.useEndTime = useEndTime;
        this.useStartTime = useStartTime;
    }

    public int getCouponsValue() {
        return couponsValue;
    }

    public void setCouponsValue(int couponsValue) {
        this.couponsValue = couponsValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }
}
