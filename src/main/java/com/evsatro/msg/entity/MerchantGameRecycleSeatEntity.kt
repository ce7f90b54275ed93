package com.evsatro.msg.entity

import java.io.Serializable

/**
 * 游戏回收座位信息
 */
data class MerchantGameRecycleSeatEntity(
    val id: Long = 0L,                     // ID
    val gameId: Long = 0L,                  // 游戏ID
    val seatName: String? = null,           // 座位名称
    val description: String? = null,         // 描述
    val seatImage: String? = null           // 座位图片URL
) : Serializable
