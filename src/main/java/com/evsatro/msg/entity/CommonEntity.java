/*
 * Holds a status string, three payment strings, a reason id with its text, and a select flag, each
 * stored and returned unchanged by its accessors.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class CommonEntity implements Serializable {
    private String status;
    private String paymentType;
    private String paymentAccount;
    private String realName;
    /**
     * reasonId is an int and starts at 0. Nothing ties it to reasonText, so the two can disagree
     * if only one is set.
     */
    private int reasonId;
    private String reasonText;
    /**
     * A mutable flag that any holder can flip with setSelect; it starts false.
     */
    private boolean select;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

