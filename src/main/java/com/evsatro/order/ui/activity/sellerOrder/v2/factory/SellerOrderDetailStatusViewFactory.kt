/*
 * Maps an integer order status to a freshly built seller order detail view for that status, using
 * the given context. Any status without a branch yields null, so callers must check the result
 * before adding it to a layout. Each call creates a new view instance, and nothing is cached.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.factory

import android.content.Context
import android.view.View

import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailCancelledView
import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailFillReceivingInfoView
import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailPayingView
import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailPaymentFailedView
import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailRefundSucceedView
import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailSucceedView
import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailTradingView

object SellerOrderDetailStatusViewFactory {
    // Returns the view for the given order status, or null when the status has no view.
    fun createStatusView(context: Context, status: Int): View? {
        return when(status) {
            2 -> SellerOrderDetailRefundSucceedView(context)
            3 -> SellerOrderDetailFillReceivingInfoView(context)
            5 -> SellerOrderDetailPaymentFailedView(context)
            6 -> SellerOrderDetailPayingView(context)
            7 -> SellerOrderDetailCancelledView(context)
            8 -> SellerOrderDetailTradingView(context)
            9 -> SellerOrderDetailSucceedView(context)
            else -> null
        }
    }
}
