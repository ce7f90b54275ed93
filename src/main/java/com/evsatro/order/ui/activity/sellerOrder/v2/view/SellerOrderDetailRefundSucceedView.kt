/*
 * Displays the refund-succeeded block of a seller order as a vertical LinearLayout that only
 * inflates its layout and takes no order data.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailRefundSucceedBinding

internal class SellerOrderDetailRefundSucceedView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        // View.inflate with this view as root attaches the layout's views here and returns this
        // view, so the binding finds its children inside it.
        mViewBinding = OrderViewSellerOrderDetailRefundSucceedBinding.bind(
            View.inflate(context, R.layout.order_view_seller_order_detail_refund_succeed, this)
        )
    }

    private val mViewBinding: OrderViewSellerOrderDetailRefundSucceedBinding
}
