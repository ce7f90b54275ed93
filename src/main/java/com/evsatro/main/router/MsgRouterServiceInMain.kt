/*
 * Main-module router service that hands the local-APK check to ApkInstallerUtils; init is empty,
 * so no setup is needed first.
 */
package com.evsatro.main.router

import android.app.Activity
import android.content.Context

import com.evsatro.base.webview.service.IMsgRouterServiceInMain
import com.evsatro.main.util.ApkInstallerUtils

class MsgRouterServiceInMain : IMsgRouterServiceInMain {
    override fun init(context: Context?) {

    }

    override fun checkAlreadyExistsLocalApk(activity: Activity) {
        ApkInstallerUtils.checkAlreadyExistsLocalApk(activity)
    }
}
