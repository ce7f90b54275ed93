/*
 * Holds one coupon's value, name and usable time window as a mutable serializable data object with
 * plain getters and setters.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

public class CouponDetailEntity implements Serializable {
    private int couponsValue;//优惠值
    private String name;//优惠券名称
    private String useEndTime;//可用结束时间
    /**
     * Both times are plain strings; nothing here parses them or checks that the start comes before
     * the end.
     */
    private String useStartTime;//可用开始的时间

    /**
     * Starts every string empty and the value at 0, so getters return non-null until a setter or
     * the other constructor stores null.
     */
    public CouponDetailEntity() {
        couponsValue = 0;
        name = "";
        useEndTime = "";
        useStartTime = "";
    }

    /**
     * Stores the four values exactly as given; null strings or a negative value are kept.
     */
    public CouponDetailEntity(int couponsValue, String name, String useEndTime, String useStartTime) {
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
