/*
 * Serializable snapshot of whether bargaining is allowed, its deadline, lock state and prices,
 * with setters and getters only.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class BargainStateEntity implements Serializable {

    private boolean bargain; //是否允许议价
    /**
     * The deadline exists both as text and as a long timestamp; the class stores each
     * independently and never derives one from the other.
     */
    private String cancelableTime; //议价到期时间
    private long cancelableTimes; //议价到期时间戳
    /**
     * No code here links bargainLock to unlockTime, so a locked state with a zero unlockTime is
     * stored as given.
     */
    private boolean bargainLock; //是否锁定议价,为true时,表示议价被锁定
    /**
     * Both prices are strings, so comparing bargainPrice with minBargainPrice requires parsing by
     * the caller.
     */
    private String bargainPrice; //议价价格
    private String minBargainPrice; //最低议价
    private long unlockTime;  //议价锁定到期时间戳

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

    public long getCancelableTimes() {
        return cancelableTimes;
    }

    public void setCancelableTimes(long cancelableTimes) {
        this.cancelableTimes = cancelableTimes;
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

    public long getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }
}
