/*
 * Router service contract for pushing two nullable string payloads to its implementation; callers
 * may pass null for either.
 */
package com.evsatro.base.webview.service

import com.evsatro.base.router.service.IRouterService

interface IWebRouterServiceInMain : IRouterService {

    /**
     * 更新推荐搜索数据
     */
    fun updateRecommendedSearchData(data: String?)

    /**
     * 更新已浏览的游戏 ID 集合
     */
    fun updateViewedGameIds(data: String?)
}
