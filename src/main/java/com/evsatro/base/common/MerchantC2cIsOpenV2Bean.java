package com.evsatro.base.common;

/**
 * Whether the merchant's C2C receiving is open.
 */
public class MerchantC2cIsOpenV2Bean {

    private Boolean c2cOpen;

    public Boolean getC2cOpen() {
        return c2cOpen;
    }
}
