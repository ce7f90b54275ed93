/*
 * Tells whether a goods edit must be submitted for review, with the tip text for it. An unset flag
 * reads as false and an unset tip reads as null.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

public class GoodsEditCheckEntity implements Serializable {
    /*
     * 是否提交审核
     */
    private boolean addVerify;
    /*
     * 是否提交审核文案
     */
    private String addVerifyTip;

    public String getAddVerifyTip() {
        return addVerifyTip;
    }

    public void setAddVerifyTip(String addVerifyTip) {
        this.addVerifyTip = addVerifyTip;
    }

    public boolean isAddVerify() {
        return addVerify;
    }

    public void setAddVerify(boolean addVerify) {
        this.addVerify = addVerify;
    }
}
