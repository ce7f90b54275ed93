/*
 * Serves WebView GET requests over http and https from native code when
 * WebViewProxyUtils.nativeRequestEnabled is set. Main-frame requests are re-issued through the
 * shared OkHttp client with the page's headers, unless a proxy override is active. Subresources
 * with a file extension are answered from a downloaded zip first, then bundled assets, then the
 * network, but the network only for host and file pairs that canCache approves. Returning null
 * anywhere lets the WebView load the request itself. Each lookup reports to WebViewLogReporterUtil
 * on failure, or every time when enableLog is on.
 */
package com.evsatro.base.webview.hook

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.collection.ArrayMap

import com.evsatro.base.utils.file.ZipFileUtil
import com.evsatro.base.webview.WebViewProxyUtils
import com.evsatro.base.webview.http.WebViewOkHttpClient
import com.evsatro.base.webview.utils.WebViewLocalResourceUtil
import com.evsatro.base.webview.utils.WebViewLogReporterUtil
import com.evsatro.core.utils.MLog

import java.io.InputStream
import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.Request

class RequestInterceptorHook : SimpleWebViewHook() {

    companion object {
        private const val TAG = "RequestInterceptorHook"
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {

        val url = request?.url ?: return null

        url.let { scheme ->
            if (scheme.scheme != "https" && scheme.scheme != "http") {
                return null
            }
        }

        if (!"GET".equals(request.method, ignoreCase = true)) {
            return null
        }

        val path = url.toString()
        if (path.isEmpty() || path.startsWith("http://192")) {
            return null
        }

        if (!WebViewProxyUtils.nativeRequestEnabled) {
            return null
        }

        //拦截主站的所有http/https请求 其它情况进行下一步拦截
        if (request.isForMainFrame) {
            // With a proxy override active, the main frame goes through the WebView's own stack;
            // otherwise it is fetched by OkHttp.
            return if (WebViewProxyUtils.isProxyOverride()) {
                null
            } else {
                getResponseByOkHttp(request, true)
            }
        }

        // fileName is everything after the last slash, query included: a URL ending in
        // /js/app.js?v=2 gives fileName "app.js?v=2", while getFileExtensionFromUrl yields "js".
        val pathIndex = path.lastIndexOf("/")
        if (pathIndex == -1) {
            return null
        }
        try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            if (extension.isNullOrEmpty()) {
                // URLs without a recognizable extension are left to the base hook.
                return super.shouldInterceptRequest(view, request)
            }
            val remoteUrl = Uri.parse(path)
            val host = remoteUrl.host ?: ""
            val fileName = path.substring(pathIndex + 1)
            //优先获取已下载的资源
            var inputStream = requestLocalWebResource(
                view?.context,
                path,
                host,
                fileName
            )

            //获取远程http资源
            if (inputStream == null) {
                // When canCache refuses, inputStream stays null, getNewWebResourceResponse returns
                // null and the WebView fetches the resource normally.
                if (WebViewLocalResourceUtil.canCache(host, fileName)) {
                    inputStream = requestRemoteWebResource(path, fileName)
                }
            }

            return getNewWebResourceResponse(extension, inputStream)
        } catch (e: Exception) {
            // Any exception from parsing or either lookup defers to the base hook.
            return super.shouldInterceptRequest(view, request)
        }

    }

    /**
     * 请求远程资源
     * @param url url
     * @param fileName 文件名
     */
    private fun requestRemoteWebResource(url: String, fileName: String): InputStream? {
        // Runs the call synchronously on the calling thread. Only code 200 counts as success, so a
        // 304 or 206 closes the response, returns null and is reported. from stays "local" when
        // OkHttp answered a 200 from its cache and becomes "network" otherwise.
        val httpClient = WebViewOkHttpClient.instance().mHttpClient ?: return null
        var from = "local"
        var errMessage = ""
        var reportLog = false
        val request = Request.Builder()
            .url(url)
            .build()

        var inputStream: InputStream? = null
        try {
            val response = httpClient.newCall(request).execute()
            val code = response.code
            val isSuccess = code == 200
            if (response.cacheResponse != null && isSuccess) {
                MLog.i(TAG, String.format("from cache: %s, code: %s", url, code))
            } else {
                MLog.i(TAG, String.format("from server: %s, code: %s", url, code))
                from = "network"
            }

            if (isSuccess && response.body != null) {
                // The body stream is left open and handed on to be wrapped in the
                // WebResourceResponse that the WebView reads.
                inputStream = response.body!!.byteStream()
            } else {
                response.close()
            }

            reportLog = !isSuccess
            // The message is set even on success, but sendLog only reports it when reportLog or
            // enableLog is true.
            errMessage = "response code: $code"
        } catch (e: Exception) {
            errMessage = e.message ?: ""
            reportLog = true
        }
        sendLog(url, fileName, from, errMessage, reportLog)
        return inputStream
    }

    /**
     * A downloaded zip wins over bundled assets; an empty path or name from
     * WebViewLocalResourceUtil means that source has nothing. An exception stops the search, is
     * reported, and returns null, so the caller may still try the network.
     */
    private fun requestLocalWebResource(
        context: Context?,
        url: String,
        host: String,
        fileName: String
    ): InputStream? {
        var inputStream: InputStream? = null
        var from = "local"
        var errMessage = ""
        var reportLog = false
        try {
            val downloadFilePath = WebViewLocalResourceUtil.getRemoteDownloadResourceFilePath(host, fileName)
            if (downloadFilePath.isNotEmpty()) {
                MLog.i(TAG, String.format("from downloadCache: %s", fileName))
                inputStream = ZipFileUtil.getInputStream(downloadFilePath)
            }

            if (inputStream == null) {
                val localResourceFileName =
                    WebViewLocalResourceUtil.getLocalResourceFileName(host, fileName)
                if (localResourceFileName.isNotEmpty()) {
                    MLog.i(TAG, String.format("from assets: %s", fileName))
                    inputStream = context?.resources?.assets?.open(localResourceFileName)
                }
            }
        } catch (e: Exception) {
            errMessage = e.message ?: ""
            reportLog = true
        }

        sendLog(url, fileName, from, errMessage, reportLog)
        return inputStream
    }

    /**
     * Returns null, closing the stream, when the extension maps to no MIME type. Otherwise it
     * wraps the stream as UTF-8 with permissive CORS headers so scripts from other origins can
     * read it.
     */
    private fun getNewWebResourceResponse(extension: String?, inputStream: InputStream?): WebResourceResponse? {
        if (inputStream == null) {
            return null
        }
        var webResourceResponse: WebResourceResponse? = null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (!mimeType.isNullOrEmpty()) {
            webResourceResponse = WebResourceResponse(mimeType, "UTF-8", inputStream)
            val headers: MutableMap<String, String> = ArrayMap()
            headers["Access-Control-Allow-Origin"] = "*"
            headers["Access-Control-Allow-Methods"] = "POST, GET, OPTIONS, DELETE, PUT"
            headers["Access-Control-Allow-Headers"] =
                "Content-Type,Access-Token,Authorization"
            webResourceResponse.setResponseHeaders(headers)
        } else {
            runCatching { inputStream.close() }
        }
        return webResourceResponse
    }


    /**
     * Failures are always reported; successes only when enableLog is on.
     */
    private fun sendLog(url: String, fileName: String, from: String, errMessage: String, reportLog: Boolean) {
        if (!WebViewLocalResourceUtil.enableLog && !reportLog) {
            return
        }
        WebViewLogReporterUtil.sendResourceLog(url, fileName, from, errMessage)
    }

    /**
     * Rebuilds the request with the page's method and headers but no body, which suits GET, the
     * only method that reaches here. A response outside 200..299 is closed and null is returned so
     * the WebView loads it itself.
     */
    private fun getResponseByOkHttp(
        request: WebResourceRequest?,
        isForMainFrame: Boolean
    ): WebResourceResponse? {
        request ?: return null
        val httpClient = WebViewOkHttpClient.instance().mHttpClient ?: return null
        val urlPath = request.url.toString()
        try {
            val mBuilder = Request.Builder()
                .url(urlPath)
                .method(request.method, null)

            request.requestHeaders?.takeIf { it.isNotEmpty() }?.let {
                it.entries.forEach { (key, value) ->
                    mBuilder.addHeader(key, value)
                }
            }

            val response = httpClient.newCall(mBuilder.build()).execute()
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val responseBody = response.body ?: return null
            val statusCode = response.code

            val mediaType: MediaType? = responseBody.contentType()
            val encoding: Charset? = mediaType?.charset()
            // The MIME type drops Content-Type parameters: "text/html; charset=GBK" gives mimeType
            // "text/html" and encoding "GBK". A missing Content-Type gives "text/plain" with
            // "UTF-8".
            val mimeType: String = mediaType?.let { "${it.type}/${it.subtype}" } ?: "text/plain"

            var reasonPhrase = response.message
            val headers = mutableMapOf<String, String>()
            val headersMap = response.headers
            for (i in 0 until headersMap.size) {
                // If a header name repeats, only its last value survives in the map.
                headers[headersMap.name(i)] = headersMap.value(i)
            }

            // WebResourceResponse rejects an empty reason phrase, which HTTP/2 responses commonly
            // carry, so "OK" is substituted.
            if (reasonPhrase.isNullOrEmpty()) {
                reasonPhrase = "OK"
            }

            return WebResourceResponse(
                mimeType,
                encoding?.name() ?: "UTF-8",
                responseBody.byteStream()
            ).also {
                it.responseHeaders = headers
                it.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
            }
        } catch (e: Throwable) {
            // On failure, "mainFrame" goes into sendLog's file-name slot and the error is always
            // reported.
            val stackString = if (isForMainFrame) "mainFrame" else ""
            sendLog(urlPath, stackString, "network", e.message ?: "unknown", true)
        }

        return null
    }

}
