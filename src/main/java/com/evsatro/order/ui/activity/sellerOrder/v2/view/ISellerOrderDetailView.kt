/*
 * Defines the shared contract for seller order detail status views: receiving order data, finance
 * status, flow data and a listener. Every method has an empty default, so each view overrides only
 * what it uses.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import com.evsatro.order.entity.OrderFinanceStatusEntity
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo
import com.evsatro.order.entity.SellerOrderDetailsEntity

interface ISellerOrderDetailView {
    fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {}
    fun setOrderFinanceStatusData(orderFinanceStatusEntity: OrderFinanceStatusEntity?) {}
    fun setOrderFlowData(flowList: List<SellerOrderDetailNodeItemInfo>?) {}
    fun addViewListener(listener: ISellerOrderDetailViewListener?) {}
}
