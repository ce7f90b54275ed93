/*
 * Groups games under one first-character label, pairing that label with the list of GameEntity
 * items filed under it.
 */
package com.evsatro.base.common;

import java.io.Serializable;
import java.util.List;

public class GameGroupEntity implements Serializable {
    /**
     * 首字母
     */
    private String firstChar;

    /**
     * Stored and returned by reference, so a null list or an empty list passes through unchanged.
     */
    private List<GameEntity> groupGames;

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public List<GameEntity> getGroupGames() {
        return groupGames;
    }

    public void setGroupGames(List<GameEntity> groupGames) {
        this.groupGames = groupGames;
    }
}
