/*
 * Shows a cancelable bottom dialog with three debounced actions: close, contact customer service,
 * and trade now. Contacting service fetches an agent user ID while a loading indicator shows. If
 * an ID comes back, it opens a private chat and dismisses; otherwise it shows a toast and stays
 * open. Trading now builds an H5 purchase URL flagged with intermediary=true, navigates to it,
 * then dismisses. Listeners are attached only inside initContentView, so the buttons do nothing
 * until that method runs.
 */
package com.evsatro.base.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.databinding.DialogAgentOrderTipBinding
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.debounceClick
import com.evsatro.core.utils.ensureSuffix
import com.evsatro.core.utils.toUrlParams
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.dialog.BaseBottomDialog
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch

/**
 * 提示对话框
 */
class AgentOrderTipDialog internal constructor(
    context: Context,
) : BaseBottomDialog(context) {

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Inflated lazily on first access, so initListeners and initContentView share one binding
     * instance.
     */
    private val binding by lazy { DialogAgentOrderTipBinding.inflate(layoutInflater) }

    private fun initListeners() {
        binding.ivClose.debounceClick { dismiss() }
        binding.btnConsultService.debounceClick { contactCustomerService() }
        binding.btnTradeNow.debounceClick {
            jumpToH5()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "AgentOrderTipDialog"
    }

    /**
     * 联系客服
     */
    private fun contactCustomerService() {
        // The request runs in the activity's lifecycleScope, so it is cancelled if that activity
        // is destroyed mid-call.
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                Loading.showLoading(activity)
                try {
                    val response = RetrofitClient.getInstance().create(BaseKtApiService::class.java)
                        .agencyContactCustomerService()
                    val csUserId = handleResponse(response)
                    MLog.d(TAG, "contactCustomerService, csUserId: $csUserId")

                    // A null ID means no agent is on duty, so the dialog is left open for another
                    // try.
                    if (csUserId != null) {
                        // 启动客服聊天页面
                        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, csUserId)
                        dismiss()
                    } else {
                        Toaster.show("暂无值班客服")
                    }
                } catch (e: Exception) {
                    handleResponseError(e)
                } finally {
                    // Runs after success, caught errors or cancellation alike, so the loading
                    // indicator is always cleared.
                    Loading.stopLoading()
                }
            }
        }
    }

    /**
     * 跳转到H5页面
     */
    private fun jumpToH5() {
        val h5UrlTypeIdParamMap = hashMapOf<String, Any?>(
            "intermediary" to true
        )
        // ensureSuffix guarantees exactly the separator before "buy", so a base URL without a
        // trailing slash does not merge into the path.
        val h5Url = UrlConstantConfig.getAppH5UrlWeb().ensureSuffix("/") + "buy?${h5UrlTypeIdParamMap.toUrlParams()}"
        MLog.d(TAG, "jumpToH5, h5Url: $h5Url")
        RouterActivityNavigation.navigatePZH5Page(h5Url)
    }

    override fun layoutResId(): Int? = 0

    override fun initContentView(): View {
        initListeners()
        return binding.root
    }
}
