/*
 * Holds one home banner record as mutable fields, each behind a plain getter and setter, with no
 * validation, no derived values and no defaults beyond Java's own. Images for several display
 * targets, a jump type and address, the ids a jump may point at, popup settings, and a start and
 * end time are kept exactly as set, so callers do any interpreting. Primitive fields read 0 or
 * false until set, and String fields read null.
 */
package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field makes copies serialized before the change fail to
 * deserialize.
 */
public class HomeBannerEntity implements Serializable {

    private long id;
    private boolean status;
    private boolean loginNeed;
    private String name;
    private String operatorInfo;
    private String pcImage;
    private String mobileImage;
    private String iconImage;
    private String mobileImageV2;
    private String jumpType;
    private String jumpTypeName;
    private String jumpAddr;
    /**
     * gameId, articleId and gameCatalogueId are long, but goodsCatalogueId is int. Copying the
     * long goodsCatalogueId of HomeGoodsListEntity into it needs a narrowing cast, which can
     * truncate large values.
     */
    private long gameId;
    private String gameIdName;
    private int goodsCatalogueId;
    private long articleId;
    private long gameCatalogueId;
    private String advertisImage;
    private String activityId;
    private String popupLimit;
    private String popupTime;
    /**
     * bannerType is a bare int, and no allowed range is enforced here; a banner whose type was
     * never set reports 0.
     */
    private int bannerType;
    private String closeBtnImage;
    /**
     * startTime and endTime are plain Strings, and nothing here checks their format or that the
     * start comes before the end.
     */
    private String startTime;
    private String endTime;

    public String getMobileImageV2() {
        return mobileImageV2;
    }

    public void setMobileImageV2(String mobileImageV2) {
        this.mobileImageV2 = mobileImageV2;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPcImage() {
        return pcImage;
    }

    public void setPcImage(String pcImage) {
        this.pcImage = pcImage;
    }

    public String getMobileImage() {
        return mobileImage;
    }

    public void setMobileImage(String mobileImage) {
        this.mobileImage = mobileImage;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpTypeName() {
        return jumpTypeName;
    }

    public void setJumpTypeName(String jumpTypeName) {
        this.jumpTypeName = jumpTypeName;
    }

    public String getJumpAddr() {
        return jumpAddr;
    }

    public void setJumpAddr(String jumpAddr) {
        this.jumpAddr = jumpAddr;
    }

    public long getGameCatalogueId() {
        return gameCatalogueId;
    }

    public void setGameCatalogueId(long gameCatalogueId) {
        this.gameCatalogueId = gameCatalogueId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    /**
     * The accessor pair is named gameName while the field is gameIdName, so bean-based mappers see
     * a property called gameName and field-based mappers see gameIdName.
     */
    public String getGameName() {
        return gameIdName;
    }

    public void setGameName(String gameIdName) {
        this.gameIdName = gameIdName;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public int getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(int goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdvertisImage() {
        return advertisImage;
    }

    public void setAdvertisImage(String advertisImage) {
        this.advertisImage = advertisImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPopupTime() {
        return popupTime;
    }

    public void setPopupTime(String popupTime) {
        this.popupTime = popupTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPopupLimit() {
        return popupLimit;
    }

    public void setPopupLimit(String popupLimit) {
        this.popupLimit = popupLimit;
    }

    /**
     * Boolean getters here use the is prefix, so the bean properties are status and loginNeed
     * rather than isStatus or isLoginNeed.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getOperatorInfo() {
        return operatorInfo;
    }

    public void setOperatorInfo(String operatorInfo) {
        this.operatorInfo = operatorInfo;
    }

    public String getCloseBtnImage() {
        return closeBtnImage;
    }

    public void setCloseBtnImage(String closeBtnImage) {
        this.closeBtnImage = closeBtnImage;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public boolean isLoginNeed() {
        return loginNeed;
    }

    public void setLoginNeed(boolean loginNeed) {
        this.loginNeed = loginNeed;
    }
}
