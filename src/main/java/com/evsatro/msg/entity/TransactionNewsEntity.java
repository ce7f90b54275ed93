/*
 * Serializable item for a transaction feed: a goods number and image, a title, a short message, a
 * price string, a transaction time string and a top flag, all exposed through accessors that pass
 * values straight through.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class TransactionNewsEntity implements Serializable {
    private String goodsNo;
    private String goodsImg;
    private String title;
    private String simpleMessage;
    /**
     * Price and transaction time are kept as strings, so this class does no number formatting and
     * no ordering by time.
     */
    private String price;
    private String transactionTime;
    /**
     * Reads as false until set to true.
     */
    private boolean top;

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

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}

