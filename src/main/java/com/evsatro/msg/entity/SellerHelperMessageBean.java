/*
 * Plain data holder for a seller-helper card: each field has one getter and setter that store and
 * return the value as given, with no validation, defaults or derived values. It implements
 * Serializable but declares no serialVersionUID, so adding, removing or retyping a field changes
 * the computed serial form, and data serialized before that change can then fail to read.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class SellerHelperMessageBean implements Serializable {
    /**
     * The price and the counts below (consultNum, wantNum, collectNum, viewsNum) are kept as text,
     * not numbers. Any arithmetic or sorting needs parsing by the caller, and a value that was
     * never set stays null, not 0.
     */
    private String goodsPrice;
    /**
     * gameId is the only primitive field, so when unset it reads 0, not null. Callers cannot tell
     * "not set" apart from an id of 0.
     */
    private long gameId;
    private String goodsNo;
    private String goodsImg;
    /**
     * Stored as free text; nothing here limits it to a fixed set of card kinds.
     */
    private String sellerHelperCardType;
    private String subTitle;
    private String consultNum;
    private String wantNum;
    private String mainTitle;
    /**
     * Kept apart from userId; the bean never links or checks the two against each other.
     */
    private String imUserId;
    private String collectNum;
    private String goodsTitle;
    private String viewsNum;
    private String userId;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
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

    public String getSellerHelperCardType() {
        return sellerHelperCardType;
    }

    public void setSellerHelperCardType(String sellerHelperCardType) {
        this.sellerHelperCardType = sellerHelperCardType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getConsultNum() {
        return consultNum;
    }

    public void setConsultNum(String consultNum) {
        this.consultNum = consultNum;
    }

    public String getWantNum() {
        return wantNum;
    }

    public void setWantNum(String wantNum) {
        this.wantNum = wantNum;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(String viewsNum) {
        this.viewsNum = viewsNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
