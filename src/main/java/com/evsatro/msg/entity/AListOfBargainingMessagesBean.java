/*
 * Holds one row of data as plain fields, each with a getter and a setter and no other logic: every
 * setter stores its argument unchanged and every getter hands it back. Prices, times and ids are
 * kept as strings exactly as set, so any parsing, formatting or comparison happens wherever they
 * are read. The int and boolean fields start at 0 and false, so a value never set can't be told
 * apart from one set to 0 or false.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or retyping a field changes it, and copies serialized before the change then
 * fail to read back.
 */
public class AListOfBargainingMessagesBean implements Serializable {
    private String sessionId;
    private String offsetId;
    private String bargainId;
    private String goodsNo;
    private String goodsTitle;
    /**
     * Kept as text, so two prices compare as strings unless converted first: "9" sorts after "10".
     */
    private String goodsPrice;
    private String goodsStatusName;
    /**
     * Any int is accepted, with no range check, and it reads 0 until set.
     */
    private int displayStatus;
    private String gameId;
    private String goodsCategoryId;
    private String goodsCategory;
    private String boxPortrait;
    /**
     * Stored as given, with no parsing, time zone or format handling here.
     */
    private String sentTime;
    /**
     * Plain int with no bounds check: the setter takes negative values and nothing here caps it.
     */
    private int unreadMessageCount;
    /**
     * top and buyer default to false, so a row built without their setters reads false from isTop
     * and isBuyer.
     */
    private boolean top;
    private boolean buyer;
    private String priceInfo;
    private int priceInfoLevel;
    /**
     * A separate string from goodsPrice and priceInfo; setting one never updates the others.
     */
    private String beanSoldPrice;
    /**
     * The property name is higLight as written, taken by the JavaBeans pattern from isHigLight and
     * setHigLight, so renaming the field or either accessor changes that property name.
     */
    private boolean higLight;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOffsetId() {
        return offsetId;
    }

    public void setOffsetId(String offsetId) {
        this.offsetId = offsetId;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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

    public String getGoodsStatusName() {
        return goodsStatusName;
    }

    public void setGoodsStatusName(String goodsStatusName) {
        this.goodsStatusName = goodsStatusName;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getBoxPortrait() {
        return boxPortrait;
    }

    public void setBoxPortrait(String boxPortrait) {
        this.boxPortrait = boxPortrait;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBuyer() {
        return buyer;
    }

    public void setBuyer(boolean buyer) {
        this.buyer = buyer;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public int getPriceInfoLevel() {
        return priceInfoLevel;
    }

    public void setPriceInfoLevel(int priceInfoLevel) {
        this.priceInfoLevel = priceInfoLevel;
    }

    public String getBeanSoldPrice() {
        return beanSoldPrice;
    }

    public void setBeanSoldPrice(String beanSoldPrice) {
        this.beanSoldPrice = beanSoldPrice;
    }

    public boolean isHigLight() {
        return higLight;
    }

    public void setHigLight(boolean higLight) {
        this.higLight = higLight;
    }
}

