/*
 * Serializable holder for a price breakdown of an estimated amount, two fees and a quoted price,
 * each kept as a string with plain getters and setters.
 */
package com.evsatro.core.entity;

import java.io.Serializable;

/**
 * 到手计算
 */
public class RecycleCostEntity implements Serializable {
    //预估到手
    private String actualPrice;
    //上架费用
    private String onStandFee;
    //专属客服费用
    private String proxyFee;
    //报价
    private String recyclePrice;

    /**
     * Returned as stored; nothing here derives it from recyclePrice and the fees, so callers keep
     * the figures consistent.
     */
    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getOnStandFee() {
        return onStandFee;
    }

    public void setOnStandFee(String onStandFee) {
        this.onStandFee = onStandFee;
    }

    public String getProxyFee() {
        return proxyFee;
    }

    public void setProxyFee(String proxyFee) {
        this.proxyFee = proxyFee;
    }

    public String getRecyclePrice() {
        return recyclePrice;
    }

    public void setRecyclePrice(String recyclePrice) {
        this.recyclePrice = recyclePrice;
    }
}
