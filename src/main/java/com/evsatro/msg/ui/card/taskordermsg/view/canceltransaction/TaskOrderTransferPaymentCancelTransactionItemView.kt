/*
 * An item view for the key "NO_DEFAULT_TRANSFER_PAYMENT". It answers false to isGravityCenter and
 * true to hideDisplayDataView. It passes each content update, with its expansion map, to a
 * cancel-transaction wrapper built with this view as its parent.
 */
package com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.ui.card.taskordermsg.view.ITaskOrderItemView

class TaskOrderTransferPaymentCancelTransactionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
), ITaskOrderItemView {

    /**
     * This is created while the view is constructed, so the wrapper exists before the first
     * setContentJSONObject call reaches it.
     */
    private val mItemViewWrapper = TaskOrderCancelTransactionItemViewWrapper(this)

    override fun isGravityCenter(): Boolean {
        return false
    }

    override fun hideDisplayDataView(): Boolean {
        return true
    }

    override fun itemViewType(): String {
        return "NO_DEFAULT_TRANSFER_PAYMENT"
    }

    override fun setContentJSONObject(
        contentJSONObject: JSONObject?,
        expansionMap: Map<String, String>?
    ) {
        mItemViewWrapper.setContentJSONObject(contentJSONObject, expansionMap)
    }
}
