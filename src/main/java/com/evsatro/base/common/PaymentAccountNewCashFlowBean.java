/*
 * Holds the payment type, account and real name as read-only text; nothing here masks or checks
 * the account.
 */
package com.evsatro.base.common;

/**
 * The account a seller is paid into.
 */
public class PaymentAccountNewCashFlowBean {

    private String paymentType;
    private String paymentAccount;
    private String realName;

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public String getRealName() {
        return realName;
    }
}
