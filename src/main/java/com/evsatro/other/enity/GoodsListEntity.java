/*
 * Describes a single goods listing as a flat, mutable serializable record. It holds identifiers,
 * game and category references, display text, price strings, counters, three label code/name pairs
 * and several boolean flags. Every field has a plain getter and setter with no validation or
 * derived logic, so whatever is stored comes back unchanged. No constructor is declared, so object
 * fields start null, numbers at 0 and flags at false until set.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

public class GoodsListEntity implements Serializable {

    /**
     * hots is a long while tempHeat further down is an int; the two counters are stored separately
     * and neither is computed from the other here.
     */
    private long hots;
    private String goodsUnionNo;
    /**
     * originalPrice and price are strings, so comparing or adding them needs parsing by the
     * caller; a null or non-numeric value passes through unchanged.
     */
    private String originalPrice;
    private List<String> sellingPointLabels;
    /**
     * The field is named isConfidenceBuy, but its accessors isConfidenceBuy and setConfidenceBuy
     * describe a bean property named confidenceBuy. Code that maps by field name sees
     * isConfidenceBuy, while code that maps by accessors sees confidenceBuy.
     */
    private boolean isConfidenceBuy;//是否为信任购买 true：是。false否

    /**
     * goodsNo is a string while gameId and goodsCatalogueId are longs. Each id sits beside a name
     * field that is set on its own, so an id and its name can disagree.
     */
    private String goodsNo;//商品唯一Id
    private long gameId;//游戏Id
    private String gameIdName;//游戏名
    private long goodsCatalogueId;//商品分类id
    private String goodsCatalogueIdName;//商品分类名称
    private String goodsImg;//商品主图
    private String title;//商品标题
    private String simpleMessage;//商品描述
    private long viewsNum;//商品浏览量
    private String price;//商品价格
    private String merchantMark;//卖家ID
    private boolean compensation;//是否包赔
    /**
     * shotType is a free string; nothing here limits it to the two values noted, so comparisons
     * should allow for null and other values.
     */
    private String shotType;//short-竞拍中 end-竞拍结束
    private boolean top;//是否置顶 true-置顶中
    private int tempHeat;//热度
    /**
     * Time fields are strings with no parsing or format check.
     */
    private String createTime;//创建时间
    private String onStandTime;//更新时间
    /**
     * The three label slots are independent code/name pairs set one field at a time; any of the
     * six may be null if never set.
     */
    private String label1;//标签1
    private String label1Name;//标签1
    private String label2;//标签2
    private String label2Name;//标签2
    private String label3;//标签3
    private String label3Name;//标签3
    /**
     * bargainLock and bargain are separate flags; neither setter updates the other.
     */
    private boolean bargainLock;//bargainLock 是否能减价
    private boolean bargain;//是否满足降价数学
    private String priceUpdateTime;

    private boolean feedbackOnOpinions;//true 反馈意见中

    public long getHots() {
        return hots;
    }

    public void setHots(long hots) {
        this.hots = hots;
    }

    public String getGoodsUnionNo() {
        return goodsUnionNo;
    }

    public void setGoodsUnionNo(String goodsUnionNo) {
        this.goodsUnionNo = goodsUnionNo;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object; it is null until set.
     */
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


    public boolean isFeedbackOnOpinions() {
        return feedbackOnOpinions;
    }

    public void setFeedbackOnOpinions(boolean feedbackOnOpinions) {
        this.feedbackOnOpinions = feedbackOnOpinions;
    }


    public String getShotType() {
        return shotType;
    }

    public void setShotType(String shotType) {
        this.shotType = shotType;
    }
}
