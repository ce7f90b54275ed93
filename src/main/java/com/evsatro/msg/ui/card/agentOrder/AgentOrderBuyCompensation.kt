/*
 * Drives the buyer-compensation step of an agency order message card. bindView shows the card only
 * for entities of type BUYER_COMPENSATION and fills in two amounts. loadCompensationList fetches
 * the compensation options and opens a selection dialog. Confirming that dialog runs a fixed
 * chain: a real-name check (with a real-name dialog if needed), then an agreement notice fetched
 * from the server, and only after the user accepts that notice is the buy request sent. Each
 * network step shows a loading indicator, stops it in finally, and hands any exception to
 * handleResponseError.
 */
package com.evsatro.msg.ui.card.agentOrder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evsatro.base.common.CompensationEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.launchSafely
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.databinding.AgentOrderBuyCompensationBinding
import com.evsatro.msg.entity.Agency35MsgEntity
import com.evsatro.msg.ui.dialog.ChooseCompensationCallback
import com.evsatro.msg.ui.dialog.ChooseCompensationDialog
import com.evsatro.res.dialog.CommonNoticeDialog
import com.evsatro.sign.dialog.RealNameDialog

class AgentOrderBuyCompensation {
    companion object {
        private const val TAG = "AgentOrderMsgProvider"
    }

    fun bindView(binding: AgentOrderBuyCompensationBinding, entity: Agency35MsgEntity) {
        // Visibility is set before the early return, so for every other type the root is hidden
        // rather than left in whatever state it had before.
        binding.root.visibility = if(entity.type == "BUYER_COMPENSATION") View.VISIBLE else View.GONE
        if(entity.type != "BUYER_COMPENSATION") return
        binding.apply{
            // Both amounts are turned into strings and formatted by AmountUtils.getAmount, then
            // prefixed with "￥ ".
            tvPriceValue.text = "￥ ${AmountUtils.getAmount(entity.goodsPrice.toString())}"
            tvAgentFeeValue.text = "￥ ${AmountUtils.getAmount(entity.buyerAgencyFee.toString())}"
        }
    }

    fun loadCompensationList(
        entity: Agency35MsgEntity
    ) {
        //获取包赔数据
        withCurrentLifecycle { activity->
            activity.lifecycleScope.launchSafely {
                Loading.showLoading(activity)
                // The try is used as an expression, so the value returned by handleResponse
                // becomes compensationList. On an exception the error is handled and the coroutine
                // returns, but finally still stops the loading indicator first.
                val compensationList = try {
                    //获取包赔数据
                    val request = CommonRequest<Map<String, Any?>>()
                    val map = HashMap<String, Any>()
                    map["goodsPrice"] = entity.goodsPrice
                    map["orderType"] = "AGENCY"
                    // Only a positive gameId is sent, together with agencyOther=false. A null,
                    // zero or negative gameId sends no gameId and agencyOther=true; for example,
                    // gameId 0 takes the else branch.
                    if(entity.gameId != null && entity.gameId!! > 0){
                        //有游戏id
                        map["gameId"] = entity.gameId!!
                        map["agencyOther"] = false
                    }else{
                        //无游戏id
                        map["agencyOther"] = true
                    }
                    request.setAction(map)
                    val api = RetrofitClient.getInstance().create(MsgApiKt::class.java)
                    val response = api.compensationList(request)
                    handleResponse(response)
                }catch (e: Exception){
                    handleResponseError(e)
                    return@launchSafely
                }finally {
                    Loading.stopLoading()
                }
                // A null or empty result only shows a toast. Null elements are dropped before the
                // list reaches the dialog.
                if(!compensationList.isNullOrEmpty()){
                    //有包赔数据
                    ChooseCompensationDialog(
                        activity = activity,
                        agency35MsgEntity = entity,
                        compensationList = compensationList.filterNotNull(),
                        confirmCallback = object : ChooseCompensationCallback {
                            override fun onConfirm(
                                dialog: ChooseCompensationDialog,
                                basicCompensation: CompensationEntity?,
                                addedCompensationList: List<CompensationEntity>?
                            ) {
                                // The callback does not dismiss the dialog itself. It passes the
                                // dialog on, so the dialog is closed only after the buy request
                                // succeeds.
                                checkUserRealName {
                                    //去买 买家买断
                                    buyerBuyCompensation(dialog, entity, basicCompensation, addedCompensationList)
                                }

                            }
                        }
                    ).show()
                } else {
                    //暂无包赔数据
                    Toaster.show("获取包赔数据失败")
                }
            }
        }
    }

    private fun checkUserRealName(
        nextAction: () -> Unit
    ) {
        // If there is no current activity, the method returns silently and nextAction never runs.
        // After the real-name dialog reports success, the flow continues to the agreement step.
        if(!PanZhiUtils.isRealName()){
            //还未实名
            val activity = AppManager.getAppManager().peekCurrentActivity()
            activity ?: return
            RealNameDialog(activity){
                MLog.d(TAG, "onAuthSuccess")
                showAgreement(nextAction)
            }.show()
        }else{
            showAgreement(nextAction)
        }
    }

    /**
     * 展示协议
     */
    private fun showAgreement(
        nextAction: () -> Unit
    ){
        val activity = AppManager.getAppManager().peekCurrentActivity()
        activity ?: return
        // The cast makes lifecycleScope reachable. It throws ClassCastException when the current
        // activity is not an AppCompatActivity.
        activity as AppCompatActivity
        activity.lifecycleScope.launchSafely {
            Loading.showLoading(activity)
            try {
                //获取协议内容
                val request = CommonRequest<Map<String, Any?>>()
                val map = HashMap<String, Any>()
                // The notice text is requested from publicArticle using a fixed article id.
                map["id"] = 41
                request.setAction(map)
                val api = RetrofitClient.getInstance().create(MsgApiKt::class.java)
                val response = api.publicArticle(request)
                val richText = handleResponse(response)
                MLog.d(TAG, "richText: $richText")
                // The title falls back to "交易须知" when the result or its title is null. The content
                // is passed through even if it is null.
                CommonNoticeDialog(
                    activity,
                    richText?.title ?: "交易须知",
                    richText?.content
                ) {
                    // nextAction runs only when the user confirms the notice. If fetching the
                    // notice fails, the chain stops here and nothing is bought.
                    it.dismiss()
                    nextAction()
                }.show()
            } catch (e: Exception) {
                handleResponseError(e)
            } finally {
                Loading.stopLoading()
            }
        }
    }

    /**
     * 买家买断商品
     */
    private fun buyerBuyCompensation(
        dialog: ChooseCompensationDialog,
        entity: Agency35MsgEntity,
        basicCompensation: CompensationEntity?,
        addedCompensationList: List<CompensationEntity>?
    ){
        withCurrentLifecycle { activity->
            activity.lifecycleScope.launchSafely {
                Loading.showLoading(activity)
                try {
                    // Unlike the other requests, this one sends a plain map rather than a
                    // CommonRequest. orderNo is always included. compensationId is added only when
                    // a basic option was chosen, and valueAddCompensationIds only for a non-empty
                    // list. For example, basic id 5 with added ids 7 and 9 gives compensationId=5,
                    // orderNo, and valueAddCompensationIds=[7, 9].
                    val params = buildMap<String, Any?> {
                        basicCompensation?.let { this["compensationId"] = it.id }
                        this["orderNo"] = entity.orderNo
                        if (!addedCompensationList.isNullOrEmpty()) {
                            this["valueAddCompensationIds"] = addedCompensationList!!.map { it.id }
                        }
                    }
                    val api = RetrofitClient.getInstance().create(MsgApiKt::class.java)
                    val response = api.agencyBuyerOrderBuy(params)
                    handleResponse(response)
                    // These steps run only when handleResponse returns without throwing. On
                    // failure the selection dialog stays open.
                    Toaster.show("操作成功")
                    dialog.dismiss()
                } catch (e: Exception) {
                    handleResponseError(e)
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }

}
