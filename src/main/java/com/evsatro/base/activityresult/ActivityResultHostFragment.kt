/*
 * Headless fragment that runs one activity-for-result request at a time and passes the result to
 * the caller's callback. pendingCallback is the shared state: launch fills it, dispatchResult and
 * cancelPending clear it, and while it is non-null further launches are rejected. If the fragment
 * is not yet started, the intent waits in a lifecycle observer until the next onStart.
 */
package com.evsatro.base.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evsatro.core.utils.PLog

/**
 * ActivityResult 业务 Fragment 宿主。
 *
 * 在 Activity 内部通过 Fragment 注册 ActivityResult 契约。
 */
class ActivityResultHostFragment : Fragment(), ActivityResultHost {

    private var pendingCallback: ((ActivityResultOutcome) -> Unit)? = null

    /**
     * Registered in a property initializer, so it runs at construction, before the fragment is
     * created, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            dispatchResult(result)
        }

    companion object {
        const val TAG = "activity_result_host"
        private const val LOG_TAG = "ActivityResultHostFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PLog.debugLog(LOG_TAG) { "onCreate" }
    }

    override fun launch(intent: Intent, callback: (ActivityResultOutcome) -> Unit) {
        if (pendingCallback != null) {
            PLog.e(LOG_TAG, "launch rejected: request already in progress")
            callback(ActivityResultOutcome.CANCELLED)
            return
        }
        pendingCallback = callback

        // Below STARTED the launch is deferred. The callback is already stored, so the slot counts
        // as busy in the meantime.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            resultLauncher.launch(intent)
            return
        }

        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // If cancelPending runs between launch and onStart, the callback is cleared, so
                // the intent is never sent.
                if (pendingCallback != null) {
                    resultLauncher.launch(intent)
                }
            }
        }
        lifecycle.addObserver(observer)
    }

    override fun isRequestInProgress(): Boolean = pendingCallback != null

    override fun cancelPending() {
        pendingCallback = null
    }

    private fun dispatchResult(result: ActivityResult) {
        val waitingCallback = pendingCallback
        // Cleared before the callback runs, so the callback may start a new request, and a late
        // result that arrives after cancelPending finds null and is dropped.
        pendingCallback = null

        if (waitingCallback == null) {
            PLog.e(LOG_TAG, "dispatchResult: no pending callback")
            return
        }
        // Any code other than RESULT_OK, such as RESULT_CANCELED, is marked cancelled but keeps
        // its code and data.
        val outcome = if (result.resultCode != Activity.RESULT_OK) {
            ActivityResultOutcome(cancelled = true, resultCode = result.resultCode, data = result.data)
        } else {
            ActivityResultOutcome(cancelled = false, resultCode = result.resultCode, data = result.data)
        }
        PLog.debugLog(LOG_TAG) { "dispatchResult resultCode=${result.resultCode} cancelled=${outcome.cancelled}" }
        waitingCallback(outcome)
    }
}
