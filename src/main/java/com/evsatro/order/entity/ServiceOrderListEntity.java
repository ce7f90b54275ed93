/*
 * Read-only row of the service order list. It has the detail's fields except its creation, payment
 * and cancellation times, plus a row id. Amounts and times stay as strings.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 服务单 of the list (app-client/v2/service/order/page).
 */
public class ServiceOrderListEntity implements Serializable {

    /**
     * Row id, held apart from the service order number.
     */
    private String id;
    private String serviceOrderNo;
    private String serviceType;
    private String goodsNo;
    private String status;
    private String serviceAmount;
    private String payEndTime;
    private String cancelReason;
    private String refundReason;
    /**
     * Boxed and null when unset; unboxing it directly would throw a NullPointerException.
     */
    private Boolean canRefund;

    public String getId() {
        return id;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getStatus() {
        return status;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public Boolean getCanRefund() {
        return canRefund;
    }
}
