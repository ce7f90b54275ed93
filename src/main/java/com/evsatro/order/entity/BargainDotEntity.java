/*
 * Holds six int counters whose names refer to bargain states (failed, in progress, pay cancel,
 * paid, paying, success). Getters and setters only copy ints, so each count is 0 until set, and
 * nothing here sums them or keeps them non-negative.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class BargainDotEntity implements Serializable {

    private int bargainFailedDotNum;
    private int bargainInProgressDotNum;
    /**
     * Unlike the other five, this name has no DotNum suffix, so code that builds accessor names
     * from a pattern must treat it apart.
     */
    private int bargainPayCancel;
    private int bargainPayedDotNum;
    private int bargainPayingDotNum;
    private int bargainSuccessDotNum;

    public int getBargainFailedDotNum() {
        return bargainFailedDotNum;
    }

    public void setBargainFailedDotNum(int bargainFailedDotNum) {
        this.bargainFailedDotNum = bargainFailedDotNum;
    }

    public int getBargainInProgressDotNum() {
        return bargainInProgressDotNum;
    }

    public void setBargainInProgressDotNum(int bargainInProgressDotNum) {
        this.bargainInProgressDotNum = bargainInProgressDotNum;
    }

    public int getBargainPayCancel() {
        return bargainPayCancel;
    }

    public void setBargainPayCancel(int bargainPayCancel) {
        this.bargainPayCancel = bargainPayCancel;
    }

    public int getBargainPayedDotNum() {
        return bargainPayedDotNum;
    }

    public void setBargainPayedDotNum(int bargainPayedDotNum) {
        this.bargainPayedDotNum = bargainPayedDotNum;
    }

    public int getBargainPayingDotNum() {
        return bargainPayingDotNum;
    }

    public void setBargainPayingDotNum(int bargainPayingDotNum) {
        this.bargainPayingDotNum = bargainPayingDotNum;
    }

    public int getBargainSuccessDotNum() {
        return bargainSuccessDotNum;
    }

    public void setBargainSuccessDotNum(int bargainSuccessDotNum) {
        this.bargainSuccessDotNum = bargainSuccessDotNum;
    }
}
