/*
 * Holds one after-sale type as an int id and a name. The select flag starts false and is the only
 * field with a setter.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 售后类型 (app-client/v2/public/afterSales/order/permissions).
 */
public class AfterSaleTypeEntity implements Serializable {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
