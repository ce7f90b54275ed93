/*
 * Holds two int totals with plain accessors. Both read 0 until set, and nothing here relates one
 * total to the other.
 */
package com.evsatro.base.common;

public class BuyerOrderTodoEntity{



    private int orderTodoTotal;
    private int toPayTotal;

    public int getOrderTodoTotal() {
        return orderTodoTotal;
    }

    public void setOrderTodoTotal(int orderTodoTotal) {
        this.orderTodoTotal = orderTodoTotal;
    }

    public int getToPayTotal() {
        return toPayTotal;
    }

    public void setToPayTotal(int toPayTotal) {
        this.toPayTotal = toPayTotal;
    }
}
