/*
 * Remembers which catalogueId belongs to each gameId, plus the most recent pair, keeping each
 * value both in memory and in SPUtils storage. put is the only writer: it updates the map and the
 * last pair in memory, then writes all three keys. The readers check memory first and fall back to
 * storage, filling memory from what they read. Every public method runs under a lock on the
 * object, and loadMap relies on that lock because it returns and fills the shared map without
 * taking one itself.
 */
package com.evsatro.core.utils

import com.google.gson.reflect.TypeToken

/**
 * H5跳转上下文缓存
 * 存储从游戏列表跳转到 H5 页面时所需的标识信息：
 * - 最近一次点击的 gameId / catalogueId
 * - gameId 到 catalogueId 的映射集合
 *
 * 使用 SPUtils 持久化 + 内存缓存。
 */
object H5SpStorageMapCache {

    /** 持久化存储 key - gameId 到 catalogueId 的映射集合 */
    private const val GAME_LIST_KEY_MAP_DATA = "game_list_catalogue_map"

    /** 最近一次跳转的 gameId */
    private const val KEY_LAST_GAME_ID = "h5_last_game_id"

    /** 最近一次跳转的 catalogueId */
    private const val KEY_LAST_CATALOGUE_ID = "h5_last_catalogue_id"

    /** 内存缓存 - gameId -> catalogueId 映射 */
    @Volatile
    private var memoryCache: MutableMap<String, String>? = null

    /** 内存缓存 - 最近一次 gameId */
    @Volatile
    private var lastGameId: String? = null

    /** 内存缓存 - 最近一次 catalogueId */
    @Volatile
    private var lastCatalogueId: String? = null

    /**
     * 保存 gameId 与 catalogueId 的映射关系，并更新最近一次的跳转信息
     */
    @JvmStatic
    fun put(gameId: String, catalogueId: String) {
        synchronized(this) {
            val map = loadMap()
            // A repeated gameId overwrites its old entry. For example, put("g1", "c1") followed by
            // put("g1", "c2") leaves {g1=c2}, and both calls update the last pair.
            map[gameId] = catalogueId
            memoryCache = map
            // The whole map is rewritten as JSON on each put, so storage holds the full set after
            // the call.
            SPUtils.getInstance().putCommit(GAME_LIST_KEY_MAP_DATA, GsonUtils.toJson(map))
            lastGameId = gameId
            lastCatalogueId = catalogueId
            SPUtils.getInstance().putCommit(KEY_LAST_GAME_ID, gameId)
            SPUtils.getInstance().putCommit(KEY_LAST_CATALOGUE_ID, catalogueId)
        }
    }

    /**
     * 获取最近一次跳转的 gameId
     */
    @JvmStatic
    fun getLastGameId(defaultValue: String = ""): String {
        synchronized(this) {
            // A blank stored value is not cached, so until put runs, every call reads storage
            // again and returns defaultValue.
            return lastGameId ?: SPUtils.getInstance().getString(KEY_LAST_GAME_ID, "").takeIf { value ->
                value.isNotBlank()
            }?.also { lastGameId = it } ?: defaultValue
        }
    }

    /**
     * 获取最近一次跳转的 catalogueId
     */
    @JvmStatic
    fun getLastCatalogueId(defaultValue: String = ""): String {
        synchronized(this) {
            return lastCatalogueId ?: SPUtils.getInstance().getString(KEY_LAST_CATALOGUE_ID, "").takeIf { value ->
                value.isNotBlank()
            }?.also { lastCatalogueId = it } ?: defaultValue
        }
    }

    /**
     * 根据 gameId 获取对应的 catalogueId
     */
    @JvmStatic
    fun getCatalogueIdByGameId(gameId: String, defaultValue: String = ""): String {
        synchronized(this) {
            // A gameId never passed to put returns defaultValue, which is an empty string unless
            // the caller gives another.
            return loadMap()[gameId] ?: defaultValue
        }
    }

    /**
     * 加载映射数据，优先读取内存缓存
     */
    private fun loadMap(): MutableMap<String, String> {
        // The returned map is the cached instance itself, which put mutates in place, so callers
        // must hold the lock.
        return memoryCache ?: run {
            val json = SPUtils.getInstance().getString(GAME_LIST_KEY_MAP_DATA, "")
            val map: MutableMap<String, String> = try {
                if (json.isBlank()) {
                    mutableMapOf()
                } else {
                    val type = object : TypeToken<MutableMap<String, String>>() {}.type
                    GsonUtils.getGson().fromJson(json, type) ?: mutableMapOf()
                }
            } catch (e: Exception) {
                // Unreadable stored JSON is treated as an empty map and cached, so the next put
                // replaces the stored value with only the new entry.
                mutableMapOf()
            }
            memoryCache = map
            map
        }
    }
}
