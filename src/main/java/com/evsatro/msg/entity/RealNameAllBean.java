/*
 * Bundles a SellerHelperMessageBean and a SellerHelperDynamicBean in one serializable holder; its
 * only constructor takes both, and the setters can swap either later. Java serialization of an
 * instance succeeds only if both held objects are serializable or null.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class RealNameAllBean implements Serializable {
    private SellerHelperMessageBean sellerHelperMessageBean;
    private SellerHelperDynamicBean sellerHelperDynamicBean;

    /**
     * Keeps the two references as passed, without copying them or checking for null.
     */
    public RealNameAllBean(SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean sellerHelperDynamicBean) {
        this.sellerHelperMessageBean = sellerHelperMessageBean;
        this.sellerHelperDynamicBean = sellerHelperDynamicBean;
    }

    public SellerHelperDynamicBean getSellerHelperDynamicBean() {
        return sellerHelperDynamicBean;
    }

    public void setSellerHelperDynamicBean(SellerHelperDynamicBean sellerHelperDynamicBean) {
        this.sellerHelperDynamicBean = sellerHelperDynamicBean;
    }

    public SellerHelperMessageBean getSellerHelperMessageBean() {
        return sellerHelperMessageBean;
    }

    public void setSellerHelperMessageBean(SellerHelperMessageBean sellerHelperMessageBean) {
        this.sellerHelperMessageBean = sellerHelperMessageBean;
    }
}
