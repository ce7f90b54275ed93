/*
 * Hosts the React Native home page and relays app bar expand or collapse state in both directions.
 * Native callers push state to the React side through setAppBarExpanded, which emits an event for
 * this module. State coming back arrives as HomeAppBarExpandedEvent on the global FlowBus. It is
 * collected while the view exists and forwarded to the registered listener.
 */
package com.evsatro.main.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evsatro.core.bus.FlowBus
import com.evsatro.core.utils.PLog
import com.evsatro.main.entity.HomeAppBarExpandedEvent
import com.evsatro.react.ui.EmbeddedReactFragment
import com.evsatro.react.utils.ReactEventEmitter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class HomeFragmentV2 : EmbeddedReactFragment(), IHomeNewFragmentProvider {
    /**
     * Holds a single listener: a later addOnAppBarStateListener call replaces the earlier one, and
     * events that arrive while it is null are dropped.
     */
    private var appBarStateListener: IHomeNewFragmentProvider.IAppBarStateListener? = null
    override val rnModuleName: String
        get() = "pz_rn_main"
    override val rnPageName: String
        get() = "HomePage"

    companion object {
        private const val TAG = "HomeFragmentV2"
        // 此事件名需与 RN 侧监听的事件名一致
        private const val EVENT_APP_BAR_EXPANDED = "toggleHomeAppBarExpanded"
    }

    private var flowBusJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it ends when the view is destroyed and
        // starts again with each new view.
        flowBusJob = viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.globalEventFlow
                .filterIsInstance<HomeAppBarExpandedEvent>()
                .collect { event ->
                    PLog.debugLog(TAG) { "Received HomeAppBarExpandedEvent, expanded: ${event.expanded}" }
                    appBarStateListener?.onExpanded(event.expanded)
                }
        }
    }

    /**
     * 触发 RN 侧 AppBar 展开或收起。
     *
     * @param expanded true = RN 侧 AppBar 展开，false = RN 侧 AppBar 收起
     */
    override fun setAppBarExpanded(expanded: Boolean) {
        PLog.debugLog(TAG) { "setAppBarExpanded, expanded: $expanded" }
        ReactEventEmitter.emitEvent(
            rnModuleName, EVENT_APP_BAR_EXPANDED, mapOf("expanded" to expanded)
        )
    }

    override fun addOnAppBarStateListener(stateListener: IHomeNewFragmentProvider.IAppBarStateListener) {
       appBarStateListener = stateListener
    }
}
