/*
 * Card body for the buyer check-number message, with the subtitle hidden. Each update shows the
 * BLACKLIST_QUERY_TIME display field as a formatted check time and renders the content's rich text
 * as a tips block.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSONObject
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RegexUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderBuyerCheckAccountBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils

class TaskOrderBuyerCheckAccountItemView : ConstraintLayout, ITaskOrderItemView {
    private val mViewBinding: MsgItemTaskOrderBuyerCheckAccountBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mViewBinding = MsgItemTaskOrderBuyerCheckAccountBinding.bind(
            View.inflate(
                context, R.layout.msg_item_task_order_buyer_check_account, this
            )
        )
        initView()
    }

    private fun initView() {}

    override fun itemViewType() = "BUYER_CHECK_NUMBER"

    override fun isGravityCenter() = false

    override fun hideSubTitleView() = true

    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        // There is no sent-time fallback here: when the field is missing or empty, the time view
        // is hidden.
        val time = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
            .find { it.fieldType == "BLACKLIST_QUERY_TIME" }
            ?.value
        val timeStr = formatCheckTime(time)
        mViewBinding.tvItemCheckTime.text = timeStr
        mViewBinding.tvItemCheckTime.isVisible = timeStr.isNotEmpty()

        val richText = TaskOrderMsgFieldsUtils.getRichText(contentJSONObject)
        // Rich text is passed on even when empty, and no cache directory is set up first.
        TaskOrderMsgUtils.showRichText(
            context, mViewBinding.tvItemTips,
            RegexUtils.removeLastPTags(richText)
        )
    }

    /**
     * Formats the time the same way as the status wrapper: a digit-only value is treated as a
     * millisecond stamp and shown as "MM-dd HH:mm:ss". A date-time string with '-' at index 4 and
     * at least 16 characters loses its year prefix.
     */
    private fun formatCheckTime(raw: String?): String {
        if (raw.isNullOrEmpty()) return ""
        val timestamp = raw.toLongOrNull()
        if (timestamp != null) {
            return DateUtils.stampToDate(timestamp.toString(), "MM-dd HH:mm:ss")
        }
        var text = raw
        if (text.length >= 16 && text[4] == '-') {
            // Date-time string, remove year
            text = text.substring(5)
        }
        return text
    }
}
