/*
 * Outcome of loading screen content: success, no data, or an error with its message.
 */
package com.evsatro.other.enity

// 数据状态密封类
sealed class UiContentType {
    object Success : UiContentType() // 成功状态
    object Empty : UiContentType() // 空数据状态
    data class Error(val errorMsg: String) : UiContentType() // 请求异常
}
