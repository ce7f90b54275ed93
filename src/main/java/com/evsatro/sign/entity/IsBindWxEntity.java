/*
 * Result of exchanging a WeChat auth code: the bind flag decides between direct third-party login
 * and the bind-phone step, both using openId and unionId.
 */
package com.evsatro.sign.entity;

import java.io.Serializable;

/**
 * 微信授权码换取的绑定信息
 */
public class IsBindWxEntity implements Serializable {
    /**
     * 该微信是否已绑定账号
     */
    private boolean bind;
    private String openId;
    private String unionId;

    public boolean isBind() {
        return bind;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
