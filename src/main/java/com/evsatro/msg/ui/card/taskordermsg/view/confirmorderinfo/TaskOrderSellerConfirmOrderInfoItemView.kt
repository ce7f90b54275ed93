/*
 * The seller-side item view for order-information confirmation. It reports its type key, answers
 * false to isGravityCenter and true to hideDisplayDataView, and forwards each content update
 * unchanged to a TaskOrderConfirmOrderInfoItemViewWrapper built on itself.
 */
package com.evsatro.msg.ui.card.taskordermsg.view.confirmorderinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.ui.card.taskordermsg.view.ITaskOrderItemView

class TaskOrderSellerConfirmOrderInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
), ITaskOrderItemView {

    /**
     * This wrapper is shared in kind with the buyer view, so only the key returned by itemViewType
     * tells seller cards apart.
     */
    private val mItemViewWrapper = TaskOrderConfirmOrderInfoItemViewWrapper(this)

    override fun isGravityCenter(): Boolean {
        return false
    }

    override fun hideDisplayDataView(): Boolean {
        return true
    }

    override fun itemViewType(): String {
        return "ORDER_INFORMATION_CONFIRMATION_SELLER"
    }

    override fun setContentJSONObject(
        contentJSONObject: JSONObject?,
        expansionMap: Map<String, String>?
    ) {
        mItemViewWrapper.setContentJSONObject(contentJSONObject, expansionMap)
    }
}
