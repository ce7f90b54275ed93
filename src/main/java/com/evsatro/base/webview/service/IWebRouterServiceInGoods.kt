/*
 * Router service contract whose only call takes a Context and a JSON string.
 */
package com.evsatro.base.webview.service

import android.content.Context
import com.evsatro.base.router.service.IRouterService

/**
 * 广告跳转
 */
interface IWebRouterServiceInGoods : IRouterService {
    fun jumpBanner(context: Context, jsonString: String)
}
