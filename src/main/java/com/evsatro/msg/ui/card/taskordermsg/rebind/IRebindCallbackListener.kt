/*
 * Callbacks that rebind step views send upward, most carrying the order number, plus closing the
 * host dialog and passing a customer-service toast text.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

interface IRebindCallbackListener {
    fun dismissDialog()

    fun sentRebindSms(orderNo: String)
    fun submitRebindPhone(orderNo: String, phone: String)
    fun submitVerifyCode(orderNo: String, verifyCode: String)
    fun submitPassword(orderNo: String, password: String)
    fun onRebindNodePreparingSucceed(orderNo: String)

    /**
     * 申请手动绑量的同时提交申请原因
     */
    fun manualRebind(orderNo: String, reasonType: Int)

    fun processCustomerService(toastText: CharSequence)
}
