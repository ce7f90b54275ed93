/*
 * Declares Retrofit suspend endpoints for collections, goods recommendations, similar goods,
 * invalid collected goods and A/B test tracking. Each call returns the server envelope
 * BaseResponse, which callers must unwrap to get the payload. Paged and common requests wrap their
 * maps in PageRequest or CommonRequest, while the A/B test calls send a bare map. The paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.evsatro.other.base

import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.core.http.BaseResponse
import com.evsatro.other.enity.GameDetailEntity
import com.evsatro.other.enity.GoodsListEntity
import com.evsatro.other.enity.ThinkDataABTestEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Callers need a coroutine, and Retrofit throws on network or HTTP failure instead of returning a
 * BaseResponse, so callers should catch exceptions as well as check the envelope.
 */
interface OtherKtApi {

    /**
     * 收藏列表
     */
    @POST("app-client/v2/collection/page")
    suspend fun collection(@Body requestBody: PageRequest<MutableMap<String, Any>>): BaseResponse<PageResponse<GameDetailEntity>>

    /**
     * 推荐商品
     */
    @POST("app-client/v2/public/recommend/recommendGoods")
    suspend fun recommendGoods(@Body requestBody: CommonRequest<Map<String, Any>>): BaseResponse<List<GoodsListEntity>>

    /**
     * 取消收藏
     */
    @POST("app-client/v2/collection/cancel/batch")
    suspend fun uncollect(@Body commonRequest: CommonRequest<Map<String, Any>>): BaseResponse<Any>

    /**
     * 相似商品
     */
    @POST("app-client/v2/public/goodsPublic/public/recommend/goodsSimilarity")
    suspend fun similarGoodsList(@Body requestBody: CommonRequest<Map<String, Any>>): BaseResponse<List<GoodsListEntity>>

    /**
     * 查询失效商品
     */
    @GET("app-client/v2/collection/user/invalid/goods")
    suspend fun queryLapseGoods(): BaseResponse<Boolean>

    /**
     * 清空失效商品
     */
    @POST("app-client/v2/collection/cancel/invalid/goods")
    suspend fun clearLapseGoods(): BaseResponse<Boolean>

    /**
     * 发送ABTest埋点数据
     */
    // Without @JvmSuppressWildcards the parameter compiles to Map<String, ? extends Object>, and
    // Retrofit refuses a body type with a wildcard.
    @POST("app-client/v2/public/shushu/abtest/send")
    suspend fun sendThinkDataABTest(@Body param: Map<String, @JvmSuppressWildcards Any>): BaseResponse<Boolean>

    /**
     * 获取ABTest埋点数据数据
     */
    @POST("app-client/v2/public/shushu/abtest/get")
    suspend fun getThinkDataABTest(
        @Body param: Map<String, @JvmSuppressWildcards Any>
    ): BaseResponse<MutableList<ThinkDataABTestEntity>>
}
