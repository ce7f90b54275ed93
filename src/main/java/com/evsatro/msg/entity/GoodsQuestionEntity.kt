package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 商品问题列表
 * @param goodsNo 商品编号
 * @param hotProblems 热门问题
 * @param goodsProblems 常见问题
 * @param auto 是否开启自动回复
 */
data class GoodsQuestionEntity(
    @SerializedName("goodsNo")
    val goodsNo: String?,
    @SerializedName("auto")
    val auto: String?,
    @SerializedName("goodsProblems")
    val goodsProblems: List<QuestionItemEntity>?,
    @SerializedName("hotProblems")
    val hotProblems: List<QuestionItemEntity>?
)
