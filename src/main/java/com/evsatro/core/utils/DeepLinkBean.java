package com.evsatro.core.utils;

/**
 * What an outside link that opened the app asks for: its source channel, the page to jump to
 * (game or search) and the game.
 */
public class DeepLinkBean {

    private final String channelType;
    private final String jumpType;
    private final String gameId;

    public DeepLinkBean(String channelType, String jumpType, String gameId) {
        this.channelType = channelType;
        this.jumpType = jumpType;
        this.gameId = gameId;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getGameId() {
        return gameId;
    }
}
