/*
 * Shows a cancelled-transaction card for the online-payment type with no default, and hands all
 * binding to the shared wrapper.
 */
package com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.ui.card.taskordermsg.view.ITaskOrderItemView

/**
 * 取消交易-在线支付
 */
class TaskOrderOnlinePaymentCancelTransactionItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {
	private val mItemViewWrapper = TaskOrderCancelTransactionItemViewWrapper(this)
	/**
	 * The wrapper's tip switch has no branch for this type, so a message with it shows rows only
	 * and the tip stays hidden.
	 */
	override fun itemViewType(): String = "NO_DEFAULT_ONLINE_PAYMENT"
	
	override fun setContentJSONObject(
		contentJSONObject: JSONObject?,
		expansionMap: Map<String, String>?
	) {
		mItemViewWrapper.setContentJSONObject(contentJSONObject, expansionMap)
	}
	
	override fun hideDisplayDataView(): Boolean = true
	
	override fun isGravityCenter(): Boolean = false
}
