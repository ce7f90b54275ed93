/*
 * Serializable row shared by the buyer and seller views of consulted goods. It holds product
 * fields, a consult count and two role-specific flags: consult for the seller side and reply for
 * the buyer side. Everything is read-only here, so a screen reads the flag that matches its role.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 咨询过的商品（买家）或被咨询的商品（卖家）。
 */
public class MyConsultationEntity implements Serializable {
    // 关注记录id
    private int id;
    // 商品状态，ON_STAND 为在售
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
    // 咨询人次
    private int consultNum;
    // 卖家：有待回复的咨询
    private boolean consult;
    // 买家：卖家有新回复
    private boolean reply;
    // 卖家回复的心理底价
    private String value;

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

    public String getPrice() {
        return price;
    }

    public int getConsultNum() {
        return consultNum;
    }

    /**
     * Meaningful for seller rows; a buyer row checks isReply instead.
     */
    public boolean isConsult() {
        return consult;
    }

    public boolean isReply() {
        return reply;
    }

    /**
     * The reply is a string rather than a number, so callers display it or parse it themselves.
     */
    public String getValue() {
        return value;
    }
}
