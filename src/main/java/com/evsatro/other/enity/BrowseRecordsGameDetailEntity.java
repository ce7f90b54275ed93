/*
 * Holds one browsed goods listing as read-only data: each field has a getter and none has a
 * setter, so these methods never change an instance. It implements Serializable, and its fields
 * are strings and primitives, so a whole instance can be written to an object stream or a Bundle.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 浏览记录里的一件商品；goodsStatus 取值同 GameDetailEntity.status。
 */
public class BrowseRecordsGameDetailEntity implements Serializable {
    // 商品状态
    private String goodsStatus;
    // 商品编号
    private String goodsNo;
    // 游戏id
    private int gameId;
    // 商品分类id
    private long goodsCatalogueId;
    // 商品标题
    private String title;
    // 商品描述
    private String simpleMessage;
    // 商品主图
    private String goodsImg;
    // 商品价格
    private String price;
    // 截图类型，PZDS_OFFICIAL / THIRD_SHOT 为官方截图
    private String shotType;
    // 是否置顶
    private boolean top;
    // 是否包赔
    private boolean compensation;
    // 是否放心购
    private boolean confidenceBuy;
    // 浏览时间 yyyy-MM-dd HH:mm:ss
    private String localBrowseTime;

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public int getGameId() {
        return gameId;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public String getTitle() {
        return title;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    /**
     * Price stays a string, so it reaches the caller exactly as stored; any arithmetic needs
     * explicit parsing.
     */
    public String getPrice() {
        return price;
    }

    /**
     * The raw string is returned; checking it against the official values is left to the caller.
     */
    public String getShotType() {
        return shotType;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public boolean isConfidenceBuy() {
        return confidenceBuy;
    }

    /**
     * No date parsing happens here; callers that need a time value must parse the stated pattern
     * themselves.
     */
    public String getLocalBrowseTime() {
        return localBrowseTime;
    }
}
