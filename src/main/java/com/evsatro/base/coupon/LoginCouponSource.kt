/*
 * Lists the login paths a coupon can be granted through, plus UNKNOWN.
 */
package com.evsatro.base.coupon

/**
 * 登录领券来源
 */
enum class LoginCouponSource {
    UNKNOWN,
    ONE_KEY_LOGIN,
    H5_LOGIN,
    DIRECT_LOGGED_IN
}
