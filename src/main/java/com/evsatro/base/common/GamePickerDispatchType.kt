/*
 * Holds a single string constant naming the game picker's dispatch type.
 */
package com.evsatro.base.common

/**
 * 游戏选择器结果分发类型常量
 */
object GamePickerDispatchType {
    const val FLOW_BUS = "flowBus"
}
