package com.evsatro.base.common;

/**
 * A module of the user centre: its name, icon, order and what it opens (appOpenType 1 inside the app, 2 in the browser; appOpenUrl).
 */
public class UserCenterModulesEntiy {

    private String name;
    private String iconUrl;
    private int sort;
    private int appOpenType;
    private String appOpenUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getSort() {
        return sort;
    }

    public int getAppOpenType() {
        return appOpenType;
    }

    public String getAppOpenUrl() {
        return appOpenUrl;
    }
}
