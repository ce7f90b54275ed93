/*
 * Holds a single withdrawal fee as a string, null until set, with no parsing or validation.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

public class WithDrawProChargeEntity implements Serializable {
    private String withdrawalFee;

    public String getWithdrawalFee() {
        return withdrawalFee;
    }

    public void setWithdrawalFee(String withdrawalFee) {
        this.withdrawalFee = withdrawalFee;
    }
}
