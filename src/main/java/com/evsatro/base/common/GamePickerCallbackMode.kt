/*
 * Holds game picker callback modes as plain string constants rather than an enum.
 */
package com.evsatro.base.common

/**
 * 游戏选择器回调方式常量
 */
object GamePickerCallbackMode {
    const val NONE = "none"
    const val SET_RESULT = "setResult"
}
