/*
 * Plain holder for a payment choice, made up of balance text, a credit flag, an account id and a
 * channel, with unchecked getters and setters.
 */
package com.evsatro.core.entity;

public class PayTypeEntity {
    private String balance;
    /**
     * A boxed Boolean with three states: null until set, then true or false. Unboxing the getter's
     * result into a boolean throws on null.
     */
    private Boolean isPcredit;
    private String financeAccountId;
    private String payChannel;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Boolean getPcredit() {
        return isPcredit;
    }

    public void setPcredit(Boolean pcredit) {
        isPcredit = pcredit;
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
