package com.evsatro.base.common;

/**
 * A page to share.
 */
public class ShareEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
