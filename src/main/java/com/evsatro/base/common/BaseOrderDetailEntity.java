/*
 * Holds an order's number, status, goods details, price and game as read-only values; nothing here
 * computes or checks them, and with no setters the fields change only through reflection. Every
 * value except goodsCatalogueId is text, so status and type are compared as strings and the price
 * must be parsed before any arithmetic.
 */
package com.evsatro.base.common;

/**
 * The order an IM group or dialog is about.
 */
public class BaseOrderDetailEntity {

    private String orderNo;
    private String orderStatus;
    /**
     * Primitive long, so a missing value reads as 0, not null.
     */
    private long goodsCatalogueId;
    private String goodsImage;
    private String transactionPrice;
    private String goodsTitle;
    private String goodsNo;
    private String goodsSimpleMessage;
    private String gameName;
    private String orderType;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsSimpleMessage() {
        return goodsSimpleMessage;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOrderType() {
        return orderType;
    }
}
