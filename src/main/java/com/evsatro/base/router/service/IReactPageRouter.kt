package com.evsatro.base.router.service

import android.content.Context
import android.os.Bundle

/**
 * ReactNative 页面路由对外接口，供其它模块调用，避免直接依赖业务实现。
 */
interface IReactPageRouter {
    /**
     * 打开 RN 页面
     * @param moduleName RN 注册的组件名，如 "IdentityAuthPage"
     * @param pageName 页面标识，如 [ReactPagePath.IDENTITY_AUTH]
     * @param params 传递给 RN 的参数
     * @param useDevSupport 是否开启开发者支持，可为 null
     */
    fun openReactPage(
        context: Context,
        moduleName: String,
        pageName: String,
        params: Bundle? = null,
        useDevSupport: Boolean? = null
    )

    /**
     * 通过 ARouter 路由打开 RN 页面
     * @param routePath ARouter 路由路径，如 [ReactPagePath.IDENTITY_AUTH]
     * @param params 传递给 RN 的参数
     */
    fun openReactPageByPath(
        context: Context,
        routePath: String,
        params: Bundle? = null
    )
}
