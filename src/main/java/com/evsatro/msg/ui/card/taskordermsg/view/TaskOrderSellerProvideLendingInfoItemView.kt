/*
 * Declares the card item for type SELLER_APPLICATION_LENDERS, which inflates its fixed layout into
 * itself and does not center its content.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderSellerProvideLendingInfoBinding

class TaskOrderSellerProvideLendingInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    private val mViewBinding: MsgItemTaskOrderSellerProvideLendingInfoBinding
    init {
        // The layout is attached to this view, and the binding keeps references to its children.
        mViewBinding = MsgItemTaskOrderSellerProvideLendingInfoBinding.bind(
            View.inflate(context, R.layout.msg_item_task_order_seller_provide_lending_info, this)
        )
        initView()
    }

    private fun initView() {
    }

    override fun itemViewType(): String = "SELLER_APPLICATION_LENDERS"

    override fun isGravityCenter(): Boolean = false

    /**
     * Nothing from the JSON or the expansion map is bound, so the card only shows what the
     * inflated layout holds.
     */
    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
    }
}
