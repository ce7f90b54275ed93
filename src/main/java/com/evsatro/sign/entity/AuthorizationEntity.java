package com.evsatro.sign.entity;

import java.io.Serializable;

/**
 * 登录后提交微信授权（openId、unionId）的结果；调用方只关心请求是否成功
 */
public class AuthorizationEntity implements Serializable {
}
