/*
 * Implements the message service's sensitive-text check: it posts the text and chat target to the
 * server and reports a boolean verdict through the callback. The request is bound to the context's
 * lifecycle, then passed through the schedulers and exception transformers from RxUtils. After
 * that the observer delivers either a result or an error.
 */
package com.evsatro.msg.base

import android.content.Context
import androidx.collection.ArrayMap
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.base.v2.IMessageService
import com.evsatro.core.base.v2.SensitiveCheckCallback
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.msg.entity.SensitiveResultEntity
import io.reactivex.ObservableTransformer

class IMessageServiceImp : IMessageService {

    override fun init(context: Context) {

    }

    override fun verifySensitive(
        context: Context,
        text: String,
        sessionType: Int,
        mTargetId: String,
        callback: SensitiveCheckCallback
    ) {
        val params: MutableMap<String, Any?> = ArrayMap()
        params["text"] = text
        params["inspectTarget"] = 2
        params["scene"] = 1

        // Type 1 adds targetUserId and type 2 adds groupId. Any other type sends neither, only
        // text, inspectTarget, scene and sessionType.
        params["sessionType"] = sessionType
        // 1: private chat, 2: group chat
        when (sessionType) {
            1 -> {
                params["targetUserId"] = mTargetId
            }
            2 -> {
                params["groupId"] = mTargetId
            }
        }
        RetrofitClient.getInstance().create(MsgApiService::class.java).sensitiveVerify(params)
            .compose(RxUtils.bindToLifecycle(context) as ObservableTransformer<Any, Any>)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(t: Any?) {
                    // A result that is not a SensitiveResultEntity, or whose result field is null,
                    // is reported as false; for example, t = null gives onResult(false).
                    val verifyResult =
                        if (t is SensitiveResultEntity) t.result else null
                    if (verifyResult != null) {
                        callback.onResult(verifyResult)
                    } else {
                        callback.onResult(false)
                    }
                }

                override fun onError(e: Throwable) {
                    callback.onError(e)
                }
            })
    }

}
