package com.evsatro.main.ui.fragment.home

/**
 * 新首页 Fragment 对外提供的接口。
 */
interface IHomeNewFragmentProvider {


    /**
     * 触发 RN 侧 AppBar 展开或收起
     * @param expanded true 表示 AppBar 展开，false 表示收起
     */
    fun setAppBarExpanded(expanded: Boolean)


    /**
     * 设置 AppBar 展开/收起状态监听器
     * @param stateListener 状态监听器
     */
    fun addOnAppBarStateListener(stateListener: IAppBarStateListener)

    /**
     * 首页 AppBar 展开/收起状态监听器
     */
    interface IAppBarStateListener {
        // Receives true when the AppBar is expanded and false when it is collapsed.
        fun onExpanded(expanded: Boolean)
    }

}
