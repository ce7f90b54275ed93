/*
 * Maps each AppLaunchType to the fixed string sent with tracking data. Because the when is
 * exhaustive, adding a new constant will not compile until it has a string.
 */
@file:JvmName("AppLaunchTypeKt")

package com.evsatro.base.track

//启动方式 clickIcon-点击icon  deeplink-deepLink  backgroundSwitch-后台切换 returnBack-返回主app switchTab-切换tab
fun AppLaunchType.toTrackString(): String {
    return when (this) {
        AppLaunchType.ClickIcon -> {
            "clickIcon"
        }
        AppLaunchType.DeepLink -> {
            "deeplink"
        }
        AppLaunchType.BackgroundSwitch -> {
            "backgroundSwitch"
        }
        AppLaunchType.ReturnBack -> {
            "returnBack"
        }
        AppLaunchType.SwitchTab -> {
            "switchTab"
        }
    }
}
