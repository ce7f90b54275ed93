package com.evsatro.res.view

import com.evsatro.res.bean.BottomTabItemConfig

/**
 * 中间按钮接口：外部可自定义实现此接口创建中间按钮视图
 */
interface ITabCenterItemView {

    /**
     * 应用配置到视图 - 必须实现
     * @param config 底部导航栏配置
     */
    fun setupWithConfig(config: BottomTabItemConfig?)

}
