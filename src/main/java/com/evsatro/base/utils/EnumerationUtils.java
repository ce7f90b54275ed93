package com.evsatro.base.utils;

/**
 * Kinds the modules pass by value.
 */
public class EnumerationUtils {

    private EnumerationUtils() {
    }

    /**
     * The lists of the message page: all chats, private chats, group chats.
     */
    public enum MSG_LIST {
        ALL_CHATS("ALL_CHATS"),
        PRIVATE_CHAT("PRIVATE_CHAT"),
        GROUP_CHATS("GROUP_CHATS");

        private final String value;

        MSG_LIST(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
