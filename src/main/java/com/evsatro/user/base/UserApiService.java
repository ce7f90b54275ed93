/*
 * Declares the user module's HTTP endpoints for Retrofit, which builds the implementation at
 * runtime from each method's verb and path annotation. Every call returns an RxJava Observable
 * wrapping a BaseResponse, so no request is sent until a caller subscribes. The type argument says
 * what the payload is decoded into. Bodies are CommonRequest objects or maps, serialized by
 * whatever converter the Retrofit instance uses. Paths without a leading slash resolve relative to
 * the base URL, while those starting with "/" replace the base URL's whole path.
 */
package com.evsatro.user.base;

import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.user.entity.CheckPhoneEntity;
import com.evsatro.user.entity.CustomerServiceEntity;
import com.evsatro.user.entity.HsOCREntity;
import com.evsatro.user.entity.OCREntity;
import com.evsatro.user.entity.UserWechatStatusEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit needs an interface whose methods each carry an HTTP annotation. The two methods named
 * checkPhone coexist only because their parameter lists differ, and each hits a different path.
 */
public interface UserApiService {

    /**
     * The card number goes in the URL as the cardNo query parameter; Retrofit URL-encodes it, and
     * a null value drops the parameter from the URL entirely.
     */
    @GET("app-client/v2/user/check/id-card-no")
    Observable<BaseResponse<Boolean>> checkCardNo(@Query("cardNo") String cardNo);

    @POST("app-client/v2/user/idCardOcrCertified")
    Observable<BaseResponse<OCREntity>> ocr(@Body CommonRequest request);

    @GET("app-client/v2/user/check/phone")
    Observable<BaseResponse<Boolean>> checkPhone(@Query("phone") String mobile);

    /**
     * Unlike checkPhone, the number to check travels inside the request body, so it never appears
     * in the URL.
     */
    @POST("app-client/v2/user/public/mobile/check")
    Observable<BaseResponse<Boolean>> checkMobile(@Body CommonRequest request);

    /**
     * A raw BaseResponse gives the payload no declared type, so subscribers get no compile-time
     * check on what it holds; the same holds for every raw-typed method below.
     */
    @POST("app-client/v2/user/info/mod")
    Observable<BaseResponse> modInfo(@Body CommonRequest request);

    @POST("app-client/v2/password/mod")
    Observable<BaseResponse> modPassword(@Body CommonRequest request);

    @POST("app-client/v2/user/changePhone")
    Observable<BaseResponse<Boolean>> modMobile(@Body CommonRequest attrs);

    /**
     * This endpoint and the next two all decode into OCREntity, so the same handling on the caller
     * side can read any of their results.
     */
    @POST("app-client/v2/user/only/aliyun/getAliCertifyInfo")
    Observable<BaseResponse<OCREntity>> getAlicertifyInfo(@Body CommonRequest config);

    @POST("app-client/v2/user/public/aliyun/face/certify/query")
    Observable<BaseResponse<OCREntity>> ocrResult(@Body CommonRequest request);

    @POST("app-client/v2/user/aliyun/getAliCertifyInfo")
    Observable<BaseResponse<OCREntity>> ocrInfo(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/updateStatus")
    Observable<BaseResponse> updateStatus(@Body CommonRequest request);

    @POST("app-client/v2/public/common/app/url")
    Observable<BaseResponse<AppVersionEntity>> appVersion(@Body CommonRequest request);

    @POST("app-client/v2/user/write/off")
    Observable<BaseResponse> logout(@Body CommonRequest request);

    @POST("app-client/v2/user/write/off/check")
    Observable<BaseResponse<List<String>>> logoutCheck();
    @POST("app-client/v2/user/address/upload")
    Observable<BaseResponse> uploadAddress(@Body CommonRequest request);

    /**
     * 用户是否黑名单
     */
    @GET("app-client/v2/homepage/check/blacklist/me")
    Observable<BaseResponse<Boolean>> checkBlackNumber();

    /**
     * 砍一刀规则
     */
    @POST("app-client/v2/haggling/detail")
    Observable<BaseResponse<RichTextEntity>> bargainRule(@Body CommonRequest request);

    /**
     * 更新第三方平台账号绑定状态
     */
    @POST("app-client/v2/user/third/auth/unbindNoSmsCode")
    Observable<BaseResponse> unbindNoSmsCode(@Body CommonRequest request);

    /**
     * 赔付设置-提交
     */
    @POST("app-client/v2/indemnity/auth/save")
    Observable<BaseResponse> compensationSubmit(@Body CommonRequest request);

    /**
     * 赔付设置-更新
     */
    @POST("app-client/v2/indemnity/auth/update")
    Observable<BaseResponse> compensationUpdate(@Body CommonRequest request);

    /**
     * 微信换绑二维码
     */
    @POST("app-client/v2/user/center/getBindingQrCodeUrl")
    Observable<BaseResponse<BindQrCodeUrlEntity>> getBindingQrCodeUrl();


        /**
         * Takes a raw Map as the body, so key names and value types go unchecked at compile time,
         * and its path lacks the v2 segment that most endpoints here use.
         */
        @POST("app-client/user/general_goods/status/update")
        Observable<BaseResponse> updateStatusSku(@Body Map map);

    /**
     * 火山引擎
     * 获取token
     */
    @POST("app-client/v2/user/volc/faceVerify/tempParam")
    Observable<BaseResponse<HsOCREntity>> faceVerifyTempParam(@Body Map map);

    /**
     * 火山引擎
     * 获取状态
     */
    @GET("app-client/v2/user/volc/faceVerify/result")
    Observable<BaseResponse<OCREntity>> faceVerifyResult();


    /**
     * 是否优先使用人脸识别功能
     */
    @GET("app-client/v2/user/faceVerify/prio")
    Observable<BaseResponse<String>> faceVerifyPrio();


    /**
     * 查询微信绑定状态
     */
    @GET("/api/user/user-center/info/wechat/status")
    Observable<BaseResponse<UserWechatStatusEntity>> getWechatStatus(@HeaderMap Map<String, Object> map);


    /**
     * 解绑微信
     */
    @POST("/api/user/user-center/info/wechat/unbind")
    Observable<BaseResponse<Boolean>> unbindWechat(@HeaderMap Map<String, Object> map);

    /**
     * The leading slash makes this path absolute on the host and discards any path in the base
     * URL; the header map adds per-call headers and the body map supplies the fields.
     */
    @POST("/api/user/user-center/info/wechat/bind")
    Observable<BaseResponse<Object>> bindWechat(@HeaderMap Map<String, Object> map, @Body Map<String, Object> body);

    /**
     * Follows the same absolute-path, header-map and body-map pattern as bindWechat, and likewise
     * declares an untyped Object payload.
     */
    @POST("/api/user/user-center/info/change-phone-binding")
    Observable<BaseResponse<Object>> changeBoundPhone(@HeaderMap Map<String, Object> map, @Body Map<String, Object> body);

    /**
     * 获取可变更
     */
    @GET("app-client/v2/user/three/days/change/phone")
    Observable<BaseResponse<CheckPhoneEntity>> checkPhone();

    /**
     * 获取客服号码
     */
    @POST("app-client/v2/user/getRealNameCs")
    Observable<BaseResponse<CustomerServiceEntity>> getRealNameCs();


    /**
     * 更换手机号
     */
    @POST("app-client/v2/user/change/phone")
    Observable<BaseResponse<Boolean>> changePhone(@Body Map body);

}
