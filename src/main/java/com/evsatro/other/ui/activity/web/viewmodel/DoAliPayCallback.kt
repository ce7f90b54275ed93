/*
 * Turns Alipay payment outcomes into toasts. Only success also broadcasts the goods number on
 * "pay_success" and fires the view model's refreshPage event.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.evsatro.core.bus.Messenger
import com.evsatro.core.pay.ali.Alipay
import com.evsatro.core.utils.toast.Toaster

/**
 * 支付宝支付回调
 */
class DoAliPayCallback(private val goodsNo: String, private val viewModel: PZH5ViewModel) : Alipay.AlipayResultCallBack {
    override fun onSuccess() {
        Toaster.show("支付成功")
        Messenger.getDefault().send(goodsNo, "pay_success")
        viewModel.uc.refreshPage.call()
    }

    override fun onDealing() {
        Toaster.showShort("支付处理中,请稍后再订单中查看结果!")
    }

    override fun onError(errorCode: Int) {
        // Codes 1 to 3 each get a specific failure message; any other code, such as 0 or a
        // negative value, falls through to the generic error toast.
        when (errorCode) {
            1 -> Toaster.showShort("支付失败:支付结果解析错误")
            2 -> Toaster.showShort("支付失败:支付码支付失败")
            3 -> Toaster.showShort("支付失败:网络连接错误")
            else -> Toaster.showShort("支付错误")
        }
    }

    override fun onCancel() {
        Toaster.show("支付取消")
    }
}
