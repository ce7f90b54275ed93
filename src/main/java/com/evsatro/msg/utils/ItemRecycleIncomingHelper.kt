/*
 * Lets an item-recycle action go ahead only after real-name verification and a receiving-account
 * check pass; otherwise it shows a dialog instead of calling nextAction. intercept starts a
 * coroutine in the owner's lifecycle scope and runs checkRealName first. checkRealName hands its
 * continuation to checkIncoming. checkIncoming shows a loading indicator and fetches the user's
 * payment channels. It passes straight through when an Alipay channel exists; otherwise proxy
 * accounts must also have c2cOpen. The loading indicator is stopped in a finally block on every
 * exit path.
 */
package com.evsatro.msg.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.launchSafely
import com.evsatro.msg.entity.ItemRecycleOrderEntity
import com.evsatro.res.dialog.ReceivingAccountAuthRemindDialog
import com.evsatro.res.dialog.SingleButtonDialogBuilder
import com.evsatro.sign.dialog.RealNameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

object ItemRecycleIncomingHelper {
    /**
     * If the user is not real-name verified, nextAction becomes RealNameDialog's callback, so
     * whether and when it runs depends on that dialog; if verified, it runs at once.
     */
    private fun checkRealName(activity: Activity, nextAction: () -> Unit) {
        if (!PanZhiUtils.isRealName()) {
            RealNameDialog(activity) { nextAction() }.show()
        } else {
            nextAction()
        }
    }

    @JvmStatic
    fun intercept(
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        orderEntity: ItemRecycleOrderEntity,
        pageUrl: String,
        nextAction: () -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launchSafely {
            checkRealName(activity) {
                // checkIncoming launches its own coroutine in the same lifecycle scope, so it is
                // cancelled along with the owner.
                checkIncoming(lifecycleOwner, activity, orderEntity, pageUrl) { nextAction() }
            }
        }
    }

    @JvmStatic
    private fun checkIncoming(
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        orderEntity: ItemRecycleOrderEntity,
        pageUrl: String,
        nextAction: () -> Unit,
    ) {
        lifecycleOwner.lifecycleScope.launchSafely {
            // 在主线程展示 Loading
            withContext(Dispatchers.Main.immediate) {
                Loading.showLoading(activity)
            }

            try {
                // 执行网络请求，失败时交给统一错误处理
                val list = try {
                    val apiService = RetrofitClient.getInstance().create(BaseKtApiService::class.java)
                    handleResponse(apiService.c2cUsedList())
                } catch (e: Exception) {
                    handleResponseError(e)
                    // On a failed request the shared error handler runs and nextAction is never
                    // called; the finally block still stops loading.
                    return@launchSafely
                }
                //是否有支付宝，有的话 直接通过
                if (list?.any { it?.channel == "C2C_ALIPAY" } == true) {
                    nextAction()
                    return@launchSafely
                }

                if (PanZhiUtils.isProxy()) {
                    val theNumberMerchantInputList = try {
                        val apiService = RetrofitClient.getInstance().create(BaseKtApiService::class.java)
                        handleResponse(apiService.theNumberMerchantInputV2())
                    } catch (e: Exception) {
                        handleResponseError(e)
                        return@launchSafely
                    }
                    // A null response, or c2cOpen being null or false, blocks the flow: the
                    // dialog's button does nothing and nextAction is not called.
                    if (theNumberMerchantInputList?.c2cOpen != true) {
                        SingleButtonDialogBuilder(activity)
                            .title("温馨提示")
                            .message("请先前往商家管理后台设置收款账户")
                            .sureText("知道了")
                            .setSureOnClickListener {
                            }.build().show()
                        return@launchSafely
                    }
                }

                // This dialog is reached by non-proxy users and by proxy users with c2cOpen set.
                // Its action only records a click and opens the account-binding page, so
                // nextAction is not called on this path.
                ReceivingAccountAuthRemindDialog(activity).setOnPrimaryActionListener {
                    ClickEventTracker.trackClickEventNew(
                        "交易收款认证浮层-点击去认证",
                        "Button",
                        pageUrl,
                        mapOf("scene" to 4, "gameId" to orderEntity.gameId, "goodsNo" to orderEntity.goodsNo)
                    )
                    ARouter.getInstance().build("/user/BingZFBAccount")
                        .withBoolean("askWhenExit", true)
                        .withBoolean("finishWhenSuccess", true)
                        .navigation()
                }.show()

                // The exposure event uses the same scene value, 4, and order fields as the click
                // event, so the two can be matched.
                ExposureEventTracker.ExposureEvent(
                    "交易收款认证浮层-曝光",
                    pageUrl,
                    System.currentTimeMillis(),
                    mapOf("scene" to 4, "gameId" to orderEntity.gameId, "goodsNo" to orderEntity.goodsNo)
                )


            } finally {
                // 使用 withContext(NonCancellable) 确保即使协程被取消，清理代码也能执行
                withContext(NonCancellable + Dispatchers.Main.immediate) {
                    // This line also runs after each early return, because return@launchSafely
                    // leaves through the finally block.
                    Loading.stopLoading()
                }
            }
        }
    }

}
