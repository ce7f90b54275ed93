/*
 * Serializable holder for one goods listing's display data. Prices are kept as strings, and a few
 * flags are kept alongside them. The class only stores and returns values; nothing is parsed,
 * checked or derived. The accessors for the two flags drop the "is" prefix, so tools that map
 * JavaBean accessors see the properties as "sure" and "bind".
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

public class SiameseNumEntity implements Serializable {

    /**
     * The three price and number strings are never parsed here, so callers must convert them, for
     * example into BigDecimal, before doing any arithmetic.
     */
    private String basePrice;
    private String goodsNo;
    private String goodsPrice;
    private String goodsImg;
    private String goodsCatalogueName;

    private String id;
    /**
     * Each new instance starts with this flag set to true; only setSure changes it.
     */
    private boolean isSure = true;
    private String title;
    /**
     * Boxed Boolean, so null means the flag was never set; getBind can return null, and unboxing
     * that into a boolean throws NullPointerException.
     */
    private Boolean isBind;
    /**
     * Primitive long, so an unset game id reads as 0.
     */
    private long gameId;
    private String simpleMessage;

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public boolean isSure() {
        return isSure;
    }

    public void setSure(boolean sure) {
        isSure = sure;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGoodsCatalogueName() {
        return goodsCatalogueName;
    }

    public void setGoodsCatalogueName(String goodsCatalogueName) {
        this.goodsCatalogueName = goodsCatalogueName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public Boolean getBind() {
        return isBind;
    }

    public void setBind(Boolean bind) {
        isBind = bind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
