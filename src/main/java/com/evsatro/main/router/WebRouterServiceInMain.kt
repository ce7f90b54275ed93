/*
 * Takes JSON strings from the web layer and updates two caches: recently viewed game IDs and the
 * recommended-search entry. Both methods ignore empty input and read a field only when its key is
 * present. Missing numbers default to 0 and missing strings to empty. Any parse or cache error is
 * caught and ignored, so callers get no failure signal.
 */
package com.evsatro.main.router

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.evsatro.base.common.RecommendedSearchCacheEntity
import com.evsatro.base.utils.RecommendedSearchCache
import com.evsatro.base.webview.service.IWebRouterServiceInMain
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.RecentlyViewedGamesCache

class WebRouterServiceInMain : IWebRouterServiceInMain {
    override fun init(context: Context?) {

    }

    override fun updateViewedGameIds(data: String?) {
        try {
            if (TextUtils.isEmpty(data)) return
            val jsonData = JSONObject.parseObject(data)
            if (jsonData != null && jsonData.keys.contains("gameId"))
                // A gameId key whose value is null is stored as 0.
                RecentlyViewedGamesCache.updateCache(jsonData.getLong("gameId") ?: 0L)
        } catch (e: Exception) {

        }
    }

    override fun updateRecommendedSearchData(data: String?) {
        try {
            if (TextUtils.isEmpty(data)) return
            val jsonData = JSONObject.parseObject(data)
            if (jsonData != null) {
                val gameId = if (jsonData.keys.contains("gameId")) jsonData.getLong("gameId") ?: 0L else 0L
                val searchWord = if (jsonData.keys.contains("searchWord")) jsonData.getString("searchWord") ?: "" else ""
                // pageMode comes from the nickname key.
                val pageMode = if (jsonData.keys.contains("nickname")) jsonData.getString("nickname") ?: "" else ""
                if (!TextUtils.isEmpty(searchWord))
                {
                    //编号搜索类型 如果是 不需要再更新了 因为已经有了 必搜对象
                    val recommendedSearchType = MemoryManagerUtils.getInstance().recommendedSearchType
                    // The update is skipped while the stored search type is GOODS_NO; an empty or
                    // any other type lets the searchWord entry through.
                    if (TextUtils.isEmpty(recommendedSearchType) || !("GOODS_NO" == recommendedSearchType))
                    {
                        val keyword = RecommendedSearchCacheEntity(gameId, searchWord, false, pageMode)
                        RecommendedSearchCache.getGameProperties(keyword)
                    }

                }
                else {
                    // With no searchWord, gameName becomes the search entry, and this branch does
                    // not check for GOODS_NO. If both are empty nothing is cached, so {"gameId":5}
                    // changes nothing.
                    val gameName: String = if (jsonData.keys.contains("gameName")) jsonData.getString("gameName") ?: "" else ""
                    //复用 传递过来的游戏名称 作为 必搜对象
                    if (!TextUtils.isEmpty(gameName))
                    {
                        val keyword = RecommendedSearchCacheEntity(gameId, gameName)
                        RecommendedSearchCache.getGameProperties(keyword)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

}
