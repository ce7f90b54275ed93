/*
 * Shows a repeat-transaction task card by passing its content to a blacklist-check status wrapper
 * built with a fixed notice text. It also hides the display-data and subtitle views.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONObject

class TaskOrderRepeatTransactionsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    /**
     * Stays 0 unless setMessageSentTime runs before setContentJSONObject, because it is only read
     * when content is set.
     */
    private var messageSentTime: Long = 0

    private val mItemViewWrapper = TaskOrderBlacklistCheckStatusItemViewWrapper(this@TaskOrderRepeatTransactionsItemView, "经检验，此号码为重复交易")

    override fun hideDisplayDataView(): Boolean {
        return true
    }

    override fun hideSubTitleView(): Boolean {
        return true
    }

    override fun setMessageSentTime(sentTime: Long) {
        messageSentTime = sentTime
    }

    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        // The stored send time is passed through, and expansionMap is ignored.
        mItemViewWrapper.setContentJSONObject(contentJSONObject, messageSentTime)
    }

    override fun itemViewType(): String {
        return "REPEAT_TRANSACTIONS"
    }

    override fun isGravityCenter(): Boolean {
        return false
    }
}
