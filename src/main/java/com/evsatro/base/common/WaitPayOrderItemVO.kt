/*
 * Gson maps each JSON key of one pending-payment order into a nullable field. Fee and end time
 * stay strings, so callers must parse them, and the null defaults give a no-argument constructor.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

data class WaitPayOrderItemVO(
    @SerializedName("gameImage")
    var gameImage: String? = null, //游戏icon
    @SerializedName("gameName")
    var gameName: String? = null, //游戏名
    @SerializedName("orderNo")
    var orderNo: String? = null, //订单编号
    @SerializedName("payFee")
    var payFee: String? = null, //订单金额
    @SerializedName("payEndTime")
    var payEndTime: String? = null, //订单过期时间
)
