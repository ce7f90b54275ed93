/*
 * Holds the extension payload of a bargain-center message card, with Gson mapping each JSON key
 * through @SerializedName and Serializable letting the object be passed as a whole. The companion
 * constants are the string values the type, tipsType, scope, action and attach fields are compared
 * against. getStatusIconResId turns the status string into a mipmap resource id for the status
 * badge.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import com.evsatro.msg.R
import java.io.Serializable

/**
 * Every property is nullable with no default, so Kotlin callers must pass all fifteen arguments,
 * and any key missing from the JSON is left null.
 */
data class BargainCenterMsgExEntity(
    @SerializedName("type")
    var type: String?,
    @SerializedName("tipsType")
    var tipsType: String?,
    @SerializedName("tips")
    var tips: String?,
    @SerializedName("link")
    var link: String?,
    @SerializedName("linkColor")
    var linkColor: String?,

    @SerializedName("action")
    var action: String?,
    @SerializedName("scope")
    var scope: String?, // 卡片样式-下方样式区域
    @SerializedName("title")
    var title: String?, // 卡片的标题
    @SerializedName("price")
    var price: String?, // 卡片的金额
    @SerializedName("content")
    var content: String?, // 卡片主题内容
    @SerializedName("status")
    var status: String?, // 讲价状态（终状态）

    @SerializedName("isLastRound")
    var isLastRound: Boolean?, // 最后一轮
    @SerializedName("isUpdatePrice")
    var isUpdatePrice: Boolean?, // 更新金额
    @SerializedName("attach")
    var attach: String? // 开关集合（降价结算、最后一轮）
): Serializable
{


    companion object{

        // 消息体类型
        const val TYPE_NORMAL_MSG: String = "NORMAL_MSG" // 普通消息体
        const val TYPE_SYSTEM_MSG: String = "SYSTEM_MSG" // 系统提醒，提醒消息体

        // 讲价消息类型
        const val TYPE_NORMAL_CARD: String = "NORMAL_CARD" // 普通消息卡片
        const val TYPE_PRICE_CARD: String = "PRICE_CARD" // 讲价消息卡片

        // 卡片类型
        const val TYPE_AGREE_CARD: String = "AGREE_CARD" // 同意卡片
        const val TYPE_COUNTER_OFFER_CARD: String = "COUNTER_OFFER_CARD" // 还价卡片

        /**
         * Each manual card type has an AUTO_ counterpart, so a check that should also cover
         * automatic replies must compare against both constants.
         */
        const val TYPE_REJECT_CARD: String = "REJECT_CARD" // 拒绝卡片
        const val TYPE_AUTO_AGREE_CARD: String = "AUTO_AGREE_CARD" // app讲价中心的自动同意卡片
        const val TYPE_AUTO_COUNTER_OFFER_CARD: String = "AUTO_COUNTER_OFFER_CARD" // app讲价中心的自动还价卡片
        const val TYPE_AUTO_REJECT_CARD: String = "AUTO_REJECT_CARD" // app讲价中心的自动拒绝卡片

        // 下方样式操作
        const val SELLER_SETTING: String = "SELLER_SETTING"
        const val SELLER_ESTIMATION_PRICE: String = "SELLER_ESTIMATION_PRICE"
        const val SELLER_RESET_PRICE: String = "SELLER_RESET_PRICE" //  卖家重置报价提示

        // 消息操作
        const val ACTION_MSG = "ACTION_MSG"

        // attach 中的开关键
        const val seller_open_gh: String = "seller_open_gh" // 卖家是否打开降价结算
        const val counter_offer_setting: String = "counter_offer_setting" // 是否是最后一轮
        const val seller_reset_price: String = "seller_reset_price" // 是否更新过报价，没更新则为空

        // 根据讲价状态返回图标，未知状态返回 0
        @JvmStatic
        fun getStatusIconResId(status: String?): Int {
            // The when uses string equality, so matching is case-sensitive: "reject" or a null
            // status falls to else. Returning 0, which is never a valid Android resource id,
            // signals that no icon should be shown.
            return when (status) {
                "REJECT" -> R.mipmap.msg_icon_bargain_status_rejected
                "ORDERED" -> R.mipmap.msg_icon_bargain_status_ordered
                "BARGAIN_ALREADY_MADE" -> R.mipmap.msg_icon_bargain_status_counter_offer
                "AGREED" -> R.mipmap.msg_icon_bargain_status_agreed
                "EXPIRY" -> R.mipmap.msg_icon_bargain_status_expired
                else -> 0
            }
        }
    }
}
