/*
 * On a user tab click, checks whether the main React module is dirty and only logs when it is not;
 * nothing is reloaded here.
 */
package com.evsatro.main.util

import com.evsatro.core.utils.PLog
import com.evsatro.react.utils.ReactHelper

object MainRnReloader {

    private const val TAG = "MainRnReloader"

    @JvmStatic
    fun onTabClick(index: Int, fromUser: Boolean) {
        // Tabs 0 and 4 and switches not made by the user are ignored.
        if (index == 0 || index == 4 || !fromUser) return
        if (!ReactHelper.isDirtyReactModule("pz_rn_main")) {
            PLog.debugLog(TAG) { "onTabClick, isDirtyReactModule=false" }
        }
    }
}
