package com.evsatro.main.ui.activity.main

/**
 * 主页面接口
 * 定义主页面的通用行为，如Tab切换
 */
interface IMainPageProvider {
    /**
     * 切换到指定Tab
     * @param tabIndex 目标Tab索引
     */
    fun switchTab(tabIndex: Int)

    fun showHomeFixedEntryOneKeyLogin()
}
