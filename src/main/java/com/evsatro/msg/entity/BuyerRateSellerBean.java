/*
 * Serializable data holder for evaluation-related display state: text, a business ID, button
 * flags, evaluation status and method, two rating strings and a permissions string. Its first
 * seven fields repeat AfterSalesPropertiesBean's by name and type without a shared supertype, so
 * edits must be made in both if they are to stay alike.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class BuyerRateSellerBean implements Serializable {

    private String title;
    private String description;
    private boolean buttonDisabled;
    private boolean hasEvaluation;
    private String businessId;
    private String buttonText;
    private boolean showForceDownButton;
    /**
     * An int, so an unset status reads 0; this class defines no meaning for particular values and
     * accepts any int.
     */
    private int evaluationStatus;
    private String evaluationMethod;
    /**
     * goodsQuality and sellerService are text rather than numbers, so any parsing is left to
     * callers.
     */
    private String goodsQuality;
    private String sellerService;
    /**
     * showButton is separate from showForceDownButton and buttonDisabled; the setters change one
     * flag at a time and never reconcile the three.
     */
    private boolean showButton;
    /**
     * Defaults to false like every boolean here, so a freshly built instance starts with expansion
     * off.
     */
    private boolean expansion;
    /**
     * Kept as one string; no splitting or lookup happens in this class.
     */
    private String permissions; //商家权限

    public String getGoodsQuality() {
        return goodsQuality;
    }

    public void setGoodsQuality(String goodsQuality) {
        this.goodsQuality = goodsQuality;
    }

    public String getSellerService() {
        return sellerService;
    }

    public void setSellerService(String sellerService) {
        this.sellerService = sellerService;
    }

    public int getEvaluationStatus() {
        return evaluationStatus;
    }

    public void setEvaluationStatus(int evaluationStatus) {
        this.evaluationStatus = evaluationStatus;
    }

    public String getEvaluationMethod() {
        return evaluationMethod;
    }

    public void setEvaluationMethod(String evaluationMethod) {
        this.evaluationMethod = evaluationMethod;
    }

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

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public boolean isExpansion() {
        return expansion;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }
}
