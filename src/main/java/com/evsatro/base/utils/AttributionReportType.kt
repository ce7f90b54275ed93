/*
 * String codes for the attribution report type: activation, registration, payment, pull-alive.
 */
package com.evsatro.base.utils

object AttributionReportType {

    //激活
    const val TYPE_ACTIVATION = "0"

    //注册
    const val TYPE_REGISTRATION = "1"

    //支付
    const val TYPE_PAYMENT = "2"

    //拉活
    const val TYPE_PULL_ALIVE = "3"

}
