/*
 * Holds one int count of seller orders that need action, which reads as 0 until it is set.
 */
package com.evsatro.base.common;

public class SellerOrderTodoEntity {

    private int orderTodoTotal;

    public int getOrderTodoTotal() {
        return orderTodoTotal;
    }

    public void setOrderTodoTotal(int orderTodoTotal) {
        this.orderTodoTotal = orderTodoTotal;
    }

}
