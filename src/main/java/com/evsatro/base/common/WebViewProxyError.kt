/*
 * Carries a web view error's code, message and main-frame flag, all nullable.
 */
package com.evsatro.base.common

data class WebViewProxyError(val errorCode: Int?, val errorMsg: CharSequence?, val isForMainFrame: Boolean?)
