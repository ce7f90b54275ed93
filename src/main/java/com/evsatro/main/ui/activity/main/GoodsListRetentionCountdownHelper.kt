/*
 * Counts down once per second on the main looper and, at zero, asks the callback to show the
 * goods-list retention login at most once per helper. If zero arrives while paused, off the goods
 * list page or with the search page visible, the popup is held as pending until the next start()
 * or onSearchPageExited() delivers it. stop() removes the pending tick and drops any held popup.
 */
package com.evsatro.main.ui.activity.main

import android.os.Handler
import android.os.Looper
import com.evsatro.base.coupon.LoginCouponManager

class GoodsListRetentionCountdownHelper(
    private val callback: Callback
) {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private var remainingSeconds = 0
    private var isRunning = false
    private var isPausing = false
    private var hasShownPopup = false
    private var pendingPopup = false

    fun start(initialSeconds: Int) {
        if (hasShownPopup) return
        if (pendingPopup) {
            pendingPopup = false
            hasShownPopup = true
            callback.onShowGoodsListRetentionLogin()
            return
        }
        if (isRunning) return

        isRunning = true
        isPausing = false

        // Seconds left are kept across stop(), so a restart resumes instead of resetting: stopped
        // with 7 left, start(30) continues from 7.
        if (remainingSeconds <= 0) {
            remainingSeconds = initialSeconds
        }

        runnable = object : Runnable {
            override fun run() {
                if (remainingSeconds <= 0) {
                    isRunning = false
                    if (isPausing || !callback.isOnGoodsListPage() || LoginCouponManager.isGoodsListSearchPageVisible()) {
                        pendingPopup = true
                        return
                    }
                    hasShownPopup = true
                    callback.onShowGoodsListRetentionLogin()
                    return
                }
                remainingSeconds--
                handler.postDelayed(this, 1000)
            }
        }
        handler.post(runnable!!)
    }

    /**
     * Ticking continues; this only makes a popup due at zero wait, and the next start() clears the
     * flag.
     */
    fun pause() {
        isPausing = true
    }

    fun stop() {
        runnable?.let { handler.removeCallbacks(it) }
        isRunning = false
        pendingPopup = false
    }

    fun onSearchPageExited() {
        if (pendingPopup && !hasShownPopup) {
            pendingPopup = false
            hasShownPopup = true
            callback.onShowGoodsListRetentionLogin()
        }
    }

    interface Callback {
        fun isOnGoodsListPage(): Boolean
        fun onShowGoodsListRetentionLogin()
    }
}
