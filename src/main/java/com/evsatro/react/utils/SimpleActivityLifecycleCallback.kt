/*
 * Gives each Application.ActivityLifecycleCallbacks method an empty body. A subclass registered
 * with an Application then reacts only to the events it overrides and ignores the rest.
 */
package com.evsatro.react.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * ActivityLifecycleCallbacks 的空实现，按需重写
 */
open class SimpleActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Nothing is written to outState unless a subclass overrides this.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
