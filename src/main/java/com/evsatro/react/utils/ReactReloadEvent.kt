package com.evsatro.react.utils

/**
 * React模块重载事件
 */
sealed class ReactReloadEvent {
    /**
     * 准备就绪
     * @param moduleName 模块名称
     */
    data class Ready(val moduleName: String) : ReactReloadEvent()

    /**
     * 即将销毁
     * @param moduleName 模块名称
     */
    data class Destroying(val moduleName: String) : ReactReloadEvent()
}
