/*
 * Describes a payout account by type, real name and account string, and adds two helpers that
 * classify the type.
 */
package com.evsatro.base.common;

public class PaymentAccountV2Bean {

    // 1(支付宝)，2(微信)，3（银行卡)
    private int paymentType;
    private String realName;
    private String paymentAccount;
    private boolean newCashFlow;
    /**
     * This is an Integer rather than an int, so it can be null when no remit status was given.
     */
    private Integer financeRemitStatus;

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public boolean isNewCashFlow() {
        return newCashFlow;
    }

    public void setNewCashFlow(boolean newCashFlow) {
        this.newCashFlow = newCashFlow;
    }

    public Integer getFinanceRemitStatus() {
        return financeRemitStatus;
    }

    public void setFinanceRemitStatus(Integer financeRemitStatus) {
        this.financeRemitStatus = financeRemitStatus;
    }

    /**
     * Zero and negative values count as the first type as well, so an unset paymentType, which
     * defaults to 0, counts as Alipay; for example, 0 gives true, 1 gives true and 2 gives false.
     */
    public boolean isAlipay() {
        return paymentType <= 0 || paymentType == 1;
    }

    /**
     * Only exactly 3 matches, so type 2 is neither Alipay nor bank card in these helpers.
     */
    public boolean isBankCard() {
        return paymentType == 3;
    }
}
