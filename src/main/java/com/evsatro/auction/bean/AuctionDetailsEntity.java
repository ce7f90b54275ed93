/*
 * Holds the auction detail payload returned by goodsDetail, with a nested AuctionConfigVOBean for
 * the auction's configuration. Prices, times and configuration values are kept as strings exactly
 * as received, so any arithmetic or date handling needs parsing by the caller. Counts and most
 * flags are primitives that fall back to 0 or false when absent, while collectStatus and
 * refundResult are boxed and stay null.
 */
package com.evsatro.auction.bean;

/**
 * 拍卖详情实体
 */
public class AuctionDetailsEntity {
    /**
     * Primitive flags such as this one read as false when the response omits them, so absence
     * cannot be told apart from an explicit false.
     */
    private boolean atMost;
    /**
     * Stays null when the response has no configuration object, so chained calls such as
     * getAuctionConfigVO().getBidIncrement() need a null check first.
     */
    private AuctionConfigVOBean auctionConfigVO;
    /**
     * Prices are strings; a caller must parse them before comparing or adding, and a null or
     * non-numeric value fails there rather than during deserialization.
     */
    private String auctionPrice;
    private String auctionStatus;
    private String auctionType;
    private boolean auctionWinner;
    /**
     * Counts are int, so a missing value reads as 0 and looks the same as a real zero.
     */
    private int bidNum;
    /**
     * Boxed so that an absent value stays null instead of becoming 0; unboxing it into an int
     * throws NullPointerException when it is null.
     */
    private Integer collectStatus;
    private boolean compensation;
    private String createTime;
    private String endTime;
    private int gameId;
    private String goodsImg;
    private String goodsNo;
    private String id;
    private String imGroupId;
    private String imUserId;
    /**
     * The field name keeps the "is" prefix, which is why its getter is isIsConfidenceBuy; renaming
     * the field or its accessors changes the property name a JSON mapper sees.
     */
    private boolean isConfidenceBuy;
    private int joinNum;
    private int orderTradeType;
    private String preferentialPrice;
    private String price;
    private String sellerId;
    /**
     * Boxed Boolean, so three states are possible: true, false and null when absent; using it
     * directly in a condition unboxes it and throws NullPointerException on null.
     */
    private Boolean refundResult;
    private String simpleMessage;
    private String startPrice;
    /**
     * Separate from AuctionConfigVOBean.startTime; this getter never reads the configuration's
     * value, so the two can differ.
     */
    private String startTime;
    private String title;
    private boolean top;
    private String userAuctionStatus;
    private boolean userJoin;
    private int viewNum;

    private String payExpireTime;

    public Integer getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(Integer collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * Returns the boxed value as it is, which can be null; compare with Boolean.TRUE.equals(...)
     * to avoid an unboxing exception.
     */
    public Boolean isRefundResult() {
        return refundResult;
    }

    public void setRefundResult(Boolean refundResult) {
        this.refundResult = refundResult;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public int getOrderTradeType() {
        return orderTradeType;
    }

    public void setOrderTradeType(int orderTradeType) {
        this.orderTradeType = orderTradeType;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(String payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public boolean isAtMost() {
        return atMost;
    }

    public void setAtMost(boolean atMost) {
        this.atMost = atMost;
    }

    public AuctionConfigVOBean getAuctionConfigVO() {
        return auctionConfigVO;
    }

    public void setAuctionConfigVO(AuctionConfigVOBean auctionConfigVO) {
        this.auctionConfigVO = auctionConfigVO;
    }

    public String getAuctionPrice() {
        return auctionPrice;
    }

    public void setAuctionPrice(String auctionPrice) {
        this.auctionPrice = auctionPrice;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public void setAuctionStatus(String auctionStatus) {
        this.auctionStatus = auctionStatus;
    }

    public String getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }

    public boolean isAuctionWinner() {
        return auctionWinner;
    }

    public void setAuctionWinner(boolean auctionWinner) {
        this.auctionWinner = auctionWinner;
    }

    public int getBidNum() {
        return bidNum;
    }

    public void setBidNum(int bidNum) {
        this.bidNum = bidNum;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsConfidenceBuy() {
        return isConfidenceBuy;
    }

    public void setIsConfidenceBuy(boolean isConfidenceBuy) {
        this.isConfidenceBuy = isConfidenceBuy;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getUserAuctionStatus() {
        return userAuctionStatus;
    }

    public void setUserAuctionStatus(String userAuctionStatus) {
        this.userAuctionStatus = userAuctionStatus;
    }

    public boolean isUserJoin() {
        return userJoin;
    }

    public void setUserJoin(boolean userJoin) {
        this.userJoin = userJoin;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Groups the auction's configuration values, all kept as strings. Parse each value before
     * doing any arithmetic; a null or non-numeric string only fails at that point. Its startTime
     * is stored separately from the outer entity's startTime.
     */
    public static class AuctionConfigVOBean {
        private String auctionMinutes;
        private String bidIncrement;
        private String earnestMoney;
        private String renewalTermMin;
        private String startTime;

        public String getAuctionMinutes() {
            return auctionMinutes;
        }

        public void setAuctionMinutes(String auctionMinutes) {
            this.auctionMinutes = auctionMinutes;
        }

        public String getBidIncrement() {
            return bidIncrement;
        }

        public void setBidIncrement(String bidIncrement) {
            this.bidIncrement = bidIncrement;
        }

        public String getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(String earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getRenewalTermMin() {
            return renewalTermMin;
        }

        public void setRenewalTermMin(String renewalTermMin) {
            this.renewalTermMin = renewalTermMin;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
