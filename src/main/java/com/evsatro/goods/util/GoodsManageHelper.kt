/*
 * Runs a goods-listing action only after server checks pass, inside a coroutine on the owner's
 * lifecycle scope. A compliance check on the goods catalogue comes first. Only when that check
 * requires compliance are the user's bound C2C accounts fetched, and an account on the C2C_ALIPAY
 * channel lets the action run. Otherwise the user sees either a proxy-mode notice or an
 * account-authentication dialog instead of the action. Any request failure goes to
 * handleResponseError and ends the flow.
 */
package com.evsatro.goods.util

import android.content.Context
import androidx.collection.arrayMapOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.common.ApplyC2cOpenedListBean
import com.evsatro.base.common.ComplianceCheckEntity
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.launchSafely
import com.evsatro.res.dialog.ReceivingAccountAuthRemindDialog
import com.evsatro.res.dialog.SingleButtonDialogBuilder

object GoodsManageHelper {

    /**
     * app使用版 拦截上架逻辑
     *
     * @param lifecycleOwner 用于管理协程的生命周期
     * @param context 用于显示对话框
     * @param goodsDetailsEntity 商品详情信息，用于检查是否需要合规
     * @param action 需要执行的操作
     */
    @JvmStatic
    fun interceptGoodsShelves(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        goodsDetailsEntity: GoodsDetailsEntity,
        action: () -> Unit
    ) {
        // The call returns at once. If the owner is destroyed while a request is pending, the
        // scope is cancelled and action never runs.
        lifecycleOwner.lifecycleScope.launchSafely {
            // 检查商品是否需要合规
            val checkEntity = try {
                val map = mapOf(
                    "goodPrice" to "",
                    "goodsCatalogueId" to goodsDetailsEntity.goodsCatalogueId
                )
                // A payload of any other type becomes null here, and the check below treats null
                // as no compliance needed.
                RetrofitClient.getInstance().create(BaseKtApiService::class.java).complianceCheck(map).handleResponse() as? ComplianceCheckEntity
            } catch (e: Exception) {
                e.handleResponseError()
                // On failure, neither the action nor any dialog runs.
                return@launchSafely
            }

            // 无需合规时直接执行操作
            if (checkEntity?.isNeedCompliance != true) {
                action.invoke()
                return@launchSafely
            }

            // 查询用户已绑定的账户列表
            val c2cList = try {
                RetrofitClient.getInstance().create(BaseKtApiService::class.java).c2cUsedList()
                    .handleResponse() as? List<ApplyC2cOpenedListBean?>
            } catch (e: Exception) {
                e.handleResponseError()
                return@launchSafely
            }

            // 检查是否包含支付宝渠道
            val hasAlipay = c2cList?.any { it?.channel == "C2C_ALIPAY" } ?: false
            if (hasAlipay) {
                action.invoke()
                return@launchSafely
            }

            // Proxy mode only shows a notice whose button does nothing. No tracking, navigation or
            // action follows.
            if (PanZhiUtils.isProxy()) {
                SingleButtonDialogBuilder(context)
                    .title("温馨提示")
                    .message("请先前往商家管理后台设置收款账户")
                    .sureText("知道了")
                    .setSureOnClickListener {
                    }
                    .build()
                    .show()
                return@launchSafely
            }

            // 展示收款账户认证提示弹窗
            ReceivingAccountAuthRemindDialog(context).setOnPrimaryActionListener {
                ClickEventTracker.trackClickEventNew(
                    "交易收款认证浮层-点击去认证",
                    "Button",
                    "GoodsManageHelper",
                    hashMapOf<String, Any?>(
                        "scene" to 2,
                        "gameId" to goodsDetailsEntity.gameId,
                        "goodsNo" to goodsDetailsEntity.goodsNo
                    )
                )
                ARouter.getInstance()
                    .build("/user/BingZFBAccount")
                    .withBoolean("askWhenExit", true)
                    .withBoolean("finishWhenSuccess", true)
                    .withBoolean("jumpToSellerDetailIfSuccess", true)
                    .withBoolean("jumpToSellerDetailIfCanceled", true)
                    .withString("goodsNo", goodsDetailsEntity.goodsNo)
                    .withLong("goodsCatalogueId", goodsDetailsEntity.goodsCatalogueId)
                    .navigation()
            }.show()
            // Sent right after show(), with the same scene and goods fields as the click event.
            ExposureEventTracker.ExposureEvent(
                "交易收款认证浮层-曝光",
                "GoodsManageHelper",
                System.currentTimeMillis(),
                arrayMapOf<String, Any?>(
                    "scene" to 2,
                    "gameId" to goodsDetailsEntity.gameId,
                    "goodsNo" to goodsDetailsEntity.goodsNo
                ))
        }
    }

}
