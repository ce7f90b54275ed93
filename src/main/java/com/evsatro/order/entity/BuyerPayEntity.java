/*
 * Holds the result of a buyer payment request in a Serializable bean. It carries possible payment
 * payloads (a pay string, an H5 form, a QR code URL), the amount, a balance-payment success flag,
 * an order time value, and order, scene, type and recharge identifiers. It has only accessors and
 * no checks, so which payload fields are filled depends entirely on whatever sets them.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class BuyerPayEntity implements Serializable {
    private String payString;
    private String alipayH5Form;
    private String amount;
    /**
     * This defaults to false when unset, so a missing value looks the same as an unsuccessful
     * balance payment.
     */
    private boolean balanceSuccess;
    /**
     * This is a long whose unit is not fixed by this class, and it reads 0 when unset.
     */
    private long orderOutTime;

    public String getPayString() {
        return payString;
    }

    public void setPayString(String payString) {
        this.payString = payString;
    }

    public String getAlipayH5Form() {
        return alipayH5Form;
    }

    public void setAlipayH5Form(String alipayH5Form) {
        this.alipayH5Form = alipayH5Form;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isBalanceSuccess() {
        return balanceSuccess;
    }

    public void setBalanceSuccess(boolean balanceSuccess) {
        this.balanceSuccess = balanceSuccess;
    }

    public long getOrderOutTime() {
        return orderOutTime;
    }

    public void setOrderOutTime(long orderOutTime) {
        this.orderOutTime = orderOutTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayScene() {
        return payScene;
    }

    public void setPayScene(String payScene) {
        this.payScene = payScene;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public void setRechargeOrderNo(String rechargeOrderNo) {
        this.rechargeOrderNo = rechargeOrderNo;
    }

    /**
     * These fields are declared after their accessors, which Java permits. All of them are null
     * until set.
     */
    private String orderType;
    private String payScene;
    private String payType;
    private String qrCodeUrl;
    private String rechargeOrderNo;
}
