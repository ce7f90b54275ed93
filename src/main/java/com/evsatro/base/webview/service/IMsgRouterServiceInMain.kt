/*
 * Router service contract with one call, checkAlreadyExistsLocalApk, that takes an Activity.
 */
package com.evsatro.base.webview.service

import android.app.Activity
import com.evsatro.base.router.service.IRouterService

interface IMsgRouterServiceInMain : IRouterService {

    fun checkAlreadyExistsLocalApk(activity: Activity)
}
