package com.evsatro.base.common

/**
 * 商品标签请求封装
 * @param onStandTime 商品上架时间
 */
data class GoodsPageLabelRequest(
    val goodsNo: String,
    val onStandTime: String,
)
