/*
 * Implements the React Native page router by forwarding to ReactHelper.openReactPage. The module
 * and page are either given directly or parsed out of a route path.
 */
package com.evsatro.pzds.react

import android.content.Context
import android.os.Bundle
import com.evsatro.base.router.service.IReactPageRouter
import com.evsatro.core.utils.PLog
import com.evsatro.react.utils.ReactHelper
import com.evsatro.react.utils.RouteParser

/**
 * RN 页面路由实现，由 PanZhiApplication 注入 ReactPageBridge：
 * 路由路径 "/模块名/页面名"（如 /pz_rn_setting/IdentityAuthPage）按 RouteParser 拆成模块与页面。
 */
class ReactPageRouterImpl : IReactPageRouter {

    companion object {
        private const val TAG = "ReactPageRouterImpl"
    }

    override fun openReactPage(context: Context, moduleName: String, pageName: String, params: Bundle?, useDevSupport: Boolean?) {
        ReactHelper.openReactPage(context, moduleName, pageName, params, useDevSupport)
    }

    override fun openReactPageByPath(context: Context, routePath: String, params: Bundle?) {
        // When RouteParser cannot split the path it returns null. The path is then logged and the
        // call returns without opening a page.
        val route = RouteParser.parseReactRoute(routePath)
        if (route == null) {
            PLog.e(TAG, "openReactPageByPath, invalid routePath: $routePath")
            return
        }
        // Unlike openReactPage, this path passes no dev-support argument.
        ReactHelper.openReactPage(context, route.module, route.page, params)
    }
}
