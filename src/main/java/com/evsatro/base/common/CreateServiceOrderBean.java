/*
 * Holds four string values (a current time, a pay end time, a service order number and an id) with
 * plain getters and setters. Because it is Serializable, the whole object can be passed on through
 * Java serialization.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class CreateServiceOrderBean implements Serializable {

    /**
     * Both times are kept as raw strings, so no parsing or time-zone handling happens here, and
     * callers must interpret the format themselves.
     */
    private String nowTime;
    private String payEndTime;
    private String serviceOrderNo;

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }
    private String id;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
