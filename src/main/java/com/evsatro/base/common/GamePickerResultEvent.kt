package com.evsatro.base.common

/**
 * 游戏选择器的结果回调事件
 */
data class GamePickerResultEvent(
    val cancelled: Boolean,
    val bizSource: String = "",
    val gameEntity: GameEntity? = null
)
