/*
 * Describes a goods item: image, number, title, price, summary, game and catalogue ids, a
 * compensation flag, a merchant mark and a status string. Three helpers classify the status
 * through Android's TextUtils.equals, an exact and case-sensitive comparison with fixed literals,
 * so a null status or any unlisted value makes all three return false.
 */
package com.evsatro.msg.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 意向商品
 */
public class IntelligentGroupConsultationGoodsEntity implements Serializable {

    /**
     * 商品图片
     */

    private String goodsImg;
    /**
     * 商品编号
     */

    private String goodsNo;
    /**
     * 商品title
     */

    private String title;
    /**
     * 商品价格
     */

    private String price;
    /**
     * 简要信息
     */

    private String simpleMessage;

    /**
     * 游戏id
     */

    private long gameId;
    /**
     * 是否有赔付
     */

    private boolean compensation;
    /**
     * 商品类目id
     */

    private long goodsCatalogueId = 6;
    /**
     * 商户标记
     */
    private String merchantMark;
    /**
     * 商品状态
     */
    private String status;

    /**
     * 商品的上架状态
     */
    public boolean isOnStandStatus() {
        // True only for ON_STAND; TextUtils.equals treats null as unequal to the literal, so an
        // unset status gives false.
        return TextUtils.equals(status, "ON_STAND");
    }

    /**
     * 商品的下架状态
     */
    public boolean isDownStandStatus() {
        // Two literals count as down; since one string can match only one literal, at most one of
        // the three helpers returns true for any status.
        return TextUtils.equals(status, "FORCE_DOWN_STAND") || TextUtils.equals(status, "ONESELF_DOWN_STAND");
    }
    /**
     * 商品的已售状态
     */
    public boolean isBeanSoldStatus() {
        // The match is exact, so for example "bean_sold" in lower case returns false.
        return TextUtils.equals(status, "BEAN_SOLD");
    }

    /**
     * The field starts at 6 through its initializer, not at 0 like gameId, so this returns 6 until
     * a setter writes another value.
     */
    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public void setCompensation(boolean compensation) {
        this.compensation = compensation;
    }

    public String getMerchantMark() {
        return merchantMark;
    }

    public void setMerchantMark(String merchantMark) {
        this.merchantMark = merchantMark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
