/*
 * Fetches the login bar config from the server in the main activity's lifecycle scope, then pushes
 * the icon URL into the floating view's shared cache and into the given view. One stored job stops
 * a second request from starting while the first still runs. A failed request leaves config null,
 * so the icon is still updated with the default URL.
 */
package com.evsatro.main.util

import androidx.lifecycle.lifecycleScope
import com.evsatro.base.http.handleResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.launchSafely
import com.evsatro.main.base.ApiServiceKt
import com.evsatro.main.ui.activity.main.MainActivity
import com.evsatro.res.bean.LoginBarConfig
import com.evsatro.res.view.LoginTipsFloatingView
import kotlinx.coroutines.Job

object MainLoginBarUtils {

    private const val TAG = "MainLoginBarUtils"
    private var configJob: Job? = null

    @JvmStatic
    fun loadLoginBarConfig(activity: MainActivity, floatingView: LoginTipsFloatingView?) {
        // Returns early while the earlier request is active, so repeated calls share one request;
        // a finished or cancelled job lets a new one start.
        if (configJob?.isActive == true) {
            PLog.d(TAG, "loadLoginBarConfig, configJob.isActive=true")
            return
        }
        configJob = activity.lifecycleScope.launchSafely {
            var config: LoginBarConfig?
            try {
                config = RetrofitClient.getInstance().create(ApiServiceKt::class.java)
                    .homeLoginBar().handleResponse()
            } catch (e: Exception) {
                config = null
                PLog.e(TAG, "loadLoginBarConfig", e)
            }
            // Fall back to the default icon when the config or its icon is missing
            val iconUrl = config?.icon ?: "https://assets.example/lego-activity/login-bar.png"
            // The cache is updated even when floatingView is null.
            LoginTipsFloatingView.updateCachedIcon(iconUrl)
            floatingView?.setIcon(iconUrl)
        }
    }
}
