/*
 * Holds the bargain switch of a consignment order as a serializable bean, alongside a long
 * cancelableTimes and a String cancelableTime. The class never derives either cancel field from
 * the other, and bargain reads false until set.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * 寄售订单 商家是否允许砍价开关
 */
public class WhetherCanBargainEntity implements Serializable {
    private long cancelableTimes;
    private boolean bargain;
    private String cancelableTime;

    public long getCancelableTimes() {
        return cancelableTimes;
    }

    public void setCancelableTimes(long cancelableTimes) {
        this.cancelableTimes = cancelableTimes;
    }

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
}
