package com.evsatro.res.view

import com.evsatro.res.bean.BottomTabItemConfig

/**
 * 统一的底部导航栏 Item 视图接口
 */
interface ITabItemView {

    var showBackTop: Boolean

    /**
     * 应用配置到视图 - 必须实现
     * @param config 底部导航栏配置
     */
    fun setupWithConfig(config: BottomTabItemConfig?)

    /**
     * 设置消息数字，0 表示不显示
     * @param msgNumber 消息数字
     */
    fun setMessageNumber(msgNumber: Int)

    /**
     * 设置文案覆盖
     * @param text 覆盖的文案
     */
    fun setOverrideText(text: String?)

}
