/*
 * Shows the paying state as a process-steps view. Only the flow list is passed on. The other
 * interface methods are not overridden here, so they keep the behavior ISellerOrderDetailView
 * defines for them.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailPayingBinding
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo

class SellerOrderDetailPayingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ISellerOrderDetailView {

    private val mViewBinding: OrderViewSellerOrderDetailPayingBinding

    init {
        orientation = VERTICAL
        mViewBinding = OrderViewSellerOrderDetailPayingBinding.bind(View.inflate(context,R.layout.order_view_seller_order_detail_paying,this))
        initView()
    }

    private fun initView() {

    }

    /**
     * A null list is handed on unchanged to the steps view.
     */
    override fun setOrderFlowData(flowList: List<SellerOrderDetailNodeItemInfo>?) {
        mViewBinding.viewProcessSteps.setOrderFlowData(flowList)
    }
}
