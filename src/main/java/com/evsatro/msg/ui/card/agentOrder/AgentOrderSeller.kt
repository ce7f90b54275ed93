/*
 * Drives a seller-confirmation card for an agency message. bindView shows the card only for type
 * SELLER_CONFIRM, with goods price and hand amount. Confirming runs in a fixed order:
 * checkUserRealName starts a real-name helper with scene 4, its callback calls showAgreement,
 * which fetches a rich-text notice into a dialog, and that dialog's button calls
 * sellerConfirmOrder to send the order number. Each network step runs in an activity's
 * lifecycleScope behind a loading indicator, with exceptions passed to handleResponseError.
 */
package com.evsatro.msg.ui.card.agentOrder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.core.base.AppManager
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.databinding.AgentOrderSellerBinding
import com.evsatro.msg.entity.Agency35MsgEntity
import com.evsatro.res.dialog.CommonNoticeDialog
import com.evsatro.sign.helper.RealNameIncomingArticlesHelper
import kotlinx.coroutines.launch

class AgentOrderSeller() {
    @SuppressLint("SetTextI18n")
    fun bindView(viewBinding: AgentOrderSellerBinding, message: Agency35MsgEntity) {
        // Hides the card and skips binding for every other message type.
        if (message.type != "SELLER_CONFIRM") {
            viewBinding.root.visibility = View.GONE
            return
        }
        viewBinding.root.visibility = View.VISIBLE
        viewBinding.tvPriceValue.text = "￥ ${AmountUtils.getAmount(message.goodsPrice.toString())}"
        viewBinding.tvIncomeValue.text = "￥ ${AmountUtils.getAmount(message.handAmount.toString())}"
    }

    /**
     * Does nothing when context is null; showAgreement runs only from the helper's callback, so
     * the notice follows the real-name step.
     */
    fun checkUserRealName(message: Agency35MsgEntity, context: Context?) {
        context?.let {
            val scene = JSONObject().apply {
                put("scene", "4")
            }
            RealNameIncomingArticlesHelper.start(
                it,
                scene.toJSONString(),
                6L
            ) {
                showAgreement(message)
            }
        }

    }

    private fun showAgreement(message: Agency35MsgEntity) {
        // Returns silently when there is no current activity; the cast throws if that activity is
        // not an AppCompatActivity.
        val currentActivity = AppManager.getAppManager().peekCurrentActivity() ?: return
        (currentActivity as AppCompatActivity).lifecycleScope.launch {
            Loading.showLoading(currentActivity)
            try {
                val commonRequest = CommonRequest<Map<String, Any?>>()
                // The notice is requested by the fixed id 41, and the response body is cast to
                // RichTextEntity, throwing into the catch block if it is another type.
                commonRequest.action = hashMapOf("id" to 41)
                val sellerService = RetrofitClient.getInstance().create(MsgApiKt::class.java)
                val response = sellerService.hagglingDetail(commonRequest)
                val richTextEntity = response.handleResponse() as RichTextEntity
                MLog.d("AgentOrderMsgProvider", "richText: $richTextEntity")
                // Falls back to the title 交易须知 when the response has none; the button dismisses
                // the dialog and then confirms the order.
                CommonNoticeDialog(
                    currentActivity,
                    richTextEntity.title ?: "交易须知",
                    richTextEntity.content
                ) { dialog ->
                    dialog.dismiss()
                    sellerConfirmOrder(message)
                }.show()
            } catch (e: Exception) {
                e.handleResponseError()
            } finally {
                // Runs on success and failure alike, so the loading indicator never stays on
                // screen.
                Loading.stopLoading()
            }
        }
    }

    fun sellerConfirmOrder(message: Agency35MsgEntity){
        MLog.d("AgentOrderMsgProvider", "sellerConfirmOrder")
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                Loading.showLoading(activity)
                try {
                    val sellerService = RetrofitClient.getInstance().create(MsgApiKt::class.java)
                    val response = sellerService.agencySellerOrderConfirm(message.orderNo)
                    response.handleResponse()

                    // Reached only when handleResponse did not throw.
                    Toaster.show("确认订单成功")
                } catch (e: Exception) {
                    e.handleResponseError()
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }
}
