/*
 * Holds the price figures for a goods-detail popup on confidence-value pricing. These are the
 * goods price, a floor price with its title, a total, and the deposits for bargain and intention
 * payments. Every value is a string, and each is stored as given, with no sums or rounding done
 * here.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

/**
 * 商品详情信心值价格
 */
public class PopupWindowDetail implements Serializable {
    /**
     * This is the display title that goes with basicCoveragePrice.
     */
    private String basicCoveragePriceTitle;
    private String goodsPrice;//商品价格
    private String bargainDeposit;//议价付款时需预存的金额
    private String intentionalDeposit;//意向付款时需预存的金额
    /**
     * The total is stored, not derived, so nothing here keeps it equal to basicCoveragePrice plus
     * the confidence value. Setting one field leaves the other unchanged.
     */
    private String totalPrice;//总价（保底价+信心值）
    private String basicCoveragePrice;//保底价

    public String getBasicCoveragePriceTitle() {
        return basicCoveragePriceTitle;
    }

    public void setBasicCoveragePriceTitle(String basicCoveragePriceTitle) {
        this.basicCoveragePriceTitle = basicCoveragePriceTitle;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getBargainDeposit() {
        return bargainDeposit;
    }

    public void setBargainDeposit(String bargainDeposit) {
        this.bargainDeposit = bargainDeposit;
    }

    public String getIntentionalDeposit() {
        return intentionalDeposit;
    }

    public void setIntentionalDeposit(String intentionalDeposit) {
        this.intentionalDeposit = intentionalDeposit;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getBasicCoveragePrice() {
        return basicCoveragePrice;
    }

    public void setBasicCoveragePrice(String basicCoveragePrice) {
        this.basicCoveragePrice = basicCoveragePrice;
    }
}
