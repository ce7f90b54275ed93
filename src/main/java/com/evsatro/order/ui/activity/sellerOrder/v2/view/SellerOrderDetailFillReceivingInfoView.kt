/*
 * Shows the receiving-info step as a process-steps view above a receiving-account form, and keeps
 * no state of its own. The flow list goes to the steps view. Order details, finance status and the
 * listener all go to the form, so the form decides what it shows and submits.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailFillReceivingInfoBinding
import com.evsatro.order.entity.OrderFinanceStatusEntity
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo
import com.evsatro.order.entity.SellerOrderDetailsEntity

class SellerOrderDetailFillReceivingInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ISellerOrderDetailView {

    private val mViewBinding: OrderViewSellerOrderDetailFillReceivingInfoBinding

    init {
        orientation = VERTICAL
        mViewBinding = OrderViewSellerOrderDetailFillReceivingInfoBinding.bind(View.inflate(context,R.layout.order_view_seller_order_detail_fill_receiving_info,this))
        initView()
    }

    /**
     * Empty, because everything this view shows comes from the forwarded data.
     */
    private fun initView() {

    }

    override fun setOrderFlowData(flowList: List<SellerOrderDetailNodeItemInfo>?) {
        mViewBinding.viewProcessSteps.setOrderFlowData(flowList)
    }

    override fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {
        mViewBinding.viewFillReceivingAccount.setOrderDetailData(orderDetailsEntity)
    }

    /**
     * Finance status reaches only the form; the steps view never sees it.
     */
    override fun setOrderFinanceStatusData(orderFinanceStatusEntity: OrderFinanceStatusEntity?) {
        mViewBinding.viewFillReceivingAccount.setOrderFinanceStatusData(orderFinanceStatusEntity)
    }

    override fun addViewListener(listener: ISellerOrderDetailViewListener?) {
        mViewBinding.viewFillReceivingAccount.addViewListener(listener)
    }
}
