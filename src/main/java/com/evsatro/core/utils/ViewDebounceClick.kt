/*
 * Drops clicks that arrive within interval milliseconds of the last accepted one; with 250 ms,
 * clicks at 1000, 1100 and 1300 pass the first and third.
 */
package com.evsatro.core.utils

import android.os.SystemClock
import android.view.View

class ViewDebounceClick(
    private val interval: Long = 250L,
    private val onClick: View.OnClickListener
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        val topTime = currentTime - lastClickTime
        if (topTime >= interval) {
            lastClickTime = currentTime
            onClick.onClick(v)
        }
    }
}
