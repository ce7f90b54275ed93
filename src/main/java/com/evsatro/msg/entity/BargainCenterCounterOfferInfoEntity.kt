package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 用仓中心还价信息卡片实体类
 */
data class BargainCenterCounterOfferInfoEntity(
    @SerializedName("buyerPrice")
    val buyerPrice: String?,
    @SerializedName("goodsPrice")
    val goodsPrice: String?,
    @SerializedName("transactionPrice")
    val transactionPrice: String?,
    @SerializedName("round")
    val round: Int?,
    @SerializedName("sellerPrice")
    val sellerPrice: String?
)
