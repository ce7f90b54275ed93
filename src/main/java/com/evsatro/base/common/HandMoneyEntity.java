/*
 * Pairs a commission fee with a hand amount, both stored as strings.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class HandMoneyEntity implements Serializable {

    /**
     * No arithmetic happens here; callers must parse these strings before computing with them.
     */
    private String commissionFee;
    private String handAmount;

    public String getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(String commissionFee) {
        this.commissionFee = commissionFee;
    }

    public String getHandAmount() {
        return handAmount;
    }

    public void setHandAmount(String handAmount) {
        this.handAmount = handAmount;
    }
}
