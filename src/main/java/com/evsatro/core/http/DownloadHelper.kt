/*
 * Downloads a URL into a local file on the IO dispatcher and reports the outcome to a
 * DownloadListener as progress, fail and complete events. downloadToFile gets a response from
 * HttpHelper.download at a start offset. It turns bad status codes and missing bodies into events,
 * then hands the body stream to writeStreamToFile, which copies it with periodic progress
 * callbacks. ensureEnd wraps the whole run, so the listener's onEnd follows every outcome,
 * including early returns and escaping exceptions.
 */
package com.evsatro.core.http

import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.copyTo
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadHelper {

    /**
     * Progress step handed to copyTo when the response gives no usable length.
     */
    private const val DEFAULT_CALLBACK_LIMIT_SIZE = 8 * 1024

    // 206
    const val CODE_PARTIAL_CONTENT = 206

    // 416
    const val CODE_OUT_OF_RANGE = 416


    const val TAG = "DownloadHelper"

    /**
     *
     * 下载文件
     *
     * @param url 下载链接
     * @param file 下载文件
     * @param extra 下载附加数据
     * @param append 是否支持断点续传
     * @param listener 下载监听器
     *
     * @sample downloadToFile(url,file,null)
     */
    suspend fun <T> downloadToFile(
        url: String,
        file: File,
        extra: T,
        append: Boolean = false,
        listener: DownloadListener<T>? = null
    ) {
        return withContext(Dispatchers.IO) {
            ensureEnd(listener) {
                // Resume offset is the current file length only when append is set; a missing or
                // empty file gives 0. For example, a 100-byte partial file gives 100.
                var initialOffset =
                    if (append) file.length().takeIf { it > 0 } ?: 0L else 0L
                val respond = try {
                    HttpHelper.download(url, initialOffset)
                } catch (e: Exception) {
                    notifyFail(listener, url, file, extra, e)
                    return@withContext
                }
                // use closes the response on every path out of this block, including the early
                // returns below.
                respond.use {
                    // isSuccessful accepts 2xx codes only, so both 200 and 206 pass this check.
                    if (!respond.isSuccessful) {
                        //416  Request Range Not Satisfiable
                        // 客户端请求的本地文件有错误，导致文件读取错误，例如一些数据的更新，但文件的内容未更新
                        // 这里直接回调完成
                        handleFailedResponse(
                            respond.code,
                            url,
                            file,
                            extra,
                            Exception("Status code:" + respond.code),
                            listener
                        )
                        return@withContext
                    }
                    val responseBody = respond.body ?: run {
                        notifyFail(
                            listener,
                            url,
                            file,
                            extra,
                            Exception("ResponseBody is null")
                        )
                        return@withContext
                    }
                    // Only a 206 answer means the server honoured the offset. A 200 answer to a
                    // resume request resets startOffset to 0, and the file is later opened without
                    // append, so it is rewritten from the start.
                    val canResume = respond.code == CODE_PARTIAL_CONTENT
                    val startOffset = if (canResume) initialOffset else 0L
                    // Full size is the body length plus the bytes already on disk, e.g. 900
                    // remaining + 100 resumed = 1000. An unknown or zero body length gives -1,
                    // which later turns off percentage progress.
                    val totalLength =
                        responseBody.contentLength()
                            .takeIf { it > 0 }
                            ?.plus(startOffset)
                            ?: run {
                                PLog.e(TAG, "downloadToFile, totalLength<=0")
                                -1L
                            }
                    try {
                        writeStreamToFile(
                            responseBody.byteStream(),
                            file,
                            canResume,
                            totalLength,
                            startOffset,
                            url,
                            extra,
                            listener
                        )
                    } catch (e: Exception) {
                        // Read or write failures during the copy become a fail event; the partly
                        // written file is left as it is.
                        notifyFail(listener, url, file, extra, e)
                    }
                }
            }
        }
    }

    /**
     * Logs the exception and sends a fail event; with no listener only the log is written.
     */
    private fun <T> notifyFail(
        listener: DownloadListener<T>?,
        url: String,
        file: File,
        extra: T,
        exception: Exception
    ) {
        PLog.e(TAG, "notifyFail: $exception")
        listener?.onDownloadEvent(DownloadEvent.DownloadFail(url, file, extra, exception))
    }

    /**
     * Maps a non-2xx code to an event: only 416 becomes DownloadComplete with total length -1, and
     * every other code becomes DownloadFail carrying the given exception.
     */
    private fun <T> handleFailedResponse(
        code: Int,
        url: String,
        file: File,
        extra: T,
        exception: Exception,
        listener: DownloadListener<T>?
    ) {
        PLog.e(TAG, "downloadToFile, response code: $code")
        if (code == CODE_OUT_OF_RANGE) {
            listener?.onDownloadEvent(DownloadEvent.DownloadComplete(url, file, extra, -1))
        } else {
            listener?.onDownloadEvent(DownloadEvent.DownloadFail(url, file, extra, exception))
        }
    }


    private fun <T> writeStreamToFile(
        inputStream: InputStream,
        file: File,
        appendFile: Boolean,
        totalLength: Long,
        calculateOffset: Long,
        url: String,
        extra: T,
        listener: DownloadListener<T>?
    ) {
        // Append mode follows appendFile, which is true only for a 206 response, so resumed bytes
        // go after the existing content.
        FileOutputStream(file, appendFile).use { outputStream ->
            inputStream.use { input ->
                // 默认±8kb
                val defaultStep = if (totalLength > 0) {
                    // Step is 1% of the total, at least 1: a 1000-byte total gives 10, while a
                    // 50-byte total gives max(0, 1) = 1.
                    max((totalLength * 0.01f).toInt(), 1)
                } else {
                    DEFAULT_CALLBACK_LIMIT_SIZE
                }

                // The callback's count covers only this run's bytes, so a resume from 100 with 400
                // copied of 1000 reports (100 + 400) / 1000 = 0.5. With no known total it reports
                // -1.0.
                input.copyTo(
                    out = outputStream,
                    callbackLimitSize = defaultStep,
                    progressCallback = { transferred ->
                        // 断点续传时, 在 transferred 的基础上加上 calculateOffset(当前已下载的文件大小)
                        val progress =
                            if (totalLength > 0)
                                (calculateOffset + transferred).toDouble() / totalLength
                            else
                                -1.0
                        listener?.onDownloadEvent(
                            DownloadEvent.DownloadProgress(
                                url,
                                file,
                                extra,
                                progress
                            )
                        )
                    }
                )
                // Sent only after copyTo returns normally; totalLength is -1 when the size was
                // unknown.
                listener?.onDownloadEvent(
                    DownloadEvent.DownloadComplete(
                        url,
                        file,
                        extra,
                        totalLength
                    )
                )
            }
        }
    }

    /**
     * 确保finally中的代码执行
     */
    inline fun <T> ensureEnd(listener: DownloadListener<T>?, block: () -> Unit) {
        // Because ensureEnd is inline, a return@withContext inside block still passes through this
        // finally. So onEnd runs after the fail, complete or early-return path, and also when an
        // exception propagates out.
        try {
            block()
        } finally {
            listener?.onEnd()
        }
    }

}
