/*
 * Serializable bean holding a business id, a goods price string and the state of an action button:
 * its text, whether it is disabled, whether it is shown, and whether a force-down button is shown.
 * The accessors only store and return values.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class SellerHelperDynamicBean implements Serializable {
    private String businessId;
    private String goodsPrice;
    private String buttonText;
    /**
     * All three booleans read as false until set, so by default the button is enabled and neither
     * button is shown.
     */
    private boolean buttonDisabled;
    private boolean showButton;
    private boolean showForceDownButton;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public boolean isButtonDisabled() {
        return buttonDisabled;
    }

    public void setButtonDisabled(boolean buttonDisabled) {
        this.buttonDisabled = buttonDisabled;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public boolean isShowForceDownButton() {
        return showForceDownButton;
    }

    public void setShowForceDownButton(boolean showForceDownButton) {
        this.showForceDownButton = showForceDownButton;
    }
}

