package com.evsatro.base.common;

/**
 * The long url a short link stands for.
 */
public class LongLinkEntity {

    private String longUrl;

    public String getLongUrl() {
        return longUrl;
    }
}
