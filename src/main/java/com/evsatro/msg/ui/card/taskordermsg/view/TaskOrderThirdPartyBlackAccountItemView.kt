/*
 * Declares the card item for type THREE_SIDES_BLACK, which hides the display-data and subtitle
 * views and hands rendering to a blacklist-status wrapper with a fixed status text.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject

class TaskOrderThirdPartyBlackAccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    /**
     * Stays 0 until setMessageSentTime runs.
     */
    private var messageSentTime: Long = 0L
    private val mItemViewWrapper = TaskOrderBlacklistCheckStatusItemViewWrapper(
        this,
        "经检验，此号码为三方黑号"
    )
    override fun itemViewType(): String = "THREE_SIDES_BLACK"

    override fun isGravityCenter(): Boolean = false

    override fun hideDisplayDataView(): Boolean = true

    override fun hideSubTitleView(): Boolean = true

    override fun setMessageSentTime(sentTime: Long) {
        messageSentTime = sentTime
    }

    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        // If setMessageSentTime has not been called first, the wrapper receives 0 as the sent
        // time.
        mItemViewWrapper.setContentJSONObject(contentJSONObject, messageSentTime)
    }
}
