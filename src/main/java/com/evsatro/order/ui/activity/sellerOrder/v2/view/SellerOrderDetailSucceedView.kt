/*
 * Displays the payout details of a completed seller order. The constructor inflates the layout
 * into this vertical LinearLayout and binds it, and setOrderDetailData copies the remit amount,
 * account and time from the entity into three text views.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailSucceedBinding
import com.evsatro.order.entity.SellerOrderDetailsEntity

internal class SellerOrderDetailSucceedView : LinearLayout, ISellerOrderDetailView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        mViewBinding = OrderViewSellerOrderDetailSucceedBinding.bind(
            View.inflate(context, R.layout.order_view_seller_order_detail_succeed, this)
        )

        initView()

    }

    private val mViewBinding: OrderViewSellerOrderDetailSucceedBinding


    /**
     * A null entity or a null field writes an empty string, so values from an earlier call are
     * cleared rather than kept. The amount goes through setAmountText with the currency symbol
     * requested.
     */
    override fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {
        with(mViewBinding) {
            // 收款金额
            tvReceivingAmount.setAmountText(orderDetailsEntity?.sellerRemitAmount ?: "", showSymbol = true)
            // 收款账户
            tvReceivingAccount.text = orderDetailsEntity?.sellerRemitAccount ?: ""
            // 收款时间
            tvReceivingDate.text = orderDetailsEntity?.sellerRemitTime ?: ""
        }
    }

    private fun initView() {

    }

}
