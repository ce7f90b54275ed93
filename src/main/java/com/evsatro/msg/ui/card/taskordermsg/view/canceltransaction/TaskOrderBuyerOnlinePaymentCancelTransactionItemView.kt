/*
 * Shows a cancelled-transaction card for the buyer-default online-payment type. All content
 * binding is handed to the shared wrapper, which inflates its layout into this view.
 */
package com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.ui.card.taskordermsg.view.ITaskOrderItemView

/**
 * 买家违约-在线支付-取消交易
 */
class TaskOrderBuyerOnlinePaymentCancelTransactionItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {
	/**
	 * The wrapper is built during construction, so its layout is already attached before the first
	 * setContentJSONObject call.
	 */
	private val mItemViewWrapper = TaskOrderCancelTransactionItemViewWrapper(this)
	override fun itemViewType(): String = "BUYER_DEFAULTS_ON_ONLINE_PAYMENT"
	
	override fun setContentJSONObject(
		contentJSONObject: JSONObject?,
		expansionMap: Map<String, String>?
	) {
		mItemViewWrapper.setContentJSONObject(contentJSONObject, expansionMap)
	}
	
	override fun hideDisplayDataView(): Boolean = true
	
	override fun isGravityCenter(): Boolean = false
}
