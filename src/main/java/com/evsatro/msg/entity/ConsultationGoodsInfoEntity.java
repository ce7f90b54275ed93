/*
 * Carries goods details as plain fields: goods and catalogue ids, title, image, message, two
 * prices, a price id, and seller and buyer ids. All values pass through plain accessors with no
 * checks, so sellerId and buyerId may hold the same value and nothing here would notice.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ConsultationGoodsInfoEntity implements Serializable {
    private String goodsNo;
    private long gameId;
    /**
     * goodsCatalogueId is an int but goodsSubCatalogueId is a String, so comparing or combining
     * the two needs a conversion; goodsCatalogueId reads 0 when never set.
     */
    private int goodsCatalogueId;
    private String goodsSubCatalogueId;
    private String goodsTitle;
    private String goodsImg;
    private String simpleMessage;
    private String price;
    /**
     * price and transactionPrice are separate strings with no link between them; setting one never
     * updates the other.
     */
    private String transactionPrice;
    private String priceId;
    /**
     * sellerId and buyerId are strings while gameId is a long, so ids of different kinds are not
     * interchangeable without conversion.
     */
    private String sellerId;
    private String buyerId;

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

    public String getGoodsSubCatalogueId() {
        return goodsSubCatalogueId;
    }

    public void setGoodsSubCatalogueId(String goodsSubCatalogueId) {
        this.goodsSubCatalogueId = goodsSubCatalogueId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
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

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }
}

