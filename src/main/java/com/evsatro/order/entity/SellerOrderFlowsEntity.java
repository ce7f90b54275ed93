/*
 * Pairs a group id with a list of order flow records as a serializable bean. The list getter
 * returns the very list given to the setter, or null if none was set.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @类描述：寄售订单状态流响应
 */
public class SellerOrderFlowsEntity implements Serializable {
    private String imGroupId; //群组id
    private List<OrderFlowVosEntity> orderFlows;

    public List<OrderFlowVosEntity> getOrderFlows() {
        return orderFlows;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setOrderFlows(List<OrderFlowVosEntity> orderFlows) {
        this.orderFlows = orderFlows;
    }
}
