/*
 * Holds one sold goods as read-only values: seven fields with getters only, and Serializable so
 * the object can be written as one unit.
 */
package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * One goods sold yesterday in a game's trading details: the top ones (top) come first.
 */
public class GameDetailEntity implements Serializable {

    private String goodsNo;
    private String title;
    private String simpleMessage;
    private String goodsImg;
    /**
     * Price is kept as text, so any number parsing or formatting is up to the reader.
     */
    private String price;
    private boolean top;
    private String transactionTime;

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getTitle() {
        return title;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getPrice() {
        return price;
    }

    public boolean isTop() {
        return top;
    }

    public String getTransactionTime() {
        return transactionTime;
    }
}
