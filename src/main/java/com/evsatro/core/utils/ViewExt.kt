/*
 * Installs a debounced click listener, replacing any existing one.
 */
package com.evsatro.core.utils

import android.view.View

fun View.debounceClick(interval: Long = 250L, listener: View.OnClickListener) {
    setOnClickListener(ViewDebounceClick(interval, listener))
}
