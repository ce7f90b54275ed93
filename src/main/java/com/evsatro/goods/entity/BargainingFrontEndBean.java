/*
 * Holds a goods price as text, a rate as a double and a session id, through plain accessors with
 * no checks.
 */
package com.evsatro.goods.entity;

public class BargainingFrontEndBean {
    private String goodsPrice;
    /**
     * A double that defaults to 0.0, unlike goodsPrice, which is kept as text.
     */
    private double goodsPriceRate;
    private String sessionId;

    public double getGoodsPriceRate() {
        return goodsPriceRate;
    }

    public void setGoodsPriceRate(double goodsPriceRate) {
        this.goodsPriceRate = goodsPriceRate;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
