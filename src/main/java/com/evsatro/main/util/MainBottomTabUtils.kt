/*
 * Loads the bottom-tab configuration for MainActivity from the server and applies it to
 * MainBottomTabView. The shared configJob guards against overlapping loads. A network error or an
 * empty list falls back to the default tabs.
 */
package com.evsatro.main.util

import androidx.lifecycle.lifecycleScope
import com.evsatro.base.http.handleResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.launchSafely
import com.evsatro.main.base.ApiServiceKt
import com.evsatro.main.ui.activity.main.MainActivity
import com.evsatro.res.view.MainBottomTabView
import kotlinx.coroutines.Job

object MainBottomTabUtils {
    private const val TAG = "MainBottomTabUtils"
    /**
     * Shared across activities; it is only read to skip a request while the previous one is still
     * active.
     */
    private var configJob: Job? = null

    @JvmStatic
    fun loadHomeTabConfig(activity: MainActivity, tabView: MainBottomTabView) {
        // A call made while a load is in flight is dropped. Once that job finishes, a later call
        // fetches again.
        if (configJob?.isActive == true) {
            PLog.d(TAG, "loadHomeTabConfig, configJob.isActive=true")
            return
        }
        configJob = activity.lifecycleScope.launchSafely {
            // A failed request is logged and turned into null, so it takes the same default-tab
            // path as an empty response.
            val configList = try {
                RetrofitClient.getInstance().create(ApiServiceKt::class.java)
                    .homeBottomTabConfig()
                    .handleResponse()
            } catch (e: Exception) {
                PLog.e(TAG, "loadHomeTabConfig", e)
                null
            }
            if (configList.isNullOrEmpty()) {
                tabView.setupWithDefault()
            } else {
                tabView.setupWithConfig(configList)
            }
        }
    }
}
