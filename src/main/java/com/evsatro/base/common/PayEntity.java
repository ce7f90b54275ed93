package com.evsatro.base.common;

import java.io.Serializable;

/**
 * A payment to make or made: how to pay (payUrlType: H5_WEBSITE, APP_STR, ...; payUrl), the mini program that pays, and its state.
 */
public class PayEntity implements Serializable {

    private String payUrlType;
    private String payUrl;
    private String miniProgramOrgId;
    private String miniProgramPath;
    private String payStatus;
    private String amount;
    private long orderOutTime;

    public String getPayUrlType() {
        return payUrlType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getMiniProgramOrgId() {
        return miniProgramOrgId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getAmount() {
        return amount;
    }

    public long getOrderOutTime() {
        return orderOutTime;
    }
}
