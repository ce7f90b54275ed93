/*
 * Holds one reserved lot as read-only data. There are no setters and no constructor beyond the
 * default, so every field is filled from outside the class's own code, such as by reflection, and
 * the getters just return it. Unset fields keep Java defaults: null strings, 0 ints and false
 * booleans.
 */
package com.evsatro.auction.bean;

/**
 * One lot the user reserved: the lot, its auction state and the user's result.
 */
public class AppointmentBean {
    private String id;
    private String goodsNo;
    private int gameId;
    private String title;
    private String goodsImg;
    private String simpleMessage;
    /**
     * Both prices are kept as text; nothing here parses or compares them.
     */
    private String price;
    private String auctionPrice;
    private int bidNum;
    private String auctionStatus;
    private String userAuctionStatus;
    private boolean auctionWinner;
    /**
     * Boxed, so unlike auctionWinner it can be null, a third state besides true and false.
     */
    private Boolean refundResult;
    private int orderTradeType;
    private String endTime;
    private String imGroupId;
    private String imUserId;

    public String getId() {
        return id;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public int getGameId() {
        return gameId;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public String getPrice() {
        return price;
    }

    public String getAuctionPrice() {
        return auctionPrice;
    }

    public int getBidNum() {
        return bidNum;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getUserAuctionStatus() {
        return userAuctionStatus;
    }

    public boolean isAuctionWinner() {
        return auctionWinner;
    }

    /**
     * Returns the box as is; using it directly as a boolean throws NullPointerException when it is
     * null.
     */
    public Boolean isRefundResult() {
        return refundResult;
    }

    public int getOrderTradeType() {
        return orderTradeType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public String getImUserId() {
        return imUserId;
    }
}
