package com.evsatro.recharge.entity;

/**
 * The recharge order just created.
 */
public class OrderMessageBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
