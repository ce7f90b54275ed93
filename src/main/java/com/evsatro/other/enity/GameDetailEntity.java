/*
 * Serializable row for a listed good. It combines server fields (ids, status code, text, image,
 * price, badges, price change since saving and timestamps) with one local select flag. Every
 * server field is read-only here, and setSelect is the single mutator, so a list screen can tick
 * rows without altering the data it received.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 收藏、咨询列表中的一件商品。status: ON_STAND 在售, TRADING 交易中, FORCE_DOWN_STAND / ONESELF_DOWN_STAND 下架,
 * BEAN_SOLD 已售出, WAIT_VERIFY 审核中, VERIFY_FAIL 审核未通过。
 */
public class GameDetailEntity implements Serializable {
    // 记录id
    private int id;
    // 商品状态
    private String status;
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
    // 收藏后的价格变动，负数为降价
    private String changePrice;
    // 收藏时间 yyyy-MM-dd HH:mm:ss
    private String collectionTime;
    // 更新时间
    private String updateTime;
    // 列表里是否勾选，本地状态
    private boolean select;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * The catalogue id is a long while gameId is an int, so the two ids cannot be mixed without a
     * conversion.
     */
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
     * The price comes back as a string, so any arithmetic or comparison needs an explicit parse by
     * the caller.
     */
    public String getPrice() {
        return price;
    }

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
     * This is also a string, and judging its sign needs a parse; for example "-50" parses to a
     * drop of 50.
     */
    public String getChangePrice() {
        return changePrice;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Flips only the local tick and never changes a server field.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
