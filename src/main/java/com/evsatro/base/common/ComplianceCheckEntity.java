/*
 * Carries three compliance flags as plain booleans with a getter and setter each and no logic;
 * each reads false until set.
 */
package com.evsatro.base.common;

/**
 * Does not implement Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException.
 */
public class ComplianceCheckEntity {

    /**
     * fullCompliance : false
     * needCompliance : false
     * authFailAllowPublish : false
     */

    //是否已完成合规 true-是
    private boolean fullCompliance;
    //是否需要合规 true-是
    private boolean needCompliance;
    //认证失败是否允许发布 true-是
    private boolean authFailAllowPublish;

    public boolean isFullCompliance() {
        return fullCompliance;
    }

    public void setFullCompliance(boolean fullCompliance) {
        this.fullCompliance = fullCompliance;
    }

    public boolean isNeedCompliance() {
        return needCompliance;
    }

    public void setNeedCompliance(boolean needCompliance) {
        this.needCompliance = needCompliance;
    }

    public boolean isAuthFailAllowPublish() {
        return authFailAllowPublish;
    }

    public void setAuthFailAllowPublish(boolean authFailAllowPublish) {
        this.authFailAllowPublish = authFailAllowPublish;
    }

}
