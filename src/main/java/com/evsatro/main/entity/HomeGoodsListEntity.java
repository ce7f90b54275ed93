/*
 * Holds one goods listing entry as mutable fields behind getter and setter pairs, with no logic
 * tying any two fields together. Counters, prices, three label code and name pairs, bargain and
 * share flags, timestamps and a list of selling point labels are stored as set and returned
 * unchanged. Prices and times are Strings, so callers handle formatting and arithmetic. Primitives
 * read 0 or false and references read null until set.
 */
package com.evsatro.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the serialization runtime derives one from the fields and
 * methods, so any structural change breaks reading instances serialized earlier.
 */
public class HomeGoodsListEntity implements Serializable {

    private String goodsNo;
    private long gameId;
    private String gameIdName;
    /**
     * goodsCatalogueId is long here but int in HomeBannerEntity, so values above the int range can
     * be held only in this class.
     */
    private long goodsCatalogueId;
    private String goodsCatalogueIdName;
    private String goodsImg;
    private String title;
    private String subtitle;
    private String simpleMessage;
    /**
     * Each setter replaces viewsNum, seenNum or wantNum outright; nothing here increments them or
     * keeps them consistent with each other.
     */
    private long viewsNum;
    private long seenNum;
    private long wantNum;
    /**
     * price, lastPrice and originalPrice are Strings, so comparing them or computing a discount
     * needs parsing in the caller. An unset price is null rather than zero.
     */
    private String price;
    private String merchantMark;
    private boolean compensation;
    private boolean top;
    /**
     * tempHeat is an int while hots is a long; the two are set independently, and neither is
     * derived from the other.
     */
    private int tempHeat;
    private String createTime;
    private String onStandTime;
    /**
     * Each label code and its display name are separate fields set one at a time, so a code can be
     * present with a null name, or the reverse.
     */
    private String label1;
    private String label1Name;
    private String label2;
    private String label2Name;
    private String label3;
    private String label3Name;
    /**
     * bargainLock and bargain are independent flags; no rule here stops both from being true or
     * ties either one to priceUpdateTime.
     */
    private boolean bargainLock;
    private boolean bargain;
    private String priceUpdateTime;
    /**
     * share only records a flag; shareEndTime is kept as a String and is not compared against the
     * current time here.
     */
    private boolean share;
    private String lastPrice;
    private String shareEndTime;
    private String channelServerType;
    private String shotType;
    private String originalPrice;
    /**
     * The field carries an is prefix, but its accessors are isConfidenceBuy and setConfidenceBuy,
     * so the bean property is confidenceBuy. Field-based and accessor-based mappers therefore use
     * different names. isGrayed follows the same pattern, with the property grayed.
     */
    private boolean isConfidenceBuy;
    /**
     * sellingPointLabels is null until set, and neither accessor copies the list. The caller and
     * this object share one list, so changes through either reference show in the other.
     */
    private List<String> sellingPointLabels;
    private long hots;
    private String subTitleDesc;
    private boolean isGrayed;

    public boolean isGrayed() {
        return isGrayed;
    }

    public void setGrayed(boolean grayed) {
        isGrayed = grayed;
    }

    /**
     * subTitleDesc is kept apart from subtitle and the two are never synchronized, so setting one
     * leaves the other unchanged.
     */
    public String getSubTitleDesc() {
        return subTitleDesc;
    }

    public void setSubTitleDesc(String subTitleDesc) {
        this.subTitleDesc = subTitleDesc;
    }

    public long getHots() {
        return hots;
    }

    public void setHots(long hots) {
        this.hots = hots;
    }

    public String getShotType() {
        return shotType;
    }

    public void setShotType(String shotType) {
        this.shotType = shotType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<String> getSellingPointLabels() {
        return sellingPointLabels;
    }

    public void setSellingPointLabels(List<String> sellingPointLabels) {
        this.sellingPointLabels = sellingPointLabels;
    }

    public boolean isConfidenceBuy() {
        return isConfidenceBuy;
    }

    public void setConfidenceBuy(boolean confidenceBuy) {
        isConfidenceBuy = confidenceBuy;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameIdName() {
        return gameIdName;
    }

    public void setGameIdName(String gameIdName) {
        this.gameIdName = gameIdName;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getGoodsCatalogueIdName() {
        return goodsCatalogueIdName;
    }

    public void setGoodsCatalogueIdName(String goodsCatalogueIdName) {
        this.goodsCatalogueIdName = goodsCatalogueIdName;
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }

    public long getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(long viewsNum) {
        this.viewsNum = viewsNum;
    }

    public long getSeenNum() {
        return seenNum;
    }

    public void setSeenNum(long seenNum) {
        this.seenNum = seenNum;
    }

    public long getWantNum() {
        return wantNum;
    }

    public void setWantNum(long wantNum) {
        this.wantNum = wantNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMerchantMark() {
        return merchantMark;
    }

    public void setMerchantMark(String merchantMark) {
        this.merchantMark = merchantMark;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getTempHeat() {
        return tempHeat;
    }

    public void setTempHeat(int tempHeat) {
        this.tempHeat = tempHeat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOnStandTime() {
        return onStandTime;
    }

    public void setOnStandTime(String onStandTime) {
        this.onStandTime = onStandTime;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel1Name() {
        return label1Name;
    }

    public void setLabel1Name(String label1Name) {
        this.label1Name = label1Name;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel2Name() {
        return label2Name;
    }

    public void setLabel2Name(String label2Name) {
        this.label2Name = label2Name;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getLabel3Name() {
        return label3Name;
    }

    public void setLabel3Name(String label3Name) {
        this.label3Name = label3Name;
    }

    public boolean isBargainLock() {
        return bargainLock;
    }

    public void setBargainLock(boolean bargainLock) {
        this.bargainLock = bargainLock;
    }

    public boolean isBargain() {
        return bargain;
    }

    public void setBargain(boolean bargain) {
        this.bargain = bargain;
    }

    public String getPriceUpdateTime() {
        return priceUpdateTime;
    }

    public void setPriceUpdateTime(String priceUpdateTime) {
        this.priceUpdateTime = priceUpdateTime;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getShareEndTime() {
        return shareEndTime;
    }

    public void setShareEndTime(String shareEndTime) {
        this.shareEndTime = shareEndTime;
    }

    public String getChannelServerType() {
        return channelServerType;
    }

    public void setChannelServerType(String channelServerType) {
        this.channelServerType = channelServerType;
    }
}
