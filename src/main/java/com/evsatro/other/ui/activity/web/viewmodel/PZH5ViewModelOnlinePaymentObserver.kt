/*
 * Routes after an online-payment request. A non-empty String result is treated as an order number
 * and opens the buyer order details. Any other result, including null or a non-String, sends the
 * goods entity to the bargain order-creation screen.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.StringUtils

class PZH5ViewModelOnlinePaymentObserver internal constructor(private val bargainPopUpBean: GoodsDetailsEntity) : ApiDisposableObserver<Any?>() {
    override fun onResult(t: Any?) {
        val orderNo = t as? String
        if (StringUtils.isEmpty(orderNo)){
            bargainPopUpBean.orderType = "BARGAIN"
            // The passed entity is changed before it is serialized, and a null transaction price
            // becomes "0".
            bargainPopUpBean.price = bargainPopUpBean.transactionPrice?:"0"
            ARouter.getInstance().build("/goods/CreateOrderBargain").withBoolean("isFromBargainIM",true).withBoolean("isFromGoodsDetails",true)
                .withString("goodsNo",bargainPopUpBean.goodsNo).withString("bargainOrderNo",if(StringUtils.isNotEmpty(bargainPopUpBean.bargainOrderNo) )bargainPopUpBean.bargainOrderNo else "")
                .withSerializable("goodsInfo",bargainPopUpBean).navigation()
            return;
        }
        ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo",orderNo).navigation()
    }
}
