/*
 * Plain mutable holder for a game id, a goods catalogue id and a top flag, read and written only
 * through its getters and setters; unset fields stay 0 or false.
 */
package com.evsatro.base.http;

public class ActionRequest {

    private long gameId;
    private long goodsCatalogueId;
    private boolean top;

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

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
