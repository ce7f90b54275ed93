/*
 * Serializable record for one game's figures: two int ids, a weekly proportion, a name, an icon
 * URL and a transaction amount, with only plain getters and setters and no checks.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class YesterdayGameEntity implements Serializable {

    /**
     * id and gameId are separate fields, and nothing here keeps them equal or related.
     */
    private int id;
    private int gameId;
    private double weekProportion;
    private String gameName;
    private String moveIconUrl;
    /**
     * This is a Long rather than a long, so it is null until set, and unboxing the getter result
     * into a long then throws NullPointerException.
     */
    private Long yesterdayTransaction;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public double getWeekProportion() {
        return weekProportion;
    }

    public void setWeekProportion(double weekProportion) {
        this.weekProportion = weekProportion;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMoveIconUrl() {
        return moveIconUrl;
    }

    public void setMoveIconUrl(String moveIconUrl) {
        this.moveIconUrl = moveIconUrl;
    }

    public Long getYesterdayTransaction() {
        return yesterdayTransaction;
    }

    public void setYesterdayTransaction(Long yesterdayTransaction) {
        this.yesterdayTransaction = yesterdayTransaction;
    }
}
