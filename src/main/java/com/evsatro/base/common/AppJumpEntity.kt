/*
 * Jump target returned by appActivationQueryByChannelCode: a jump type, named by the companion
 * constants, paired with a path.
 */
package com.evsatro.base.common

data class AppJumpEntity(
    val jumpType: String?,
    val jumpPath: String?
) {
    companion object {
        /** 内部跳转 */
        const val JUMP_TYPE_INTERNAL = "INTERNAL"

        /** 原生跳转 */
        const val JUMP_TYPE_NATIVE = "NATIVE"
    }
}
