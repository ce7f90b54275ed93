package com.evsatro.base.track

/**
 * Each value maps to a fixed tracking string through toTrackString.
 */
enum class AppLaunchType {
    ClickIcon,//点击icon
    DeepLink,//deepLink
    BackgroundSwitch,//后台切换
    ReturnBack,//返回主app
    SwitchTab,//切换tab
}
