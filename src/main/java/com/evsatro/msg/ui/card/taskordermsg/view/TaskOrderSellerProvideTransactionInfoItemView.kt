/*
 * Declares the card item for type SELLER_PROVIDES_TRANSACTION_INFORMATION, which inflates its own
 * fixed layout and keeps its content aligned rather than centered.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderSellerProvideTransactionInfoBinding

class TaskOrderSellerProvideTransactionInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    private val mViewBinding: MsgItemTaskOrderSellerProvideTransactionInfoBinding
    init {
        // Inflating with this as root adds the layout as this view's child before binding.
        mViewBinding = MsgItemTaskOrderSellerProvideTransactionInfoBinding.bind(
            View.inflate(context, R.layout.msg_item_task_order_seller_provide_transaction_info, this)
        )
        initView()
    }

    private fun initView() {
    }

    override fun itemViewType(): String = "SELLER_PROVIDES_TRANSACTION_INFORMATION"

    override fun isGravityCenter(): Boolean = false

    /**
     * Leaves the content JSON and the expansion map unused, so only the static layout is
     * displayed.
     */
    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
    }


}
