/*
 * Holds a compile-time string constant naming one game picker business source.
 */
package com.evsatro.base.common

/**
 * 游戏选择器业务来源常量
 */
object GamePickerBizSource {
    const val RN_OPEN_GAME_PICKER_PAGE = "rn_openGamePickerPage"
}
