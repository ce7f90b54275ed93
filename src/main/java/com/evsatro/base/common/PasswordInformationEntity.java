/*
 * Carries the data for an authentication step: an auth type, an id, a jump type, subtype and
 * content, and a credential with its code.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class PasswordInformationEntity implements Serializable {

    /**
     * authType is an int that defaults to 0 when unset, while all the other fields are strings
     * that stay null.
     */
    private int authType;//认证场景
    private String id;
    private String jumpContent;
    private String jumpSubType;//认证方式
    private String jumpType;
    /**
     * Both credential strings are ordinary fields, so they are written out along with the rest
     * when the object is serialized.
     */
    private String shibboleth;//凭证
    private String shibbolethCode;//code

    /**
     * The accessors for the code come first in the file but behave like the rest: there are no
     * checks, and null passes through.
     */
    public String getShibbolethCode() {
        return shibbolethCode;
    }

    public void setShibbolethCode(String shibbolethCode) {
        this.shibbolethCode = shibbolethCode;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public String getJumpSubType() {
        return jumpSubType;
    }

    public void setJumpSubType(String jumpSubType) {
        this.jumpSubType = jumpSubType;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getShibboleth() {
        return shibboleth;
    }

    public void setShibboleth(String shibboleth) {
        this.shibboleth = shibboleth;
    }
}
