/*
 * Callback that reports a popup visibility change, true to show and false to hide.
 */
package com.evsatro.base.webview.interf

interface IH5CallbackListener {
    fun onUpdatePopupVisibility(show: Boolean)
}
