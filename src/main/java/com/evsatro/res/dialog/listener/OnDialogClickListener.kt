/*
 * Click callback that hands back both the dialog, typed D, and the tapped view.
 */
package com.evsatro.res.dialog.listener

import android.view.View

interface OnDialogClickListener<D> {
    fun onViewClick(dialog: D, view: View)
}
