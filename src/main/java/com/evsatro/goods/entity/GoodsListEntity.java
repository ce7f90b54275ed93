/*
 * Carries one goods item as it appears in a list. It holds ids and names for the game and
 * catalogue, image, title, description, string prices and times, status flags, three numbered
 * label pairs and a free list of selling points. Prices and times stay strings, so no arithmetic
 * or date handling happens here. Every flag is a primitive boolean, so a flag missing from the
 * source reads as false.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsListEntity implements Serializable {

    private String goodsNo;//商品编号
    private long gameId;//游戏ID
    private String gameIdName;//游戏名称
    private long goodsCatalogueId;//商品分类id
    private String goodsCatalogueIdName;//商品子类名称
    private String goodsImg;//商品图片
    private String title;//标题
    private String simpleMessage;//描述
    /**
     * Exposure count is a long. Like hots, it reads 0 when absent.
     */
    private long viewsNum;//曝光次数
    /**
     * Price is stored as text, so a value such as "99.00" keeps its formatting. Parse it before
     * comparing it with originalPrice or sorting by it.
     */
    private String price;//价格
    private boolean compensation;//是否包赔
    private boolean top;//是否置顶
    /**
     * Heat is an int, while viewsNum and hots are longs, so mixing them in arithmetic widens to
     * long.
     */
    private int tempHeat;//热度
    private boolean bargain; // 表示商品是否可议价 为true可以议价，为false为不可议价
    private boolean bargainLock; //表示商品议价是否锁定，为true锁定，为false为未锁定
    private boolean feedbackOnOpinions;// 商品是否修改过价格，提示用户是否已提醒，true展示，false不展示

    /**
     * The labels are three fixed id/name slot pairs rather than a list, so a fourth label has no
     * place. Each id matches the name with the same number, for example label2 with label2Name.
     */
    private String label1;//标签1id
    private String label1Name;//标签1名称
    private String label2;//标签2id
    private String label2Name;//标签2名称
    private String label3;//标签3id
    private String label3Name;//标签3名称
    /**
     * The getter returns this value as stored, empty or null included.
     */
    private String createTime;//首次上架时间，为空实时查询
    private String onStandTime;//最近一次上架时间
    private String merchantMark;//商家备注
    private String priceUpdateTime;//更新价格时间
    /**
     * Unlike the numbered labels, this list can be any length. It stays null if the source never
     * sets it, so check for null before iterating.
     */
    private List<String> sellingPointLabels;// 商品卖点

    /**
     * The field is named isConfidenceBuy but its accessors are isConfidenceBuy() and
     * setConfidenceBuy(). Bean tools that derive names from accessors may see a property called
     * confidenceBuy.
     */
    private boolean isConfidenceBuy;// 是否可以信心购 true 可以信心购，false  不可信心购
    private String originalPrice;// 原价
    /**
     * The getter returns the stored value unchanged. Putting goodsNo in its place when it is
     * empty, as the field comment describes, is left to the caller.
     */
    private String goodsUnionNo; //统一编号-老数据为空或者直接显示商品编号
    /**
     * This good-review count is a long and reads 0 when absent.
     */
    private long hots;//信心购好评数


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

}
