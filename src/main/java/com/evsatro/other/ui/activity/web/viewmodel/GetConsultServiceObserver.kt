/*
 * Takes the customer-service id returned by the request and opens a private IM chat with it,
 * tagged with the goods number, then reports the consultation through the view model. An empty id
 * shows a no-service toast instead, and the loading indicator stops only when the stream
 * completes.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import android.os.Bundle

import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.im.IMCustomerServiceUtils
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.toast.Toaster

import io.rong.imlib.model.Conversation

class GetConsultServiceObserver(private val goodsDetailsEntity: GoodsDetailsEntity?, private val viewModel: PZH5ViewModel) :
    ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {
        var serviceId = ""
        // A null or non-String result makes this cast throw; the exception is caught, serviceId
        // stays empty, and the no-service toast is shown.
        try {
            serviceId = result as String
        } catch (e: Exception) {
        }
        if (serviceId.isNullOrEmpty()) {
            Toaster.showShort("暂无值班客服")
        } else {
            val bundle = Bundle()
            //隐藏状态
            bundle.putBoolean("hideEditState", true)
            bundle.putString("consultation_goods_no", goodsDetailsEntity?.goodsNo ?: "")
            /**
             * 启动客服代码*/
            IMCustomerServiceUtils.startChatting(
                viewModel.context,
                Conversation.ConversationType.PRIVATE,
                serviceId,
                bundle
            )
            // Runs after the chat is started; a null goods number reaches consultProduct as null,
            // although the bundle above received an empty string.
            viewModel.consultProduct(goodsDetailsEntity?.goodsNo, serviceId)
        }
    }

    override fun onComplete() {
        super.onComplete()
        Loading.stopLoading()
    }
}
