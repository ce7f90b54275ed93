/*
 * Handles the buyer-authorization button on an order-performance card: it checks the card's
 * orderId and the button's idToken, opens an H5 callback page for that order, then listens on the
 * global event bus for an OppoBuyerAccountAuthEvent. A non-empty opBuyToken from that event is
 * posted to the server with orderId and idToken, behind a loading indicator. At most one listener
 * job is kept in the object's shared state. Starting a new wait cancels the previous one, and
 * finishing the server call stops the listener.
 */
package com.evsatro.msg.ui.card.taskordermsg

import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.common.OppoAccountAuthData
import com.evsatro.base.common.OppoBuyerAccountAuthEvent
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.bus.FlowBus
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.ensureSuffix
import com.evsatro.core.utils.launchSafely
import com.evsatro.core.utils.toUrlParams
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * oppo的订单履约卡片事件处理
 */
object OppoOrderPerformance {

    private const val TAG = "OppoOrderPerformance"

    /**
     * Listener coroutine for the pending authorization, or null when none is running.
     */
    private var waitOppAuthJob: Job? = null

    fun buyerAccountAuth(
        btnData: TaskOrderMsgButtonEntity,
        contentJSONObject: JSONObject?
    ) {
        // A null content object or a missing type becomes an empty string, which is only logged.
        val cardType = contentJSONObject?.getString("type") ?: ""

        PLog.d(TAG, "buyerAccountAuth, cardType: $cardType")
        val orderId = contentJSONObject?.getString("orderId")
        if (orderId == null) {
            PLog.e(TAG, "buyerAccountAuth, orderId is null")
            Toaster.showShort("orderId 不能为空")
            return
        }
        val idToken = btnData.idToken
        if (idToken == null) {
            PLog.e(TAG, "buyerAccountAuth, idToken is null")
            Toaster.showShort("idToken 不能为空")
            return
        }
        // A trailing slash is added to the H5 base only if it is missing, then "oppoAuthCallback?"
        // and a query built from orderId are appended.
        val h5Url = UrlConstantConfig.getAppH5Url().ensureSuffix("/") + "oppoAuthCallback?" + mapOf(
            "orderId" to orderId
        ).toUrlParams()
        PLog.d(TAG, "buyerAccountAuth, h5Url: $h5Url")
        RouterActivityNavigation.navigatePZH5Page(h5Url)

        // 通过 eventBus 等待 opBuyToken
        waitForOppoAccountAuthData(orderId, idToken)
    }

    private fun waitForOppoAccountAuthData(
        orderId: String,
        idToken: String
    ) {
        // Cancels any earlier wait so repeated taps do not leave several collectors reacting to
        // the same event.
        cancelWaitOppoAuth()
        withCurrentLifecycle { activity ->
            PLog.d(TAG, "waitForOppoAccountAuthData, start")
            // Scoped to the current activity's lifecycle, so the listener also ends when that
            // activity is destroyed.
            waitOppAuthJob = activity.lifecycleScope.launch {
                // collect never finishes by itself, so every matching event triggers another
                // completion call until the job is cancelled.
                FlowBus.globalEventFlow.collect { event ->
                    if (event is OppoBuyerAccountAuthEvent) {
                        PLog.d(TAG, "waitForOppoAccountAuthData, result: $event")
                        delay(800)
                        // A failed parse or a null or empty token both fall through to the failure
                        // toast.
                        val accountAuthData = GsonUtils.fromJson(event.json, OppoAccountAuthData::class.java)
                        val opBuyToken = accountAuthData?.opBuyToken
                        if (!opBuyToken.isNullOrEmpty()) {
                            buyerAccountAuthComplete(orderId, idToken, opBuyToken)
                        } else {
                            PLog.e(TAG, "waitForOppoAccountAuthData, opBuyToken is null")
                            Toaster.showShort("授权失败，token 为空")
                        }
                    }
                }
            }
        }
    }

    private fun cancelWaitOppoAuth() {
        waitOppAuthJob?.cancel()
        waitOppAuthJob = null
    }

    private fun buyerAccountAuthComplete(
        orderId: String,
        idToken: String,
        opBuyToken: String
    ) {
        // Runs in its own coroutine, separate from the collector, so the cancel in finally stops
        // listening without aborting this request.
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launchSafely {
                Loading.showLoading(activity)
                try {
                    val requestData = linkedMapOf<String, Any?>(
                        "orderId" to orderId,
                        "opBuyToken" to opBuyToken,
                        "idToken" to idToken
                    )
                    val api = RetrofitClient.getInstance().create(MsgApiKt::class.java)
                    val response = api.oppoOrderBuyerAuthComplete(requestData)
                    handleResponse(response)
                } catch (e: Exception) {
                    handleResponseError(e)
                } finally {
                    // Runs on success and on error alike, so the loading indicator is always
                    // dismissed and the listener released.
                    Loading.stopLoading()
                    cancelWaitOppoAuth()
                }
            }
        }
    }

}
