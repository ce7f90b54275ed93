/*
 * Sends a caller-built button-status map to MsgApiService through the shared RetrofitClient and
 * returns the resulting Observable for the caller to subscribe to.
 */
package com.evsatro.msg.ui.activity.assistant

import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.msg.base.MsgApiService
import io.reactivex.Observable

class SellerAssistantModel {

    /**
     * 修改小功能按钮状态
     */
    fun changeButtonStatus(requestBody: Map<String, Any>): Observable<BaseResponse<Any>> {
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java)
            .changeButtonStatus(requestBody)
    }
}
