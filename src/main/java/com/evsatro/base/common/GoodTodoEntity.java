/*
 * Holds three pending-item counts for goods, each an int with plain accessors; unlike several
 * sibling classes, it is not Serializable.
 */
package com.evsatro.base.common;

public class GoodTodoEntity {
    /**
     * All three counts default to 0, so a missing total and an empty one read the same.
     */
    private int failAuditTotal;//不通过待查看总数
    private int publishTotal;//发布中的宝贝待查看总数
    private int toAuditTotal;//已下架宝贝待查看总数

    public int getFailAuditTotal() {
        return failAuditTotal;
    }

    public void setFailAuditTotal(int failAuditTotal) {
        this.failAuditTotal = failAuditTotal;
    }

    public int getPublishTotal() {
        return publishTotal;
    }

    public void setPublishTotal(int publishTotal) {
        this.publishTotal = publishTotal;
    }

    public int getToAuditTotal() {
        return toAuditTotal;
    }

    public void setToAuditTotal(int toAuditTotal) {
        this.toAuditTotal = toAuditTotal;
    }
}
