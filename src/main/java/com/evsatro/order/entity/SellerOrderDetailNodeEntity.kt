/*
 * Pairs the nodes an order has already passed with the full list of nodes it will go through.
 */
package com.evsatro.order.entity

import com.google.gson.annotations.SerializedName

data class SellerOrderDetailNodeEntity(
    //单子已经走过的流程节点集合
    @SerializedName("nodeInfo")
    val nodeInfo:List<SellerOrderDetailNodeItemInfo>?,
    //单子要走的流程节点集合
    @SerializedName("nodes")
    val nodes:List<SellerOrderDetailNodeItemInfo>?
)
