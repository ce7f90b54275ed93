/*
 * A Serializable bean pairing a game account string with its gameSecret string. Both are stored
 * and returned unchanged, with no masking, validation or encoding here.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class GameAccountEntity implements Serializable {
    private String gameSecret;
    private String gameAccount;

    public String getGameSecret() {
        return gameSecret;
    }

    public void setGameSecret(String gameSecret) {
        this.gameSecret = gameSecret;
    }

    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }
}
