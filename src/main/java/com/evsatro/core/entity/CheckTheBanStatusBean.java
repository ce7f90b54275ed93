package com.evsatro.core.entity;

/**
 * One restriction on the user: its code, type PERPETUAL or DURATION, and for DURATION its end
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CheckTheBanStatusBean {

    private String restrictionsCode;
    private String type;
    private String endTime;

    public String getRestrictionsCode() {
        return restrictionsCode;
    }

    public String getType() {
        return type;
    }

    public String getEndTime() {
        return endTime;
    }
}
