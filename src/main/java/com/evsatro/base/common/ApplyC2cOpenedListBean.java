package com.evsatro.base.common;

/**
 * A receiving account the user has opened (channel C2C_ALIPAY, bank card, ...).
 */
public class ApplyC2cOpenedListBean {

    private String channel;
    private String name;
    private String aliAccountName;
    private String accountName;

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public String getAliAccountName() {
        return aliAccountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
