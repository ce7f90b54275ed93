package com.evsatro.core.http

/**
 * 下载监听器
 */
interface DownloadListener<T> {
    /**
     * 下载事件回调
     */
    fun onDownloadEvent(event: DownloadEvent<T>)

    /**
     * 下载结束, 成功或异常
     */
    fun onEnd()
}
