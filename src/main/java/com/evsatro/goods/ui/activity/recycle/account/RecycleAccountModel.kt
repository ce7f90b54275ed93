/*
 * Builds the request bodies for the account recycle screen and returns each server call as an
 * RxJava Observable created from the shared RetrofitClient, leaving subscription, threading and
 * lifecycle to the caller. Hot games go to GoodsApiService as a plain map, the recycle notice
 * wraps its map in a CommonRequest, and the seller's own listings go through BaseApiService inside
 * a PageRequest.
 */
package com.evsatro.goods.ui.activity.recycle.account

import androidx.collection.ArrayMap
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.GameEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.core.base.BaseModel
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.goods.base.GoodsApiService
import com.evsatro.goods.entity.CommonEntity
import io.reactivex.Observable

class RecycleAccountModel : BaseModel() {

    /**
     * 热门回收游戏
     */
    fun getHotGames(sortGameIds: List<Long>, limit: Int = 13): Observable<BaseResponse<List<GameEntity>>> {
        // The recently viewed ids travel as sortGameIds beside a default limit of 13, the same
        // count the view model later splits into grid and cover tile.
        val map = ArrayMap<String, Any>()
        map["limit"] = limit
        map["sortGameIds"] = sortGameIds
        return RetrofitClient.getInstance().create(GoodsApiService::class.java).getHomeHotGames(map)
    }

    fun getRecycleNotice(len: Int = 10, top: Int = 10): Observable<BaseResponse<List<CommonEntity>>> {
        val map = ArrayMap<String, Any>()
        map["len"] = len
        map["top"] = top
        val requestBody = CommonRequest<Map<String, Any>>()
        requestBody.setAction(map)
        return RetrofitClient.getInstance().create(GoodsApiService::class.java).recycleNotice(requestBody)
    }

    fun getMyAccountAssets(): Observable<BaseResponse<PageResponse<GoodsDetailsEntity>>> {
        val map = ArrayMap<String, Any?>()
        map["goodsStatus"] = "ON_STAND"
        map["goodsCatalogueId"] = 6
        map["onlyMe"] = true
        // Only one page of at most 20 listings is requested here.
        val pageRequest = PageRequest<Any>()
        pageRequest.setAction(map)
        pageRequest.setPageSize(20)
        return RetrofitClient.getInstance().create(BaseApiService::class.java).sellerGoodsList(pageRequest)
    }
}
