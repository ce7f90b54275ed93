/*
 * Serializable pair of a String name and a list of OrderFlowEntity items. Its accessors store and
 * return the list reference without copying, and the list stays null until set.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderFlowVosEntity implements Serializable {

    private String name;

    private  List<OrderFlowEntity> orderFlow ;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OrderFlowEntity> getOrderFlow() {
        return orderFlow;
    }

    public void setOrderFlow(List<OrderFlowEntity> orderFlow) {
        this.orderFlow = orderFlow;
    }
}
