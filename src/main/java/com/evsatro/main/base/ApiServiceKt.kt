/*
 * Declares Retrofit suspend GET endpoints for the home bottom tab list and the login guide bar,
 * each wrapping its payload in BaseResponse.
 */
package com.evsatro.main.base

import com.evsatro.core.http.BaseResponse
import com.evsatro.res.bean.BottomTabItemConfig
import com.evsatro.res.bean.LoginBarConfig
import retrofit2.http.GET

interface ApiServiceKt {

    /**
     * 底部 Tab 配置数据
     */
    @GET("app-client/v2/homepage/public/home_bottom_tab/list")
    suspend fun homeBottomTabConfig(): BaseResponse<List<BottomTabItemConfig>>

    /**
     * 登录引导栏
     */
    @GET("app-client/v2/homepage/public/login_bar")
    suspend fun homeLoginBar(): BaseResponse<LoginBarConfig>
}
