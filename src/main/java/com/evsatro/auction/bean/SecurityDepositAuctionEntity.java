/*
 * Holds the deposit order returned by createAMarginOrder: the amount, the order number, the
 * payment deadline and the payment status, all kept as the strings received.
 */
package com.evsatro.auction.bean;

public class SecurityDepositAuctionEntity {

    /**
     * A string amount, so a caller must parse it before arithmetic; a null value stays null.
     */
    private String earnestAmount;
    private String orderNo;
    private String payEndTime;
    private String payStatus;

    public String getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(String earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
