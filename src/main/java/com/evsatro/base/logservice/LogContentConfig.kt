/*
 * Holds the fields a log carries in one shared instance from getInstance. initLogConfig must run
 * first: until then the version, package and variant fields stay empty, and netWorkClass answers
 * "none" because it has no context to reach the connectivity service. The user id, channel and
 * OAID are read again on each access, so a login or logout shows up in the next log.
 */
package com.evsatro.base.logservice

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.AppUtils
import com.evsatro.core.utils.PZChannelUtils
import com.evsatro.core.utils.SPUtils

/**
 * The fields every log carries: the app and device, read once at initLogConfig, and the user, the
 * network and the OAID, read when a log is made.
 */
class LogContentConfig private constructor() {

    var appVersionCode: String = ""
        private set
    var appVersionName: String = ""
        private set
    var packageName: String = ""
        private set
    var buildVariant: String = ""
        private set
    val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    val deviceMode: String = Build.MODEL ?: ""
    val deviceBrand: String = Build.BRAND ?: ""
    /**
     * Only the application context is stored, so this long-lived instance does not keep a screen
     * alive.
     */
    private var context: Context? = null

    val uid: String
        get() = PanZhiUtils.getUserId() ?: ""

    val channelName: String
        get() = PZChannelUtils.getChannel()

    val oaid: String
        get() = SPUtils.getInstance(SPUtils.STORE_DEVICE_ID).getString("OAID", "")

    /** wifi, cellular, other or none. */
    val netWorkClass: String
        get() {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Any missing link gives "none": no context yet, no connectivity manager, no active
            // network, or no capabilities for it.
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            return when {
                // Wifi is tested first, so a network that reports both wifi and cellular transport
                // counts as "wifi".
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> "other"
            }
        }

    /**
     * Each call reads all four values again and overwrites them, so calling it twice is harmless.
     */
    fun initLogConfig(context: Context) {
        this.context = context.applicationContext
        packageName = context.packageName
        appVersionCode = AppUtils.getVersionCode(context).toString()
        appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        buildVariant = if (AppUtils.isDebuggable(context)) "debug" else "release"
    }

    companion object {
        private val instance = LogContentConfig()

        @JvmStatic
        fun getInstance(): LogContentConfig = instance
    }
}
