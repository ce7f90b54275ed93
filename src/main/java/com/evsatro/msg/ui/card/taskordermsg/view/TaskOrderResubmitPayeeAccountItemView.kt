/*
 * Displays a resubmit-payee-account task card from a fixed layout inflated at construction,
 * without reading the message content.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderResubmitPayeeAccountBinding

class TaskOrderResubmitPayeeAccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    private val mViewBinding = MsgItemTaskOrderResubmitPayeeAccountBinding.bind(
        View.inflate(context, R.layout.msg_item_task_order_resubmit_payee_account, this@TaskOrderResubmitPayeeAccountItemView)
    )

    init {
        initView()
    }

    private fun initView() {

    }

    /**
     * Neither contentJSONObject nor expansionMap is read, so every bound message shows the same
     * inflated layout.
     */
    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {

    }

    override fun itemViewType(): String {
        // All four factory keys for this view, including the refund and collection-account
        // variants, report this single type.
        return "RESUBMIT_THE_PAYOUT_ACCOUNT"
    }

    override fun isGravityCenter(): Boolean {
        return false
    }
}
