/*
 * Search entry with an id, name, nickname, and a game-name flag defaulting to true.
 */
package com.evsatro.base.common

data class RecommendedSearchCacheEntity(
    var id: Long = 0,
    var name: String? = null,
    var isGameNameType: Boolean = true,//是否为游戏名 true为是游戏名类型
    var nickname: String? = null,
)
