/*
 * Describes one displayed field of a task-order message as Gson maps it. dataType selects how the
 * field is shown, fieldType names what it holds, and handledValue turns the raw value into display
 * text. The companion's FIELD_TYPE_* and DATA_TYPE_* strings are the values that these two fields
 * are compared against.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import com.evsatro.base.utils.Aes
import com.evsatro.core.utils.AmountUtils

data class TaskOrderMsgDisplayDataEntity(
        @SerializedName("dataType")
        val dataType: String?,
        @SerializedName("fieldType")
        val fieldType: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("data")
        val data: String?,
) {
    companion object {
        //帐号 密码
        const val FIELD_TYPE_ACCOUNT = "ACCOUNT"
        const val FIELD_TYPE_PASSWORD = "PASSWORD"

        const val FIELD_TYPE_CONFIRM_PAYMENT_ACCOUNT = "CONFIRM_PAYMENT_ACCOUNT"
        const val FIELD_TYPE_PAYMENT_ACCOUNT = "PAYMENT_ACCOUNT"
        const val FIELD_TYPE_PAYMENT_REAL_NAME = "PAYMENT_REAL_NAME"

        const val FIELD_TYPE_PAYMENT_TYPE = "PAYMENT_TYPE"

        const val FIELD_TYPE_ACCOUNT_SOURCE = "ACCOUNT_SOURCE"

        //商家赔付
        const val FIELD_TYPE_SELLER_DAMAGE_AMOUNT = "SELLER_DAMAGE_AMOUNT"

        //拍手赔付
        const val FIELD_TYPE_BUYER_DAMAGE_AMOUNT = "BUYER_DAMAGE_AMOUNT"

        //商家返还
        const val FIELD_TYPE_REFUND_BUYER_AMOUNT = "REFUND_BUYER_AMOUNT"


        //补偿截至时间
        const val FIELD_TYPE_DAMAGE_AMOUNT_END_TIME = "DAMAGE_AMOUNT_END_TIME"

        const val FIELD_TYPE_BLACKLIST_QUERY_TIME = "BLACKLIST_QUERY_TIME"
        const val FIELD_TYPE_CONFIRM_CHANGE_BIND_CLICK_TIME = "CONFIRM_CHANGE_BIND_CLICK_TIME"

        //自动改绑的保护截至时间
        const val FIELD_TYPE_AUTO_CONFIRM_CHANGE_BIND_TIME = "AUTO_CONFIRM_CHANGE_BIND_TIME"
        //第三方平台凭证
        const val FIELD_TYPE_THIRD_ORDER_IMGS = "THIRD_ORDER_IMGS"
        //唯一标识
        const val FIELD_TYPE_UNIQUE_MARK = "UNIQUE_MARK"
        //修改绑定手机时的手机号
        const val FIELD_TYPE_CHANGE_BIND_PHONE = "CHANGE_BIND_PHONE"

        //拍手真实货物图
        const val FIELD_TYPE_REAL_GOODS_PICTURE = "REAL_GOODS_PICTURE"



        /**
         * These DATA_TYPE_* values apply to dataType. handledValue reads only fieldType, so these
         * values do not change the display text.
         */
        const val DATA_TYPE_SINGLE = "SINGLE"
        const val DATA_TYPE_SECTION = "SECTION"
        const val DATA_TYPE_TEXT = "TEXT"
        const val DATA_TYPE_PICTURE = "PICTURE"

        const val DATA_TYPE_CHECKBOX="CHECKBOX"
    }

    //帐号密码解密后展示，失败时用原值；金额类字段加上货币符号
    val handledValue: String get() {
        // A null value becomes an empty string, so every branch below works on a non-null string.
        var handledAmount = this.value ?: ""
        val field = this.fieldType
        return when {
            // Only a non-empty Aes.decrypt result replaces the stored text; otherwise the raw
            // value is shown unchanged.
            field in setOf(FIELD_TYPE_ACCOUNT, FIELD_TYPE_PASSWORD) -> Aes.decrypt(handledAmount).let {
                if (it.isNotEmpty()) it else handledAmount
            }
            // Only these three amount fields get the ¥ prefix, placed before whatever
            // AmountUtils.getAmount returns. Any other fieldType, including the time and phone
            // fields, falls to else and is returned as stored.
            field in setOf(FIELD_TYPE_SELLER_DAMAGE_AMOUNT, FIELD_TYPE_BUYER_DAMAGE_AMOUNT, FIELD_TYPE_REFUND_BUYER_AMOUNT) -> {
                "¥${AmountUtils.getAmount(handledAmount)}"
            }
            else -> handledAmount
        }
    }
}
