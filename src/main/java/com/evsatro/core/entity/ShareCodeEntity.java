package com.evsatro.core.entity;

/**
 * The share code the server issues for a goods listing.
 */
public class ShareCodeEntity {

    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }
}
