/*
 * Wraps the account-selling API calls, turning each method's arguments into the request shape its
 * endpoint expects and returning the service's Observable as is. Two service proxies are created
 * from the shared RetrofitClient when the model is constructed. performPublishFlow uses
 * goodsService, and every other call goes to apiService. Calls with parameters put them in an
 * ArrayMap and mostly wrap it in a CommonRequest's action field. Parameterless calls delegate
 * straight through.
 */
package com.evsatro.goods.ui.activity.isell

import androidx.collection.ArrayMap

import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.core.base.BaseModel
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.goods.base.AccountDrApiService
import com.evsatro.goods.base.GoodsApiService
import com.evsatro.goods.entity.LoginRegisterDoctorEntity
import com.evsatro.goods.entity.PublishFlowEntity
import com.evsatro.goods.entity.ValuationRecordItemEntity

import io.reactivex.Observable

/**
 * 我要卖号model
 */
class AccountDrModel : BaseModel() {

    private val apiService = RetrofitClient.getInstance().create(
        AccountDrApiService::class.java
    )
    
    private val goodsService = RetrofitClient.getInstance().create(
        GoodsApiService::class.java
    )
    
    /**
     * 一键登录
     * @return 登录结果
     */
    fun loginByOneClick(): Observable<BaseResponse<String>> {
        return apiService.loginByOneClick()
    }

    /**
     * 登录注册博士号
     * @return 注册结果
     */
    fun loginRegisterDoctor(): Observable<BaseResponse<LoginRegisterDoctorEntity>> {
        return apiService.loginRegisterDoctor()
    }

    /**
     * 发送短信验证码
     * @param phone 手机号
     * @return 发送结果
     */
    fun sendSmsCode(phone: String): Observable<BaseResponse<Any>> {
        val request = CommonRequest<Map<String, Any?>>()
        // The map's values are non-null Any, matching the non-null phone parameter, unlike
        // loginBySmsCode, whose nullable phone and code are put into the map as is.
        val params = ArrayMap<String, Any>().apply {
            put("phone", phone)
        }
        request.action = params
        return apiService.sendSmsCode(request)
    }

    /**
     * 短信验证码登录
     * @param phone 手机号
     * @param code 验证码
     * @return 登录结果
     */
    fun loginBySmsCode(phone: String?, code: String?): Observable<BaseResponse<String>> {
        val request = CommonRequest<Map<String, Any?>>()
        val params = ArrayMap<String, Any?>().apply {
            put("phone", phone)
            put("code", code)
        }
        request.action = params
        return apiService.loginBySmsCode(request)
    }

    /**
     * 获取游戏列表
     * @return 游戏列表
     */
    fun getSupportGames(): Observable<BaseResponse<List<String>>> {
        return apiService.getSupportGames()
    }

    /**
     * 获取入驻信息
     * @return 入驻信息
     */
    fun getEntryStatus(): Observable<BaseResponse<Boolean>> {
        return apiService.getEntryStatus()
    }

    /**
     * 验号记录列表
     * @param pageRequest 请求参数
     * @return 记录列表
     */
    fun getValuationRecords(pageRequest: PageRequest<*>): Observable<BaseResponse<PageResponse<ValuationRecordItemEntity>>> {
        // The page request goes to the service unchanged, without a CommonRequest wrapper.
        return apiService.getValuationRecords(pageRequest)
    }
    
    /**
     * 获取验号记录详情
     * @param id
     */
    fun getValuationRecordDetail(id: Long?, token: String): Observable<BaseResponse<ValuationRecordItemEntity>> {
        val request = CommonRequest<Map<String, Any?>>()
        // id is nullable and is put even when null, while token must be non-null.
        val params = ArrayMap<String, Any?>().apply {
            put("id", id)
            put("token", token)
        }
        request.action = params
        return apiService.getValuationRecordDetail(request)
    }
    
    /**
     * 发布流程
     * */
    fun performPublishFlow(gameId: Long): Observable<BaseResponse<PublishFlowEntity>> {
        // Unlike the other calls with parameters, this map is passed to publishFlow directly
        // rather than set as a CommonRequest's action.
        val params = ArrayMap<String, Any>().apply {
            put("gameId", gameId)
        }
        return goodsService.publishFlow(params)
    }
}
