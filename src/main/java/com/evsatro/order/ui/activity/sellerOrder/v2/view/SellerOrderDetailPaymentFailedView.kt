/*
 * Shows the payment-failed state through an embedded receiving-account form. Order details,
 * finance status and the listener are forwarded to that form unchanged. No flow list is handled
 * here, so setOrderFlowData keeps the behavior the interface defines.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailPaymentFailedBinding
import com.evsatro.order.entity.OrderFinanceStatusEntity
import com.evsatro.order.entity.SellerOrderDetailsEntity

class SellerOrderDetailPaymentFailedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ISellerOrderDetailView {

    private val mViewBinding: OrderViewSellerOrderDetailPaymentFailedBinding

    init {
        orientation = VERTICAL
        mViewBinding = OrderViewSellerOrderDetailPaymentFailedBinding.bind(View.inflate(context,R.layout.order_view_seller_order_detail_payment_failed,this))
        initView()
    }

    /**
     * Empty, because the form's content comes only from the forwarded data.
     */
    private fun initView() {

    }

    override fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {
        mViewBinding.viewFillReceivingAccount.setOrderDetailData(orderDetailsEntity)
    }

    /**
     * Called separately from setOrderDetailData, and each call updates the form with its own data.
     */
    override fun setOrderFinanceStatusData(orderFinanceStatusEntity: OrderFinanceStatusEntity?) {
        mViewBinding.viewFillReceivingAccount.setOrderFinanceStatusData(orderFinanceStatusEntity)
    }

    override fun addViewListener(listener: ISellerOrderDetailViewListener?) {
        mViewBinding.viewFillReceivingAccount.addViewListener(listener)
    }
}
