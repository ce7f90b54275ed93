/*
 * Holds one recharge order as values read through getters: status codes for the order, payment,
 * recharge and receipt, most of them paired with a display name, plus amounts and times kept as
 * strings. For an SN_CARD order it also holds the card number and password. No method here sets a
 * field, so the class itself never changes a value once the object is filled in.
 */
package com.evsatro.recharge.entity;

import java.util.List;

/**
 * A recharge order in detail, and the card (number and password) of an SN_CARD order.
 */
public class OrderDetailEntity {
    private String orderNo;
    private String name;
    private String categoryUrl;
    /**
     * A list rather than a single string, so an order can carry several category names.
     */
    private List<String> categoryName;
    private String serviceType;
    /**
     * Each code field has a separate display field, so showing one does not depend on mapping the
     * other.
     */
    private String serviceTypeName;
    /**
     * Amounts are strings, so any arithmetic or comparison has to parse them first.
     */
    private String unitPrice;
    private String totalAmount;
    private String orderStatus;
    private String orderStatusName;
    private String payStatus;
    private String payStatusName;
    private String rechargeStatus;
    private String rechargeStatusName;
    private String receiptStatus;
    private String rechargeAccount;
    /**
     * Times are strings in whatever form they were stored, not parsed dates.
     */
    private String createTime;
    private String payTime;
    private String payEndTime;
    private String cancelTime;
    private String refundAmount;
    private String refundTime;
    private String imUserId;
    private String snCardNo;
    /**
     * Filled only for an SN_CARD order; the other service types leave both card fields unset.
     */
    private String snCardPwd;

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this entity too.
     */
    public List<String> getCategoryName() {
        return categoryName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public String getRechargeStatusName() {
        return rechargeStatusName;
    }

    /**
     * Unlike most status fields, receiptStatus has no paired display name here.
     */
    public String getReceiptStatus() {
        return receiptStatus;
    }

    public String getRechargeAccount() {
        return rechargeAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    /**
     * Returned unchanged; this class never reads or checks it.
     */
    public String getImUserId() {
        return imUserId;
    }

    public String getSnCardNo() {
        return snCardNo;
    }

    public String getSnCardPwd() {
        return snCardPwd;
    }
}
