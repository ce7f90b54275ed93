package com.evsatro.core.utils.statusbar

import android.app.Activity
import android.graphics.Color

/**
 * The app's plain status bar: white, with dark icons.
 */
fun Activity.setupStatusBar() {
    StatusBarUtil.setStatusBarColor(this, Color.WHITE)
    StatusBarUtil.setStatusBarDarkTheme(this, true)
}

@JvmName("setupStatusBarOf")
fun setupStatusBar(activity: Activity) = activity.setupStatusBar()
