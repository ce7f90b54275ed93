/*
 * Router service contract whose single call returns nothing and takes a Context plus a
 * RealNameCallback.
 */
package com.evsatro.base.webview.service

import android.content.Context
import com.evsatro.base.router.service.IRouterService

/**
 * 实名认证弹窗
 */
interface IWebRouterServiceInSign : IRouterService {
    fun openRealNameDialog(context: Context, callback: RealNameCallback)
}
