/*
 * Displays a review-order task card from a layout inflated once at construction into this view;
 * binding content leaves it unchanged.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderReviewOrderBinding

/**
 * 审核订单
 */
class TaskOrderReviewOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    private val mViewBinding = MsgItemTaskOrderReviewOrderBinding.bind(
        View.inflate(context, R.layout.msg_item_task_order_review_order, this@TaskOrderReviewOrderItemView)
    )

    init {
        initView()
    }

    private fun initView() {

    }

    /**
     * Neither argument is read, so the card looks the same for every message.
     */
    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {

    }

    override fun itemViewType(): String {
        // Matches the single factory key that creates this view.
        return "REVIEW_ORDER"
    }

    override fun isGravityCenter(): Boolean {
        return false
    }
}
