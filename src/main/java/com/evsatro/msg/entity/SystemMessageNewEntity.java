/*
 * Data holder for one system message entry. It carries ids for the related order, goods, auction
 * or withdrawal, display text and times, a read flag, and link data reused from
 * ImNotificationBean.Link. All accessors store and return values as given, and unlike the other
 * entity beans it is not Serializable.
 */
package com.evsatro.msg.entity;

import com.evsatro.core.entity.ImNotificationBean;

public class SystemMessageNewEntity {
    private String auctionId;
    /**
     * createTime and showTime are both plain strings; nothing here parses them or enforces any
     * relation between them.
     */
    private String createTime;
    private String detail;
    /**
     * gameId, goodsCatalogueId, id and withdrawalId are int and read 0 when unset. auctionId,
     * goodsNo and orderNo are strings and read null when unset.
     */
    private int gameId;
    private int goodsCatalogueId;
    private String goodsNo;
    private int id;
    private String indemnityCertificateUrl;
    /**
     * Exposed through two accessor pairs, isRead/setRead and isIsRead/setIsRead. Both read and
     * write this same field, so a value set through one pair reads back through the other.
     */
    private boolean isRead;
    private boolean newData;
    private String orderNo;
    private String showTime;
    private String sysMsgType;
    private String title;
    private String type;
    private int withdrawalId;
    /**
     * The array is stored and returned by reference, so element changes a caller makes are visible
     * through this entity.
     */
    private ImNotificationBean.Link[] linkArray;
    /**
     * A boxed Boolean, so it is null until set. isLinkSwitch returns that null, and unboxing it
     * into a boolean throws NullPointerException.
     */
    private Boolean linkSwitch;
    private String linkName;

    public boolean isNewData() {
        return newData;
    }

    public void setNewData(boolean newData) {
        this.newData = newData;
    }

    public ImNotificationBean.Link[] getLinkArray() {
        return linkArray;
    }

    public void setLinkArray(ImNotificationBean.Link[] linkArray) {
        this.linkArray = linkArray;
    }

    public Boolean isLinkSwitch() {
        return linkSwitch;
    }

    public void setLinkSwitch(Boolean linkSwitch) {
        this.linkSwitch = linkSwitch;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(int goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndemnityCertificateUrl() {
        return indemnityCertificateUrl;
    }

    public void setIndemnityCertificateUrl(String indemnityCertificateUrl) {
        this.indemnityCertificateUrl = indemnityCertificateUrl;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSysMsgType() {
        return sysMsgType;
    }

    public void setSysMsgType(String sysMsgType) {
        this.sysMsgType = sysMsgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWithdrawalId() {
        return withdrawalId;
    }

    public void setWithdrawalId(int withdrawalId) {
        this.withdrawalId = withdrawalId;
    }
}
