/*
 * Holds a game id and an imId as longs, plus name and addQrCode strings, each with plain
 * accessors. The long fields read 0 until set, so an unset id and an id of 0 look the same.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class GameCsEntity implements Serializable {
    private long gameId;
    private String name;
    private long imId;
    private String addQrCode;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getImId() {
        return imId;
    }

    public void setImId(long imId) {
        this.imId = imId;
    }

    public String getAddQrCode() {
        return addQrCode;
    }

    public void setAddQrCode(String addQrCode) {
        this.addQrCode = addQrCode;
    }
}

