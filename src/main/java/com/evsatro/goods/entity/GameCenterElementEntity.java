/*
 * Read-only data for one game centre element: a picture, a name and the possible targets of a tap.
 * With only private fields and getters, its values can only be filled reflectively, for instance
 * by a JSON parser.
 */
package com.evsatro.goods.entity;

/**
 * One element (picture) of a game centre module and where a tap on it leads (jumpType 1 to 7).
 */
public class GameCenterElementEntity {
    /**
     * Unset numeric fields read 0 and unset strings read null.
     */
    private long id;
    private String name;
    private String imgUrl;
    private int jumpType;
    private String outLinkUrl;
    private long gameId;
    private String goodsNo;
    /**
     * Typed as Object, so whatever shape the source supplies is kept without conversion.
     */
    private Object goodsScreenCondition;
    private long articleTypeId;
    private int articleId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getOutLinkUrl() {
        return outLinkUrl;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public Object getGoodsScreenCondition() {
        return goodsScreenCondition;
    }

    public long getArticleTypeId() {
        return articleTypeId;
    }

    public int getArticleId() {
        return articleId;
    }
}
