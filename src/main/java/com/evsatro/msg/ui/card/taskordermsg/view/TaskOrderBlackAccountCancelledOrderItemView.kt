/*
 * Card body for the black-number cancelled-order message. It hides the subtitle and display-data
 * sections and hands all rendering to a blacklist status wrapper with a fixed title.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject

class TaskOrderBlackAccountCancelledOrderItemView : ConstraintLayout, ITaskOrderItemView {
    private val mItemViewWrapper: TaskOrderBlacklistCheckStatusItemViewWrapper = TaskOrderBlacklistCheckStatusItemViewWrapper(this, "经检验，此号码为黑号")
    /**
     * Zero means unknown; the wrapper then shows a time only if the content carries one.
     */
    private var messageSentTime: Long = 0L

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun itemViewType() = "BLACK_NUMBER_CANCELS_THE_ORDER"

    override fun isGravityCenter() = false

    override fun hideDisplayDataView() = true

    override fun hideSubTitleView() = true

    override fun setMessageSentTime(sentTime: Long) {
        messageSentTime = sentTime
    }

    /**
     * The sent time must be set before this call because it is passed on as the fallback check
     * time; the expansion map is ignored here.
     */
    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        mItemViewWrapper.setContentJSONObject(contentJSONObject, messageSentTime)
    }
}
