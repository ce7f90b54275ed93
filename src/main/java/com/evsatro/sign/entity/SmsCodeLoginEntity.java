/*
 * SMS-code login reply, shaped like the one-tap result; a null or empty token makes the view model
 * end the login.
 */
package com.evsatro.sign.entity;

import java.io.Serializable;

/**
 * 验证码登录结果
 */
public class SmsCodeLoginEntity implements Serializable {
    private String token;
    /**
     * 是否为本次登录新注册的账号
     */
    private boolean register;
    /**
     * 是否有新人奖励（显示拉新弹窗）
     */
    private boolean openAward;

    public String getToken() {
        return token;
    }

    public boolean isRegister() {
        return register;
    }

    public boolean isOpenAward() {
        return openAward;
    }
}
