/*
 * Order-number actions that RebindEntryView hands to its bottom sheet, matching
 * IRebindCallbackListener without the dialog-closing and toast methods.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

interface IRebindNodeActionListener {
    fun sentRebindSms(orderNo: String)
    fun submitRebindPhone(orderNo: String, phone: String)
    fun submitVerifyCode(orderNo: String, verifyCode: String)
    fun submitPassword(orderNo: String, password: String)
    fun onRebindNodePreparingSucceed(orderNo: String)
    fun manualRebind(orderNo: String, reasonType: Int)
}
