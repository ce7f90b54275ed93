/*
 * Turns DownloadHelper's listener callbacks into a cold Flow: each collection runs its own
 * download, and the flow completes when the listener signals the end.
 */
package com.evsatro.core.http

import com.evsatro.core.utils.PLog
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * 将下载事件封装为 Flow
 */
fun <T> downloadEventFlow(
    url: String,
    file: File,
    extra: T,
    append: Boolean = false
): Flow<DownloadEvent<T>> = callbackFlow {
    val job = launch {
        val downloadListener = object : DownloadListener<T> {
            override fun onDownloadEvent(event: DownloadEvent<T>) {
                // trySendBlocking waits for buffer space instead of dropping events; if the
                // channel is already closed, the event is only logged.
                trySendBlocking(event)
                    .onFailure { t ->
                        PLog.e(
                            "DownloadFlow",
                            "send DownloadEvent",
                            t
                        )
                    }
            }

            override fun onEnd() {
                // Closing the channel completes the flow normally and lets awaitClose run.
                close()
            }
        }

        DownloadHelper.downloadToFile(
            url = url,
            file = file,
            extra = extra,
            append = append,
            listener = downloadListener
        )
    }
    // callbackFlow requires this to keep the producer alive; it runs both on a normal close and
    // when the collector cancels.
    awaitClose {
        PLog.debugLog("DownloadFlow") { "Flow closed or cancelled: $url" }
        // 协程取消，自动取消下载（如果可以）
        job.cancel()
    }
}
