/*
 * Tracks whether the app process is in the foreground and passes each change on to registered
 * listeners. Construction registers the inner observer on the process lifecycle. ON_START and
 * ON_STOP then set the shared companion flag first and call every listener in the order it was
 * added.
 */
package com.evsatro.base.applifecycle

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class AppLifecycleObserverManager {

    companion object {
        /**
         * Shared by all instances and starts as true, so reads made before the first ON_STOP see
         * the app as foregrounded.
         */
        var isAppForegrounded = true
    }

    private val lifecycleObserver = AppLifecycleObserver()

    private val lifecycleObserverListeners = mutableListOf<IAppLifecycleObserverListener>()

    inner class AppLifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            Log.i("AppLifecycleObserver", "event:$event")
            when (event) {
                Lifecycle.Event.ON_START -> {//程序切换到前台
                    isAppForegrounded = true
                    lifecycleObserverListeners.forEach { it.onAppForegrounded() }
                    return
                }
                Lifecycle.Event.ON_STOP -> {//程序切换到后台
                    isAppForegrounded = false
                    lifecycleObserverListeners.forEach { it.onAppBackgrounded() }
                    return
                }
                else -> return
            }
        }
    }

    init {
        // This must run on the main thread. A newly added observer is brought up to the current
        // state, so if the process is already started, ON_START fires at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    fun addAppLifecycleObserverListener(lifecycleObserverListener: IAppLifecycleObserverListener) {
        lifecycleObserverListeners.add(lifecycleObserverListener)
    }

    fun addAppLifecycleObserverListeners(lifecycleObserverListeners: List<IAppLifecycleObserverListener>) {
        this.lifecycleObserverListeners.addAll(lifecycleObserverListeners)
    }

    fun replaceAppLifecycleObserverListeners(lifecycleObserverListeners: List<IAppLifecycleObserverListener>) {
        this.lifecycleObserverListeners.clear()
        this.lifecycleObserverListeners.addAll(lifecycleObserverListeners)
    }

}
