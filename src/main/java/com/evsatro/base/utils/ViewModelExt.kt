/*
 * Runs a request in viewModelScope, optionally inside a loading dialog on the current activity.
 * The response goes through handleResponse to onSuccess, and any other throwable goes to onError,
 * which defaults to handleError.
 */
package com.evsatro.base.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsatro.base.http.handleError
import com.evsatro.base.http.handleResponse
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.loading.Loading
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述:通用的请求封装
 */
fun <T : Any> ViewModel.launchRequest(
    showLoading: Boolean = false,
    request: suspend () -> BaseResponse<T>?,
    onSuccess: (T?) -> Unit,
    onError: ((Throwable) -> Unit)? = ::handleError,
    onComplete: (() -> Unit)? = null
) {
    viewModelScope.launch {
        try {
            if (showLoading) {
                Loading.showLoading(AppManager.getAppManager().currentActivity())
            }
            // Only the request runs on the IO dispatcher; the callbacks run back on
            // viewModelScope's main dispatcher.
            val response = withContext(Dispatchers.IO) {
                request.invoke()
            }
            // A null response skips handleResponse and calls onSuccess(null); a throw from
            // handleResponse or onSuccess also reaches onError.
            onSuccess(response?.let { handleResponse(it) })
        } catch (e: CancellationException) {
            // nothing todo
        } catch (e: Throwable) {
            //接口引起的异常
            onError?.invoke(e)
        } finally {
            // Runs on success, error and cancellation alike, so the dialog is closed and
            // onComplete is called in every case.
            if (showLoading) {
                Loading.stopLoading()
            }
            onComplete?.invoke()
        }
    }
}
