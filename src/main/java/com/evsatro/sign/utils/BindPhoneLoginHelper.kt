/*
 * Holds one process-wide callback, which later callers fetch; setting it again replaces the
 * previous one.
 */
package com.evsatro.sign.utils

object BindPhoneLoginHelper {

    private var mCallbackListener: (() -> Unit)? = null

    @JvmStatic
    fun setBindCallbackListener(action: () -> Unit) {
        mCallbackListener = action
    }

    @JvmStatic
    fun getBindCallbackListener(): (() -> Unit)? {
        return mCallbackListener
    }

}
