/*
 * Tracks live activities in creation order by registering lifecycle callbacks on the Application,
 * and treats the last entry as the top activity. Only the create and destroy callbacks change the
 * list; the others just log. registerActivityLifecycleCallback must run before the other methods
 * can return anything but false or null.
 */
package com.evsatro.react.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class ActivityLifecycleHelper {

    companion object {
        const val TAG = "ActivityLifecycleHelper"
    }

    /**
     * Ordered by onActivityCreated, not by resume, so the last entry is the newest activity still
     * alive, which need not be the one in the foreground.
     */
    private val activityList = mutableListOf<Activity>()

    fun registerActivityLifecycleCallback(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.i(TAG, "onActivityCreated, activity: $activity")
                activityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                Log.i(TAG, "onActivityStarted, activity: $activity")
            }

            override fun onActivityResumed(activity: Activity) {
                Log.i(TAG, "onActivityResumed, activity: $activity")
            }

            override fun onActivityPaused(activity: Activity) {
                Log.i(TAG, "onActivityPaused, activity: $activity")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.i(TAG, "onActivityStopped, activity: $activity")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.i(TAG, "onActivitySaveInstanceState, activity: $activity")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Log.i(TAG, "onActivityDestroyed, activity: $activity")
                // Drops the first matching entry, so destroyed activities never stay in the list.
                activityList.remove(activity)
            }
        })
    }

    /**
     * Returns true as soon as finish() is requested on the newest activity and false when the list
     * is empty; the entry stays until onActivityDestroyed removes it.
     */
    fun finishTopActivity(): Boolean {
        return activityList.lastOrNull()?.run {
            finish()
            true
        } ?: false
    }

    fun peekTopActivity(): Activity? {
        return activityList.lastOrNull()
    }
}
