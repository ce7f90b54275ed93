/*
 * Helpers that shape values for tracking: a nullable Boolean becomes yes/no text, a goods entity
 * becomes an ordered tag list, and a list becomes an org.json JSONArray.
 */
package com.evsatro.base.track

import com.evsatro.core.entity.GoodsDetailsEntity

import org.json.JSONArray

/**
 * true -> 是 false -> 否
 */

fun Boolean?.toTrackText(): String {
    return if (this == true) "是" else "否"
}

/**
 * 获取商品标签列表
 */
fun GoodsDetailsEntity?.tagList(): List<String> {
    if (this == null) return emptyList()
    val modes = mutableListOf<String>()

    // One of the two compensation tags is always added first, so a non-null entity never yields an
    // empty list.
    if (isCompensation) {
        modes.add("找回包赔")
    } else {
        modes.add("不可包赔")
    }

    if (channelServerType == "OPPO") {
        modes.add("账号转移")
    }

    if (isConfidenceBuy) {
        modes.add("放心购")
    }

    if (setOf("PZDS_OFFICIAL", "THIRD_SHOT").contains(shotType)) {
        modes.add("官方验号")
    }

    if (isTop) {
        modes.add("顶级")
    }

    if (isShare) {
        modes.add("限时秒杀")
    }

    return modes
}

fun List<Any?>.toJsonArray(): JSONArray {
    return JSONArray(this)
}
