/*
 * Mutable data holder with no logic. Each private field is read and written only through its own
 * getter and setter, and the nested CurrentBargainListBean type describes the elements of
 * currentBargainList. No method checks or converts a value, so whatever a caller or deserializer
 * sets is returned unchanged. Fields that were never set stay null, except bargainId, which reads
 * 0, and buyer, which reads false. Unlike several sibling entities in this package, the class does
 * not implement Serializable.
 */
package com.evsatro.order.entity;

import java.util.List;

public class HistoryBargainSellerEntity {

    /**
     * Primitive long, so an unset id reads as 0 rather than null, and a caller cannot tell an
     * absent id from a real 0.
     */
    private long bargainId;
    private String bargainOrderNo;
    /**
     * Each status field has a separate ...Name field. Nothing links the two, so setting one never
     * updates the other.
     */
    private String bargainOrderPayStatus;
    private String bargainOrderPayStatusName;
    /**
     * Held as a String with no enforced format, so any ordering or time arithmetic must be parsed
     * outside this class.
     */
    private String causeChangeTime;
    private String status;
    private String statusName;
    private String subBargainOrderPayStatus;
    private String subBargainOrderPayStatusName;
    private String subStatusName;
    private String substatus;
    /**
     * Null until set. The getter returns the same list reference that was stored, so changes made
     * through it alter this object's state.
     */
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

    public List<CurrentBargainListBean> getCurrentBargainList() {
        return currentBargainList;
    }

    /**
     * Stores the caller's list as given, without copying, so later edits to that list show through
     * getCurrentBargainList.
     */
    public void setCurrentBargainList(List<CurrentBargainListBean> currentBargainList) {
        this.currentBargainList = currentBargainList;
    }

    /**
     * Static nested, so it can be created without an outer instance. It is a different type from
     * SellerBargainingDetailsEntity.CurrentBargainListBean even though the fields match, so a list
     * of one cannot be assigned to a list of the other.
     */
    public static class CurrentBargainListBean {

        /**
         * Kept as a String, and nothing here parses it or checks that it is numeric.
         */
        private String bargainPrice;
        /**
         * Primitive boolean, so a missing value reads as false.
         */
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
