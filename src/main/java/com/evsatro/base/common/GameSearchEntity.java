/*
 * Describes one search entry: a searchType string, a search key, a game id, a search id, a
 * catalogue biz id and a catalogue name. The four public constants hold the searchType values the
 * code names. The setter accepts any string, so callers must do their own matching against these
 * constants.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class GameSearchEntity implements Serializable {

    /*searchType": "GAME_NAME", "GOODS_NO","GAME_ATTRIBUTE","GOODS_CATALOGUE",  */
    public static final String TYPE_GAME_NAME = "GAME_NAME";
    public static final String TYPE_GOODS_NO = "GOODS_NO";
    public static final String TYPE_GAME_ATTRIBUTE = "GAME_ATTRIBUTE";
    /**
     * Unlike the other three constants, this one has no TYPE_ prefix, so search for it by its full
     * name.
     */
    public static final String GOODS_CATALOGUE= "GOODS_CATALOGUE";


    private String nickname;  //主搜字段
    /**
     * gameId is a long here, while GameEntity keeps its gameId as an int.
     */
    private long gameId;
    private long searchId;//类型id（如跟分类搜索，为分类id大小）
    private long catalogueBizId;//目录biz id
    private String catalogueName;
    private String searchKey;
    /**
     * Compare this value with the constants using equals, because strings built at runtime are not
     * the same objects as the literals.
     */
    private String searchType;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public long getSearchId() {
        return searchId;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public String getCatalogueName() {
        return catalogueName;
    }

    public void setCatalogueName(String catalogueName) {
        this.catalogueName = catalogueName;
    }

    public long getCatalogueBizId() {
        return catalogueBizId;
    }

    public void setCatalogueBizId(long catalogueBizId) {
        this.catalogueBizId = catalogueBizId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
