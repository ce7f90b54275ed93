/*
 * In its constructor, sets the padding of a task-order card's root layout according to the card
 * type read from the message content.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.widget.LinearLayout

import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils

import io.rong.imkit.widget.adapter.ViewHolder

import unnamed.dp

class TaskOrderItemViewWrapper(holder: ViewHolder, contentJSONObject: JSONObject?) {

    init {
        val type = TaskOrderMsgFieldsUtils.getType(contentJSONObject)
        holder.getView<LinearLayout>(R.id.ll_item_task_order_root)?.apply {
            // Each branch sets all four sides, so a reused holder never keeps padding from a
            // previous card. The two listed types get no padding, and every other type gets 12dp.
            when (type) {
                "ACCOUNT_VERIFICATION_REPORT" -> {
                    setPadding(0, 0, 0, 0)
                }
                "EVALUATE" -> {
                    setPadding(0, 0, 0, 0)
                }
                else -> {
                    setPadding(12.dp, 12.dp, 12.dp, 12.dp)
                }
            }
        }
    }
}
