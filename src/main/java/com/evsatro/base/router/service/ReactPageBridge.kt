package com.evsatro.base.router.service

import android.content.Context
import android.os.Bundle
import com.evsatro.core.utils.PLog

/**
 * RN 页面打开入口单例。需注入 [IReactPageRouter] 实现，
 * 对外提供两种打开方式：ARouter 路径与 moduleName+pageName。
 */
object ReactPageBridge {
    private const val TAG = "ReactPageBridge"

    /**
     * Volatile so an implementation injected on one thread is seen by callers on others. While it
     * is null, open calls only log.
     */
    @Volatile
    var router: IReactPageRouter? = null

    /**
     * 通过 moduleName + pageName 打开 RN 页面
     * @param params 传递给 RN 的参数
     * @param useDevSupport 是否开启开发者支持，可为 null
     */
    @JvmStatic
    @JvmOverloads
    fun openReactPage(
        context: Context,
        moduleName: String,
        pageName: String,
        params: Bundle? = null,
        useDevSupport: Boolean? = null
    ) {
        if (router == null) {
            PLog.e(TAG, "openReactPage, router is null")
        }
        // Read again after the check; the safe call still skips if it was cleared in between.
        router?.openReactPage(context, moduleName, pageName, params, useDevSupport)
    }

    /**
     * 通过 ARouter 路由打开 RN 页面
     * @param routePath ARouter 路由路径，如 [ReactPagePath.IDENTITY_AUTH]
     * @param params 传递给 RN 的参数
     */
    @JvmStatic
    @JvmOverloads
    fun openReactPageByPath(
        context: Context,
        routePath: String,
        params: Bundle? = null
    ) {
        if (router == null) {
            PLog.e(TAG, "openReactPageByPath, router is null")
        }
        router?.openReactPageByPath(context, routePath, params)
    }
}
