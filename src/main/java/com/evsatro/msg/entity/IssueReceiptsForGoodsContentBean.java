/*
 * Serializable bean for a goods card: a title and a business-type string, a game id, and the goods
 * number, image, title and price. Each field is passed straight through its getter and setter.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class IssueReceiptsForGoodsContentBean implements Serializable {
    private String title;
    private String bizType;
    /**
     * A primitive long, so an absent value reads as 0.
     */
    private long gameId;
    private String goodsNo;
    private String goodsImg;
    private String goodsTitle;
    /**
     * The price is kept as a string, so nothing here does arithmetic on it or formats it; it is
     * stored exactly as given.
     */
    private String goodsPrice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}

