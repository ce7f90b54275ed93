/*
 * Tracks, for each React host module name, how many React fragment pages are alive and whether a
 * page is marked started. One shared lifecycle observer counts up on ON_CREATE and down on
 * ON_DESTROY. When a count falls to zero, the started flag is cleared and ReactPreloadManager is
 * told the module has no pages. The activity lookup reads AppManager's activity stack, not these
 * counters.
 */
package com.evsatro.react.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evsatro.core.base.AppManager
import com.evsatro.core.utils.PLog
import com.evsatro.react.ui.BasicReactActivity
import com.evsatro.react.ui.BasicReactFragment
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ReactPageManager {
    const val TAG = "ReactPageManager"

    /**
     * Counts pages per module name that are created but not yet destroyed; entries are never
     * removed, only reset by counting.
     */
    private val reactPageCountMap = ConcurrentHashMap<String, AtomicInteger>()
    private var reactPageStartedMap = ConcurrentHashMap<String, Boolean>()

    /**
     * One instance serves every registered fragment and ignores sources that are not
     * BasicReactFragment.
     */
    private val fragmentLifecycleObserver by lazy {
        LifecycleEventObserver { source, event ->
            PLog.debugLog(TAG) { "Fragment onStateChanged, source: $source, event: $event" }
            if (event == Lifecycle.Event.ON_CREATE) {
                if (source is BasicReactFragment) {
                    onReactPageCreate(source.reactHostName)
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (source is BasicReactFragment) {
                    onReactPageDestroy(source.reactHostName)
                }
            }
        }
    }

    /**
     * 用于BasicReactFragment添加进Activity时注册监听，维护页面计数
     */
    fun registerFragmentLifecycleObserver(fragment: Fragment) {
        // addObserver replays events up to the fragment's current state, so registering after
        // creation still counts the page.
        fragment.lifecycle.addObserver(fragmentLifecycleObserver)
    }

    /**
     * Fragment 生命周期回调，在主线程中维护页面计数
     */
    internal fun onReactPageCreate(moduleName: String) {
        assertMainThread("onReactPageCreate")
        val pageCount = getReactPageCount(moduleName).incrementAndGet()
        PLog.debugLog(TAG) { "onReactPageCreate, moduleName: $moduleName, pageCount: $pageCount" }
    }

    internal fun onReactPageDestroy(moduleName: String) {
        assertMainThread("onReactPageDestroy")
        val pageCount = getReactPageCount(moduleName).decrementAndGet()
        PLog.debugLog(TAG) { "onReactPageDestroy, moduleName: $moduleName, pageCount: $pageCount" }
        // Only the step from one to zero acts: with two pages open, the first destroy leaves 1 and
        // does nothing, the second leaves 0 and stops and notifies.
        if (pageCount == 0) {
            markReactPageStopped(moduleName)
            ReactPreloadManager.onReactPageEmpty(moduleName)
        }
    }

    fun hasRunningReactPage(moduleName: String): Boolean {
        // An unknown name gets a new zero counter stored, so this returns false.
        return getReactPageCount(moduleName).get() > 0
    }

    private fun getReactPageCount(moduleName: String): AtomicInteger {
        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so racing callers share one
        // counter.
        return reactPageCountMap.getOrPut(moduleName, { AtomicInteger() })
    }

    /**
     * 启动/停止 页面的状态记录
     */
    fun markReactPageStarted(moduleName: String) {
        reactPageStartedMap[moduleName] = true
    }

    fun markReactPageStopped(moduleName: String) {
        reactPageStartedMap[moduleName] = false
    }

    /**
     * 判断页面是否被标记为启动状态
     */
    fun hasStartedReactPage(moduleName: String): Boolean {
        // Names never marked read as not started.
        return reactPageStartedMap.getOrDefault(moduleName, false)
    }

    fun findReactPageList(moduleName: String): List<BasicReactActivity> {
        // Keeps every matching activity in the stack's order, so one name can return several pages
        // or none.
        return AppManager.getActivityStack().mapNotNull {
            if (it is BasicReactActivity) {
                if (it.getReactHostName() == moduleName) {
                    return@mapNotNull it
                }
            }
            return@mapNotNull null
        }
    }

}
