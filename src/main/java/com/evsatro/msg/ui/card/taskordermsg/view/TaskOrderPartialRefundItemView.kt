/*
 * Renders a partial-refund task card as a vertical list of name/value rows taken from the
 * message's display data. The layout is inflated once at construction, and each
 * setContentJSONObject call clears and rebuilds the rows.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderPartialRefundBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils

import unnamed.dp

class TaskOrderPartialRefundItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    /**
     * View.inflate with this view as root adds the layout's contents here and returns this view,
     * which the binding then wraps.
     */
    private val mViewBinding = MsgItemTaskOrderPartialRefundBinding.bind(
        View.inflate(context, R.layout.msg_item_task_order_partial_refund, this@TaskOrderPartialRefundItemView)
    )

    init {
        initView()
    }

    private fun initView() {

    }

    /**
     * Returns true, since this view draws the display data in its own rows.
     */
    override fun hideDisplayDataView(): Boolean {
        return true
    }

    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        // Clearing first stops rows from an earlier binding piling up when the view is rebound.
        mViewBinding.llItemPartialRefundContent.removeAllViews()
        val displayDataList = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
        // An empty list hides the container instead of leaving an empty block.
        mViewBinding.llItemPartialRefundContent.visibility = if (displayDataList.isNotEmpty()) View.VISIBLE else View.GONE
        displayDataList.forEachIndexed { index, entity ->
            val displayView =
                LayoutInflater.from(mViewBinding.llItemPartialRefundContent.context)
                    .inflate(
                        R.layout.msg_view_item_task_order_display_data_general,
                        null,
                        false
                    )
            // The row was inflated without a parent, so its XML layout params are dropped; these
            // supply full width and wrapped height.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only rows after the first get a gap: three entries get top margins of 0, 8dp and
            // 8dp.
            if (index > 0) {
                params.topMargin = 8.dp
            }
            mViewBinding.llItemPartialRefundContent.addView(displayView, params)
            displayView.findViewById<TextView>(R.id.tv_item_display_title)?.apply {
                text = entity.name
            }
            displayView.findViewById<TextView>(R.id.tv_item_display_text)?.apply {
                // A null value shows as blank text.
                text = entity.value ?: ""
            }
        }
    }

    override fun itemViewType(): String {
        return "PARTIAL_REFUND_OF_THE_ORDER"
    }

    override fun isGravityCenter(): Boolean {
        return false
    }
}
