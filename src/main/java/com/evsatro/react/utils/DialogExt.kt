/*
 * Shows a message as a one-button alert over the current activity, or as a toast when there is no
 * activity or building the dialog throws. The work runs in a coroutine on the main dispatcher, so
 * it can be called from any thread and returns before anything is shown.
 */
package com.evsatro.react.utils

import androidx.appcompat.app.AlertDialog

import com.evsatro.core.base.AppManager
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.react.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun showSingleAlert(msg: String, onPositiveClick: (() -> Unit)? = null) {
    // A fresh MainScope is created for each call and is not tied to any activity lifecycle.
    MainScope().launch {
        try {
            val activity = AppManager.getAppManager().peekCurrentActivity()
            if (activity != null) {
                // With onPositiveClick null, the button only closes the dialog.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.tips)
                    .setMessage(msg)
                    .setPositiveButton(R.string.positive) { _, _ ->
                        onPositiveClick?.invoke()
                    }
                    .show()
            } else {
                Toaster.show(msg)
            }
        } catch (e: Exception) {
            // Any exception falls back to a toast so the message still reaches the user.
            e.printStackTrace()
            Toaster.show(msg)
        }
    }
}
