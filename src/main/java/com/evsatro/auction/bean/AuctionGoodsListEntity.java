/*
 * Holds one lot of the auction list as read-only data with no setters. Texts, times and prices are
 * strings, the view, bid and participant counts are ints, and top, compensation and confidence-buy
 * are flags.
 */
package com.evsatro.auction.bean;

/**
 * One lot of the auction list.
 */
public class AuctionGoodsListEntity {
    private String id;
    private String title;
    private String goodsImg;
    private String simpleMessage;
    private String createTime;
    private String onStandTime;
    private boolean top;
    private boolean compensation;
    /**
     * Keeps its is prefix, so its getter is isIsConfidenceBuy, while top's getter is plain isTop.
     */
    private boolean isConfidenceBuy;
    /**
     * The counts default to 0 when never set, so 0 cannot tell an empty lot from missing data.
     */
    private int viewNum;
    private int bidNum;
    private int joinNum;
    /**
     * Four price strings sit side by side; nothing here checks or orders them against each other.
     */
    private String price;
    private String startPrice;
    private String auctionPrice;
    private String preferentialPrice;
    private String auctionStatus;
    /**
     * Times stay unparsed strings.
     */
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getOnStandTime() {
        return onStandTime;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public boolean isIsConfidenceBuy() {
        return isConfidenceBuy;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getBidNum() {
        return bidNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getPrice() {
        return price;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public String getAuctionPrice() {
        return auctionPrice;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
