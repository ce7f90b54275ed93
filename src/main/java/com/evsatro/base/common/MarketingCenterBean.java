package com.evsatro.base.common;

/**
 * A banner of the marketing centre by its picture type: its name, picture and where a tap leads
 * (jumpType 1 inside the app, 2 an outside link, 3 a native page).
 */
public class MarketingCenterBean {

    private long id;
    private String name;
    private String img;
    private int imgType;
    private String jumpUrl;
    private int jumpType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getImgType() {
        return imgType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }
}
