/*
 * Reports whether bargaining is available, with a message, the goods price, a price rate and a
 * session id.
 */
package com.evsatro.base.common;

public class IMBargainingStatusBean {

    /**
     * msg : 买家未询价，免砍价功能了
     * goodsPriceRate : 0.0
     * goodsPrice : 0.0
     * able : false
     */

    private double goodsPriceRate;//砍价折扣
    /**
     * Prices and rates are doubles, so decimal amounts may not be exact, and the sample above
     * shows 0.0 for both.
     */
    private double goodsPrice;//商品价格
    private String msg;
    private boolean able;//砍价是否可用
    /**
     * sessionId has no default and stays null unless it is set, and it is not part of the sample
     * above.
     */
    private String sessionId;

    public boolean isAble() {
        return able;
    }

    public void setAble(boolean able) {
        this.able = able;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsPriceRate() {
        return goodsPriceRate;
    }

    public void setGoodsPriceRate(double goodsPriceRate) {
        this.goodsPriceRate = goodsPriceRate;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
