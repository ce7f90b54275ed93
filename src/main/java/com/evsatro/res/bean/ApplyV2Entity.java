package com.evsatro.res.bean;

/**
 * Answer to an after-sale application (v2Apply): the after-sale group chat it opened and its work
 * order.
 */
public class ApplyV2Entity {
    private String buyerAfterSalesGroupId;
    private String workOrderNo;

    public String getBuyerAfterSalesGroupId() {
        return buyerAfterSalesGroupId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }
}
