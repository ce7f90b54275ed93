package com.evsatro.goods.entity.feeRatio;

/**
 * One price band of a fee: prices from priceMin to priceMax pay fee, a fixed amount (feeWay FIXED) or a percentage.
 */
public class FeeRatioItemEntity {
    private String priceMin;
    private String priceMax;
    private String fee;
    private String feeWay;

    public String getPriceMin() {
        return priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeWay() {
        return feeWay;
    }
}
