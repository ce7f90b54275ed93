/*
 * Holds one action button of a task-order message, mapped by Gson from JSON keys of the same
 * names, and Serializable so it can be passed as a whole object. The companion's STRATEGY_*
 * strings are the values that strategy is compared against, and isFormTypeBtn sorts those
 * strategies into the form-flow group.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskOrderMsgButtonEntity(

    //操作按钮操作策略，取值见 STRATEGY_* 常量
    @SerializedName("strategy")
    var strategy: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("warning")
    var warning:String? =null,
    @SerializedName("idToken")
    var idToken: String? = null,
    @SerializedName("doubleConfirmation")
    var doubleConfirmation:Boolean? =null,
    @SerializedName("drawersText")
    var drawersText:String? =null,
    @SerializedName("popUpTitle")
    var popUpTitle:String? =null,
    @SerializedName("popUpWriter")
    var popUpWriter:String? =null

):Serializable {
    companion object {
        const val STRATEGY_JUMP_LINK = "JUMP_LINK"
        const val STRATEGY_JUMP_CARD = "JUMP_CARD"
        const val STRATEGY_SUBMIT = "SUBMIT"
        const val STRATEGY_NEXT_CARD = "NEXT_CARD"
        const val STRATEGY_NEXT_NODE = "NEXT_NODE"
        const val STRATEGY_PAY = "PAY"

        //弹出底部抽屉
        const val STRATEGY_BOTTOM_DRAWER = "BOTTOM_DRAWER"

        const val STRATEGY_AWAKE_CS = "AWAKE_CS"

        const val STRATEGY_JUMP_ORDER = "JUMP_ORDER"

        //属于表单流程的按钮策略
        fun isFormTypeBtn(strategy: String?): Boolean {
            // A null or unlisted strategy is not in the set, so the check returns false. For
            // example, SUBMIT gives true, while PAY, JUMP_LINK or null give false. The set is
            // rebuilt on every call.
            val set = setOf(STRATEGY_NEXT_NODE, STRATEGY_NEXT_CARD, STRATEGY_SUBMIT, STRATEGY_AWAKE_CS)
            return set.contains(strategy)
        }
    }
}
