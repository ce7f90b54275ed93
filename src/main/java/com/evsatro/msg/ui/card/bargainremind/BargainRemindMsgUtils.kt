/*
 * Runs the buyer's bargain flow started from the card: a limit check, a tracking event, an
 * entrance-check request, a sale-fee request, an offer dialog, and finally the bargain-start
 * request. Each request starts the next step only from its onResult callback. startBargaining must
 * run first, because it stores game id, business id and session type in the object's fields, and
 * later steps read those fields instead of parameters. Group and staff ids are read from
 * IMCustomerServiceUtils.intelligentGroupInfoEntity when each request is built. After a successful
 * start, a flag is cached for the card's join button.
 */
package com.evsatro.msg.ui.card.bargainremind

import android.annotation.SuppressLint
import android.content.Context
import androidx.collection.ArrayMap
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.im.IMCustomerServiceUtils
import com.evsatro.base.track.TDEventParamsCache
import com.evsatro.core.http.ResponseThrowable
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.entity.BargainCenterBargainingEntity
import com.evsatro.msg.entity.BargainCenterEntranceEntity
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterModel
import com.evsatro.msg.ui.dialog.BargainBuyerInitiationDialog
import com.evsatro.res.dialog.SingleButtonDialogBuilder
import org.json.JSONObject

object BargainRemindMsgUtils {
    /**
     * These three fields are set only by startBargaining and read by the later asynchronous steps,
     * so a new start overwrites them for any flow still in progress.
     */
    private var mSessionType = ""  //会话类型
    private var mBusinessId: String? = null //砍价开始id
    private var mGameId: Long = 0

    /**
     * 开始砍价
     * @param groupId 群组ID
     * @param gameId 游戏ID
     * @param originalPrice 商品原价
     * @param businessId 砍价开始id
     * @param sessionType 会话类型
     */
    @JvmStatic
    fun startBargaining(
        context: Context,
        groupId: String,
        gameId: Long,
        goodsNo: String,
        originalPrice: String,
        discount: Int,
        businessId: String?,
        sessionType: String = ""
    ) {
        // Restricted accounts stop here with a toast, before any tracking or request.
        if (MemoryManagerUtils.getInstance().isLimitBargain()){
            Toaster.showShort("很抱歉，您的账户暂不支持砍价")
            return
        }
        val reportData: ArrayMap<String, Any?> = ArrayMap()
        reportData["gameId"] = gameId
        reportData["goodsNo"] = goodsNo
        reportData["groupId"] = groupId
        reportData["sessionType"] = sessionType
        IMCustomerServiceUtils.onTrackClickEvent(
            "咨询-砍价卡片",
            "会话窗口",
            reportData
        )
        // These are stored before the request chain starts so that checkBargainEntrance,
        // getSaleFee and performBargain can read them.
        mGameId = gameId
        mBusinessId = businessId
        mSessionType = sessionType
        checkBargainEntrance(context, originalPrice, goodsNo, discount)
    }


    @SuppressLint("CheckResult")
    private fun checkBargainEntrance(
        context: Context,
        goodsPrice: String,
        goodsNo: String?,
        discount: Int
    ) {
        // The loading shown here stays up through the entrance check and is stopped in
        // getSaleFee's onComplete.
        Loading.showLoading(context)
        val mRequestParams = ArrayMap<String, Any?>()
        val action = ArrayMap<String, Any?>()
        action["goodsNo"] = goodsNo
        action["originalPrice"] = goodsPrice
        // The same price string is sent as both originalPrice and goodsPrice.
        action["goodsPrice"] = goodsPrice
        action["businessId"] = mBusinessId
        IMCustomerServiceUtils.intelligentGroupInfoEntity?.run {
            action["groupId"] = groupId
            // Group status 0 sends the AI staff id, and any other status sends csId; without group
            // info, neither groupId nor csId is sent.
            if (groupStatus == 0) {
                action["csId"] = aiCsId
            } else {
                action["csId"] = csId
            }
        }
        mRequestParams["action"] = action
        BargainCenterModel().checkBargainEntrance(mRequestParams)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // The entrance-check result is ignored; reaching onResult is what lets the
                    // flow continue to the fee lookup.
                    getSaleFee(context, goodsPrice, mGameId, goodsNo, discount)
                }
            })
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    private fun getSaleFee(
        context: Context,
        goodsPrice: String,
        gameId: Long?,
        goodsNo: String?,
        discount: Int
    ) {
        val saleFeeParams = CommonRequest<Any>()
        val action = ArrayMap<String, Any?>()
        action["gameId"] = gameId
        action["goodsCatalogueId"] = "6"
        action["goodsPrice"] = goodsPrice
        // The goods number is sent only when it is non-null and non-empty.
        if (!goodsNo.isNullOrEmpty()) {
            action["goodsNo"] = goodsNo
        }
        saleFeeParams.action = action
        BargainCenterModel().getSaleFee(saleFeeParams)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onComplete() {
                    super.onComplete()
                    // This also ends the loading that checkBargainEntrance started.
                    Loading.stopLoading()
                }

                override fun onResult(result: Any?) {
                    // 服务费
                    val resultEntity = result as? CommonEntity
                    // finalBenefits becomes the dialog's proxyFee; it is an empty string when the
                    // result is not a CommonEntity.
                    val finalBenefits = resultEntity?.finalBenefits ?: ""
                    showDialog(context, goodsNo, goodsPrice, discount, finalBenefits)
                }
            })
    }

    /**
     * 确认发起砍价
     */
    @SuppressLint("CheckResult")
    private fun performBargain(context: Context, goodsNo: String?, goodsPrice: String, offerPrice: String) {
        // This loading is separate from the earlier one and is stopped in onComplete below.
        Loading.showLoading(context)
        val mRequestParams = ArrayMap<String, Any?>()
        val action = ArrayMap<String, Any?>()
        action["goodsNo"] = goodsNo
        // offerPrice is the bid string entered in the offer dialog.
        action["price"] = offerPrice
        action["goodsPrice"] = goodsPrice
        action["businessId"] = mBusinessId
        IMCustomerServiceUtils.intelligentGroupInfoEntity?.run {
            action["groupId"] = groupId
            if (groupStatus == 0) {
                action["csId"] = aiCsId
            } else {
                action["csId"] = csId
            }
        }
        mRequestParams["action"] = action
        BargainCenterModel().startBargaining(mRequestParams)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }

                override fun onResult(result: Any?) {
                    val bargainingEntity = result as? BargainCenterBargainingEntity
                    val requestParams: ArrayMap<String, Any?> = ArrayMap()
                    // mGameId still holds the value from the latest startBargaining call.
                    requestParams["gameId"] = mGameId
                    requestParams["goodsNo"] = goodsNo
                    requestParams["bargainOrderNo"] = bargainingEntity?.bargainId
                    val groupInfo = IMCustomerServiceUtils.intelligentGroupInfoEntity
                    groupInfo?.let {
                        requestParams["groupId"] = it.groupId
                        if (it.groupStatus == 0) {
                            requestParams["staffId"] = it.aiCsId
                        } else {
                            requestParams["staffId"] = it.csId
                        }
                        requestParams["sessionType"] = mSessionType
                    }
                    IMCustomerServiceUtils.onTrackClickEvent(
                        "咨询-立即砍价",
                        "会话窗口",
                        requestParams
                    )
                    val recoveryParams = JSONObject()
                    // The flag is the goods number followed by the returned session id, e.g. "G1"
                    // and "S9" give "G1S9". The provider's join button compares it with its own
                    // goods number and session id, then clears it.
                    recoveryParams.put("startBargainingFlag", goodsNo + (bargainingEntity?.sessionId ?: ""))
                    TDEventParamsCache.paramsCacheMap["bargain_price_create"] = recoveryParams
                }
                override fun onError(e: Throwable) {
                    // 错误码为4000时弹窗提示
                    val responseThrowable = e as? ResponseThrowable
                    // Only code 4000 shows the server message in a dialog; super.onError still
                    // runs for every error.
                    if (responseThrowable != null && responseThrowable.code == 4000) {
                        SingleButtonDialogBuilder(context)
                            .title("温馨提示")
                            .message(responseThrowable.message)
                            .sureText("我知道了")
                            .setButtonWhiteColor(true)
                            .build().show()
                    }
                    super.onError(e)
                }
            })
    }

    // Dialog弹框
    private fun showDialog(
        context: Context,
        goodsNo: String?,
        originalPrice: String,
        discount: Int,
        proxyFee: String
    ) {
        val buyerInitiationResultModel = BargainCenterEntranceEntity()
        buyerInitiationResultModel.goodsPrice = originalPrice
        // The discount is passed as the rate, e.g. 85 becomes 85.0.
        buyerInitiationResultModel.goodsPriceRate = discount.toDouble()  // 打几折
        // The same original price string is passed both in the entity and as the last argument.
        val buyerInitiationDialog = BargainBuyerInitiationDialog(context, buyerInitiationResultModel, proxyFee, false, originalPrice)
        buyerInitiationDialog.setOnClickListener { _, bid, _ ->
            performBargain(context, goodsNo, originalPrice, bid) // 发起砍价，bid-砍价金额
        }
        buyerInitiationDialog.show()
    }
}
