/*
 * Pairs two int counts, an exposure number and a fast-sell limit number. Like any Java int field,
 * each reads 0 until it is set.
 */
package com.evsatro.goods.entity;

public class ExposureEntity {
    private int fastSellLimitNum;
    private int exposureNum;

    public int getFastSellLimitNum() {
        return fastSellLimitNum;
    }

    public void setFastSellLimitNum(int fastSellLimitNum) {
        this.fastSellLimitNum = fastSellLimitNum;
    }

    public int getExposureNum() {
        return exposureNum;
    }

    public void setExposureNum(int exposureNum) {
        this.exposureNum = exposureNum;
    }
}
