/*
 * Backs the agent-order tip screen with two actions. contactCustomerService shows a loading dialog
 * and calls the agency customer-service endpoint in viewModelScope. It posts a non-empty user ID
 * through uc.contactServiceSuccess, shows a toast otherwise, and hides the dialog in finally.
 * jumpToH5 builds a buy-page URL flagged intermediary=true, navigates to it directly, then fires
 * uc.jumpToH5.
 */
package com.evsatro.goods.ui.activity.agencyGuarantee

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.bus.event.SingleLiveEvent
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.ensureSuffix
import com.evsatro.core.utils.toUrlParams
import com.evsatro.core.utils.toast.Toaster

import kotlinx.coroutines.launch

class AgentOrderTipViewModel(application: Application) : BaseViewModel<BaseModel>(application) {


    companion object {
        private const val TAG = "AgentOrderTipViewModel"
    }

    val uc: UIChangeObservable = UIChangeObservable()

    inner class UIChangeObservable {
        //获取客服信息
        val contactServiceSuccess = SingleLiveEvent<String?>()

        //跳转h5页面
        val jumpToH5 = SingleLiveEvent<Void>()
    }

    //获取客服信息
    fun contactCustomerService() {
        // Without a context no loading dialog can be shown, so the whole request is skipped and
        // nothing is posted.
        val ctx = context ?: return
        Loading.showLoading(ctx)
        viewModelScope.launch {
            try {
                val apiService = RetrofitClient.getInstance().create(
                    BaseKtApiService::class.java
                )
                val response = apiService.agencyContactCustomerService()
                // A null or empty result is treated as no service staff available and falls to the
                // toast branch.
                val csUserId = handleResponse(response) as String?
                MLog.d(TAG, "contactCustomerService, csUserId: $csUserId")
                if (!csUserId.isNullOrEmpty()) {
                    uc.contactServiceSuccess.value = csUserId
                } else {
                    Toaster.show("暂无值班客服")
                }
            } catch (e: Exception) {
                // Exceptions, including a failed cast of the result, go to handleResponseError,
                // and the finally block still stops the loading dialog.
                handleResponseError(e)
            } finally {
                Loading.stopLoading()
            }
        }
    }

    fun jumpToH5() {
        val params =  mutableMapOf<String,Any>()
        params["intermediary"] = true
        // The base URL gets a trailing slash if it lacks one, so "buy?" and the params are never
        // glued onto the last path segment.
        val h5Url = UrlConstantConfig.getAppH5UrlWeb()
            .ensureSuffix("/") + "buy?" + params.toUrlParams()
        MLog.d(TAG, "jumpToH5, h5Url: $h5Url")
        RouterActivityNavigation.navigatePZH5Page(h5Url)
        uc.jumpToH5.call()
    }
}
