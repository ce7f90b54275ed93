/*
 * Holds three string values, a status, an order id and a jump URL, through plain accessors. There
 * is no validation or default, so each value reads null until its setter is called.
 */
package com.evsatro.base.common;

public class ApplyC2cBean {

    private String status;
    private String uniopenOrderId;
    private String jumpUrl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUniopenOrderId() {
        return uniopenOrderId;
    }

    public void setUniopenOrderId(String uniopenOrderId) {
        this.uniopenOrderId = uniopenOrderId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
