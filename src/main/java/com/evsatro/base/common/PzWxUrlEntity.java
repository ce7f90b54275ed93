/*
 * Holds a single openlink string with plain accessors; it reads as null until it is set.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class PzWxUrlEntity implements Serializable {

    private String openlink;

    public String getOpenlink() {
        return openlink;
    }

    public void setOpenlink(String openlink) {
        this.openlink = openlink;
    }

}
