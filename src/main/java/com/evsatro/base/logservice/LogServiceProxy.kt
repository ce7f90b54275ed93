/*
 * A process-wide singleton that forwards every ILogService call to a replaceable delegate, which
 * is an AliLogService by default.
 */
package com.evsatro.base.logservice

import android.content.Context
import com.evsatro.base.logservice.impl.AliLogService
import kotlin.jvm.JvmStatic

class LogServiceProxy private constructor() : ILogService {
    
    /**
     * Swapping this via setLogService does not initialise the new delegate, so initService must be
     * called again before send.
     */
    private var mILogService: ILogService = AliLogService()
    
    companion object {
        @JvmStatic
        fun getInstance() = LogServiceHolder.INSTANCE
    }

    private object LogServiceHolder {
        val INSTANCE = LogServiceProxy()
    }

    /**
     * Affects all later calls made through getInstance, because the proxy is one shared instance.
     */
    fun setLogService(logService: ILogService) {
        mILogService = logService
    }

    override fun serviceName(): String{
        return mILogService.serviceName()
    }

    override fun initService(context: Context) {
        mILogService.initService(context)
    }

    override fun send(contentMap: Map<String, String?>?) {
        mILogService.send(contentMap)
    }
}
