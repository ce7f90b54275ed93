/*
 * Keeps a short list of recent search terms as Gson JSON in its own SPUtils store. initCaches
 * seeds the list only when nothing is stored, updateCache moves or inserts an entry and trims the
 * list to three, and getCache looks one up by id and text. getGameProperties records a chosen term
 * at the front, then asks the server for hot terms and inserts the first different one at position
 * 1 when the response arrives.
 */
package com.evsatro.base.utils

import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.GameHotPropertyEntity
import com.evsatro.base.common.RecommendedSearchCacheEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils

/**
 * 推荐搜索词缓存
 */
object RecommendedSearchCache {

    private const val STORE_NAME = "recommended_search_data_store"
    private const val KEY_CACHE = "recommended_search_data"

    /**
     * 初始化缓存
     */
    @JvmStatic
    fun initCaches(cacheEntities: MutableList<RecommendedSearchCacheEntity>?) {
        // Seeding happens only on an empty store, and the list passed in is saved as is, without
        // the three-item trim.
        val oldList = getCaches()
        if (oldList.isEmpty()) {
            if (!cacheEntities.isNullOrEmpty()) {
                val json = GsonUtils.toJson(cacheEntities)
                SPUtils.getInstance(STORE_NAME).put(KEY_CACHE, json)
            }
        }
    }

    /**
     * 更新缓存列表
     * 最多缓存3条数据
     * @param cacheEntity 某一条记录
     */
    @JvmStatic
    fun updateCache(cacheEntity: RecommendedSearchCacheEntity) {
        updateCache(0, cacheEntity)
    }

    /**
     * 更新缓存列表
     * 最多缓存3条数据
     * @param index 要添加到的位置
     * @param cacheEntity 某一条记录
     */
    @JvmStatic
    fun updateCache(index: Int, cacheEntity: RecommendedSearchCacheEntity) {
        try {
            val list = ArrayList(getCaches())
            var removeIndex = -1
            for (i in list.indices) {
                val item = list[i]
                // An entry matches only when both id and name are equal, so the same name under
                // another id is kept as a separate item.
                if (item.id == cacheEntity.id && item.name == cacheEntity.name) {
                    removeIndex = i
                    break
                }
            }
            if (removeIndex != -1) {
                list.removeAt(removeIndex)
            }
            // An index outside 0..size skips the insert, even though a matching old entry has
            // already been removed. Example: [A, B, C] with updateCache(0, B) gives [B, A, C];
            // updateCache(0, D) gives [D, A, B, C], which is trimmed below to [D, A, B].
            if (index <= list.size && index >= 0) {
                list.add(index, cacheEntity)
            }
            //大于3条，删除尾部
            if (list.size > 3) {
                list.removeLast()
            }
            val json = GsonUtils.toJson(list)
            SPUtils.getInstance(STORE_NAME).put(KEY_CACHE, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取搜索缓存列表
     */
    @JvmStatic
    fun getCaches(): List<RecommendedSearchCacheEntity> {
        val json = SPUtils.getInstance(STORE_NAME).getString(KEY_CACHE, "")
        if (!json.isNullOrEmpty()) {
            return GsonUtils.fromJsonList(json, RecommendedSearchCacheEntity::class.java)
        }
        return emptyList()
    }

    /**
     * 获取搜索词
     * @param id 游戏id
     * @param keywords 搜索词/昵称
     */
    @JvmStatic
    fun getCache(id: Long, keywords: String): RecommendedSearchCacheEntity? {
        val list = getCaches()
        //优先昵称
        val entity = list.firstOrNull {
            it.id == id && !it.nickname.isNullOrEmpty() && it.nickname == keywords
        }
        if (entity == null) {
            return list.firstOrNull {
                it.id == id && it.name == keywords
            }
        }
        return entity
    }

    /**
     * 添加搜索词
     * @param cacheEntity 单条搜索词
     */
    @JvmStatic
    fun getGameProperties(cacheEntity: RecommendedSearchCacheEntity) {
        updateCache(cacheEntity)
        getGameHotProperties(cacheEntity)
    }

    /**
     * 获取游戏热门搜索词
     */
    private fun getGameHotProperties(cacheEntity: RecommendedSearchCacheEntity) {
        val mGameId = cacheEntity.id
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .getGameHotProperties(mGameId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    if (result is List<*>) {
                        //取第一个与当前搜索词不同的热门词，放到第二位
                        val hotPropertyEntity = result.firstOrNull { item ->
                            (item as GameHotPropertyEntity).keyword != cacheEntity.name
                        } as GameHotPropertyEntity?
                        if (hotPropertyEntity != null) {
                            updateCache(
                                1,
                                RecommendedSearchCacheEntity(
                                    mGameId,
                                    hotPropertyEntity.keyword,
                                    false,
                                    hotPropertyEntity.nickname
                                )
                            )
                        }
                    }
                }
            })
    }
}
