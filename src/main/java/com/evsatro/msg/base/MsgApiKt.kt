/*
 * Declares Retrofit suspend endpoints for item recycle bookings, work-order price and agency
 * confirmations, merchant recycle game and catalogue lookups, compensation and haggling details,
 * public game config, buyer account authorisation and public articles. Each call returns a
 * BaseResponse typed with the expected data, nullable where the server may send none. Bodies come
 * in two forms: either a plain map serialised as the whole body, or a CommonRequest wrapping a
 * map.
 */
package com.evsatro.msg.base

import com.evsatro.base.common.GameEntity
import com.evsatro.base.common.NewCompensationEntity
import com.evsatro.base.common.PublishCategoriesBean
import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.http.BaseResponse
import com.evsatro.msg.entity.OppoAccountAuthParam
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MsgApiKt {

    /**
     * Paths without a leading slash resolve relative to the base URL's path, while paths starting
     * with '/' replace it from the host root, so the two groups here can land under different
     * prefixes.
     */
    @POST("app-client/v2/group/item/recycle/booking/create")
    suspend fun createItemRecycleOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    @POST("app-client/v2/group/item/recycle/booking/update")
    suspend fun updateItemRecycleOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    @POST("app-client/v2/group/item/recycle/booking/confirm")
    suspend fun confirmItemRecycleOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    @POST("/api/workorder/user/order/change-price-confirm")
    suspend fun userOrderChangePriceConfirm(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Boolean?>

    @POST("/api/workorder/user/agency/buyer/order/buy")
    suspend fun agencyBuyerOrderBuy(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    /**
     * A null orderNo makes Retrofit leave the query parameter out of the URL.
     */
    @GET("/api/workorder/user/agency/seller/order/confirm")
    suspend fun agencySellerOrderConfirm(@Query("orderNo") orderNo: String?): BaseResponse<Any?>

    @GET("/api/merchant/normal/recycle/current/company/games")
    suspend fun merchantRecycleGameList(): BaseResponse<List<GameEntity>?>

    @GET("/api/merchant/normal/recycle/current/company/item/sub/catalogues")
    suspend fun merchantRecycleItemSubCatalogues(@Query("gameId") gameId: Long): BaseResponse<List<PublishCategoriesBean>?>

    @POST("app-client/v2/group/item/recycle/booking/confirmDeliver")
    suspend fun itemRecycleBookingConfirmDeliver(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    @POST("app-client/v2/group/item/recycle/booking/confirmReceive")
    suspend fun itemRecycleBookingConfirmReceive(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    @GET("/api/merchant/normal/recycle/chat/group/game-id")
    suspend fun merchantRecycleChatGroupGameId(@Query("imGroupId") imGroupId: String?): BaseResponse<Long?>

    @POST("app-client/v2/game/online/order/bargain/compensation/service/detail/list")
    suspend fun compensationList(@Body requestBody: CommonRequest<Map<String, @JvmSuppressWildcards Any?>>?): BaseResponse<List<NewCompensationEntity?>?>

    @POST("app-client/v2/haggling/detail")
    suspend fun hagglingDetail(@Body requestBody: CommonRequest<Map<String, @JvmSuppressWildcards Any?>>?): BaseResponse<RichTextEntity?>

    @POST("app-client/v2/homepage/public/game/config")
    suspend fun publicGameConfig(@Body requestBody: CommonRequest<Map<String, @JvmSuppressWildcards Any?>>?): BaseResponse<List<GameEntity?>?>

    @POST("/api/workorder/user/order/oppo/buyer/auth")
    suspend fun oppoOrderBuyerAuth(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<OppoAccountAuthParam?>

    @POST("/api/workorder/user/order/oppo/buyer/auth/complete")
    suspend fun oppoOrderBuyerAuthComplete(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>

    @POST("app-client/v2/public/article")
    suspend fun publicArticle(@Body requestBody: CommonRequest<Map<String, @JvmSuppressWildcards Any?>>?): BaseResponse<RichTextEntity?>

}
