/*
 * Holds one shared OkHttpClient, built lazily on first use by HttpClientUtils. Its suspend helpers
 * build GET requests and run the blocking execute() on Dispatchers.IO. get and download both build
 * their requests with buildGetRequest. The Response is returned unclosed, so the caller must close
 * its body.
 */
package com.evsatro.core.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * http网络请求单例 Helper
 */

object HttpHelper {

    val okHttpClient: OkHttpClient by lazy {
        //初始化全局实例
        HttpClientUtils.createDefaultHttpClient()
    }

    /**
     * 生成一个 GET 请求对象
     */
    fun buildGetRequest(
        url: String,
        headers: Map<String, String> = emptyMap()
    ): Request =
        Request.Builder().apply {
            get()
            url(url)
            headers.forEach { header ->
                addHeader(header.key, header.value)
            }
        }.build()

    /**
     * 执行网络请求
     */
    suspend fun executeRequest(request: Request): Response = withContext(Dispatchers.IO) {
        HttpHelper.okHttpClient.newCall(request).execute()
    }

    /**
     * GET 请求
     */
    suspend fun get(
        url: String,
        headers: Map<String, String> = emptyMap()
    ): Response = withContext(Dispatchers.IO) {
        val request = buildGetRequest(url, headers)
        okHttpClient.newCall(request).execute()
    }

    suspend fun download(url: String, offset: Long = 0L): Response = withContext(Dispatchers.IO) {
        // With an offset of 1024 this sends "bytes=1024-" to resume from that byte. An offset of
        // zero or below sends no Range header, so the whole resource is requested.
        val header  = if (offset > 0) mapOf("Range" to "bytes=$offset-") else emptyMap()
        val request = buildGetRequest(url, header)
        executeRequest(request)
    }
}
