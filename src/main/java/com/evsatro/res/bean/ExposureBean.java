/*
 * Carries two exposure counts, a weekly limit and the remaining number, as ints that read 0 until
 * set; the setters store any int without checking one against the other.
 */
package com.evsatro.res.bean;

public class ExposureBean {

    /**
     * 曝光周限制次数
     */
    private int fastSellLimitNum;
    /**
     * 曝光剩余次数
     */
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
