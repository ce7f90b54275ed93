/*
 * Contract for a log backend: a name, setup with a Context, and sending key-value records.
 */
package com.evsatro.base.logservice

import android.content.Context

interface ILogService {
    fun serviceName(): String
    fun initService(context: Context)
    fun send(contentMap: Map<String, String?>? = null)
}
