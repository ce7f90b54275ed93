/*
 * Defines callbacks that detail views raise for submission, contract signing, cooperation platform
 * info, damages payment and chat or customer service contact. The host implements them.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

interface ISellerOrderDetailViewListener {
    fun submitAccountOrSignContract(
        orderId: String,
        contactName: String?,
        contactPhone: String?,
        payeeType: Int,
        payeeName: String,
        payeeAccount: String
    )
    fun getCooperationPlatforms()
    fun getActorUrl(orderId: String)
    fun onPayLiquidatedDamages(orderNo: String)
    fun onJoinChatGroup(groupId: String)
    fun onContactCustomerService(customerServiceId: String)
}
