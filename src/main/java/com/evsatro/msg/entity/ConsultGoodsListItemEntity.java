/*
 * Holds one goods list item: an id string, numeric game and catalogue ids, image, title, message,
 * price and status strings, a shot type, and three boolean flags. Accessors store and return
 * values unchanged, and no field is derived from another.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ConsultGoodsListItemEntity implements Serializable {
    private String goodsNo;
    /**
     * gameId is a long, but goodsCatalogueId is an int. Taking a catalogue id from
     * GoodsInfoEntity, where it is a long, needs an explicit cast, and that cast keeps only the
     * low 32 bits of values outside the int range.
     */
    private long gameId;
    private int goodsCatalogueId;
    private String goodsImg;
    private String title;
    private String simpleMessage;
    /**
     * price is text and is not parsed, so any currency sign or decimal places come through exactly
     * as set.
     */
    private String price;
    private String status;
    private String shotType;
    /**
     * All three boolean flags default to false, so an item whose setters were never called reads
     * false for each.
     */
    private boolean compensation;
    private boolean confidenceBuy;
    private boolean top;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(int goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShotType() {
        return shotType;
    }

    public void setShotType(String shotType) {
        this.shotType = shotType;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public boolean isConfidenceBuy() {
        return confidenceBuy;
    }

    public void setConfidenceBuy(boolean confidenceBuy) {
        this.confidenceBuy = confidenceBuy;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}

