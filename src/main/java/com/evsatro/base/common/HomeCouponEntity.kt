/*
 * Holds one coupon record decoded by Gson, with each @SerializedName tying a JSON key to the
 * constructor property of the same name. Every property is nullable, so an absent key yields null
 * and callers must null-check before use. Implementing Serializable lets an instance be passed
 * through Java serialization, but that succeeds only if SubCategoryData is serializable as well.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Money fields such as couponsValue, reductionLimitAmount and maxDiscount arrive as Double, while
 * useStartTime and useEndTime stay raw strings that nothing here parses. The type codes
 * reductionType, scopeType and valueType likewise remain bare Int values.
 */
data class HomeCouponEntity (
    @SerializedName("id")
    val id: Int?,
    @SerializedName("couponsCode")
    val couponsCode: String?, // 优惠券编码
    @SerializedName("couponsName")
    val couponsName: String?, // 优惠券名称
    @SerializedName("scopeBusinessNo")
    val scopeBusinessNo: String?, // 应用的平台no
    @SerializedName("couponsPicUrl")
    val couponsPicUrl: String?, // 优惠券封面
    @SerializedName("couponsIntroduce")
    val couponsIntroduce: String?, // 优惠券描述
    @SerializedName("scopeGameIds")
    val scopeGameIds: String?, // 适用的游戏ID
    @SerializedName("scopeGameNames")
    val scopeGameNames: String?, // 适用的游戏名称
    @SerializedName("useStartTime")
    val useStartTime: String?, // 使用开始时间
    @SerializedName("useEndTime")
    val useEndTime: String?, // 使用结束时间
    @SerializedName("couponsValue")
    val couponsValue: Double?, // 优惠券面值
    @SerializedName("reductionType")
    val reductionType: Int?, // 折扣类型
    @SerializedName("reductionLimitAmount")
    val reductionLimitAmount: Double?, // 满减金额限制
    @SerializedName("scopeType")
    val scopeType: Int?, // 应用的范围
    @SerializedName("scopeBusinessName")
    val scopeBusinessName: String?, // 应用的平台名称
    @SerializedName("scopeBusiness")
    val scopeBusiness: Int?, // 应用的平台
    @SerializedName("scopeCategoryData")
    val scopeCategoryData: String?, // 适用分类ID
    @SerializedName("valueType")
    val valueType: Int?, // 优惠券面值类型
    @SerializedName("maxDiscount")
    val maxDiscount: Double?, // 折扣金额上限
    @SerializedName("displayValue")
    val displayValue: String?, // 券面额展示文本
    @SerializedName("useThresholdText")
    val useThresholdText: String?, // 券使用门槛文本
    @SerializedName("cornerMrk")
    val cornerMrk: String?, // 券标签
    @SerializedName("subCategoryData")
    val subCategoryData: List<SubCategoryData>?, // 子分类列表数据
): Serializable
