/*
 * Serializable snapshot of an order's state: order id and number strings, a numeric status next to
 * a string status, buyer and seller ids, and three boolean flags. The accessors store and return
 * values unchanged, so this class does not keep the two status fields in step.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class OrderStatusEntity implements Serializable {
    private String orderId;
    private String orderNo;
    /**
     * Independent of orderStatus below; setting one leaves the other as it was.
     */
    private int status;
    private String orderStatus;
    /**
     * Primitive longs, so a buyer or seller id that was never set reads as 0.
     */
    private long buyerId;
    private long sellerId;
    /**
     * The three flags read as false until they are set.
     */
    private boolean taskOrder;
    private boolean newCashFlow;
    private boolean templateIdValid;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public boolean isTaskOrder() {
        return taskOrder;
    }

    public void setTaskOrder(boolean taskOrder) {
        this.taskOrder = taskOrder;
    }

    public boolean isNewCashFlow() {
        return newCashFlow;
    }

    public void setNewCashFlow(boolean newCashFlow) {
        this.newCashFlow = newCashFlow;
    }

    public boolean isTemplateIdValid() {
        return templateIdValid;
    }

    public void setTemplateIdValid(boolean templateIdValid) {
        this.templateIdValid = templateIdValid;
    }
}

