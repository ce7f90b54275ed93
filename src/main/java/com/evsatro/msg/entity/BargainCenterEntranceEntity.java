/*
 * Serializable carrier of a price rate, an original price and a session ID.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class BargainCenterEntranceEntity implements Serializable {
    /**
     * The rate is a double while goodsPrice is text; nothing in this class computes one from the
     * other, so callers must keep them consistent.
     */
    private double goodsPriceRate;
    private String goodsPrice; //原价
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
