package com.evsatro.base.webview.service

/**
 * Told when the real-name dialog of IWebRouterServiceInSign.openRealNameDialog succeeds.
 */
fun interface RealNameCallback {
    fun onSuccess()
}
