/*
 * One process node of an order, with its status code and the cards beneath it.
 */
package com.evsatro.order.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and only name is a var, so it can change after parsing.
 */
data class SellerOrderDetailNodeItemInfo(
    @SerializedName("id")
    val id:Long? = null,
    //节点名称
    @SerializedName("name")
    var name:String? = null,
    //状态（1：待开始，2：进行中，3：已完成，4：作废）
    @SerializedName("status")
    val status:Int? =null,
    //此条节点下的子信息集合
    @SerializedName("processCardInfo")
    val processCardInfo:List<SellerOrderDetailNodeItemCardInfo>? = null
)
