/*
 * Holds one rebind order's details as parsed by Gson, including seller, buyer, current node and
 * per-step process data. isBuyer turns the buyer id into text and compares it with the user id
 * from PanZhiUtils.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import com.evsatro.base.utils.PanZhiUtils

/**
 * Gson leaves fields null when their keys are absent from the JSON. currentNodeStatus and
 * isPreparingInit are var, so they can change after parsing.
 */
data class RebindDetailEntity(

    @SerializedName("orderNo")
    val orderNo: String?,

    @SerializedName("groupId")
    val groupId: String?,

    @SerializedName("gameName")
    val gameName: String?,

    @SerializedName("goodsImg")
    val goodsImg: String?,

    @SerializedName("gameAccount")
    val gameAccount: String?,

    @SerializedName("uniqueMark")
    val uniqueMark: String?,

    @SerializedName("changeBindingPhone")
    val changeBindingPhone: String?,

    @SerializedName("businessId")
    val businessId: String?,

    // 是否可以自动换绑
    @SerializedName("autoBindingStatus")
    val autoBindingStatus: Int?,

    // 流程进度
    @SerializedName("currentStep")
    val currentStep: Int?,

    @SerializedName("sellerId")
    val sellerId: Long?,

    @SerializedName("sellerName")
    val sellerName: String?,

    @SerializedName("sellerHeadImage")
    val sellerHeadImage: String?,

    @SerializedName("buyerId")
    val buyerId: Long?,

    @SerializedName("buyerName")
    val buyerName: String?,

    @SerializedName("buyerHeadImage")
    val buyerHeadImage: String?,

    //当前节点
    @SerializedName("currentNode")
    val currentNode: String?,

    //当前节点状态
    @SerializedName("currentNodeStatus")
    var currentNodeStatus: String?,

    //验证类型
    @SerializedName("verify_type")
    val verifyType: Int?,

    // 各个步骤的数据
    @SerializedName("processVOData")
    val processVOData: RebindProcessVOData?,

    // 是否准备阶段初始化ok
    var isPreparingInit: Boolean?
) {

    /**
     * 判断当前用户身为买家
     */
    fun isBuyer(): Boolean {
        // A null buyerId becomes the text "null" here, so the result depends on what getUserId
        // returns.
        return PanZhiUtils.getUserId() == buyerId.toString()
    }
}
