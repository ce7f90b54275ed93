/*
 * Serializable carrier for the outcome of an OCR step, holding a side flag, a success flag, the
 * recognised name and number, a certify ID and URL, and failure details. Every field is set and
 * read through plain accessors with no checks.
 */
package com.evsatro.user.entity;

import java.io.Serializable;

public class OCREntity implements Serializable {
    /**
     * The field is named isBack, so its getter is isBack() and its setter setBack(). The bean
     * property name derived from these accessors is therefore back, not isBack.
     */
    private boolean isBack;
    private boolean success;//false失败true成功
    private String name;
    private String num;
    private String certifyId;
    private String certUrl;
    private String failReason;//识别失败原因
    /**
     * Kept as a String and separate from the boolean success. Nothing here links the two, so a
     * caller must set each one itself.
     */
    private String passed;//识别是否成功

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getCertUrl() {
        return certUrl;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }
}
