/*
 * Declares Retrofit endpoints that read login coupon configs and enabled scenes and grant the gift
 * by scene code and token, each as an Observable of a wrapped response.
 */
package com.evsatro.base.coupon

import com.evsatro.core.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginCouponApiService {

    // 获取登录配置
    @GET("/api/activity/login-coupon/public/configs")
    fun config(): Observable<BaseResponse<List<LoginCouponClientConfigVO>>>

    @GET("/api/activity/login-coupon/public/scenes-enabled")
    fun sceneEnabled(): Observable<BaseResponse<Map<String, Boolean>>>

    //领取登录礼包优惠券
    @POST("/api/activity/login-coupon/grant")
    fun grant(@Query("sceneCode") sceneCode: String, @Query("grantToken") grantToken: String): Observable<BaseResponse<Boolean>>


}
