/*
 * Gson fills a pending-order count and list from separate JSON keys, so the count is not derived
 * from the list size.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

data class WaitPayOrders(
    //待支付订单总数。
    @SerializedName("waitPayNum")
    var waitPayNum: Long,
    //待支付订单列表。
    @SerializedName("waitPayOrderItemVOS")
    var waitPayOrderItemVOS: List<WaitPayOrderItemVO>,
)
