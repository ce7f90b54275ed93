/*
 * Holds a seller's bargaining settings as a Gson-mapped value: auto-agree and auto-refuse prices
 * with their on/off switches, the bargain switch, sharing flags, exclusiveHour and the share-price
 * auto-agree config. Every property is nullable and bound to its same-named JSON key. Prices are
 * kept as strings.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can call it, so keys missing from the JSON keep these defaults instead of becoming null.
 */
data class SellerCounterOfferSettingEntity(
    @SerializedName("autoAgreePrice")
    var autoAgreePrice: String? = "0",
    @SerializedName("autoAgreePriceSwitch")
    var autoAgreePriceSwitch: Boolean? = false,
    @SerializedName("autoFirstCounterOfferSwitch")
    var autoFirstCounterOfferSwitch: Boolean? = true,
    @SerializedName("autoRefusePrice")
    var autoRefusePrice: String? = "0",
    @SerializedName("autoRefusePriceSwitch")
    var autoRefusePriceSwitch: Boolean? = false,
    @SerializedName("bargainSwitch")
    var bargainSwitch: Boolean? = false,
    @SerializedName("goodsNo")
    var goodsNo: String? = "",
    @SerializedName("shareThisGoods")
    var shareThisGoods: Boolean? = false,
    @SerializedName("shareAllGoods")
    var shareAllGoods: Boolean? = false,
    @SerializedName("exclusiveHour")
    var exclusiveHour: Int? = null,
    @SerializedName("share")
    var share: Boolean? = false,
    @SerializedName("isMerchant")
    var isMerchant: Boolean? = false,
    @SerializedName("sharePriceAutoAgreeCfgId")
    var sharePriceAutoAgreeCfgId: Long? = null,
    @SerializedName("sharePriceAutoAgreePrice")
    var sharePriceAutoAgreePrice: String? = null,
    @SerializedName("sharePriceAutoAgreeSwitch")
    var sharePriceAutoAgreeSwitch: Boolean? = false,
    @SerializedName("sharePriceAutoAgreeTips")
    var sharePriceAutoAgreeTips: String? = null,
)
