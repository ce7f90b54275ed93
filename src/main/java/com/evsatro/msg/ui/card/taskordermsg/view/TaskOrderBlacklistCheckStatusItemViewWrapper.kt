/*
 * Fills a blacklist check-status layout attached to a given parent. Each content update sets the
 * fixed title, a check time and an optional rich-text block. The check time comes from the
 * content's BLACKLIST_QUERY_TIME field, falling back to the message sent time.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSONObject
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RegexUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewTaskOrderBlacklistCheckStatusBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils
import com.evsatro.res.richtext.RichText

class TaskOrderBlacklistCheckStatusItemViewWrapper(parentView: ViewGroup, private val statusTitle: String) {
    /**
     * Inflating with the parent as root attaches the layout to the parent at construction, so the
     * wrapper owns no separate view.
     */
    private val mViewBinding = MsgViewTaskOrderBlacklistCheckStatusBinding.bind(
        View.inflate(
            parentView.context, R.layout.msg_view_task_order_blacklist_check_status,
            parentView
        )
    )

    fun setContentJSONObject(contentJSONObject: JSONObject?, messageSentTime: Long = 0L) {
        mViewBinding.tvItemCheckStatusTitle.text = statusTitle
        // The field value is used when non-empty; otherwise a positive sent time is used as a
        // millisecond string; otherwise the time is null and the time view is hidden.
        val time = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
            .find { it.fieldType == "BLACKLIST_QUERY_TIME" }
            ?.value
            ?.takeIf { it.isNotEmpty() }
            ?: messageSentTime.takeIf { it > 0 }?.toString()
        val timeStr = formatCheckTime(time)
        mViewBinding.tvItemCheckStatusTime.text = timeStr
        mViewBinding.tvItemCheckStatusTime.isVisible = timeStr.isNotEmpty()

        val richText = TaskOrderMsgFieldsUtils.getRichText(contentJSONObject)
        mViewBinding.tvItemCheckStatusRichText.isVisible = richText.isNotEmpty()
        // Initializes the rich-text cache directory and renders only when there is rich text; the
        // view stays hidden otherwise.
        if (richText.isNotEmpty()) {
            RichText.initCacheDir(mViewBinding.root.context)
            TaskOrderMsgUtils.showRichText(
                mViewBinding.root.context, mViewBinding.tvItemCheckStatusRichText,
                RegexUtils.removeLastPTags(richText)
            )
        }
    }

    /**
     * All-digit input is read as a millisecond stamp and shown as "MM-dd HH:mm:ss". Other input of
     * at least 16 characters with '-' at index 4 loses its first five characters, so "YYYY-MM-DD
     * HH:mm" becomes "MM-DD HH:mm". Anything else is returned unchanged.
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
