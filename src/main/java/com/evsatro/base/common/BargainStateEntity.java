/*
 * Holds one snapshot of bargain state as a Serializable bean: money amounts and some times as
 * strings, counts and other time values as ints, and flags as booleans. Every method only reads or
 * writes one field. No method checks, converts or relates two fields, so any consistency between
 * the price fields, or between the flags and the counts, depends on the code that fills the bean.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class BargainStateEntity implements Serializable {
    private long id;
    /**
     * The prices are strings, so comparing or adding them needs parsing first; string comparison
     * would put "10" before "9".
     */
    private String bargainPrice;
    private String minBargainPrice;
    /**
     * This value is an int, unlike the string time fields, so an unset value reads as 0 rather
     * than null.
     */
    private int    unlockTime;
    private String attentionMoney;
    private String cancelableTime;
    private String createTime;
    private int    timeout;
    private String payString;
    private String rechargeOrderNo;
    private String payType;
    /**
     * The three boolean flags default to false when they are never set.
     */
    private boolean needPay;
    private boolean bargain;
    private boolean bargainLock;
    private int remainderCount;
    private int goodsRemainderCount;
    /**
     * This int cancelableTimes is separate from the string cancelableTime. Their accessors differ
     * only by the trailing s, so take care to pick the right one.
     */
    private int cancelableTimes;


    /**
     * This boolean accessor uses the is prefix, which JavaBeans tools map back to the property
     * name bargain.
     */
    public boolean isBargain() {
        return bargain;
    }

    public void setBargain(boolean bargain) {
        this.bargain = bargain;
    }

    public String getCancelableTime() {
        return cancelableTime;
    }

    public void setCancelableTime(String cancelableTime) {
        this.cancelableTime = cancelableTime;
    }

    public int getCancelableTimes() {
        return cancelableTimes;
    }

    public void setCancelableTimes(int cancelableTimes) {
        this.cancelableTimes = cancelableTimes;
    }

    public int getGoodsRemainderCount() {
        return goodsRemainderCount;
    }

    public void setGoodsRemainderCount(int goodsRemainderCount) {
        this.goodsRemainderCount = goodsRemainderCount;
    }

    public int getRemainderCount() {
        return remainderCount;
    }

    public void setRemainderCount(int remainderCount) {
        this.remainderCount = remainderCount;
    }

    public boolean isBargainLock() {
        return bargainLock;
    }

    public void setBargainLock(boolean bargainLock) {
        this.bargainLock = bargainLock;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public String getMinBargainPrice() {
        return minBargainPrice;
    }

    public void setMinBargainPrice(String minBargainPrice) {
        this.minBargainPrice = minBargainPrice;
    }

    public int getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(int unlockTime) {
        this.unlockTime = unlockTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAttentionMoney() {
        return attentionMoney;
    }

    public void setAttentionMoney(String attentionMoney) {
        this.attentionMoney = attentionMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getPayString() {
        return payString;
    }

    public void setPayString(String payString) {
        this.payString = payString;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public void setRechargeOrderNo(String rechargeOrderNo) {
        this.rechargeOrderNo = rechargeOrderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
