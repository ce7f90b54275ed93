/*
 * Runs a caller's action only once merchant-side checks allow it, inside a coroutine bound to the
 * given lifecycle owner. When PanZhiUtils.isProxy() is false the action runs at once. Otherwise
 * the server is asked whether compliance is needed, and then whether an opened application on
 * channel C2C_ALIPAY exists. The first check that clears the caller runs the action and ends the
 * coroutine. If neither clears it, loading stops and a dialog asks for a receiving account; a
 * failed request reports its error, stops loading and drops the action.
 */
package com.evsatro.base.helper

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.common.ApplyC2cOpenedListBean
import com.evsatro.base.common.ComplianceCheckEntity
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.launchSafely
import com.evsatro.res.dialog.ReceivingAccountAuthRemindDialog
import com.evsatro.res.dialog.SingleButtonDialogBuilder

object IncomingArticlesHelper {

    /**
     * JvmOverloads lets Java callers leave out goodsCatalogueId, which then defaults to 6.
     */
    @JvmStatic
    @JvmOverloads
    fun interceptGoodsShelves(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        goodsCatalogueId: Long = 6,
        action: () -> Unit
    ) {
        // Because the coroutine runs in lifecycleScope, it is cancelled when the owner is
        // destroyed, so neither the action nor a dialog reaches a dead screen.
        lifecycleOwner.lifecycleScope.launchSafely {
            if (!PanZhiUtils.isProxy()) {
                action()
                return@launchSafely
            }
            val data: ComplianceCheckEntity? =
                try {
                    val params = HashMap<String, Any>()
                    params["goodPrice"] = ""
                    params["goodsCatalogueId"] = goodsCatalogueId
                    RetrofitClient.getInstance().create(BaseKtApiService::class.java)
                        .complianceCheck(params)
                        .handleResponse()
                } catch (t: Exception) {
                    // A NOT_LOGGED_IN response reaches this catch as a CancellationException
                    // thrown after logout, and handleResponseError ignores it, so only loading is
                    // stopped.
                    handleResponseError(t)
                    Loading.stopLoading()
                    return@launchSafely
                }

            // A null result is treated the same as a result saying no compliance is needed.
            if (data == null || !data.isNeedCompliance) {
                action()
                return@launchSafely
            }

            val applies: List<ApplyC2cOpenedListBean?>? =
                try {
                    RetrofitClient.getInstance().create(BaseKtApiService::class.java)
                        .c2cUsedList()
                        .handleResponse()
                } catch (t: Exception) {
                    handleResponseError(t)
                    Loading.stopLoading()
                    return@launchSafely
                }

            // The safe call skips null entries. A null list, or one with no C2C_ALIPAY entry,
            // falls through to the reminder.
            if (applies != null && applies.any { it?.channel == "C2C_ALIPAY" }) {
                action()
                return@launchSafely
            }

            // Loading is stopped here only on the blocked path; the paths that run the action
            // leave it untouched.
            Loading.stopLoading()
            if (PanZhiUtils.isProxy()) {
                SingleButtonDialogBuilder(context)
                    .title("温馨提示")
                    .message("请先前往商家管理后台设置收款账户")
                    .sureText("知道了")
                    .setSureOnClickListener {

                    }
                    .build()
                    .show()
            } else {
                ReceivingAccountAuthRemindDialog(context)
                    .setOnPrimaryActionListener {
                        ARouter.getInstance().build("/user/BingZFBAccount").navigation()
                    }
                    .show()
            }
        }
    }

}
