/*
 * Read-only detail of one service order: number, type, goods, status and amount, then its
 * creation, payment, payment-deadline and cancellation times, cancel and refund reasons, and
 * whether a refund is allowed. Every value is text except the refund flag.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 服务单详情 (app-client/v2/service/order/get).
 */
public class ServiceOrderDetailEntity implements Serializable {

    private String serviceOrderNo;
    private String serviceType;
    private String goodsNo;
    private String status;
    private String serviceAmount;
    private String createTime;
    private String payTime;
    private String payEndTime;
    private String cancelTime;
    private String cancelReason;
    private String refundReason;
    /**
     * Boxed Boolean, so it is null when unset; test it with Boolean.TRUE.equals, since unboxing
     * null throws a NullPointerException.
     */
    private Boolean canRefund;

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
