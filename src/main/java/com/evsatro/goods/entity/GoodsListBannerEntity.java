/*
 * Describes one banner in the goods list. It holds PC and mobile images, a jump type with its
 * display name and a jump address, plus ids of a game, game catalogue, article and goods
 * catalogue. Every method is a plain accessor, so the meaning of each field depends on whoever
 * fills and reads it.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

/**
 * 商品列表banner
 */
public class GoodsListBannerEntity implements Serializable {

    /**
     * The ids are primitive longs, so an id the source leaves out reads as 0, not null. A caller
     * cannot tell a missing id from a real id of 0.
     */
    private long id;
    private String pcImage;
    private String mobileImage;
    /**
     * Both jumpType and jumpTypeName are free strings. Nothing here limits them to a fixed set or
     * keeps the name in step with the type.
     */
    private String jumpType;
    private String jumpTypeName;
    private String jumpAddr;
    private long gameCatalogueId;
    private long gameId;
    private String gameName;
    private long articleId;
    private long goodsCatalogueId;
    private String name;
    /**
     * This is the only snake_case field, and its accessors keep the underscore. Bean-style mappers
     * therefore see the property as click_location rather than clickLocation.
     */
    private String click_location;

    public String getClick_location() {
        return click_location;
    }

    public void setClick_location(String click_location) {
        this.click_location = click_location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }
}
