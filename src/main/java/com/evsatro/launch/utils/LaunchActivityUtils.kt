/*
 * Provides printDeepLink, a static hook that does no work on the given intent.
 */
package com.evsatro.launch.utils

import android.content.Intent

object LaunchActivityUtils {

    private const val TAG = "LaunchActivityUtils"
    @JvmStatic
    fun printDeepLink(intent: Intent?) {
    }
}
