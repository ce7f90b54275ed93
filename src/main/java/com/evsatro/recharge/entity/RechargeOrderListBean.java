/*
 * Holds one row of the recharge order list: a slimmer record than the order detail, with two
 * amounts, the order and recharge status codes, and the category picture and names. It has getters
 * only, so rows are read but not changed through this class.
 */
package com.evsatro.recharge.entity;

import java.util.List;

/**
 * One order of the recharge records.
 */
public class RechargeOrderListBean {
    private String orderNo;
    private String name;
    private String categoryUrl;
    /**
     * A list, so one order can show several category names.
     */
    private List<String> categoryName;
    private String orderStatus;
    private String orderStatusName;
    private String orderAmount;
    /**
     * Two separate amounts are kept, so a row can show an order amount that differs from what was
     * paid; both are strings.
     */
    private String payAmount;
    private String serviceType;
    private String rechargeStatus;
    private String receiptStatus;
    private String imUserId;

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
     * Returns the stored list itself rather than a copy.
     */
    public List<String> getCategoryName() {
        return categoryName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public String getImUserId() {
        return imUserId;
    }
}
