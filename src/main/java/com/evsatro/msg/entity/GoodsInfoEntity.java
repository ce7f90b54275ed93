/*
 * Holds one goods record: ids, title and description text, an image, several price strings, share
 * settings, three boolean flags, a status string, a list of labels and a seller id. Apart from
 * plain accessors, its only logic is isOnStandStatus, which derives an answer from status, and it
 * also declares an empty nested LabelListBean. Prices and times are kept as text, so no arithmetic
 * or ordering on them happens here.
 */
package com.evsatro.msg.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoEntity implements Serializable {
    private String goodsNo;
    private String title;
    private String description;
    private String goodsImg;
    private long gameId;
    /**
     * goodsCatalogueId is a long here, while ConsultGoodsListItemEntity and
     * ConsultationGoodsInfoEntity keep it as an int. Copying from this class into those needs an
     * explicit cast, which keeps only the low 32 bits of values outside the int range.
     */
    private long goodsCatalogueId;
    /**
     * price, originalPrice and lastPrice are independent strings; setting price does not move the
     * old value into lastPrice or touch priceUpdateTime.
     */
    private String price;
    private String originalPrice;
    private String lastPrice;
    private String priceUpdateTime;
    private String shareUrl;
    /**
     * share and shareEndTime are set separately, so share may be true with no end time, or false
     * with one.
     */
    private boolean share;
    private String shareEndTime;
    private boolean bargain;
    private boolean compensation;
    private boolean confidenceBuy;
    private String status;
    private String singles;
    /**
     * The setter keeps the caller's list itself and the getter returns that same list, so changes
     * through either side show in this entity; it is null until set.
     */
    private List<String> sellingPointLabels;
    private String sellerId;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getPriceUpdateTime() {
        return priceUpdateTime;
    }

    public void setPriceUpdateTime(String priceUpdateTime) {
        this.priceUpdateTime = priceUpdateTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getShareEndTime() {
        return shareEndTime;
    }

    public void setShareEndTime(String shareEndTime) {
        this.shareEndTime = shareEndTime;
    }

    public boolean isBargain() {
        return bargain;
    }

    public void setBargain(boolean bargain) {
        this.bargain = bargain;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public boolean isConfidenceBuy() {
        return confidenceBuy;
    }

    public void setConfidenceBuy(boolean confidenceBuy) {
        this.confidenceBuy = confidenceBuy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSingles() {
        return singles;
    }

    public void setSingles(String singles) {
        this.singles = singles;
    }

    public List<String> getSellingPointLabels() {
        return sellingPointLabels;
    }

    public void setSellingPointLabels(List<String> sellingPointLabels) {
        this.sellingPointLabels = sellingPointLabels;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * 商品的上架状态
     */
    public boolean isOnStandStatus() {
        // TextUtils.equals returns true when both are null or their contents match. The literal is
        // never null, so a null status gives false, and so does a status that differs in case,
        // such as "on_stand".
        return TextUtils.equals(status, "ON_STAND");
    }

    public static class LabelListBean implements Serializable {
    }
}
