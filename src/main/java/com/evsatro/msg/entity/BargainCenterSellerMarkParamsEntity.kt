/*
 * Groups the three seller actions (agree, reject, reply), each read by Gson into the same item
 * shape; an action absent from the JSON stays null.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class BargainCenterSellerMarkParamsEntity(
    @SerializedName("sellerAgree")
    val sellerAgree: BargainCenterSellerMarkParamsItemEntity?,

    @SerializedName("sellerReject")
    val sellerReject: BargainCenterSellerMarkParamsItemEntity?,

    @SerializedName("sellerReply")
    val sellerReply: BargainCenterSellerMarkParamsItemEntity?
)
