/*
 * Carries the outcome of an after-sale commit as plain values; each setter only stores its
 * argument, so no validation or time parsing happens here.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class AfterSaleCommitEntity implements Serializable {
    /**
     * The accessors isInWorkTime/setInWorkTime form the JavaBeans property inWorkTime, not
     * isInWorkTime, so field-based and accessor-based mappers see different names.
     */
    private boolean isInWorkTime;
    private int waitMinutes;
    private String workOrderNo;
    private String beginTime;
    private String endTime;

    public boolean isInWorkTime() {
        return isInWorkTime;
    }

    public void setInWorkTime(boolean inWorkTime) {
        isInWorkTime = inWorkTime;
    }

    public int getWaitMinutes() {
        return waitMinutes;
    }

    public void setWaitMinutes(int waitMinutes) {
        this.waitMinutes = waitMinutes;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
