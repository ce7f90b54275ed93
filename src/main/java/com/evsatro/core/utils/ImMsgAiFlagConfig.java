package com.evsatro.core.utils;

/**
 * The remote whitelist ("IM_MSG_AI_FLAG") of IM messages flagged as AI-written; empty until
 * fetched.
 */
public final class ImMsgAiFlagConfig {

    private static volatile String whitelist = "";

    private ImMsgAiFlagConfig() {
    }

    public static void updateWhitelist(String newWhitelist) {
        whitelist = newWhitelist == null ? "" : newWhitelist;
    }

    public static void clear() {
        whitelist = "";
    }
}
