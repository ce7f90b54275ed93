/*
 * Serializable data holder of display text, a business ID and button and status flags, each read
 * and written through a plain accessor pair with no validation. Its first seven fields match those
 * of BuyerRateSellerBean by name and type, but the two classes share no supertype, so a change to
 * one does not carry over.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class AfterSalesPropertiesBean implements Serializable {

    private String title;
    private String description;
    /**
     * The four boolean flags default to false, so any value not set reads as false rather than as
     * unknown.
     */
    private boolean buttonDisabled;
    private boolean hasEvaluation;
    /**
     * Kept as a String, so no numeric checks or parsing happen here.
     */
    private String businessId;
    private String buttonText;
    private boolean showForceDownButton;
    private boolean hasSolve;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isButtonDisabled() {
        return buttonDisabled;
    }

    public void setButtonDisabled(boolean buttonDisabled) {
        this.buttonDisabled = buttonDisabled;
    }

    public boolean isHasEvaluation() {
        return hasEvaluation;
    }

    public void setHasEvaluation(boolean hasEvaluation) {
        this.hasEvaluation = hasEvaluation;
    }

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

    public boolean isShowForceDownButton() {
        return showForceDownButton;
    }

    public void setShowForceDownButton(boolean showForceDownButton) {
        this.showForceDownButton = showForceDownButton;
    }

    public boolean isHasSolve() {
        return hasSolve;
    }

    public void setHasSolve(boolean hasSolve) {
        this.hasSolve = hasSolve;
    }
}
