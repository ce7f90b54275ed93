package com.evsatro.goods.base;

import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.goods.entity.LoginRegisterDoctorEntity;
import com.evsatro.goods.entity.ValuationRecordItemEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 登录接口
 */
public interface AccountDrApiService {
    /**
     * 验证码登录
     */
    @POST("app-client/doctor/mark/sms/login")
    Observable<BaseResponse<String>> loginBySmsCode(@Body CommonRequest<Map<String, Object>> params);
    /**
     * 一键登录
     */
    @POST("app-client/doctor/mark/one/key/login")
    Observable<BaseResponse<String>> loginByOneClick();
    /**
     * 发送验证码
     */
    @POST("app-client/doctor/mark/get/sms/code")
    Observable<BaseResponse<Object>> sendSmsCode(@Body CommonRequest<Map<String, Object>> params);
    /**
     * 登录之后，判断医生入口类型
     */
    @POST("app-client/doctor/mark/auth/login-register")
    Observable<BaseResponse<LoginRegisterDoctorEntity>> loginRegisterDoctor();
    /**
     * 获取进件科目列表接口
     */
    @GET("app-client/doctor/mark/support/game/list")
    Observable<BaseResponse<List<String>>> getSupportGames();
    /**
     * 获取价值评估记录的分页列表接口
     */
    @POST("app-client/doctor/mark/assessment/record/list")
    Observable<BaseResponse<PageResponse<ValuationRecordItemEntity>>> getValuationRecords(@Body PageRequest params);
    /**
     * 获取价值评估记录详情接口
     */
    @POST("app-client/doctor/mark/assessment/details")
    Observable<BaseResponse<ValuationRecordItemEntity>> getValuationRecordDetail(@Body CommonRequest<Map<String, Object>> params);
    /**
     * 获取医生入口是否开启
     */
    @GET("app-client/doctor/mark/switch")
    Observable<BaseResponse<Boolean>> getEntryStatus();
}
