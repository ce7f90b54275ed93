/*
 * Serializable holder pairing a total transaction count with a list of per-game
 * YesterdayGameEntity records. The getter hands back the stored list itself, which is null until
 * setGames is called.
 */
package com.evsatro.base.common;

import java.io.Serializable;
import java.util.List;

public class YesterdayDealEntity implements Serializable {

    private int totalTransaction;
    private List<YesterdayGameEntity> games;

    public int getTotalTransaction() {
        return totalTransaction;
    }

    public void setTotalTransaction(int totalTransaction) {
        this.totalTransaction = totalTransaction;
    }

    public List<YesterdayGameEntity> getGames() {
        return games;
    }

    public void setGames(List<YesterdayGameEntity> games) {
        this.games = games;
    }
}
