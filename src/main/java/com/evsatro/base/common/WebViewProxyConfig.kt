package com.evsatro.base.common

/**
 * WebView代理配置。
 */
data class WebViewProxyConfig(
    val enabled: Boolean?, //总控开关，true开启，false关闭。
    val proxyErrorClosedTime: Long?, //代理异常时的关闭时长。
    val nativeRequestEnabled: Boolean?, //是否使用本地代理请求，true是，false否
    val appHttpDnsEnabled: Boolean?, //是否使用appHttpDns，true是，false否
)
