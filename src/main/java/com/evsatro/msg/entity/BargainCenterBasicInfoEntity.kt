/*
 * Holds one bargain-chat record as Gson reads it from JSON, covering the goods, buyer and seller,
 * the bargain and order state, and the seller's auto-accept, auto-reject and counter-offer
 * settings. Each property takes its value from the JSON key in its SerializedName annotation, so
 * the key "id" fills bargainId. Every field is nullable, so readers must handle a missing value.
 * Prices are kept as strings, and the times mix types: payEndTime is a Long while roomCreatTime
 * and shareEndTime are strings, so callers parse each one themselves.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

 /**
  * Every constructor parameter has a default, so on the JVM Kotlin also generates a no-argument
  * constructor, and Gson can build the object through it. A key that is absent from the JSON
  * therefore keeps its default: isBuyer stays false, and gameId and imUserId stay 0. A key sent as
  * an explicit JSON null still overwrites the default with null, so {"isBuyer":null} gives null,
  * not false.
  */
 data class BargainCenterBasicInfoEntity(
    /** 商品图片*/
    @SerializedName("goodsImg") val goodsImg: String? = null,

    /** 商品标题*/
    @SerializedName("goodsTitle") val goodsTitle: String? = null,

    /** 商品分类*/
    @SerializedName("goodsCategory") val goodsCategory: String? = null,

    /** 商品分类id*/
    @SerializedName("goodsCategoryId") val goodsCategoryId: Int? = null,

    /** 商品价格*/
    @SerializedName("goodsPrice") val goodsPrice: String? = null,

    /** 服务费比例*/
    @SerializedName("goodsPriceRate") val goodsPriceRate: Int? = null,

    /** 商品编码*/
    @SerializedName("goodsNo") val goodsNo: String? = null,

    /** 买家头像*/
    @SerializedName("buyerHeadUrl") val buyerHeadUrl: String? = null,

    /** 买家昵称*/
    @SerializedName("buyerNickname") val buyerNickname: String? = null,

    /** 卖家头像*/
    @SerializedName("sellerHeadUrl") val sellerHeadUrl: String? = null,

    /** 卖家昵称*/
    @SerializedName("sellerNickname") val sellerNickname: String? = null,

    /** 创建群聊消息*/
    @SerializedName("creatRoomMessage") val creatRoomMessage: String? = null,

    /** 创建群聊时间*/
    @SerializedName("roomCreatTime") val roomCreatTime: String? = null,

    /** im渠道发送的消息*/
    @SerializedName("bargainImArticleVO") val bargainImArticleVO: BargainImArticleEntity? = null,

    /** true是买家false不是买家*/
    @SerializedName("isBuyer") val isBuyer: Boolean? = false,

    /** 砍价Id*/
    @SerializedName("id") val bargainId: String? = null,

    /** 砍价订单号*/
    @SerializedName("bargainOrderNo") val bargainOrderNo: String? = null,

    /** 砍价订单类型*/
    @SerializedName("bargainOrderType") val bargainOrderType: Int? = null,

    /** 游戏Id*/
    @SerializedName("gameId") val gameId: Long? = 0,

    /** 订单单号*/
    @SerializedName("orderNo") val orderNo: String? = null,

    /** 订单状态*/
    @SerializedName("orderStatus") val orderStatus: String? = null,

    /** 订单最晚支付时间*/
    @SerializedName("payEndTime") val payEndTime: Long? = null,

    /** im用户Id*/
    @SerializedName("imUserId") val imUserId: Long? = 0,

    /**是否被修改过商品金额*/
    @SerializedName("isGoodsPriceChange")val isGoodsPriceChange:Boolean? = null,

    /** 砍价头像*/
    @SerializedName("bargainHeadUrl") val bargainHeadUrl: String? = null,

    /** 是否分享完成*/
    @SerializedName("share") val share: Boolean? = null,

    /** 已砍价格*/
    @SerializedName("lastPrice") val lastPrice: String? = null,

    /** 砍价分享失效时间*/
    @SerializedName("shareEndTime") val shareEndTime: String? = null,

    /** 该笔砍价状态*/
    @SerializedName("status") val status: String? = null,

    /** 专属时长*/
    @SerializedName("exclusiveHour") val exclusiveHour: Int? = null,

    /** 卖家已改价次数*/
    @SerializedName("sellerResetPriceCount") val sellerResetPriceCount: Int? = null,

    /** 卖家改价之后的价格*/
    @SerializedName("sellerResetPrice") val sellerResetPrice: String? = null,

    /** 商品出售状态*/
    @SerializedName("goodsStatusName") val goodsStatusName: String? = null,

    /** 出售状态显示*/
    @SerializedName("displayStatus") val displayStatus: Int? = null,

    /** 售出价格*/
    @SerializedName("beanSoldPrice")val beanSoldPrice:String? = null,

    /** 满足满意条件时,价格*/
    @SerializedName("autoAgreePrice")val autoAgreePrice:String? = null,

    /** 拒绝价格金额*/
    @SerializedName("autoRejectPrice")val autoRejectPrice:String? = null,

    /** 自动接单*/
    @SerializedName("autoAgree")val autoAgree:Boolean? = null,

    /** 自动拒绝*/
    @SerializedName("autoRefuse")val autoRefuse:Boolean? = null,

    /** 自动还价*/
    @SerializedName("autoCounterOffer")val autoCounterOffer:Boolean? = null,

    /** 是否分享此商品*/
    @SerializedName("shareThisGoods")val shareThisGoods:Boolean? = null

) {

    // These are plain string constants for payment outcomes. No field in this class refers to
    // them, so any comparison with status text, such as orderStatus, has to be done by the caller,
    // and it is case-sensitive when done with ==.
    companion object {
        /** 支付完成*/
        const val PAID: String = "PAID"

        /** 支付失败*/
        const val FAILED: String = "FAILED"

        /** 取消支付*/
        const val CANCELLED: String = "CANCELLED"

        /** 未支付*/
        const val NOT_PAID: String = "NOT_PAID"

    }
}
