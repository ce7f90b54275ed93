/*
 * Serializable holder for one payment option: an account type, a finance account id and a pay
 * channel. All three are strings that are stored and returned as they are, with no validation.
 */
package com.evsatro.goods.entity.feeRatio;

import java.io.Serializable;

public class GoodsPayTypeEntity implements Serializable {

    /**
     * All three fields stay null until set.
     */
    private String accountType;
    private String financeAccountId;
    private String payChannel;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getFinanceAccountId() {
        return financeAccountId;
    }

    public void setFinanceAccountId(String financeAccountId) {
        this.financeAccountId = financeAccountId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
