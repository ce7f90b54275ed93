/*
 * Adds two background image URLs, an H5 link, an original link and an open flag to the fields
 * inherited from UserCenterModulesEntiy, each behind a plain getter and setter.
 */
package com.evsatro.main.entity;

import com.evsatro.base.common.UserCenterModulesEntiy;

import java.io.Serializable;

public class MainActivityEntity extends UserCenterModulesEntiy implements Serializable {

    private String backImgUrl;
    private String h5Link;
    private String originalLink;
    /**
     * Because the isOpen field is read through isOpen and written through setOpen, the bean
     * property name is open, not isOpen.
     */
    private boolean isOpen;
    private String backImgNewUrl;

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public String getOriginalLink() {
        return originalLink;
    }

    public void setOriginalLink(String originalLink) {
        this.originalLink = originalLink;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getBackImgNewUrl() {
        return backImgNewUrl;
    }

    public void setBackImgNewUrl(String backImgNewUrl) {
        this.backImgNewUrl = backImgNewUrl;
    }
}
