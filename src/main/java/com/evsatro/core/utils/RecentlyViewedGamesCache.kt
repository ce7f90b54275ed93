/*
 * Keeps the ids of recently viewed games, newest first, as one comma-separated string in the
 * SPUtils store, capped at 13 ids.
 */
package com.evsatro.core.utils

object RecentlyViewedGamesCache {
    private const val STORE_NAME = "viewed_game_ids_store"
    private const val KEY_CACHE = "viewed_game_ids"

    @JvmStatic
    fun updateCache(gameId: Long) {
        if (gameId <= 0) {
            return
        }
        val set = getCacheGameIds().toMutableList()
        // Viewing id 3 with cached 5,3,7 moves it to the front, giving 3,5,7; viewing the id
        // already in front writes nothing.
        if(set.isEmpty() || set[0] != gameId){
            set.remove(gameId)
            set.add(0, gameId)
            SPUtils.getInstance(STORE_NAME)
                .put(KEY_CACHE, (if (set.size <= 13) set else set.take(13)).joinToString(","))
        }
    }

    @JvmStatic
    fun getCacheGameIds(): Set<Long> {
        val str = SPUtils.getInstance(STORE_NAME).getString(KEY_CACHE,"")
        return str.split(",").filter { it.isNotEmpty() }.map { it.toLongOrNull() ?: 0L }.toSet()
    }
}
