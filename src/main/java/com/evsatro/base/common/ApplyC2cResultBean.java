package com.evsatro.base.common;

/**
 * The state of an application for a receiving account, and why it failed.
 */
public class ApplyC2cResultBean {

    private String status;
    private String errMsg;

    public String getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
