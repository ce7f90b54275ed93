/*
 * Callbacks that AppLifecycleObserverManager calls when the app moves to the foreground or the
 * background.
 */
package com.evsatro.base.applifecycle

interface IAppLifecycleObserverListener {

    fun onAppForegrounded()

    fun onAppBackgrounded()

}
