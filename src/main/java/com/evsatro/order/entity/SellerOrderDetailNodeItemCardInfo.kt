/*
 * One card under a process node, holding a title and a creation-time string.
 */
package com.evsatro.order.entity

import com.google.gson.annotations.SerializedName

data class SellerOrderDetailNodeItemCardInfo(
    @SerializedName("title")
    val title:String?,
    @SerializedName("createTime")
    val createTime:String?
)
