/*
 * WeChat login reply; only the token is read, with no register or award flags.
 */
package com.evsatro.sign.entity;

import java.io.Serializable;

/**
 * 三方（微信）登录结果
 */
public class TripartitleLoginEntity implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
