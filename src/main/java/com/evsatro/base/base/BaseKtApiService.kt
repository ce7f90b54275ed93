/*
 * Declares the Retrofit endpoints the base module calls: OAuth2 token requests for SMS-code,
 * WeChat and one-key login and for refresh, plus config, WeChat binding, compliance, c2c and
 * activation-jump queries. Every function is suspend, so callers run them from coroutines. The
 * form-encoded token calls all post to one path and differ only in the fields they send, such as
 * grant_type and loginType. Those calls return Any, so callers must interpret their bodies
 * themselves. The other endpoints wrap their payload in BaseResponse.
 */
package com.evsatro.base.base

import com.evsatro.base.common.AppJumpEntity
import com.evsatro.base.common.ApplyC2cOpenedListBean
import com.evsatro.base.common.ComplianceCheckEntity
import com.evsatro.base.common.MerchantC2cIsOpenV2Bean
import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.core.http.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseKtApiService {

    companion object {
        /**
         * This value forms the end of getUserToken's path but lacks its app-client prefix, so it
         * does not equal either annotated path as a whole string.
         */
        const val PATH_LOGIN_IDTOKEN = "/v2/user/public/login/idtoken"

        /**
         * Matches the path on all four form-encoded token calls: SMS code, WeChat, one-key login
         * and refresh.
         */
        const val PATH_OAUTH2_TOKEN = "/api/auth/oauth2/token"

    }

    /**
     *  通过手机号验证码登录
     *  http-post /api/auth/oauth2/token
     */
    @FormUrlEncoded
    @POST("/api/auth/oauth2/token")
    suspend fun loginWithSmsCode(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("userCode") userCode: String,
        @Field("grant_type") grantType: String,
        @Field("loginType") loginType: String,
        @Field("scope") scope: String,
    ): Any

    /**
     * 通过微信登录
     * http-post /api/auth/oauth2/token
     */
    @FormUrlEncoded
    @POST("/api/auth/oauth2/token")
    suspend fun loginWithWechat(
        @Field("code") code: String,
        @Field("grant_type") grantType: String,
        @Field("loginType") loginType: String,
        @Field("scope") scope: String,
    ): Any

    /**
     * 通过一键登录
     * http-post /api/auth/oauth2/token
     */
    @FormUrlEncoded
    @POST("/api/auth/oauth2/token")
    suspend fun loginWithOneKeyLogin(
        @Field("code") code: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
    ): Any

    /**
     * 刷新token
     * http-post /api/auth/oauth2/token
     */
    @FormUrlEncoded
    @POST("/api/auth/oauth2/token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String,
    ): Any

    /**
     * 系统配置
     */
    @GET("app-client/v2/public/sys/get/config")
    suspend fun getSysConfig(
        @Query("publicKey") publicKey: String,
    ): BaseResponse<String>

    /**
     *  微信绑定
     */
    @POST("app-client/c2c/huifu/wx/create")
   suspend fun huifuWxCreate(
        @Body requestBody: Map<String, @JvmSuppressWildcards Any>?,
    ): BaseResponse<Any>

     /**
     * 微信解绑
     */
     @POST("app-client/c2c/huifu/wx/unbind")
     suspend fun huifuWxUnbind(
     ): BaseResponse<Any>

    /**
     * 获取令牌
     */
    @POST("app-client/v2/user/public/login/idtoken")
    suspend fun getUserToken(@HeaderMap headers: Map<String, String>, @Body requestBody: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<UserLoginInfoEntity>


    /**
     * 线上A类通告刷新
     */
    @GET("app-client/v2/collection/goods/alert/read")
    suspend fun collectionGoodsAlertRead(): BaseResponse<Any>

    /**
     * 用户联系我们信息
     */
    @GET("/api/workorder/user/agency/contact/customer/service")
    suspend fun agencyContactCustomerService(): BaseResponse<String>

    /**
     * 合规校验总入口
     */
    @POST("app-client/v2/goods/publish/compliance/check")
    suspend fun complianceCheck(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<ComplianceCheckEntity>

    /**
     * 开通c2c列表
     */
    @GET("app-client/c2c/opened/list")
    suspend fun c2cOpenedList(
    ): BaseResponse<List<ApplyC2cOpenedListBean>>


    /**
     * 最近使用的开通c2c列表
     */
    @GET("app-client/c2c/used/list")
    suspend fun c2cUsedList(
    ): BaseResponse<List<ApplyC2cOpenedListBean>>

    /**
     * 商家c2c是否开通 V2
     */
    @GET("/api/merchant/c2c/is-open/v2")
    suspend fun theNumberMerchantInputV2(): BaseResponse<MerchantC2cIsOpenV2Bean>


    /**
     * 应用激活唤醒跳转配置 根据渠道查询
     */
    @GET("/api/commons/app-activation-jump/queryByChannelCode")
    suspend fun appActivationQueryByChannelCode(@Query("channelCode")channelCode: String): BaseResponse<AppJumpEntity>

}
