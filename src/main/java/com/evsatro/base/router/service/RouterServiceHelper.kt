/*
 * Looks up an ARouter provider by class, returned as the IRouterService subtype the caller asks
 * for.
 */
package com.evsatro.base.router.service

import com.alibaba.android.arouter.launcher.ARouter

class RouterServiceHelper {
    companion object {
        fun <I : IRouterService> getService(serviceClazz: Class<out I>): I? {
            return ARouter.getInstance().navigation(serviceClazz)
        }
    }
}
