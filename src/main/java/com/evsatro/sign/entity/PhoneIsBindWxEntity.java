/*
 * Serializable data holder with a single boolean flag, false until set, and no other state or
 * logic.
 */
package com.evsatro.sign.entity;

import java.io.Serializable;

/**
 * 手机号是否绑定微信信息
 */
public class PhoneIsBindWxEntity implements Serializable {
    /**
     * 是否绑定了非当前一键登录手机号
     */
    private boolean isBindOtherPhone;

    public boolean isBindOtherPhone() {
        return isBindOtherPhone;
    }

    public void setBindOtherPhone(boolean bindOtherPhone) {
        isBindOtherPhone = bindOtherPhone;
    }
}
