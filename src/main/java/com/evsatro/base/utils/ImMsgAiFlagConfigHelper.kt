/*
 * Loads the remote "IM_MSG_AI_FLAG" config into ImMsgAiFlagConfig. fetching blocks overlapping
 * requests while one is in flight. fetchedOnce stops further requests for the life of the process
 * once any result arrives. An error clears only fetching, so a later call retries.
 */
package com.evsatro.base.utils

import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.ImMsgAiFlagConfig
import com.evsatro.core.utils.RxUtils
import kotlin.jvm.JvmStatic

object ImMsgAiFlagConfigHelper {
    @Volatile
    private var fetching = false
    @Volatile
    private var fetchedOnce = false

    /**
     * 首次调用触发请求远程配置，请求成功后更新 ImMsgAiFlagConfig 的配置
     */
    @JvmStatic
    fun fetchIfNeeded() {
        // Returns while a request is pending or after a result has been received.
        if (fetchedOnce || fetching) {
            return
        }
        fetching = true
        RetrofitClient
            .getInstance().create(BaseApiService::class.java)
            .configNew("IM_MSG_AI_FLAG")
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // Both flags are set before parsing, so an empty or unparsable result still
                    // counts as done and is not retried.
                    fetching = false
                    fetchedOnce = true
                    try {
                        val data = (result as? String)
                        if (data.isNullOrEmpty()) {
                            ImMsgAiFlagConfig.clear()
                            return
                        }
                        // A JSON object without "whitelist" yields "", which goes to
                        // updateWhitelist rather than clear.
                        val whitelist = parseWhitelist(data)
                        ImMsgAiFlagConfig.updateWhitelist(whitelist)
                    } catch (_: Exception) {
                        // 解析失败，使用空白名单
                        ImMsgAiFlagConfig.clear()
                    }
                }

                // The config is left unchanged on error.
                override fun onError(e: Throwable) {
                    fetching = false
                    super.onError(e)
                }
            })
    }

    /**
     * 解析配置内容，提取 whitelist 字段
     * 如果数据不是 JSON 对象，直接返回原始字符串
     */
    private fun parseWhitelist(configData: String): String {
        // Example: {"whitelist":"a,b"} gives "a,b", {} gives "", plain text "a,b" is returned as
        // is, and a parse error gives "".
        return try {
            // 尝试解析为 JSONObject
            if (JSONObject.isValidObject(configData)) {
                val configObj = JSONObject.parseObject(configData)
                configObj?.getString("whitelist") ?: ""
            } else {
                configData
            }
        } catch (_: Exception) {
            ""
        }
    }
}
