package com.evsatro.goods.entity;

/**
 * A trading group of a game: its QQ number and join link.
 */
public class TradingGroupEntity {
    private String qqNo;
    private String linkUrl;

    public String getQqNo() {
        return qqNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
