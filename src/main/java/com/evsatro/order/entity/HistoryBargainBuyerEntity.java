/*
 * Models one bargain in a buyer's bargaining history. It holds the bargain id and order number, an
 * overall status and a pay status, each as a code plus a display name, a sub-level of both, and
 * the list of individual offers. The nested CurrentBargainListBean holds one offer's price, a
 * buyer flag and a creation time. Both classes are plain accessors, and unlike the sibling
 * entities neither implements Serializable.
 */
package com.evsatro.order.entity;

import java.util.List;

/**
 * Without Serializable, this type cannot go through Java object serialization the way the other
 * entities can.
 */
public class HistoryBargainBuyerEntity {

    /**
     * This is a primitive long, so it reads 0 when unset.
     */
    private long bargainId;
    private String bargainOrderNo;
    /**
     * The status fields come in code and name pairs that are set independently. Nothing keeps a
     * name matching its code.
     */
    private String bargainOrderPayStatus;
    private String bargainOrderPayStatusName;
    /**
     * The time is a plain string with no parsing here.
     */
    private String causeChangeTime;
    private String status;
    private String statusName;
    private String subBargainOrderPayStatus;
    private String subBargainOrderPayStatusName;
    private String subStatusName;
    /**
     * The field and its accessors are spelled substatus with a lowercase s, while subStatusName is
     * camel-cased. Property-name mapping follows these exact spellings, so renaming either changes
     * the external property name.
     */
    private String substatus;
    private List<CurrentBargainListBean> currentBargainList;

    public long getBargainId() {
        return bargainId;
    }

    public void setBargainId(long bargainId) {
        this.bargainId = bargainId;
    }

    public String getBargainOrderNo() {
        return bargainOrderNo;
    }

    public void setBargainOrderNo(String bargainOrderNo) {
        this.bargainOrderNo = bargainOrderNo;
    }

    public String getBargainOrderPayStatus() {
        return bargainOrderPayStatus;
    }

    public void setBargainOrderPayStatus(String bargainOrderPayStatus) {
        this.bargainOrderPayStatus = bargainOrderPayStatus;
    }

    public String getBargainOrderPayStatusName() {
        return bargainOrderPayStatusName;
    }

    public void setBargainOrderPayStatusName(String bargainOrderPayStatusName) {
        this.bargainOrderPayStatusName = bargainOrderPayStatusName;
    }

    public String getCauseChangeTime() {
        return causeChangeTime;
    }

    public void setCauseChangeTime(String causeChangeTime) {
        this.causeChangeTime = causeChangeTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSubBargainOrderPayStatus() {
        return subBargainOrderPayStatus;
    }

    public void setSubBargainOrderPayStatus(String subBargainOrderPayStatus) {
        this.subBargainOrderPayStatus = subBargainOrderPayStatus;
    }

    public String getSubBargainOrderPayStatusName() {
        return subBargainOrderPayStatusName;
    }

    public void setSubBargainOrderPayStatusName(String subBargainOrderPayStatusName) {
        this.subBargainOrderPayStatusName = subBargainOrderPayStatusName;
    }

    public String getSubStatusName() {
        return subStatusName;
    }

    public void setSubStatusName(String subStatusName) {
        this.subStatusName = subStatusName;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    /**
     * This returns the stored list itself, not a copy, and null if never set. Callers that iterate
     * it should handle null.
     */
    public List<CurrentBargainListBean> getCurrentBargainList() {
        return currentBargainList;
    }

    public void setCurrentBargainList(List<CurrentBargainListBean> currentBargainList) {
        this.currentBargainList = currentBargainList;
    }

    /**
     * The class is static, so instances can be created without an enclosing
     * HistoryBargainBuyerEntity.
     */
    public static class CurrentBargainListBean {

        /**
         * The price and time are strings, so ordering offers by time or comparing prices requires
         * parsing them first.
         */
        private String bargainPrice;
        private boolean buyer;
        private String createTime;

        public String getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(String bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public boolean isBuyer() {
            return buyer;
        }

        public void setBuyer(boolean buyer) {
            this.buyer = buyer;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
