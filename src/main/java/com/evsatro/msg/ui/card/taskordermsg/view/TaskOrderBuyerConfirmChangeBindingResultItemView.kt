/*
 * Card item that shows a rich-text tip and a time after the buyer approves a change of binding.
 * Its layout is inflated into the view itself once, at construction. Each call to
 * setContentJSONObject does two things. It fills the tip from the content JSON, with the last
 * paragraph tags removed. It then fills the time, which comes from the expansion map first and
 * from the content's display data list second.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RegexUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderBuyerConfirmChangeBindingResultBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils

/**
 * @Description 买家审核通过变更绑定
 **/
class TaskOrderBuyerConfirmChangeBindingResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    /**
     * Inflating with this view as the parent attaches the layout directly, and the binding wraps
     * the inflated views.
     */
    private val mViewBinding = MsgItemTaskOrderBuyerConfirmChangeBindingResultBinding.bind(
        View.inflate(context, R.layout.msg_item_task_order_buyer_confirm_change_binding_result, this)
    )

    init {
        initView()
    }

    override fun itemViewType(): String {
        return "BUYER_CONFIRM_CHANGE_BIND"
    }

    override fun isGravityCenter(): Boolean = false

    override fun hideSubTitleView(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        val content = TaskOrderMsgFieldsUtils.getRichText(contentJSONObject)
        TaskOrderMsgUtils.showRichText(context, mViewBinding.tvItemTips, RegexUtils.removeLastPTags(content))

        // Prefer the time from the expansion map, fall back to the display data list
        var autoTime = expansionMap?.get("AUTO_CONFIRM_CHANGE_BIND_TIME")?.toLongOrNull() ?: 0
        // A missing or unparsable map value, such as "abc", becomes 0, and only then is the
        // display data list searched.
        if (autoTime == 0L) {
            val dataEntity = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
                .firstOrNull { it.fieldType == "AUTO_CONFIRM_CHANGE_BIND_TIME" }
            autoTime = dataEntity?.value?.toLongOrNull() ?: 0
        }
        // A time that falls today shows only hour and minute, and any other day also shows month
        // and day.
        val timeText = if (!DateUtils.isToday(autoTime)) {
            DateUtils.stampToDate(autoTime.toString(), "MM月dd日 HH:mm")
        } else {
            DateUtils.stampToDate(autoTime.toString(), "HH:mm")
        }
        mViewBinding.tvItemTime.text = timeText.toString()
        // A time of 0 is still formatted above but stays hidden, so only positive times appear.
        mViewBinding.tvItemTime.visibility = if (autoTime > 0) View.VISIBLE else View.GONE
    }

    private fun initView() {


    }
}
