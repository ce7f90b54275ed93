package com.evsatro.base.common;

/**
 * A banner of the marketing centre by its picture type.
 */
public class MarketingCenterBean {

    private int imgType;

    public int getImgType() {
        return imgType;
    }
}
