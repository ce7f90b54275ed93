/*
 * Finds or creates the headless host fragment for an activity and sends result requests and
 * cancellations to it. Lookup goes by the fragment's TAG, so all callers in one activity share one
 * host and its single pending-request slot.
 */
package com.evsatro.base.activityresult

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evsatro.core.utils.PLog

/**
 * ActivityResult 宿主协调器。
 *
 * 负责 obtain or create 宿主，并将请求转发到宿主。
 */
internal object ActivityResultHostCoordinator {

    private const val TAG = "ActivityResultHostCoordinator"

    @JvmStatic
    fun findHost(activity: FragmentActivity): ActivityResultHostFragment? {
        return activity.supportFragmentManager.findFragmentByTag(ActivityResultHostFragment.TAG) as? ActivityResultHostFragment
    }

    @JvmStatic
    fun obtainOrCreate(activity: FragmentActivity): ActivityResultHostFragment? {
        // An existing host is reused before the finishing check runs, so it is returned even while
        // the activity is finishing.
        findHost(activity)?.let {
            PLog.debugLog(TAG) { "obtainOrCreate reuse existing ${ActivityResultHostFragment.TAG} fragment" }
            return it
        }
        if (activity.isFinishing || activity.isDestroyed) {
            PLog.e(TAG, "obtainOrCreate failed: activity is finishing or destroyed")
            return null
        }

        val fragment = ActivityResultHostFragment()
        // The commit runs synchronously, so the fragment is attached and can be found by tag at
        // once. Allowing state loss keeps the commit from throwing after state has been saved.
        activity.supportFragmentManager
            .beginTransaction()
            .add(fragment, ActivityResultHostFragment.TAG)
            .commitNowAllowingStateLoss()
        PLog.debugLog(TAG) { "obtainOrCreate created new ${ActivityResultHostFragment.TAG} fragment" }
        return fragment
    }

    @JvmStatic
    fun launch(
        activity: FragmentActivity,
        intent: Intent,
        callback: (ActivityResultOutcome) -> Unit
    ) {
        val host = obtainOrCreate(activity)
        if (host == null) {
            // Without a host no request can run, so the caller is answered at once with the shared
            // cancelled outcome.
            callback(ActivityResultOutcome.CANCELLED)
            return
        }
        host.launch(intent, callback)
    }

    @JvmStatic
    fun cancelPending(activity: FragmentActivity?) {
        findHost(activity ?: return)?.cancelPending()
    }
}
