package com.evsatro.base.activityresult

import android.content.Intent

/**
 * ActivityResult 宿主契约。
 */
interface ActivityResultHost {
    /**
     * 发起一个系统页面结果请求。
     *
     * @param intent 需要拉起的系统页面。
     * @param callback 页面关闭后回传结果。
     */
    fun launch(intent: Intent, callback: (ActivityResultOutcome) -> Unit)

    /** 判断当前宿主是否仍有挂起中的结果请求。 */
    fun isRequestInProgress(): Boolean

    /** 取消当前挂起中的结果请求。 */
    fun cancelPending()
}
