/*
 * The buyer-side item view for order-information confirmation. It reports its type key, answers
 * false to isGravityCenter and true to hideDisplayDataView, and forwards each content update
 * unchanged to a TaskOrderConfirmOrderInfoItemViewWrapper built on itself.
 */
package com.evsatro.msg.ui.card.taskordermsg.view.confirmorderinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.ui.card.taskordermsg.view.ITaskOrderItemView

class TaskOrderBuyerConfirmOrderInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
), ITaskOrderItemView {

    /**
     * The seller view builds this same wrapper, so the buyer and seller cards render the same
     * content and differ only in the key returned by itemViewType.
     */
    private val mItemViewWrapper = TaskOrderConfirmOrderInfoItemViewWrapper(this)

    override fun isGravityCenter(): Boolean {
        return false
    }

    override fun hideDisplayDataView(): Boolean {
        return true
    }

    override fun itemViewType(): String {
        return "ORDER_INFORMATION_CONFIRMATION_BUYER"
    }

    override fun setContentJSONObject(
        contentJSONObject: JSONObject?,
        expansionMap: Map<String, String>?
    ) {
        mItemViewWrapper.setContentJSONObject(contentJSONObject, expansionMap)
    }
}
