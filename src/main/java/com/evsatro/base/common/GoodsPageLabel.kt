package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

/**
 * Description: 商品页面的标签实体
 */
data class GoodsPageLabel(
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("seenNum")
    var seenNum: Long? = null,// 浏览数量
    @SerializedName("wantNum")
    var wantNum: Long? = null// 想要数量
)
