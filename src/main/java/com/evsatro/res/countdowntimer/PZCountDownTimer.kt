/*
 * Passes the remaining milliseconds on each tick, and 0 at finish, to one listener; a new
 * addOnTimerListener call replaces the old one.
 */
package com.evsatro.res.countdowntimer

import android.os.CountDownTimer

class PZCountDownTimer(millisInFuture: Long, countDownInterval: Long = 1000) :
    CountDownTimer(millisInFuture, countDownInterval) {

    private var mAction: ((Long) -> Unit)? = null

    override fun onTick(millisUntilFinished: Long) {
        mAction?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        mAction?.invoke(0)
    }

    fun addOnTimerListener(action: (Long) -> Unit) {
        mAction = action
    }
}
