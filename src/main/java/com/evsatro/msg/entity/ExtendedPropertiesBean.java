/*
 * Holds extra button settings for a business item: its business id, a numeric disabled code, the
 * button text and whether a force-down button is shown, in a serializable bean with no checks.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ExtendedPropertiesBean implements Serializable  {
    private String businessId;
    /**
     * 是否能点击 0:能点击 1:不能点击
     */
    private int buttonDisabled;
    /**
     * 按钮显示内容
     */
    private String buttonText;
    /**
     * 是否显示强制下架按钮
     */
    private boolean showForceDownButton;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Returns the raw code with no conversion to a boolean, so values other than the two
     * documented ones pass through, and an unset field reads 0.
     */
    public int getButtonDisabled() {
        return buttonDisabled;
    }

    public void setButtonDisabled(int buttonDisabled) {
        this.buttonDisabled = buttonDisabled;
    }

    public boolean isShowForceDownButton() {
        return showForceDownButton;
    }

    public void setShowForceDownButton(boolean showForceDownButton) {
        this.showForceDownButton = showForceDownButton;
    }

}
